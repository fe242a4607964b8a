package org.fenlario.header.core;

/**
 * Stand-in for the platform's AsyncBackup (the host program is not part of this plugin): anything
 * that can stand behind an asynchronous call, such as a message, a completion or a flow trigger.
 */
public interface AsyncBackup {
}
