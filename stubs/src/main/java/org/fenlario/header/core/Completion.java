package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/** Stand-in for the platform's Completion (the host program is not part of this plugin). */
public abstract class Completion extends AbstractCompletion {
    protected Completion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success();

    public abstract void fail(ErrorCode errorCode);
}
