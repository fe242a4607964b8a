/*
 * Around-advice closure for the manager's AddVlanNSPMsg handler: state slot 0 is the manager, slot
 * 1 the message and slot 2 the JoinPoint.
 */
package org.fenlario.yunshan.core;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.yunshan.process.AddVlanNSPMsg;

public class YunshanNSPManagerImpl$AjcClosure3 extends AroundClosure {
    public YunshanNSPManagerImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Arguments come only from the captured state, each cast to its expected type; run yields
        // null because the body returns nothing.
        YunshanNSPManagerImpl.handle_aroundBody2((YunshanNSPManagerImpl) state[0], (AddVlanNSPMsg) state[1], (JoinPoint) state[2]);
        return null;
    }
}
