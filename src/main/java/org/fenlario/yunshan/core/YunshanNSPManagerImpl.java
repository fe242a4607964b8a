/*
 * Serves the four Yunshan messages on the bus and follows the platform's L2 VLAN networks.
 * handleMessage passes each message to a handle method whose body runs inside the AsyncSafe around
 * advice; add and delete start a flow that replies later, while login and refresh call the NSP
 * synchronously and reply at once. The L2 hooks and the token logic never call the NSP directly:
 * they send the same messages back to this service, and the add, delete and refresh callbacks
 * raise SDN events on failure through the access$ bridges. All paths share the static tokens,
 * which TokenJobTest expects each scheduled refresh to replace.
 */
package org.fenlario.yunshan.core;

import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowired;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.Service;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.Completion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.network.l2.L2NetworkExtensionPoint;
import org.fenlario.header.network.l2.L2NetworkInventory;
import org.fenlario.header.network.l2.L2VlanNetworkVO;
import org.fenlario.header.yunshan.LoginNSPReply;
import org.fenlario.header.yunshan.ProcessYunshanReply;
import org.fenlario.header.yunshan.RefreshTokenReply;
import org.fenlario.yunshan.namespace.SdnNamespaceEvent;
import org.fenlario.yunshan.process.AddVlanNSPMsg;
import org.fenlario.yunshan.process.DeleteVlanNSPMsg;
import org.fenlario.yunshan.process.LoginNSPMsg;
import org.fenlario.yunshan.process.RefreshTokenMsg;
import org.fenlario.yunshan.util.YunshanClient;

/**
 * Keeps the VLANs of the Yunshan NSP in step with the platform. It answers the four process
 * messages, logs in to the NSP and refreshes its token, and follows the L2 VLAN networks that the
 * platform creates and deletes.
 */
public class YunshanNSPManagerImpl implements Service, L2NetworkExtensionPoint {
    static final Log logger = LogFactory.getLog(YunshanNSPManagerImpl.class);

    /**
     * Every sender here and ManagementNode.send set this as the service id, and getId returns it,
     * so both sides must use this one constant.
     */
    public static final String SERVICE_ID = "yunshan.nsp";

    /**
     * The NSP tokens, shared by every flow; the last login or refresh to finish wins.
     */
    static String accessToken;
    /**
     * Package-private and static, so the tests read and set them directly and they outlive one
     * context within the JVM; TokenJobTest expects both to be null after a failed refresh.
     */
    static String refreshToken;

    @Autowired
    CloudBus bus;
    @Autowired
    private DatabaseFacade dbf;

