/*
 * Built by YunshanClient from a VLAN call; VlanJobTest expects getResult() to be SUCCESS after a
 * PUT or DELETE.
 */
package org.fenlario.header.yunshan;

/**
 * The NSP's answer to adding or deleting a VLAN: result is SUCCESS or not, msg tells why.
 */
public class OperateVlanNSPResult {
    private String result;
    private String msg;

    public String getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
