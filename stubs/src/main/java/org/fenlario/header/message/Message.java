package org.fenlario.header.message;

import java.util.UUID;

import org.fenlario.header.core.AsyncBackup;

/**
 * Stand-in for the platform's bus message (the host program is not part of this plugin): it names
 * the service that handles it.
 */
public class Message implements AsyncBackup {
    private final String id = UUID.randomUUID().toString().replace("-", "");
    private String serviceId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
