package org.fenlario.header.network.l2;

/** Stand-in for the platform's view of an L2 network (the host program is not part of this plugin). */
public class L2NetworkInventory {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
