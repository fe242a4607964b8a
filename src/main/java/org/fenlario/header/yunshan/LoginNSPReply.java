/*
 * What handle(LoginNSPMsg) replies; with getters only, its values come from YunshanClient, which
 * builds it from LoginNSPReply.class, and RefreshTokenReply reuses all three.
 */
package org.fenlario.header.yunshan;

/**
 * The NSP's tokens; expiresTime is the access token's life in seconds.
 */
public class LoginNSPReply extends ProcessYunshanReply {
    private String accessToken;
    private String refreshToken;
    private long expiresTime;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
