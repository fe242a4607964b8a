package org.fenlario.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.errorcode.ErrorCode;

/**
 * Stand-in for the platform's workflow engine (the host program is not part of this plugin).
 * start() runs setup(), then the flows in the order they were added, each after the one before
 * it calls next(); after the last one the done handler runs, and a fail() runs the error handler.
 */
public abstract class ShareFlow {
    private final List<NoRollbackFlow> flows = new ArrayList<>();
    private final Map data = new HashMap();
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;

    public abstract void setup();

    protected void flow(NoRollbackFlow flow) {
        flows.add(flow);
    }

    protected void done(FlowDoneHandler handler) {
        doneHandler = handler;
    }

    protected void error(FlowErrorHandler handler) {
        errorHandler = handler;
    }

    public void start() {
        setup();
        new FlowTrigger() {
            private int index;

            public void next() {
                if (index < flows.size()) {
                    flows.get(index++).run(this, data);
                } else {
                    doneHandler.handle(data);
                }
            }

            public void fail(ErrorCode errorCode) {
                errorHandler.handle(errorCode, data);
            }
        }.next();
    }
}
