/*
 * Handles the result of the add-vlan NSP call and turns it into a workflow trigger decision.
 * success and fail each run a thread-context before-advice, then give AsyncBackupAspect around
 * advice a closure that holds this completion and the argument. That closure reaches
 * success_aroundBody2 or fail_aroundBody6, which wrap the real bodies in
 * CompletionSingleCallAspect around advice. Each real body calls either next or fail on the
 * trigger.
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

class YunshanNSPManagerImpl$6$2$1 extends ReturnValueCompletion<OperateVlanNSPResult> {

	/**
	 * The same reply object is given to the flow's done and error handlers; here only its success
	 * flag is set.
	 */
	private final ProcessYunshanReply reply;
	/**
	 * Trigger of the add-vlan-server step; the real bodies call either next or fail on it.
	 */
	private final FlowTrigger trigger;

	final YunshanNSPManagerImpl$6$2 outer;

	/**
	 * The caller passes the AddVlanNSPMsg as parent and an empty chain to the
	 * ReturnValueCompletion base. The after-advice runs last, once every field is set.
	 */
	YunshanNSPManagerImpl$6$2$1(final YunshanNSPManagerImpl$6$2 outer, final AsyncBackup parent, final AsyncBackup[] chain, final ProcessYunshanReply reply, final FlowTrigger trigger) {
		super(parent, chain);
		this.outer = outer;
		this.reply = reply;
		this.trigger = trigger;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success(final OperateVlanNSPResult ret) {
		// The before-advice runs first; args then holds this at index 0 and ret at index 1, the
		// layout the closure reads back.
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = ret;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(this,
				new YunshanNSPManagerImpl$6$2$1$AjcClosure3(args));
	}

	@Override
	public void fail(final ErrorCode err) {
		// Same ordering as success: the before-advice runs first, then the error is packed at
		// index 1 for the closure.
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = err;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(this,
				new YunshanNSPManagerImpl$6$2$1$AjcClosure7(args));
	}

	// actual success body, run by the single-call aspect closure
	static final void success_aroundBody0(YunshanNSPManagerImpl$6$2$1 completion, OperateVlanNSPResult ret) {
		// Only a result equal to SUCCESS, ignoring case, counts. For example "success" marks the
		// reply and advances the flow, while "FAILED" builds an OPERATION_ERROR whose details are
		// ret.getMsg(). A null result also takes the failure branch, because equalsIgnoreCase
		// returns false for null.
		if ("SUCCESS".equalsIgnoreCase(ret.getResult())) {
			completion.reply.setSuccess(true);
			completion.trigger.next();
		} else {
			ErrorCode err = new ErrorCode();
			err.setCode(SysErrors.OPERATION_ERROR.toString());
			err.setDescription("Yunshan NSP operation error");
			err.setDetails(ret.getMsg());
			YunshanNSPManagerImpl.logger.warn(err.toString());
			completion.trigger.fail(err);
		}
	}

	/**
	 * Reached through the closure passed in success; adds the single-call around advice before
	 * success_aroundBody0 runs.
	 */
	static final void success_aroundBody2(YunshanNSPManagerImpl$6$2$1 completion, OperateVlanNSPResult ret) {
		CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = completion;
		args[1] = ret;
		aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(completion,
				new YunshanNSPManagerImpl$6$2$1$AjcClosure1(args));
	}

	// actual fail body, run by the single-call aspect closure
	static final void fail_aroundBody4(YunshanNSPManagerImpl$6$2$1 completion, ErrorCode err) {
		// The NSP call's error is passed on unchanged, with no logging at this level.
		completion.trigger.fail(err);
	}

	/**
	 * Reached through the closure passed in fail; adds the single-call around advice before
	 * fail_aroundBody4 runs.
	 */
	static final void fail_aroundBody6(YunshanNSPManagerImpl$6$2$1 completion, ErrorCode err) {
		CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = completion;
		args[1] = err;
		aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$4$67db9e5c(completion,
				new YunshanNSPManagerImpl$6$2$1$AjcClosure5(args));
	}

}
