/*
 * Wraps a pending fail call so AsyncBackupAspect's around advice can resume it; run passes the
 * ErrorCode stored at state index 1 to YunshanClient$1.fail_aroundBody0 and returns null.
 */
package org.fenlario.yunshan.util;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

/** Around-advice closure running the original fail body. */
public class YunshanClient$1$AjcClosure1 extends AroundClosure { 
	public YunshanClient$1$AjcClosure1(Object[] args) { 
		super(args); 
	}

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		YunshanClient$1.fail_aroundBody0((YunshanClient$1)args[0], (ErrorCode)state[1] /* err */); 
		return null;
	}
}
