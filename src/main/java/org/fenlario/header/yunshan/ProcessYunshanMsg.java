/*
 * Base of the Yunshan requests; each subclass fixes its own path, which the manager hands to
 * YunshanClient as the call's URL.
 */
package org.fenlario.header.yunshan;

import org.fenlario.header.message.Message;

/**
 * A message that the manager answers by calling the NSP at getUrl(). The timeout, in
 * milliseconds, bounds the asynchronous VLAN calls; the blocking login and refresh calls do not
 * use it.
 */
public abstract class ProcessYunshanMsg extends Message {
    /**
     * Zero until a subclass sets it; LoginNSPMsg sets YunshanGlobalProperty.TIMEOUT.
     */
    private long timeout;

    public abstract String getUrl();

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
