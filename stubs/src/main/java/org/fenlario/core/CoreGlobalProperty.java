package org.fenlario.core;

/**
 * Stand-in for the platform's core settings (the host program is not part of this plugin).
 * UNIT_TEST_ON stays false: no run or test of this plugin uses the fixed address it names.
 */
public class CoreGlobalProperty {
    public static final boolean UNIT_TEST_ON = false;
}
