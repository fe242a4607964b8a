/*
 * Wraps a pending success call for AsyncBackupAspect's around advice; run forwards the reply held
 * at state index 1 to YunshanClient$3.success_aroundBody2 and returns null.
 */
package org.fenlario.yunshan.util;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure running the original success body. */
public class YunshanClient$3$AjcClosure3 extends AroundClosure { 
	public YunshanClient$3$AjcClosure3(Object[] args) { 
		super(args); 
	}

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		YunshanClient$3.success_aroundBody2((YunshanClient$3)args[0], state[1] /* ret */); 
		return null;
	}
}
