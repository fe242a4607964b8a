/*
 * Done handler of the delete-VLAN flow: once every step has passed, it sends the shared reply back
 * on the bus for the original message. By then the completion has set the reply's success flag.
 * handle builds a closure over its arguments and passes it to AsyncBackupAspect around advice, and
 * the static handle_aroundBody0 does the reply.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;

class YunshanNSPManagerImpl$7$3 extends FlowDoneHandler {
    final YunshanNSPManagerImpl$7 shareFlow;
    private final DeleteVlanNSPMsg msg;
    private final ProcessYunshanReply reply;

    YunshanNSPManagerImpl$7$3(YunshanNSPManagerImpl$7 shareFlow, AsyncBackup backup, AsyncBackup[] backups, DeleteVlanNSPMsg deleteVlanNSPMsg, ProcessYunshanReply processYunshanReply) {
        // The flow passes null as backup and an empty backups array.
        super(backup, backups);
        this.shareFlow = shareFlow;
        this.msg = deleteVlanNSPMsg;
        this.reply = processYunshanReply;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // restore the thread context, then run the body through the async backup advice
    public void handle(Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$15$826dd2c0(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 is the handler and slot 1 the data map; the closure reads the map from slot 1.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$16$e2d8978a(this,
                new YunshanNSPManagerImpl$7$3$AjcClosure1(args));
    }

    /**
     * The flow data map is not used; only the message and the reply are needed to answer.
     */
    static final void handle_aroundBody0(YunshanNSPManagerImpl$7$3 handler, Map data) {
        handler.shareFlow.impl.bus.reply(handler.msg, handler.reply);
    }
}
