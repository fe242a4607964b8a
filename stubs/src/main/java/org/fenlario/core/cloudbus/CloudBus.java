package org.fenlario.core.cloudbus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.fenlario.core.Platform;
import org.fenlario.header.Service;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Stand-in for the platform's message bus (the host program is not part of this plugin). send()
 * hands a message to the service it names on a worker thread; reply() runs the sender's callback,
 * once, on a worker thread.
 */
public class CloudBus {
    private static final Log logger = LogFactory.getLog(CloudBus.class);

    @Autowired(required = false)
    private List<Service> services = new ArrayList<>();

    private final Map<String, CloudBusCallBack> callbacks = new ConcurrentHashMap<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cloudbus");
        t.setDaemon(true);
        return t;
    });
    private int inFlight;

    public void send(Message msg, CloudBusCallBack callback) {
        synchronized (this) {
            inFlight++;
        }
        callbacks.put(msg.getId(), callback);
        Service service = services.stream().filter(s -> s.getId().equals(msg.getServiceId())).findFirst().orElse(null);
        workers.execute(() -> {
            if (service != null) {
                service.handleMessage(msg);
            } else {
                MessageReply reply = new MessageReply();
                reply.setError(Platform.operr("no service[%s] for %s", msg.getServiceId(), msg.getClass().getSimpleName()));
                reply(msg, reply);
            }
        });
    }

    public void reply(Message request, MessageReply reply) {
        CloudBusCallBack callback = callbacks.remove(request.getId());
        if (callback == null) {
            logger.warn(String.format("dropped a second reply to %s", request.getClass().getSimpleName()));
            return;
        }
        workers.execute(() -> {
            try {
                callback.run(reply);
            } finally {
                synchronized (this) {
                    inFlight--;
                    notifyAll();
                }
            }
        });
    }

    /**
     * Waits until every message sent has been answered and its callback has run; false when the
     * time ran out first.
     */
    public synchronized boolean waitUntilIdle(long timeoutMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (inFlight > 0 && System.currentTimeMillis() < deadline) {
            wait(Math.max(1, deadline - System.currentTimeMillis()));
        }
        return inFlight == 0;
    }
}
