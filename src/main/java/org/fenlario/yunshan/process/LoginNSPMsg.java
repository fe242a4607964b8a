/*
 * A password login request whose credentials are copied from YunshanGlobalProperty when the
 * message is built, so a changed property reaches only messages built afterwards.
 */
package org.fenlario.yunshan.process;

import org.fenlario.header.yunshan.GrantType;
import org.fenlario.header.yunshan.ProcessYunshanMsg;
import org.fenlario.yunshan.core.YunshanGlobalProperty;

public class LoginNSPMsg extends ProcessYunshanMsg {
    private String username = YunshanGlobalProperty.USERNAME;
    private String password = YunshanGlobalProperty.PASSWORD;
    private GrantType grantType = GrantType.PASSWORD;
    private String url = "/auth/token";

    public LoginNSPMsg() {
        this.setTimeout(YunshanGlobalProperty.TIMEOUT);
    }

    public String getUrl() {
        return url;
    }
}
