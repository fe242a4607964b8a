/*
 * Carries the receiver, the five asyncCall arguments and the JoinPoint in state indexes 0 to 6.
 * When AsyncSafeAspect's around advice proceeds, run replays them into
 * YunshanClient.asyncCall_aroundBody0 and returns null, since asyncCall has no result.
 */
package org.fenlario.yunshan.util;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;

/** Around-advice closure running the original asyncCall body. */
public class YunshanClient$AjcClosure1 extends AroundClosure { 
	public YunshanClient$AjcClosure1(Object[] args) { 
		super(args); 
	}

	public Object run(Object[] args) { 
		Object[] state = this.state; 
		YunshanClient.asyncCall_aroundBody0((YunshanClient)state[0], (String)state[1] /* action */, (String)state[2] /* url */, state[3] /* body */, (Map)state[4] /* headers */, (ReturnValueCompletion)state[5] /* completion */, (JoinPoint)state[6]); 
		return null;
	}
}
