/*
 * Flow step that sends an HTTP DELETE to the message's URL, with no body, a bearer token taken
 * from the shared flow and the message's timeout read as milliseconds. run does not move the
 * trigger itself; the completion it passes in calls next() or fail() once the asynchronous call
 * answers. As a NoRollbackFlow, it has no rollback of its own when a later step fails.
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
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;
import org.fenlario.yunshan.util.YunshanClient;

class YunshanNSPManagerImpl$7$2 extends NoRollbackFlow {
    String __name__ = "delete-vlan-server";
    final YunshanNSPManagerImpl$7 shareFlow;
    private final DeleteVlanNSPMsg msg;
    private final ProcessYunshanReply reply;

    YunshanNSPManagerImpl$7$2(YunshanNSPManagerImpl$7 shareFlow, DeleteVlanNSPMsg deleteVlanNSPMsg, ProcessYunshanReply processYunshanReply) {
        this.shareFlow = shareFlow;
        this.msg = deleteVlanNSPMsg;
        this.reply = processYunshanReply;
    }

    public void run(final FlowTrigger trigger, Map data) {
        Map<String, String> customHeaders = new HashMap();
        // The token is read when the step runs, not when it is built, so it picks up whatever
        // value the shared flow's token field holds at that moment.
        customHeaders.put("Authorization", String.format("Bearer %s", this.shareFlow.token));
        // The timeout is boxed with Long.valueOf, and the completion receives this message as its
        // backup, together with the shared reply and this step's trigger.
        new YunshanClient<>(OperateVlanNSPResult.class, TimeUnit.MILLISECONDS, Long.valueOf(this.msg.getTimeout()))
                .asyncCall("DELETE", this.msg.getUrl(), null, customHeaders,
                new YunshanNSPManagerImpl$7$2$1(this, this.msg, new AsyncBackup[0], this.reply, trigger));
    }
}
