package org.fenlario.header.network.l2;

/** Stand-in for the platform's stored L2 VLAN network (the host program is not part of this plugin). */
public class L2VlanNetworkVO {
    private String uuid;
    private int vlan;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getVlan() {
        return vlan;
    }

    public void setVlan(int vlan) {
        this.vlan = vlan;
    }
}
