/*
 * Around-advice closure whose state holds the manager, a Completion and the JoinPoint in slots 0
 * to 2, passed on to access$9_aroundBody10.
 */
package org.fenlario.yunshan.core;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.Completion;

public class YunshanNSPManagerImpl$AjcClosure11 extends AroundClosure {
    public YunshanNSPManagerImpl$AjcClosure11(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Every argument is cast from the captured state rather than run's args; the method body
        // returns nothing, so run returns null.
        YunshanNSPManagerImpl.access$9_aroundBody10((YunshanNSPManagerImpl) state[0], (Completion) state[1], (JoinPoint) state[2]);
        return null;
    }
}
