package org.fenlario.core.cloudbus;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;

/** Stand-in for the platform's bus callback (the host program is not part of this plugin). */
public abstract class CloudBusCallBack extends AbstractCompletion {
    protected CloudBusCallBack(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void run(MessageReply reply);
}
