/*
 * Base reply for the Yunshan messages; each VLAN flow starts from an empty one.
 */
package org.fenlario.header.yunshan;

import org.fenlario.header.message.MessageReply;

public class ProcessYunshanReply extends MessageReply {
}
