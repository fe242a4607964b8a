/*
 * Lets AsyncBackupAspect's fail advice proceed into fail_aroundBody6, which adds
 * CompletionSingleCallAspect's advice. The ErrorCode is read from captured state index 1, not from
 * run's args.
 */
package org.fenlario.yunshan.core;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCode;

public class YunshanNSPManagerImpl$6$1$1$AjcClosure7 extends AroundClosure {
    public YunshanNSPManagerImpl$6$1$1$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        YunshanNSPManagerImpl$6$1$1.fail_aroundBody6((YunshanNSPManagerImpl$6$1$1) args[0], (ErrorCode) state[1]);
        return null;
    }
}
