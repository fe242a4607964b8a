/*
 * Request message carrying a VLAN and an access token, built the same way as AddVlanNSPMsg with
 * the same path and global Yunshan timeout, so only the message type tells the two apart.
 */
package org.fenlario.yunshan.process;

import org.fenlario.header.yunshan.ProcessYunshanMsg;
import org.fenlario.yunshan.core.YunshanGlobalProperty;

public class DeleteVlanNSPMsg extends ProcessYunshanMsg {

    private String vlan;
    private String path = "/api/zstack_adapter/v1/zstack-l2-networks/vlan/";
    private String accessToken;

    public DeleteVlanNSPMsg(String token, String vlan) {
        this.accessToken = token;
        this.vlan = vlan;
        // The timeout is set only here, so changing vlan or token later through the setters leaves
        // it unchanged.
        this.setTimeout(YunshanGlobalProperty.TIMEOUT);
    }

    @Override
    public String getUrl() {
        return String.format("%s%s/", this.path, this.vlan);
    }

    public void setVlan(String vlan) {
        this.vlan = vlan;
    }

    public String getVlan() {
        return vlan;
    }

    public void setToken(String token) {
        this.accessToken = token;
    }

    public String getToken() {
        return accessToken;
    }
}
