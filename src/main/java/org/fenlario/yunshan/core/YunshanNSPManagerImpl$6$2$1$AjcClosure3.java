/*
 * Connects around advice to the static YunshanNSPManagerImpl$6$2$1.success_aroundBody2. The target
 * is args[0] given to run, while the OperateVlanNSPResult comes from the constructor's array.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.yunshan.OperateVlanNSPResult;

public class YunshanNSPManagerImpl$6$2$1$AjcClosure3 extends AroundClosure {
    public YunshanNSPManagerImpl$6$2$1$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        YunshanNSPManagerImpl$6$2$1.success_aroundBody2((YunshanNSPManagerImpl$6$2$1) args[0], (OperateVlanNSPResult) state[1]);
        return null;
    }
}
