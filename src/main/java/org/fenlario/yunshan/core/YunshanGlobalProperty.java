/*
 * Public, static and not final, so the tests reassign them; LoginNSPMsg copies USERNAME and
 * PASSWORD when it is built, and both stay null when their properties are unset.
 */
package org.fenlario.yunshan.core;

/**
 * Settings of the Yunshan NSP, read from system properties: its address (empty when not
 * configured), the timeout of a call in milliseconds, and the name and password to log in with.
 */
public class YunshanGlobalProperty {
    public static String URL = System.getProperty("yunshan.url", "");
    public static long TIMEOUT = Long.getLong("yunshan.timeout", 30000L);
    public static String USERNAME = System.getProperty("yunshan.username");
    public static String PASSWORD = System.getProperty("yunshan.password");
}
