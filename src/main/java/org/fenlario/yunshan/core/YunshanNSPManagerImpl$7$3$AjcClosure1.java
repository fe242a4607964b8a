/*
 * Around-advice closure that, when run, calls the done handler's handle_aroundBody0 with the
 * handler and the flow data.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class YunshanNSPManagerImpl$7$3$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$7$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The handler comes from the run call's args, while the data map comes from slot 1 of the
        // state array that handle built.
        YunshanNSPManagerImpl$7$3.handle_aroundBody0((YunshanNSPManagerImpl$7$3) args[0], (Map) state[1]);
        return null;
    }
}
