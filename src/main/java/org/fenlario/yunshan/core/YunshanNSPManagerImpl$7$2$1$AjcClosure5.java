/*
 * AspectJ around-closure that calls fail_aroundBody4 of $7$2$1. It takes the completion from
 * args[0] and the ErrorCode from stored state index 1.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class YunshanNSPManagerImpl$7$2$1$AjcClosure5 extends AroundClosure {
    public YunshanNSPManagerImpl$7$2$1$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        YunshanNSPManagerImpl$7$2$1.fail_aroundBody4((YunshanNSPManagerImpl$7$2$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
