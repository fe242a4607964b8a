package org.fenlario.core;

/**
 * Stand-in for the platform's recorder of the commands it sends (the host program is not part of
 * this plugin); the stand-in keeps no statistics.
 */
public class MessageCommandRecorder {
    public static void record(Class<?> commandClass) {
    }
}
