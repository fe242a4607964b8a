package org.fenlario.header.core;

/**
 * Stand-in for the platform's base of callbacks (the host program is not part of this plugin).
 * The backups name what the callback answers for; the stand-in does not keep them.
 */
public abstract class AbstractCompletion implements AsyncBackup {
    protected AbstractCompletion(AsyncBackup one, AsyncBackup... others) {
    }
}
