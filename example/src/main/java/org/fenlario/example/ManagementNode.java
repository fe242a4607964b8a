/*
 * Drives the plugin from text commands: the constructor starts a Spring context from host.xml, and
 * run maps each command either to a message sent over the CloudBus to the manager's service id or
 * to an L2 network change that fires the plugin's hooks. send blocks until the reply arrives,
 * print formats it, and l2Hooks waits for the bus so the hook-sent messages are answered before
 * the command returns. The tests drive the same object, calling run, send and l2Hooks directly.
 */
package org.fenlario.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l2.L2NetworkExtensionPoint;
import org.fenlario.header.network.l2.L2NetworkInventory;
import org.fenlario.header.network.l2.L2VlanNetworkVO;
import org.fenlario.header.yunshan.LoginNSPReply;
import org.fenlario.yunshan.core.YunshanNSPManagerImpl;
import org.fenlario.yunshan.process.AddVlanNSPMsg;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;
import org.fenlario.yunshan.process.LoginNSPMsg;
import org.fenlario.yunshan.process.RefreshTokenMsg;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.namespace.AbstractNamespace;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * The host's part, and no more: boots the management-node stand-in with the plugin and turns each
 * line of standard input into what the platform would do, printing each result.
 * Commands: login | refresh TOKEN | add-vlan VLAN [TOKEN] | delete-vlan VLAN [TOKEN] |
 * l2-create UUID VLAN | l2-delete UUID | events
 */
public class ManagementNode {
    /**
     * Field initialisers run in declaration order, so the context must stay first: bus and dbf are
     * fetched from it and would see null if declared above it.
     */
    public final ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("host.xml");
    private final CloudBus bus = context.getBean(CloudBus.class);
    private final DatabaseFacade dbf = context.getBean(DatabaseFacade.class);

    public static void main(String[] args) throws Exception {
        ManagementNode node = new ManagementNode();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                System.out.println(node.run(line));
            }
        }
        node.context.close();
    }

    public String run(String line) throws Exception {
        // Splitting the trimmed line on runs of whitespace makes words[0] the command; a command
        // that reads words[1] or words[2] needs them, and a missing one throws
        // ArrayIndexOutOfBoundsException.
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "login":
                return print("login", send(new LoginNSPMsg()));
            case "refresh":
                return print("refresh", send(new RefreshTokenMsg(words[1])));
            case "add-vlan":
                // The message takes the token first and the VLAN second; without a third word the
                // token is empty, which leaves the manager's flow to find one itself.
                return print("add-vlan " + words[1], send(new AddVlanNSPMsg(words.length > 2 ? words[2] : "", words[1])));
            case "delete-vlan":
                return print("delete-vlan " + words[1], send(new DeleteVlanNSPMsg(words.length > 2 ? words[2] : "", words[1])));
            case "l2-create": {
                L2VlanNetworkVO vo = new L2VlanNetworkVO();
                vo.setUuid(words[1]);
                // parseInt throws NumberFormatException for a VLAN that is not a number, before
                // anything is stored.
                vo.setVlan(Integer.parseInt(words[2]));
                // Persisted before the hooks run, because afterCreateL2Network looks the VO up by
                // uuid and sends nothing when it is absent.
                dbf.persist(vo);
                l2Hooks(words[1], true);
                return "l2-create " + words[1] + ": done";
            }
            case "l2-delete":
                // The hooks run before the row is removed, the reverse of l2-create, since
                // beforeDeleteL2Network needs the VO to learn the VLAN; done is returned even when
                // the NSP call fails, which shows only as an SDN event.
                l2Hooks(words[1], false);
                dbf.removeByUuid(words[1]);
                return "l2-delete " + words[1] + ": done";
            case "events":
                return events();
            default:
                return "unknown command: " + words[0];
        }
    }

    /**
     * Calls the plugin's create or delete hooks for the L2 network, then waits for the messages
     * that they send to be answered.
     */
    public void l2Hooks(String uuid, boolean created) throws InterruptedException {
        L2NetworkInventory inventory = new L2NetworkInventory();
        inventory.setUuid(uuid);
        // Only the uuid is set, as the manager's hooks read the VLAN from the database; they send
        // without waiting, so the wait below is what ties their replies to this call.
        for (L2NetworkExtensionPoint hook : context.getBeansOfType(L2NetworkExtensionPoint.class).values()) {
            if (created) {
                hook.afterCreateL2Network(inventory);
            } else {
                hook.beforeDeleteL2Network(inventory);
            }
        }
        // One minute, given in milliseconds (60000).
        bus.waitUntilIdle(TimeUnit.MINUTES.toMillis(1));
    }

    public MessageReply send(Message msg) throws Exception {
        CompletableFuture<MessageReply> future = new CompletableFuture<>();
        // The same constant that YunshanNSPManagerImpl.getId returns, so the manager answers every
        // message sent here.
        msg.setServiceId(YunshanNSPManagerImpl.SERVICE_ID);
        bus.send(msg, new CloudBusCallBack(null) {
            @Override
            public void run(MessageReply reply) {
                future.complete(reply);
            }
        });
        // Blocks the caller until the callback completes the future; with no reply within one
        // minute, get throws TimeoutException.
        return future.get(1, TimeUnit.MINUTES);
    }

    private static String print(String what, MessageReply reply) {
        if (!reply.isSuccess()) {
            return String.format("%s: error %s: %s", what, reply.getError().getCode(), reply.getError().getDetails());
        }
        // RefreshTokenReply extends LoginNSPReply, so a refresh prints its tokens too, for example
        // "refresh: success, accessToken A, refreshToken R, expiresTime 2s".
        if (reply instanceof LoginNSPReply) {
            LoginNSPReply r = (LoginNSPReply) reply;
            return String.format("%s: success, accessToken %s, refreshToken %s, expiresTime %ss", what,
                    r.getAccessToken(), r.getRefreshToken(), r.getExpiresTime());
        }
        return what + ": success";
    }

    /**
     * One header per AbstractNamespace bean, then one indented line per raised event; with no
     * namespace beans the result is empty.
     */
    private String events() {
        StringBuilder sb = new StringBuilder();
        for (AbstractNamespace ns : context.getBeansOfType(AbstractNamespace.class).values()) {
            sb.append(String.format("namespace %s, resource type %s", ns.getName(), ns.getResourceType()));
            for (EventFamily family : ns.getEvents()) {
                for (EventFamily.Event event : family.getRaisedEvents()) {
                    sb.append(String.format("%n  %s resource %s %s", family.getName(), event.resourceUuid(), event.labels()));
                }
            }
        }
        return sb.toString();
    }
}
