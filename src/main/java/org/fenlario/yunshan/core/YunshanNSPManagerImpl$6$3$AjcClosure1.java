/*
 * AspectJ around-closure that runs the done handler's real body. It takes the handler from args[0]
 * and the data map from stored state index 1.
 */
package org.fenlario.yunshan.core;

import java.util.Map;

import org.aspectj.runtime.internal.AroundClosure;

public class YunshanNSPManagerImpl$6$3$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$6$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;

        YunshanNSPManagerImpl$6$3.handle_aroundBody0((YunshanNSPManagerImpl$6$3) args[0], (Map) state[1]);
        return null;
    }
}
