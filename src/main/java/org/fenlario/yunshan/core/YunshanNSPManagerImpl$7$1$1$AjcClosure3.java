/*
 * AspectJ around-closure used by success: it calls success_aroundBody2, the single-call layer, on
 * the completion in args[0].
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;

public class YunshanNSPManagerImpl$7$1$1$AjcClosure3 extends AroundClosure {
    public YunshanNSPManagerImpl$7$1$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        YunshanNSPManagerImpl$7$1$1.success_aroundBody2((YunshanNSPManagerImpl$7$1$1) args[0]);
        return null;
    }
}
