package org.fenlario.header.rest;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the platform's callback of an asynchronous JSON call (the host program is not part
 * of this plugin): success gets the answer decoded into getReturnClass().
 */
public abstract class JsonAsyncRESTCallback<T> extends AbstractCompletion {
    protected JsonAsyncRESTCallback(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void fail(ErrorCode err);

    public abstract void success(T ret);

    public abstract Class<T> getReturnClass();
}
