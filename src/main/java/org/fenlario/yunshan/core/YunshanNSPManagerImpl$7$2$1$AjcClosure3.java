/*
 * AspectJ around-closure that calls success_aroundBody2 of $7$2$1. It takes the completion from
 * args[0] and the OperateVlanNSPResult from stored state index 1.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.yunshan.OperateVlanNSPResult;

public class YunshanNSPManagerImpl$7$2$1$AjcClosure3 extends AroundClosure {
    public YunshanNSPManagerImpl$7$2$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        YunshanNSPManagerImpl$7$2$1.success_aroundBody2((YunshanNSPManagerImpl$7$2$1) args[0], (OperateVlanNSPResult) state[1]);
        return null;
    }
}
