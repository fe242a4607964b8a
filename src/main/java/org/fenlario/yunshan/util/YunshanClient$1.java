/*
 * Bridges a JsonAsyncRESTCallback to a ReturnValueCompletion for the GET branch of YunshanClient's
 * asyncCall. success and fail each run SetThreadContextAspect's before advice first, then give
 * AsyncBackupAspect's around advice a closure holding this callback and the argument. When the
 * advice proceeds, the closure calls the static aroundBody method, which forwards to completion.
 */
package org.fenlario.yunshan.util;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.rest.JsonAsyncRESTCallback;

class YunshanClient$1 extends JsonAsyncRESTCallback {
	final YunshanClient yunshanClient;

	/**
	 * The caller's completion, which asyncCall also passes to super as the AsyncBackup, so one
	 * object is both target and backup.
	 */
	private final ReturnValueCompletion completion; 
	YunshanClient$1(YunshanClient ajc$this, AsyncBackup backup, AsyncBackup[] backups, final ReturnValueCompletion completion) {
		super(backup, backups);
		this.yunshanClient = ajc$this;
		this.completion = completion;
		// The after advice runs only once both fields are set, so it sees a fully built callback.
		HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
	}

	public void fail(ErrorCode err) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$14$7835d03(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$15$fc242cf9(this, new YunshanClient$1$AjcClosure1(new Object[]{this, err}));
	}

	/**
	 * Supplies the owning client's responseClass, the same class syncCall hands to restf.
	 */
	public Class getReturnClass() {
		return yunshanClient.responseClass;
	}

	public void success(Object ret) {
		SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$13$871dfb20(this);
		AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$14$2d069f6a(this, new YunshanClient$1$AjcClosure3(new Object[]{this, ret}));
	}

	static final /* synthetic */ void fail_aroundBody0(YunshanClient$1 ajc$this, ErrorCode err) {
		ajc$this.completion.fail(err);
	}

	static final /* synthetic */ void success_aroundBody2(YunshanClient$1 ajc$this, Object ret) {
		ajc$this.completion.success(ret);
	}
}
