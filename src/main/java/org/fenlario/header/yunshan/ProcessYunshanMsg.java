package org.fenlario.header.yunshan;

import org.fenlario.header.message.Message;

/**
 * A message that the manager answers by calling the NSP at getUrl(), within the timeout in
 * milliseconds.
 */
public abstract class ProcessYunshanMsg extends Message {
    private long timeout;

    public abstract String getUrl();

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
