package org.fenlario.header.yunshan;

/**
 * A refresh answers the same fields as a login: a new access token, a new refresh token and the
 * expiry in seconds.
 */
public class RefreshTokenReply extends LoginNSPReply {
}