    /**
     * One daemon thread: scheduled refreshes run one after another, and a pending one does not
     * keep the JVM running.
     */
    private final ScheduledExecutorService refreshTimer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "yunshan-nsp-refresh");
        t.setDaemon(true);
        return t;
    });
    /**
     * The single pending refresh, read and replaced only inside the synchronized
     * startRefreshThread.
     */
    private ScheduledFuture<?> refreshTask;

    /**
     * Filled by ajc$preClinit: 0 serves loginNSP, 1 to 4 the four handle methods, 5 access$9.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;

    static {
        // Must run before any handle method, since each passes one of these static parts to
        // Factory.makeJP; the static initialiser guarantees that at class initialisation.
        ajc$preClinit();
    }

    @Override
    public String getId() {
        return SERVICE_ID;
    }

    /**
     * Dispatch is by runtime type; any other message still gets a failed reply, so a sender
     * blocked on its callback, such as ManagementNode.send, is released instead of timing out.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof AddVlanNSPMsg) {
            handle((AddVlanNSPMsg) msg);
        } else if (msg instanceof DeleteVlanNSPMsg) {
            handle((DeleteVlanNSPMsg) msg);
        } else if (msg instanceof LoginNSPMsg) {
            handle((LoginNSPMsg) msg);
        } else if (msg instanceof RefreshTokenMsg) {
            handle((RefreshTokenMsg) msg);
        } else {
            MessageReply reply = new MessageReply();
            reply.setError(Platform.operr("unknown message %s", msg.getClass().getSimpleName()));
            bus.reply(msg, reply);
        }
    }

    /**
     * Refreshes the token after delay seconds, in place of any refresh scheduled before.
     */
    synchronized void startRefreshThread(long delay) {
        // cancel(false) lets a refresh that is already running finish, and synchronized keeps two
        // callers from both scheduling and losing one task. A delay of 0 refreshes at once; the
        // tests pass 3600 to push the next refresh an hour away.
        if (refreshTask != null) {
            refreshTask.cancel(false);
        }
        refreshTask = refreshTimer.schedule(new YunshanNSPManagerImpl$1(this), delay, TimeUnit.SECONDS);
    }

    /**
     * A network without an L2VlanNetworkVO is not a VLAN network, and nothing is sent for it.
     */
    @Override
    public void afterCreateL2Network(L2NetworkInventory l2Network) {
        // Needs the VO to exist, as ManagementNode ensures by persisting it first. The message
        // carries the token held right now, which may be null; VlanJobTest has adds with a null or
        // an empty token still reach the NSP.
        L2VlanNetworkVO vo = dbf.findByUuid(l2Network.getUuid(), L2VlanNetworkVO.class);
        if (vo == null) {
            return;
        }
        AddVlanNSPMsg msg = new AddVlanNSPMsg(accessToken, String.valueOf(vo.getVlan()));
        msg.setServiceId(SERVICE_ID);
        // Returns as soon as the message is sent; the callback gets the network so that a failure
        // event names its uuid, as L2NetworkJobTest expects for u3.
        bus.send(msg, new YunshanNSPManagerImpl$2(this, msg, new AsyncBackup[0], l2Network, msg));
    }

    @Override
    public void beforeDeleteL2Network(L2NetworkInventory l2Network) {
        // Must run while the VO still exists; the callback gets the VO rather than the inventory,
        // and L2NetworkJobTest expects its failure event to name the network's uuid too.
        L2VlanNetworkVO vo = dbf.findByUuid(l2Network.getUuid(), L2VlanNetworkVO.class);
        if (vo == null) {
            return;
        }
        DeleteVlanNSPMsg msg = new DeleteVlanNSPMsg(accessToken, String.valueOf(vo.getVlan()));
        msg.setServiceId(SERVICE_ID);
        bus.send(msg, new YunshanNSPManagerImpl$3(this, msg, new AsyncBackup[0], vo, msg));
    }

    private void loginNSP(Completion completion) {
        // runs the login inside the AsyncSafe around advice
        JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, completion);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanNSPManagerImpl$AjcClosure1(new Object[]{this, completion, point}), point);
    }

    /**
     * Even the manager's own login goes over the bus to handle(LoginNSPMsg), so it meets the same
     * HTTP call and error reply; TokenJobTest expects success to store both tokens and start the
     * refresh timer, and a refused login to reach completion.fail with the NSP's reason.
     */
    static final void loginNSP_aroundBody0(YunshanNSPManagerImpl ajc$this, Completion completion, JoinPoint point) {
        // The completion is both the callback's AsyncBackup and the target it reports to.
        LoginNSPMsg msg = new LoginNSPMsg();
        msg.setServiceId(SERVICE_ID);
        ajc$this.bus.send(msg, new YunshanNSPManagerImpl$4(ajc$this, completion, new AsyncBackup[0], completion));
    }

    void sendRefreshTokenMsg() {
        // Reads the static refreshToken when the timer fires, not when it was scheduled; a failure
        // raises an event with no resource through access$7.
        RefreshTokenMsg msg = new RefreshTokenMsg(refreshToken);
        msg.setServiceId(SERVICE_ID);
        bus.send(msg, new YunshanNSPManagerImpl$5(this, msg, new AsyncBackup[0], msg));
    }

    private void handle(AddVlanNSPMsg msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanNSPManagerImpl$AjcClosure3(new Object[]{this, msg, point}), point);
    }

    static final void handle_aroundBody2(YunshanNSPManagerImpl ajc$this, AddVlanNSPMsg msg, JoinPoint point) {
        // Returns as soon as the flow starts, and the flow replies later; VlanJobTest expects an
        // NSP refusal to come back as OPERATION_ERROR with the NSP's own message.
        new YunshanNSPManagerImpl$6(ajc$this, msg, new ProcessYunshanReply()).start();
    }

    private void handle(DeleteVlanNSPMsg msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanNSPManagerImpl$AjcClosure5(new Object[]{this, msg, point}), point);
    }

    static final void handle_aroundBody4(YunshanNSPManagerImpl ajc$this, DeleteVlanNSPMsg msg, JoinPoint point) {
        // Same shape as the add flow; VlanJobTest expects deleting a VLAN the NSP lacks to fail
        // with "vlan N does not exist".
        new YunshanNSPManagerImpl$7(ajc$this, msg, new ProcessYunshanReply()).start();
    }

    private void handle(LoginNSPMsg msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_3, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanNSPManagerImpl$AjcClosure7(new Object[]{this, msg, point}), point);
    }

    static final void handle_aroundBody6(YunshanNSPManagerImpl ajc$this, LoginNSPMsg msg, JoinPoint point) {
        // A refused or failed call throws; the AsyncSafe advice answers msg with its error.
        LoginNSPReply reply = new YunshanClient<LoginNSPReply>(LoginNSPReply.class)
                .syncCall("POST", msg.getUrl(), msg, new HashMap<String, String>());
        // The message itself is the POST body, so its name, password and grant type are what the
        // NSP checks. The tokens are only replied, not stored: a login sent straight over the bus,
        // as ManagementNode does, leaves accessToken and refreshToken as they were.
        ajc$this.bus.reply(msg, reply);
    }

    private void handle(RefreshTokenMsg msg) {
        JoinPoint point = Factory.makeJP(ajc$tjp_4, this, this, msg);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanNSPManagerImpl$AjcClosure9(new Object[]{this, msg, point}), point);
    }

    static final void handle_aroundBody8(YunshanNSPManagerImpl ajc$this, RefreshTokenMsg msg, JoinPoint point) {
        // The refresh token travels in the body with no headers; TokenJobTest expects each refresh
        // token to work once, a second use failing with "invalid refresh token".
        RefreshTokenReply reply = new YunshanClient<RefreshTokenReply>(RefreshTokenReply.class)
                .syncCall("POST", msg.getUrl(), msg, new HashMap<String, String>());
        ajc$this.bus.reply(msg, reply);
    }

    /**
     * Raises SdnNamespace.YunshanNSPInforEvents for the resource with the request and its error.
     */
    private void raiseSdnEvent(String resourceUuid, Message msg, ErrorCode err) {
        // err must not be null, since its code and details become labels, and an SdnNamespaceEvent
        // must already exist.
        SdnNamespaceEvent.yunshanNSPInfor(resourceUuid, msg, err);
    }

    /**
     * Static bridges that let the flow callbacks reach the private raiseSdnEvent; the add and
     * delete ones pass the L2 network's uuid as the resource.
     */
    static /* synthetic */ void access$2(YunshanNSPManagerImpl ajc$this, String l2Uuid, AddVlanNSPMsg msg, ErrorCode err) {
        ajc$this.raiseSdnEvent(l2Uuid, msg, err);
    }

    static /* synthetic */ void access$3(YunshanNSPManagerImpl ajc$this, String l2Uuid, DeleteVlanNSPMsg msg, ErrorCode err) {
        ajc$this.raiseSdnEvent(l2Uuid, msg, err);
    }

    // a refresh belongs to no L2 network, so its event has no resource
    static /* synthetic */ void access$7(YunshanNSPManagerImpl ajc$this, RefreshTokenMsg msg, ErrorCode err) {
        ajc$this.raiseSdnEvent(null, msg, err);
    }

    /**
     * Static entry to the private loginNSP for the flows and tests; it has its own AsyncSafe
     * advice, with null this and target because it is static, so such a login passes through the
     * advice twice.
     */
    static /* synthetic */ void access$9(YunshanNSPManagerImpl ajc$this, Completion completion) {
        JoinPoint point = Factory.makeJP(ajc$tjp_5, null, null, ajc$this, completion);
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanNSPManagerImpl$AjcClosure11(new Object[]{ajc$this, completion, point}), point);
    }

    static final void access$9_aroundBody10(YunshanNSPManagerImpl ajc$this, Completion completion, JoinPoint point) {
        ajc$this.loginNSP(completion);
    }

    private static void ajc$preClinit() {
        // Builds one static part per advised method; each signature must keep naming its method
        // and parameter types, and ajc$tjp_0 to 5 must stay matched to their makeJP calls.
        Factory factory = new Factory("YunshanNSPManagerImpl.java", YunshanNSPManagerImpl.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "loginNSP", "org.fenlario.yunshan.core.YunshanNSPManagerImpl",
                        "org.fenlario.header.core.Completion", "completion", "", "void"), 137);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handle", "org.fenlario.yunshan.core.YunshanNSPManagerImpl",
                        "org.fenlario.yunshan.process.AddVlanNSPMsg", "msg", "", "void"), 156);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handle", "org.fenlario.yunshan.core.YunshanNSPManagerImpl",
                        "org.fenlario.yunshan.process.DeleteVlanNSPMsg", "msg", "", "void"), 166);
        ajc$tjp_3 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handle", "org.fenlario.yunshan.core.YunshanNSPManagerImpl",
                        "org.fenlario.yunshan.process.LoginNSPMsg", "msg", "", "void"), 176);
        ajc$tjp_4 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handle", "org.fenlario.yunshan.core.YunshanNSPManagerImpl",
                        "org.fenlario.yunshan.process.RefreshTokenMsg", "msg", "", "void"), 189);
        ajc$tjp_5 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$9", "org.fenlario.yunshan.core.YunshanNSPManagerImpl",
                        "org.fenlario.yunshan.core.YunshanNSPManagerImpl:org.fenlario.header.core.Completion",
                        "ajc$this:completion", "", "void"), 1);
    }
}
