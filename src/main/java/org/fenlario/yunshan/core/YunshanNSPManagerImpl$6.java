/*
 * Shared flow that adds a vlan to the NSP. It seeds token from the message, runs the $6$1 step and
 * then the add-vlan-server step. Its done and error handlers both reply with the same reply
 * object.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.yunshan.process.AddVlanNSPMsg;

class YunshanNSPManagerImpl$6 extends ShareFlow {
	
	/**
	 * Kept on the flow instance so steps can read it; the add step builds its Authorization header
	 * from it.
	 */
	String token;
	private final AddVlanNSPMsg msg;
	private final ProcessYunshanReply reply;

	final YunshanNSPManagerImpl impl;

	YunshanNSPManagerImpl$6(final YunshanNSPManagerImpl impl, final AddVlanNSPMsg msg, final ProcessYunshanReply reply) {
		this.impl = impl;
		this.msg = msg;
		this.reply = reply;
		this.token = msg.getToken();
	}

	@Override
	public void setup() {
		flow(new YunshanNSPManagerImpl$6$1(this));
		flow(new YunshanNSPManagerImpl$6$2(this, msg, reply));
		done(new YunshanNSPManagerImpl$6$3(this, null, new AsyncBackup[0], msg, reply));
		error(new YunshanNSPManagerImpl$6$4(this, null, new AsyncBackup[0], reply, msg));
	}
}
