package org.fenlario.header;

import org.fenlario.header.message.Message;

/** Stand-in for the platform's service contract (the host program is not part of this plugin). */
public interface Service {
    String getId();

    void handleMessage(Message msg);
}
