/*
 * Around-advice closure that, when run, calls the error handler's handle_aroundBody0 with the
 * handler, the error code and the flow data.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class YunshanNSPManagerImpl$7$4$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$7$4$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The handler comes from the run call's args, while the error code and map come from state
        // slots 1 and 2, the order in which handle packed them.
        YunshanNSPManagerImpl$7$4.handle_aroundBody0((YunshanNSPManagerImpl$7$4) args[0], (ErrorCode) state[1], (Map) state[2]);
        return null;
    }
}
