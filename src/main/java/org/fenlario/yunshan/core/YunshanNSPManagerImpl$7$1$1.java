/*
 * Completion for the NSP login started by the login-NSP step. On success it copies the manager's
 * static accessToken into the enclosing flow's token and advances the trigger. On failure it fails
 * the trigger with the given error. Each callback runs a before-advice, then AsyncBackupAspect
 * around advice, then a CompletionSingleCallAspect layer before the real body.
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

class YunshanNSPManagerImpl$7$1$1 extends Completion {

	private final FlowTrigger trigger;

	final YunshanNSPManagerImpl$7$1 outer;

	/**
	 * The caller passes the trigger both as parent and as the trigger field, with an empty chain.
	 */
	YunshanNSPManagerImpl$7$1$1(final YunshanNSPManagerImpl$7$1 outer, final AsyncBackup parent, final AsyncBackup[] chain, final FlowTrigger trigger) {
		super(parent, chain);
		this.outer = outer;
		this.trigger = trigger;
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	@Override
	public void success() {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$2$dd2b97fc(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		// Only this is packed, because success takes no argument.
		Object[] args = new Object[1];
		args[0] = this;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$1$cecd1872(this,
				new YunshanNSPManagerImpl$7$1$1$AjcClosure3(args));
	}

	@Override
	public void fail(final ErrorCode errorCode) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$3$2310c27(this);
		AsyncBackupAspect aspect = AsyncBackupAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = this;
		args[1] = errorCode;
		aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$2$22c2a4f1(this,
				new YunshanNSPManagerImpl$7$1$1$AjcClosure7(args));
	}

	// actual success body, run by the single-call aspect closure
	static final void success_aroundBody0(YunshanNSPManagerImpl$7$1$1 completion) {
		// The token comes from the manager's static accessToken rather than from a callback value,
		// so it has to be set before success is called. Later steps read it from flow.token.
		completion.outer.flow.token = YunshanNSPManagerImpl.accessToken;
		completion.trigger.next();
	}

	static final void success_aroundBody2(YunshanNSPManagerImpl$7$1$1 completion) {
		CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
		Object[] args = new Object[1];
		args[0] = completion;
		aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$1$cecd1872(completion,
				new YunshanNSPManagerImpl$7$1$1$AjcClosure1(args));
	}

	// actual fail body, run by the single-call aspect closure
	static final void fail_aroundBody4(YunshanNSPManagerImpl$7$1$1 completion, ErrorCode errorCode) {
		// The login error is passed to the trigger unchanged.
		completion.trigger.fail(errorCode);
	}

	/**
	 * Reached through the closure passed in fail; adds the single-call around advice before
	 * fail_aroundBody4 runs.
	 */
	static final void fail_aroundBody6(YunshanNSPManagerImpl$7$1$1 completion, ErrorCode errorCode) {
		CompletionSingleCallAspect aspect = CompletionSingleCallAspect.aspectOf();
		Object[] args = new Object[2];
		args[0] = completion;
		args[1] = errorCode;
		aspect.ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$2$4b6fbdf7(completion,
				new YunshanNSPManagerImpl$7$1$1$AjcClosure5(args));
	}

}
