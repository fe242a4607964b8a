package org.fenlario.zwatch.driver;

/** Stand-in for the monitoring host's metric store (the host program is not part of this plugin). */
public interface DatabaseDriver {
}
