/*
 * Done handler for the add-vlan flow: it sends the shared reply back for the original
 * AddVlanNSPMsg over the manager's bus. handle runs the thread-context before-advice first. It
 * then passes a closure holding this and the data map to AsyncBackupAspect around advice, which
 * reaches handle_aroundBody0.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.yunshan.process.AddVlanNSPMsg;

class YunshanNSPManagerImpl$6$3 extends FlowDoneHandler {

	private final AddVlanNSPMsg msg;
	private final ProcessYunshanReply reply;

	final YunshanNSPManagerImpl$6 flow;

	/**
	 * The flow setup passes null as parent and an empty chain.
	 */
	YunshanNSPManagerImpl$6$3(final YunshanNSPManagerImpl$6 flow, final AsyncBackup parent, final AsyncBackup[] chain, final AddVlanNSPMsg msg, final ProcessYunshanReply reply) {
		super(parent, chain);
		this.flow = flow;
		this.msg = msg;
		this.reply = reply;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void handle(final Map data) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = data;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
				new YunshanNSPManagerImpl$6$3$AjcClosure1(args));
	}

	// actual handler body, run by the aspect closure
	static final void handle_aroundBody0(YunshanNSPManagerImpl$6$3 handler, Map data) {
		// The reply carries whatever the add step set on it, such as the success flag. The data
		// map is not read.
		handler.flow.impl.bus.reply(handler.msg, handler.reply);
	}

}
