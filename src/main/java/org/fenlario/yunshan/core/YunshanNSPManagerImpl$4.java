/*
 * Finishes a login to NSP once the bus reply arrives. The constructor keeps the manager and the
 * caller's Completion and runs HasThreadContextAspect's after advice on itself. run applies
 * SetThreadContextAspect's before advice, then AsyncBackupAspect's around advice, which proceeds
 * into run_aroundBody0. On success the body stores both tokens in YunshanNSPManagerImpl's static
 * fields, starts the refresh thread and calls success; on failure it logs the error details and
 * calls fail with the reply's error.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.yunshan.LoginNSPReply;

class YunshanNSPManagerImpl$4 extends CloudBusCallBack {
    final YunshanNSPManagerImpl manager;
    private final Completion completion;

    YunshanNSPManagerImpl$4(YunshanNSPManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, Completion completion) {
        super(backup, backups);
        this.manager = manager;
        this.completion = completion;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        AsyncBackupAspect aspect;
        Object[] args;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        aspect = AsyncBackupAspect.aspectOf();
        args = new Object[2];
        args[0] = this;
        args[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new YunshanNSPManagerImpl$4$AjcClosure1(args));
    }

    /**
     * Both tokens are written before success is called, so code that runs from the completion
     * already sees the new accessToken.
     */
    static final void run_aroundBody0(YunshanNSPManagerImpl$4 callback, MessageReply reply) {
        if (reply.isSuccess()) {
            LoginNSPReply r = (LoginNSPReply) reply.castReply();
            YunshanNSPManagerImpl.accessToken = r.getAccessToken();
            YunshanNSPManagerImpl.refreshToken = r.getRefreshToken();
            // refresh when 90% of the token lifetime has passed
            callback.manager.startRefreshThread(r.getExpiresTime() * 90L / 100L);
            callback.completion.success();
            // Returning here keeps the failure path below from also running, so the completion
            // receives only one of success or fail.
            return;
        }
        YunshanNSPManagerImpl.logger.error(String.format("login NSP fail: %s", reply.getError().getDetails()));
        callback.completion.fail(reply.getError());
    }
}
