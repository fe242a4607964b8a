/*
 * Error handler for the add-vlan flow: it records the ErrorCode on the shared reply, logs the
 * details and replies to the original AddVlanNSPMsg over the manager's bus. handle runs the
 * thread-context before-advice first. It then packs this, the error and the data map at indexes 0
 * to 2 for the AsyncBackupAspect closure.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.yunshan.process.AddVlanNSPMsg;

class YunshanNSPManagerImpl$6$4 extends FlowErrorHandler {

	private final ProcessYunshanReply reply;
	private final AddVlanNSPMsg msg;

	final YunshanNSPManagerImpl$6 flow;

	/**
	 * Takes reply before msg, the reverse of the done handler's order; the setup call matches this
	 * order.
	 */
	YunshanNSPManagerImpl$6$4(final YunshanNSPManagerImpl$6 flow, final AsyncBackup parent, final AsyncBackup[] chain, final ProcessYunshanReply reply, final AddVlanNSPMsg msg) {
		super(parent, chain);
		this.flow = flow;
		this.reply = reply;
		this.msg = msg;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void handle(final ErrorCode errCode, final Map data) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[3];
		args[0] = this;
		args[1] = errCode;
		args[2] = data;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
				new YunshanNSPManagerImpl$6$4$AjcClosure1(args));
	}

	// actual handler body, run by the aspect closure
	static final void handle_aroundBody0(YunshanNSPManagerImpl$6$4 handler, ErrorCode errCode, Map data) {
		// setError runs before bus.reply so the reply that is sent carries the error. When the NSP
		// rejects the request, the details logged are the server message set by the add step.
		handler.reply.setError(errCode);
		YunshanNSPManagerImpl.logger.error(String.format("add vlan to the NSP fail: %s", errCode.getDetails()));
		handler.flow.impl.bus.reply(handler.msg, handler.reply);
	}

}
