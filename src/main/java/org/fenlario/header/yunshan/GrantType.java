/*
 * Selects the token request kind; LoginNSPMsg sets PASSWORD and offers no setter.
 */
package org.fenlario.header.yunshan;

/**
 * How a token is asked for: with the NSP name and password, or with a refresh token.
 */
public enum GrantType {
    PASSWORD,
    REFRESH_TOKEN
}
