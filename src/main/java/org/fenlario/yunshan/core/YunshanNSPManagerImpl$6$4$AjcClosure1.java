/*
 * AspectJ around-closure for the error handler. It reads the handler from args[0], but takes the
 * ErrorCode and data map from stored state indexes 1 and 2, then runs handle_aroundBody0.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class YunshanNSPManagerImpl$6$4$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$6$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        YunshanNSPManagerImpl$6$4.handle_aroundBody0((YunshanNSPManagerImpl$6$4) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
