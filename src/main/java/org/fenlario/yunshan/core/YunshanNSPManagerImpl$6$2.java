/*
 * Flow step that posts the add-vlan request to msg.getUrl() with a bearer token. It resumes the
 * flow through the completion $6$2$1 when the call returns.
 */
package org.fenlario.yunshan.core;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.yunshan.OperateVlanNSPResult;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.yunshan.process.AddVlanNSPMsg;
import org.fenlario.yunshan.util.YunshanClient;

class YunshanNSPManagerImpl$6$2 extends NoRollbackFlow {
	String __name__ = "add-vlan-server";
	
	final YunshanNSPManagerImpl$6 flow;
	private final AddVlanNSPMsg msg;
	private final ProcessYunshanReply reply;
	

	YunshanNSPManagerImpl$6$2(final YunshanNSPManagerImpl$6 flow, final AddVlanNSPMsg msg, final ProcessYunshanReply reply) {
		this.flow = flow;
		this.msg = msg;
		this.reply = reply;
	}

	@Override
	public void run(final FlowTrigger trigger, final Map data) {
		Map<String, String> headers = new HashMap<String, String>();
		// The token is read from the enclosing flow when the step runs, so any value an earlier
		// step stored there is the one that is sent.
		headers.put("Authorization", String.format("Bearer %s", this.flow.token));
		// msg.getTimeout() is read as milliseconds and the request body is null. The message
		// itself becomes the completion's parent, with an empty chain.
		new YunshanClient<OperateVlanNSPResult>(OperateVlanNSPResult.class, TimeUnit.MILLISECONDS, msg.getTimeout())
			.asyncCall("POST", msg.getUrl(), null, headers,
				new YunshanNSPManagerImpl$6$2$1(this, msg, new AsyncBackup[0], reply, trigger));
	}
}
