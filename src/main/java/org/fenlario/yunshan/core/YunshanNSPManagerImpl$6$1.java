/*
 * Flow step named login-NSP, with no rollback, that gives the enclosing YunshanNSPManagerImpl$6 a
 * token before the flow continues.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class YunshanNSPManagerImpl$6$1 extends NoRollbackFlow {
    String __name__ = "login-NSP";
    final YunshanNSPManagerImpl$6 outer;

    YunshanNSPManagerImpl$6$1(YunshanNSPManagerImpl$6 outer) {
        this.outer = outer;
    }

    /**
     * A null or empty token goes to access$9 with a completion bound to this trigger; otherwise
     * the trigger advances at once.
     */
    public void run(FlowTrigger trigger, Map data) {
        if (this.outer.token == null || this.outer.token.equals("")) {
            YunshanNSPManagerImpl.access$9(this.outer.impl, new YunshanNSPManagerImpl$6$1$1(this, trigger, new AsyncBackup[0], trigger));
        } else {
            trigger.next();
        }
    }
}
