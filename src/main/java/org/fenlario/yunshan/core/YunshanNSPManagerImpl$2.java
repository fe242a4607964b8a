/*
 * Handles the bus reply to an add-VLAN request and acts only when that reply failed. The
 * constructor keeps the manager, the L2 network and the AddVlanNSPMsg, then runs
 * HasThreadContextAspect's after advice on the new callback. When the reply arrives, run first
 * applies SetThreadContextAspect's before advice. It then passes the reply to AsyncBackupAspect's
 * around advice inside YunshanNSPManagerImpl$2$AjcClosure1, and proceeding through that closure
 * reaches run_aroundBody0.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.SetThreadContextAspect;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l2.L2NetworkInventory;
import org.fenlario.yunshan.process.AddVlanNSPMsg;

class YunshanNSPManagerImpl$2 extends CloudBusCallBack {
    final YunshanNSPManagerImpl manager;
    private final L2NetworkInventory l2Network;
    private final AddVlanNSPMsg msg;

    YunshanNSPManagerImpl$2(YunshanNSPManagerImpl manager, AsyncBackup backup, AsyncBackup[] backups, L2NetworkInventory l2NetworkInventory, AddVlanNSPMsg addVlanNSPMsg) {
        super(backup, backups);
        this.manager = manager;
        this.l2Network = l2NetworkInventory;
        this.msg = addVlanNSPMsg;
        HasThreadContextAspect.aspectOf().ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(this);
    }

    public void run(MessageReply reply) {
        AsyncBackupAspect aspect;
        Object[] args;
        SetThreadContextAspect.aspectOf().ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(this);
        aspect = AsyncBackupAspect.aspectOf();
        // This array becomes the closure's captured state, and the closure reads the reply back
        // from index 1, so the reply must stay in that slot.
        args = new Object[2];
        args[0] = this;
        args[1] = reply;
        aspect.ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(this, new YunshanNSPManagerImpl$2$AjcClosure1(args));
    }

    /**
     * A successful reply does nothing here. A failed one is logged, and the network uuid, the
     * original message and the reply's error are passed to access$2 with the manager.
     */
    static final void run_aroundBody0(YunshanNSPManagerImpl$2 callback, MessageReply reply) {
        if (!reply.isSuccess()) {
            YunshanNSPManagerImpl.logger.error("add vlan to NSP fail");
            YunshanNSPManagerImpl.access$2(callback.manager, callback.l2Network.getUuid(), callback.msg, reply.getError());
        }
    }
}
