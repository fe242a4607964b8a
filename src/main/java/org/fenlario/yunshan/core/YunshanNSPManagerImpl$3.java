/*
 * Handles the bus reply to a delete-VLAN request and reacts only to failure. Construction stores
 * the manager, the L2VlanNetworkVO and the DeleteVlanNSPMsg, then applies HasThreadContextAspect's
 * after advice to the new callback. On a reply, run applies SetThreadContextAspect's before advice
 * and wraps the rest in AsyncBackupAspect's around advice. That advice proceeds into
 * run_aroundBody0 through YunshanNSPManagerImpl$3$AjcClosure1.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l2.L2VlanNetworkVO;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;

class YunshanNSPManagerImpl$3 extends CloudBusCallBack {
    final YunshanNSPManagerImpl manager;
    private final L2VlanNetworkVO l2;
    private final DeleteVlanNSPMsg msg;

    YunshanNSPManagerImpl$3(YunshanNSPManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, L2VlanNetworkVO l2VlanNetworkVO, DeleteVlanNSPMsg deleteVlanNSPMsg) {
        super(backup, backups);
        this.manager = manager;
        this.l2 = l2VlanNetworkVO;
        this.msg = deleteVlanNSPMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        AsyncBackupAspect aspect;
        Object[] args;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        aspect = AsyncBackupAspect.aspectOf();
        // Slot 1 must hold the reply, because the closure reads it from its own state and not from
        // the arguments it is run with.
        args = new Object[2];
        args[0] = this;
        args[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new YunshanNSPManagerImpl$3$AjcClosure1(args));
    }

    /**
     * A success reply is ignored. A failure is logged, then forwarded to access$3 on the manager
     * with the VLAN network uuid, the delete message and the error.
     */
    static final void run_aroundBody0(YunshanNSPManagerImpl$3 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            YunshanNSPManagerImpl.logger.error("delete vlan from NSP fail");
            YunshanNSPManagerImpl.access$3(callback.manager, callback.l2.getUuid(), callback.msg, reply.getError());
        }
    }
}
