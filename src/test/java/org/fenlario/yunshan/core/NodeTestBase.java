/*
 * Sets up one node per test class: boot starts the NSP on a port the system picks, points the
 * static properties at it and only then builds the node, and shutdown stops both after the class.
 */
package org.fenlario.yunshan.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BooleanSupplier;

import org.fenlario.example.ManagementNode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.nsp.YunshanNSPStandIn;
import org.junit.jupiter.api.AfterAll;

/**
 * Boots the management node with the plugin, as the start does, against an NSP stand-in on a free
 * loopback port.
 */
abstract class NodeTestBase {
    static final String USER = "admin";
    static final String PASSWORD = "secret";

    static YunshanNSPStandIn nsp;
    static ManagementNode node;
    static YunshanNSPManagerImpl manager;

    static void boot(long expiresTime) throws Exception {
        nsp = new YunshanNSPStandIn(0, USER, PASSWORD, expiresTime);
        YunshanGlobalProperty.URL = "http://127.0.0.1:" + nsp.getPort();
        YunshanGlobalProperty.USERNAME = USER;
        YunshanGlobalProperty.PASSWORD = PASSWORD;
        node = new ManagementNode();
        manager = node.context.getBean(YunshanNSPManagerImpl.class);
    }

    @AfterAll
    static void shutdown() {
        // Pushes any pending refresh an hour away so it does not fire against the stopped NSP; the
        // static tokens still carry over to the next class.
        manager.startRefreshThread(3600);
        node.context.close();
        nsp.stop();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, then asserts once more so that running out of time
        // fails the test.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    static String details(MessageReply reply) {
        return reply.isSuccess() ? "success" : reply.getError().getDetails();
    }
}
