package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/** Stand-in for the platform's ReturnValueCompletion (the host program is not part of this plugin). */
public abstract class ReturnValueCompletion<T> extends AbstractCompletion {
    protected ReturnValueCompletion(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void success(T returnValue);

    public abstract void fail(ErrorCode errorCode);
}
