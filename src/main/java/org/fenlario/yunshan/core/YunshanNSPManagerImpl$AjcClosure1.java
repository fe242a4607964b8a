/*
 * Around-advice closure for loginNSP: its state holds the manager in slot 0, the Completion in
 * slot 1 and the JoinPoint in slot 2.
 */
package org.fenlario.yunshan.core;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class YunshanNSPManagerImpl$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // All three values come from the captured state, not from run's args, and null is returned
        // because the body returns nothing.
        YunshanNSPManagerImpl.loginNSP_aroundBody0((YunshanNSPManagerImpl) state[0], (Completion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
