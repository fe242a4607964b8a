/*
 * Shared flow that deletes a VLAN on the NSP and answers the original DeleteVlanNSPMsg. setup
 * registers two steps that run in order, then the done handler and the error handler. The steps
 * read the token field, which the constructor fills from the message. The message and the reply
 * are passed to every step and handler, so each one works on the same reply object.
 */
package org.fenlario.yunshan.core;

import org.fenlario.core.workflow.ShareFlow;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;

class YunshanNSPManagerImpl$7 extends ShareFlow {
    /**
     * Package-visible and not final, so the flow's steps can read it through their shareFlow
     * reference.
     */
    String token;
    final YunshanNSPManagerImpl impl;
    private final DeleteVlanNSPMsg msg;
    private final ProcessYunshanReply reply;

    YunshanNSPManagerImpl$7(YunshanNSPManagerImpl impl, DeleteVlanNSPMsg deleteVlanNSPMsg, ProcessYunshanReply processYunshanReply) {
        this.impl = impl;
        this.msg = deleteVlanNSPMsg;
        this.reply = processYunshanReply;
        this.token = deleteVlanNSPMsg.getToken();
    }

    public void setup() {
        flow(new YunshanNSPManagerImpl$7$1(this));
        flow(new YunshanNSPManagerImpl$7$2(this, this.msg, this.reply));
        // Both handlers get null as backup and an empty backups array.
        done(new YunshanNSPManagerImpl$7$3(this, null, new AsyncBackup[0], this.msg, this.reply));
        error(new YunshanNSPManagerImpl$7$4(this, null, new AsyncBackup[0], this.reply, this.msg));
    }
}
