package org.fenlario.header.core.workflow;

import java.util.Map;

/** Stand-in for the platform's NoRollbackFlow (the host program is not part of this plugin). */
public abstract class NoRollbackFlow {
    public abstract void run(FlowTrigger trigger, Map data);
}
