/*
 * AspectJ around-closure that runs the login completion's real success body on the completion in
 * args[0]. It returns null because the body is void.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;

public class YunshanNSPManagerImpl$7$1$1$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$7$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        YunshanNSPManagerImpl$7$1$1.success_aroundBody0((YunshanNSPManagerImpl$7$1$1) args[0]);
        return null;
    }
}
