/*
 * Error handler of the delete-VLAN flow: when any step fails, it records the error on the shared
 * reply, logs it and sends the reply back on the bus for the original message. handle packs the
 * error code and flow data into a three-slot array and passes it, wrapped in a closure, to
 * AsyncBackupAspect around advice. The static handle_aroundBody0 does the actual work.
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
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;

class YunshanNSPManagerImpl$7$4 extends FlowErrorHandler {
    final YunshanNSPManagerImpl$7 shareFlow;
    private final ProcessYunshanReply reply;
    private final DeleteVlanNSPMsg msg;

    YunshanNSPManagerImpl$7$4(YunshanNSPManagerImpl$7 shareFlow, AsyncBackup backup, AsyncBackup[] backups, ProcessYunshanReply processYunshanReply, DeleteVlanNSPMsg deleteVlanNSPMsg) {
        super(backup, backups);
        this.shareFlow = shareFlow;
        this.reply = processYunshanReply;
        this.msg = deleteVlanNSPMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // restore the thread context, then run the body through the async backup advice
    public void handle(ErrorCode errCode, Map data) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$16$1b1fd922(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 is the handler, slot 1 the error code and slot 2 the data map; the closure casts
        // each slot by this position.
        Object[] args = new Object[3];
        args[0] = this;
        args[1] = errCode;
        args[2] = data;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$17$c80dad98(this,
                new YunshanNSPManagerImpl$7$4$AjcClosure1(args));
    }

    static final void handle_aroundBody0(YunshanNSPManagerImpl$7$4 handler, ErrorCode errCode, Map data) {
        // The error is set before the reply is sent, so the caller receives it; the reply's
        // success flag is not changed here.
        handler.reply.setError(errCode);
        // %n puts the readable details on their own line after the message.
        YunshanNSPManagerImpl.logger.error(String.format("delete vlan from the NSP fail:%n%s", errCode.getReadableDetails()));
        handler.shareFlow.impl.bus.reply(handler.msg, handler.reply);
    }
}
