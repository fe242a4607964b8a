/*
 * Checks the hooks through the NSP's state and the SDN events, since l2-create and l2-delete
 * return done either way: a VLAN the hook added can then be deleted directly, and one it removed
 * can be added again. boot(3600) keeps the scheduled refresh out of the way.
 */
package org.fenlario.yunshan.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.fenlario.yunshan.namespace.SdnNamespace;
import org.fenlario.yunshan.process.AddVlanNSPMsg;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;
import org.fenlario.zwatch.datatype.EventFamily;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Following the platform's L2 VLAN networks, and the SDN event that a failure raises. */
class L2NetworkJobTest extends NodeTestBase {
    @BeforeAll
    static void start() throws Exception {
        boot(3600);
    }

    @Test
    void createdVlanNetworkAddsItsVlan() throws Exception {
        node.run("l2-create u1 300");
        // Deleting 300 succeeds only if the hook added it, and leaves the NSP without it again.
        assertEquals("success", details(node.send(new DeleteVlanNSPMsg("", "300"))));
    }

    @Test
    void deletedVlanNetworkDeletesItsVlan() throws Exception {
        node.run("l2-create u2 301");
        node.run("l2-delete u2");
        assertEquals("success", details(node.send(new AddVlanNSPMsg("", "301"))));
    }

    @Test
    void failureRaisesTheEventWithItsThreeLabels() throws Exception {
        List<EventFamily.Event> raised = SdnNamespace.YunshanNSPInforEvents.getRaisedEvents();
        int before = raised.size();
        // Adding 302 first makes the hook's own add fail. u4 was never created, so its delete hook
        // finds no VO and raises nothing, which is why exactly one event is expected.
        node.send(new AddVlanNSPMsg("", "302"));
        node.run("l2-create u3 302");
        node.run("l2-delete u4");
        assertEquals(before + 1, raised.size());
        EventFamily.Event event = raised.get(before);
        assertEquals("u3", event.resourceUuid());
        assertTrue(event.labels().get("RequestContent").contains("\"vlan\":\"302\""));
        assertEquals("OPERATION_ERROR", event.labels().get("Results"));
        assertEquals("vlan 302 already exists", event.labels().get("Details"));

        // Removing 302 behind the hook's back makes the delete hook fail, giving the second event,
        // again for u3.
        node.send(new DeleteVlanNSPMsg("", "302"));
        node.run("l2-delete u3");
        assertEquals("u3", raised.get(before + 1).resourceUuid());
        assertEquals("vlan 302 does not exist", raised.get(before + 1).labels().get("Details"));
    }

    @Test
    void networkThatIsNotVlanSendsNothing() throws Exception {
        YunshanNSPManagerImpl.accessToken = null;
        node.l2Hooks("not-a-vlan", true);
        node.l2Hooks("not-a-vlan", false);
        // accessToken staying null shows no message made the manager log in; both hooks return at
        // the missing VO.
        assertNull(YunshanNSPManagerImpl.accessToken);
    }
}
