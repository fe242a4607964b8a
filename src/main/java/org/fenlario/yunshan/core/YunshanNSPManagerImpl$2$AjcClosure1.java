package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class YunshanNSPManagerImpl$2$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Runs the reply handling body itself, reached from the backup advice in run.
        Object[] state = this.state;
        // The reply is read from state slot 1, while the callback comes from run's own args at
        // slot 0.
        YunshanNSPManagerImpl$2.run_aroundBody0((YunshanNSPManagerImpl$2) args[0], (MessageReply) state[1]);
        return null;
    }
}
