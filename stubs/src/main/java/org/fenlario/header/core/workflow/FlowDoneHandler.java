package org.fenlario.header.core.workflow;

import java.util.Map;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;

/** Stand-in for the platform's FlowDoneHandler (the host program is not part of this plugin). */
public abstract class FlowDoneHandler extends AbstractCompletion {
    protected FlowDoneHandler(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract void handle(Map data);
}
