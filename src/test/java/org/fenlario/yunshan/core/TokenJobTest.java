/*
 * Runs against an NSP whose tokens live 2 seconds, so a scheduled refresh fires within await's
 * 10-second limit. managerLogin drives the same login as the flows and turns the Completion into a
 * future holding null or the error. Tests that change the shared password or timer put them back,
 * since the static state reaches the tests that follow.
 */
package org.fenlario.yunshan.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.yunshan.LoginNSPReply;
import org.fenlario.header.yunshan.RefreshTokenReply;
import org.fenlario.yunshan.namespace.SdnNamespace;
import org.fenlario.yunshan.process.LoginNSPMsg;
import org.fenlario.yunshan.process.RefreshTokenMsg;
import org.fenlario.zwatch.datatype.EventFamily;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Logging in to the NSP and keeping the token fresh; the NSP's tokens live 2 seconds. */
class TokenJobTest extends NodeTestBase {
    @BeforeAll
    static void start() throws Exception {
        boot(2);
    }

    /** Logs in as the flows do, through access$9, and returns the error or null. */
    static ErrorCode managerLogin() throws Exception {
        CompletableFuture<ErrorCode> done = new CompletableFuture<>();
        YunshanNSPManagerImpl.access$9(manager, new Completion(null, new AsyncBackup[0]) {
            public void success() {
                done.complete(null);
            }

            public void fail(ErrorCode errorCode) {
                done.complete(errorCode);
            }
        });
        // Waits 10 seconds at most; a hung login fails here with TimeoutException.
        return done.get(10, TimeUnit.SECONDS);
    }

    @Test
    void loginAnswersTheNspTokens() throws Exception {
        LoginNSPReply reply = (LoginNSPReply) node.send(new LoginNSPMsg());
        assertNotNull(reply.getAccessToken());
        assertNotNull(reply.getRefreshToken());
        // Equals the lifetime passed to boot.
        assertEquals(2, reply.getExpiresTime());
    }

    @Test
    void refreshAnswersANewPairOnceForEachRefreshToken() throws Exception {
        LoginNSPReply login = (LoginNSPReply) node.send(new LoginNSPMsg());
        RefreshTokenReply reply = (RefreshTokenReply) node.send(new RefreshTokenMsg(login.getRefreshToken()));
        assertNotEquals(login.getAccessToken(), reply.getAccessToken());
        assertNotEquals(login.getRefreshToken(), reply.getRefreshToken());
        // The first refresh consumed the login's refresh token, so reusing it is refused.
        MessageReply again = node.send(new RefreshTokenMsg(login.getRefreshToken()));
        assertTrue(details(again).contains("invalid refresh token"));
    }

    @Test
    void managerLoginStoresTokensAndTheScheduledRefreshReplacesThem() throws Exception {
        assertNull(managerLogin());
        String access = YunshanNSPManagerImpl.accessToken;
        String refresh = YunshanNSPManagerImpl.refreshToken;
        assertNotNull(access);
        // 90% of 2 seconds is 1 second
        await(() -> !access.equals(YunshanNSPManagerImpl.accessToken) && !refresh.equals(YunshanNSPManagerImpl.refreshToken));
        // Pushes the next refresh an hour away, so the 1-second cycle stops rewriting the static
        // tokens under later tests.
        manager.startRefreshThread(3600);
    }

    @Test
    void failedRefreshClearsTokensAndRaisesTheEvent() throws Exception {
        List<EventFamily.Event> raised = SdnNamespace.YunshanNSPInforEvents.getRaisedEvents();
        int before = raised.size();
        YunshanNSPManagerImpl.accessToken = "stale";
        YunshanNSPManagerImpl.refreshToken = "stale";
        // Stale tokens make this immediate refresh fail; its event names no resource, and both
        // tokens end up cleared.
        manager.startRefreshThread(0);
        await(() -> raised.size() > before);
        assertNull(YunshanNSPManagerImpl.accessToken);
        assertNull(YunshanNSPManagerImpl.refreshToken);
        EventFamily.Event event = raised.get(before);
        assertNull(event.resourceUuid());
        assertTrue(event.labels().get("Details").contains("invalid refresh token"));
    }

    @Test
    void wrongPasswordFailsTheLogin() throws Exception {
        // Set before any LoginNSPMsg is built, since the message copies the password at
        // construction; the finally block restores it for the other tests.
        YunshanGlobalProperty.PASSWORD = "wrong";
        try {
            MessageReply reply = node.send(new LoginNSPMsg());
            assertFalse(reply.isSuccess());
            assertTrue(details(reply).contains("wrong user name or password"));
            // The manager's own login reports the same NSP reason through completion.fail.
            assertTrue(managerLogin().getDetails().contains("wrong user name or password"));
        } finally {
            YunshanGlobalProperty.PASSWORD = PASSWORD;
        }
    }
}
