/*
 * Lets CompletionSingleCallAspect's around advice proceed into success_aroundBody0, the step that
 * copies the access token and advances the flow trigger.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;

public class YunshanNSPManagerImpl$6$1$1$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$6$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        YunshanNSPManagerImpl$6$1$1.success_aroundBody0((YunshanNSPManagerImpl$6$1$1) args[0]);
        return null;
    }
}
