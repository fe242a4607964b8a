/*
 * Applies the bus reply to a token refresh request. Construction keeps the manager and the
 * RefreshTokenMsg and runs HasThreadContextAspect's after advice. run applies
 * SetThreadContextAspect's before advice and AsyncBackupAspect's around advice, then proceeds into
 * run_aroundBody0. A success replaces the static accessToken and refreshToken and passes a delay
 * derived from the new expiry to startRefreshThread. A failure clears both tokens, hands the
 * message and the error to access$7, and logs the error details.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.yunshan.RefreshTokenReply;
import org.fenlario.yunshan.process.RefreshTokenMsg;

class YunshanNSPManagerImpl$5 extends CloudBusCallBack {
    final YunshanNSPManagerImpl manager;
    private final RefreshTokenMsg msg;

    YunshanNSPManagerImpl$5(YunshanNSPManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, RefreshTokenMsg refreshTokenMsg) {
        super(backup, backups);
        this.manager = manager;
        this.msg = refreshTokenMsg;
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
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new YunshanNSPManagerImpl$5$AjcClosure1(args));
    }

    static final void run_aroundBody0(YunshanNSPManagerImpl$5 callback, MessageReply reply) {
        if (reply.isSuccess()) {
            RefreshTokenReply r = (RefreshTokenReply) reply.castReply();
            YunshanNSPManagerImpl.accessToken = r.getAccessToken();
            YunshanNSPManagerImpl.refreshToken = r.getRefreshToken();
            // refresh when 90% of the token lifetime has passed
            // For the delay, an expiry of 1000 gives 900. Multiplying before dividing keeps small
            // values: 5 gives 4, not 0.
            callback.manager.startRefreshThread(r.getExpiresTime() * 90L / 100L);
            // Returning keeps a successful refresh from reaching the token clearing below.
            return;
        }
        // Both tokens are set to null before access$7 runs, so while access$7 runs both static
        // fields already read as null and neither holds the rejected token.
        YunshanNSPManagerImpl.refreshToken = null;
        YunshanNSPManagerImpl.accessToken = null;
        YunshanNSPManagerImpl.access$7(callback.manager, callback.msg, reply.getError());
        YunshanNSPManagerImpl.logger.error(String.format("refresh NSP failre %s", reply.getError().getDetails()));
    }
}
