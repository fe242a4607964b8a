/*
 * Sends add and delete messages straight to the manager and checks the replies, the stored token
 * and the errors for a refused token, a bad VLAN and an empty NSP address. Each test uses its own
 * VLAN numbers, since one NSP serves the whole class.
 */
package org.fenlario.yunshan.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.yunshan.LoginNSPReply;
import org.fenlario.header.yunshan.OperateVlanNSPResult;
import org.fenlario.yunshan.process.AddVlanNSPMsg;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;
import org.fenlario.yunshan.process.LoginNSPMsg;
import org.fenlario.yunshan.util.YunshanClient;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Adding and deleting a VLAN on the NSP by message. */
class VlanJobTest extends NodeTestBase {
    @BeforeAll
    static void start() throws Exception {
        boot(3600);
    }

    @Test
    void addVlanLogsInWithoutTokenAndPosts() throws Exception {
        // With no stored token and an empty one in the message, the add must log in first and keep
        // the token it got.
        YunshanNSPManagerImpl.accessToken = null;
        MessageReply reply = node.send(new AddVlanNSPMsg("", "100"));
        assertTrue(reply.isSuccess(), details(reply));
        assertNotNull(YunshanNSPManagerImpl.accessToken);
        // A null token is accepted too; the second add reaches the NSP, which refuses the
        // duplicate.
        assertEquals("vlan 100 already exists", details(node.send(new AddVlanNSPMsg(null, "100"))));
    }

    @Test
    void deleteVlanLogsInWithoutTokenAndDeletes() throws Exception {
        node.send(new AddVlanNSPMsg("", "101"));
        MessageReply reply = node.send(new DeleteVlanNSPMsg("", "101"));
        assertTrue(reply.isSuccess(), details(reply));
        assertEquals("vlan 101 does not exist", details(node.send(new DeleteVlanNSPMsg(null, "101"))));
    }

    @Test
    void givenTokenIsUsedWithoutLoggingIn() throws Exception {
        String token = ((LoginNSPReply) node.send(new LoginNSPMsg())).getAccessToken();
        // Any login would overwrite this value, so the last assert proves none happened.
        YunshanNSPManagerImpl.accessToken = "unchanged";
        assertTrue(node.send(new AddVlanNSPMsg(token, "102")).isSuccess());
        assertTrue(node.send(new DeleteVlanNSPMsg(token, "102")).isSuccess());
        assertEquals("unchanged", YunshanNSPManagerImpl.accessToken);
    }

    @Test
    void nspFailureRepliesOperationErrorWithItsMessage() throws Exception {
        // The NSP rejects abc; the reply has code OPERATION_ERROR and the NSP's own message as
        // details.
        MessageReply reply = node.send(new AddVlanNSPMsg("", "abc"));
        assertFalse(reply.isSuccess());
        assertEquals("OPERATION_ERROR", reply.getError().getCode());
        assertEquals("abc is not a VLAN id from 1 to 4094", reply.getError().getDetails());
    }

    @Test
    void refusedCallsReplyTheirError() throws Exception {
        // A given token the NSP refuses is not replaced by a fresh login; the reply carries the
        // HTTP 401.
        assertTrue(details(node.send(new AddVlanNSPMsg("wrong-token", "103"))).contains("status code: 401"));
        assertTrue(details(node.send(new DeleteVlanNSPMsg("wrong-token", "103"))).contains("status code: 401"));
    }

    @Test
    void emptyUrlRepliesTheUrlError() throws Exception {
        String url = YunshanGlobalProperty.URL;
        // An empty URL fails both the asynchronous add and the blocking login with the same
        // message; finally restores the address for the other tests.
        YunshanGlobalProperty.URL = "";
        try {
            assertEquals("the url is null, please config the YunShan NSP.", details(node.send(new AddVlanNSPMsg("token", "5"))));
            assertEquals("the url is null, please config the YunShan NSP.", details(node.send(new LoginNSPMsg())));
        } finally {
            YunshanGlobalProperty.URL = url;
        }
    }

    @Test
    void clientSendsGetDeleteAndAnyOtherActionAsPost() throws Exception {
        String token = ((LoginNSPReply) node.send(new LoginNSPMsg())).getAccessToken();
        Map<String, String> headers = Map.of("Authorization", "Bearer " + token);
        String url = new AddVlanNSPMsg(token, "104").getUrl();
        YunshanClient<OperateVlanNSPResult> client = new YunshanClient<>(OperateVlanNSPResult.class);
        // Calls YunshanClient directly with a bearer header: PUT and DELETE on the add URL both
        // return SUCCESS, while GET throws OperationFailureException whose details begin with the
        // method name.
        assertEquals("SUCCESS", client.syncCall("PUT", url, null, headers).getResult());
        assertEquals("SUCCESS", client.syncCall("DELETE", url, null, headers).getResult());
        OperationFailureException e = assertThrows(OperationFailureException.class, () -> client.syncCall("GET", url, null, headers));
        assertTrue(e.getErrorCode().getDetails().startsWith("GET "));
    }
}
