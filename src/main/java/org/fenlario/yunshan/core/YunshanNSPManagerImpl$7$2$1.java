/*
 * Completion for the asynchronous DELETE call made by the delete-vlan-server step. It turns the
 * NSP's reply into a move on the enclosing flow: the trigger advances on success and fails
 * otherwise. success and fail each pack their arguments into a two-slot array and pass it, wrapped
 * in a closure, to AsyncBackupAspect around advice. The static *_aroundBody2 and *_aroundBody6
 * methods pass their arguments on through CompletionSingleCallAspect around advice. The static
 * *_aroundBody0 and *_aroundBody4 methods hold the real handling.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.SysErrors;
import org.fenlario.header.yunshan.OperateVlanNSPResult;
import org.fenlario.header.yunshan.ProcessYunshanReply;

class YunshanNSPManagerImpl$7$2$1 extends ReturnValueCompletion<OperateVlanNSPResult> {

    /**
     * The step that built this completion; the handling bodies use only reply and trigger.
     */
    final YunshanNSPManagerImpl$7$2 flow;
    private final ProcessYunshanReply reply;
    private final FlowTrigger trigger;

    /**
     * backup and backups go straight to ReturnValueCompletion; the step passes its
     * DeleteVlanNSPMsg as backup and an empty array.
     */
    YunshanNSPManagerImpl$7$2$1(YunshanNSPManagerImpl$7$2 flow, AsyncBackup backup, AsyncBackup[] backups, ProcessYunshanReply processYunshanReply, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.flow = flow;
        this.reply = processYunshanReply;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    // restore the thread context, then run the body through the async backup advice
    @Override
    public void success(OperateVlanNSPResult result) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Slot 0 holds this and slot 1 the result; the closure reads its state by these positions,
        // so the order must stay.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = result;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
                new YunshanNSPManagerImpl$7$2$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
        AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
        // Same layout as in success: slot 0 is this, slot 1 the error code.
        Object[] args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
                new YunshanNSPManagerImpl$7$2$1$AjcClosure7(args));
    }

    /**
     * Only a result string equal to SUCCESS in any letter case counts as success; any other value,
     * including null, takes the failure branch.
     */
    static final void success_aroundBody0(YunshanNSPManagerImpl$7$2$1 completion, OperateVlanNSPResult result) {
        if ("SUCCESS".equalsIgnoreCase(result.getResult())) {
            // The shared reply is flagged before next() so the flow's done handler sends it with
            // success already set.
            completion.reply.setSuccess(true);
            completion.trigger.next();
            return;
        }
        // A non-success result becomes an OPERATION_ERROR carrying the NSP's message as details,
        // and failing the trigger hands it to the flow's error handler.
        ErrorCode error = new ErrorCode();
        error.setCode(SysErrors.OPERATION_ERROR.toString());
        error.setDescription("Yunshan NSP operation error");
        error.setDetails(result.getMsg());
        YunshanNSPManagerImpl.logger.warn(error.toString());
        completion.trigger.fail(error);
    }

    // makes sure the completion is called only once
    static final void success_aroundBody2(YunshanNSPManagerImpl$7$2$1 completion, OperateVlanNSPResult result) {
        // Slot 0 holds the completion and slot 1 the result, matching the two-slot layout used in
        // success.
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = result;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
                new YunshanNSPManagerImpl$7$2$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(YunshanNSPManagerImpl$7$2$1 completion, ErrorCode errorCode) {
        // An error from the call itself is passed to the trigger unchanged, with no logging here.
        completion.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(YunshanNSPManagerImpl$7$2$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
                new YunshanNSPManagerImpl$7$2$1$AjcClosure5(args));
    }
}
