/*
 * Request message that sends a refresh token to the fixed "/auth/refresh_token" path, with the
 * grant type pinned to REFRESH_TOKEN and the global Yunshan timeout.
 */
package org.fenlario.yunshan.process;

import org.fenlario.header.yunshan.GrantType;
import org.fenlario.header.yunshan.ProcessYunshanMsg;
import org.fenlario.yunshan.core.YunshanGlobalProperty;

public class RefreshTokenMsg extends ProcessYunshanMsg {
    private String refreshToken;
    /**
     * No setters exist, so grant type and url never change, and only the token differs per
     * instance.
     */
    private GrantType grantType = GrantType.REFRESH_TOKEN;
    private String url = "/auth/refresh_token";

    public RefreshTokenMsg(String token) {
        this.refreshToken = token;
        this.setTimeout(YunshanGlobalProperty.TIMEOUT);
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public GrantType getGrantType() {
        return grantType;
    }

    public String getUrl() {
        return url;
    }
}
