/*
 * Login step: it logs in to the NSP only when the flow has no token, and otherwise moves straight
 * on.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;

class YunshanNSPManagerImpl$7$1 extends NoRollbackFlow {
	String __name__ = "login-NSP";
	
	final YunshanNSPManagerImpl$7 flow;

	YunshanNSPManagerImpl$7$1(final YunshanNSPManagerImpl$7 flow) {
		this.flow = flow;
	}

	@Override
	public void run(final FlowTrigger trigger, final Map data) {
		// Null and empty both count as no token. For example, token "" calls access$9 with a new
		// login completion, while any non-empty value skips login and calls trigger.next.
		if ((flow.token == null) || flow.token.equals("")) {
			YunshanNSPManagerImpl.access$9(flow.impl, new YunshanNSPManagerImpl$7$1$1(this, trigger, new AsyncBackup[0], trigger));
		} else {
			trigger.next();
		}
	}

}
