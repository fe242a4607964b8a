/*
 * Lets AsyncBackupAspect's around advice proceed into YunshanNSPManagerImpl$3.run_aroundBody0. The
 * callback comes from the args given to run, and the reply comes from captured state index 1.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class YunshanNSPManagerImpl$3$AjcClosure1 extends AroundClosure {
    public YunshanNSPManagerImpl$3$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        YunshanNSPManagerImpl$3.run_aroundBody0((YunshanNSPManagerImpl$3) args[0], (MessageReply) state[1]);
        return null;
    }
}
