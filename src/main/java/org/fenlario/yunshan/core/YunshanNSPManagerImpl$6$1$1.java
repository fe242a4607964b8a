/*
 * Connects a login Completion to the flow trigger of the login-NSP step. success and fail each
 * first run SetThreadContextAspect's before advice, then two nested around advices.
 * AsyncBackupAspect's advice is outside and wraps a body that applies CompletionSingleCallAspect's
 * advice, and only that inner advice proceeds to the real work. On success the real work copies
 * the static accessToken into the token field of the enclosing YunshanNSPManagerImpl$6 and calls
 * next on the trigger. On failure it passes the ErrorCode to the trigger's fail. The constructor
 * keeps the flow and the trigger and runs HasThreadContextAspect's after advice.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;

class YunshanNSPManagerImpl$6$1$1 extends Completion {
    final YunshanNSPManagerImpl$6$1 flow;
    private final FlowTrigger trigger;

    YunshanNSPManagerImpl$6$1$1(YunshanNSPManagerImpl$6$1 flow, AsyncBackup backup, AsyncBackup[] backups, FlowTrigger flowTrigger) {
        super(backup, backups);
        this.flow = flow;
        this.trigger = flowTrigger;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    @Override
    public void success() {
        AsyncBackupAspect aspect;
        Object[] args;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
        aspect = AsyncBackupAspect.aspectOf();
        // One slot is enough because success takes no argument, so the closure only needs the
        // completion itself.
        args = new Object[1];
        args[0] = this;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this, new YunshanNSPManagerImpl$6$1$1$AjcClosure3(args));
    }

    @Override
    public void fail(ErrorCode errorCode) {
        AsyncBackupAspect aspect;
        Object[] args;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
        aspect = AsyncBackupAspect.aspectOf();
        // The error must sit at index 1, because YunshanNSPManagerImpl$6$1$1$AjcClosure7 reads it
        // from this state array.
        args = new Object[2];
        args[0] = this;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this, new YunshanNSPManagerImpl$6$1$1$AjcClosure7(args));
    }

    static final void success_aroundBody0(YunshanNSPManagerImpl$6$1$1 completion) {
        // The token goes into outer.token, the same field the login step tested for null or empty,
        // and it is set before next hands control to the following step.
        completion.flow.outer.token = YunshanNSPManagerImpl.accessToken;
        completion.trigger.next();
    }

    /**
     * Keeps AsyncBackupAspect's advice outside and CompletionSingleCallAspect's advice inside, so
     * the success body runs only after both.
     */
    static final void success_aroundBody2(YunshanNSPManagerImpl$6$1$1 completion) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[1];
        args[0] = completion;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion, new YunshanNSPManagerImpl$6$1$1$AjcClosure1(args));
    }

    static final void fail_aroundBody4(YunshanNSPManagerImpl$6$1$1 completion, ErrorCode errorCode) {
        completion.trigger.fail(errorCode);
    }

    static final void fail_aroundBody6(YunshanNSPManagerImpl$6$1$1 completion, ErrorCode errorCode) {
        CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
        Object[] args = new Object[2];
        args[0] = completion;
        args[1] = errorCode;
        aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion, new YunshanNSPManagerImpl$6$1$1$AjcClosure5(args));
    }
}
