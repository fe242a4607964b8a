/*
 * Sends JSON requests to the configured YunShan NSP address through RESTFacade and returns replies
 * typed as the client's responseClass. syncCall blocks for the reply. asyncCall goes through
 * AsyncSafeAspect's around advice into asyncCall_aroundBody0, which picks one of three callback
 * classes by HTTP action and passes along the stored unit and timeout. Both paths record the
 * body's class with MessageCommandRecorder and build the address with buildUrl. Each constructor
 * runs Spring's @Configurable injection hooks around its field assignments; the join-point parts
 * those hooks need are filled once in the static initializer.
 */
package org.fenlario.yunshan.util;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.beans.factory.annotation.Autowire;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.aspectj.AbstractDependencyInjectionAspect;
import org.springframework.beans.factory.aspectj.AnnotationBeanConfigurerAspect;
import org.springframework.beans.factory.aspectj.ConfigurableObject;
import org.fenlario.core.CoreGlobalProperty;
import org.fenlario.core.MessageCommandRecorder;
import org.fenlario.core.Platform;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.header.rest.RESTFacade;
import org.fenlario.utils.gson.JSONObjectUtil;
import org.fenlario.yunshan.core.YunshanGlobalProperty;

/**
 * preConstruction = true asks Spring to inject before the constructor body runs, and BY_TYPE
 * autowiring matches restf by its type.
 */
@Configurable(preConstruction = true, autowire= Autowire.BY_TYPE)
public class YunshanClient<T> implements ConfigurableObject {
    @Autowired
    private RESTFacade restf;


    /**
     * time unit and timeout used by the async calls
     */
    private final TimeUnit unit;

    /**
     * Set to -1 by the one-argument constructor; unit and timeout are passed unchanged to every
     * asynchronous restf call.
     */
    private final Long timeout;

    /**
     * Package-private so the callback classes' getReturnClass can read it; syncCall passes it to
     * restf as the reply type.
     */
    final Class<T> responseClass;

    /**
     * Join-point descriptions set once by ajc$preClinit: tjp_0 and tjp_3 serve the one-argument
     * constructor, tjp_1 and tjp_4 the three-argument one, and tjp_2 serves asyncCall.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Must run before any constructor or asyncCall, because they pass these static parts to
        // Factory.makeJP.
        ajc$preClinit();
    }

    /**
     * Uses the default unit and timeout; apart from that it follows the same injection sequence as
     * the three-argument constructor.
     */
    public YunshanClient(Class<T> rspClz) {
        super();
        // Spring @Configurable dependency injection as woven by AspectJ
        JoinPoint initPoint = Factory.makeJP(ajc$tjp_3, this, this, rspClz);
        JoinPoint configurablePoint = Factory.makeJP(ajc$tjp_0, this, this);
        // When ajc$if$bb0 accepts the class's @Configurable annotation, the before advice injects
        // dependencies ahead of the field assignments below.
        if (this != null && getClass().isAnnotationPresent(Configurable.class)
                && AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$before$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$1$e854fa65(this);
        }
        // Otherwise, if ajc$if$6f1 accepts the ConfigurableObject initialization point, injection
        // happens here after returning, still before the fields are set.
        if ((this == null || !getClass().isAnnotationPresent(Configurable.class)
                || !AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class)))
                && this != null && getClass().isAnnotationPresent(Configurable.class)
                && AbstractDependencyInjectionAspect.ajc$if$6f1(configurablePoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
        this.responseClass = rspClz;
        this.unit = TimeUnit.MILLISECONDS;
        this.timeout = -1L;
        // Last chance after the fields are assigned: ajc$if$bb0 rejects the annotation and
        // ajc$if$6f1 accepts the YunshanClient initialization point.
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(initPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    /**
     * Stores unit and timeout as given, with no null or range check; injection follows the same
     * three guarded steps as the other constructor.
     */
    public YunshanClient(Class<T> rspClz, TimeUnit unit, Long timeout) {
        super();
        // Spring @Configurable dependency injection as woven by AspectJ
        JoinPoint initPoint = Factory.makeJP(ajc$tjp_4, this, this, new Object[]{rspClz, unit, timeout});
        JoinPoint configurablePoint = Factory.makeJP(ajc$tjp_1, this, this);
        if (this != null && getClass().isAnnotationPresent(Configurable.class)
                && AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$before$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$1$e854fa65(this);
        }
        if ((this == null || !getClass().isAnnotationPresent(Configurable.class)
                || !AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class)))
                && this != null && getClass().isAnnotationPresent(Configurable.class)
                && AbstractDependencyInjectionAspect.ajc$if$6f1(configurablePoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
        this.responseClass = rspClz;
        this.unit = unit;
        this.timeout = timeout;
        if (!AnnotationBeanConfigurerAspect.ajc$if$bb0(getClass().getAnnotation(Configurable.class))
                && AbstractDependencyInjectionAspect.ajc$if$6f1(initPoint)) {
            AnnotationBeanConfigurerAspect.aspectOf()
                    .ajc$afterReturning$org_springframework_beans_factory_aspectj_AbstractDependencyInjectionAspect$2$1ea6722c(this);
        }
    }

    private String buildUrl(String addr) {
        if (CoreGlobalProperty.UNIT_TEST_ON) {
            return String.format("%s%s", "http://127.0.0.1:8989", addr);
        }

        // An empty configured URL raises OperationFailureException instead of sending a request to
        // a relative address.
        if (YunshanGlobalProperty.URL.equals("")) {
            throw new OperationFailureException(Platform.operr("the url is null, please config the YunShan NSP."));
        }

        return String.format("%s%s", YunshanGlobalProperty.URL, addr);
    }

    /**
     * Blocks until restf returns the reply as responseClass. A null body goes out as null here,
     * while asyncCall sends an empty string instead.
     */
    public T syncCall(String action, String url, Object body, Map<String, String> headers) {
        // A null body records nothing; otherwise its class is recorded before dispatch.
        if (body != null) {
            MessageCommandRecorder.record(body.getClass());
        }
        // Only the exact strings "GET" and "DELETE" are matched, so "PUT" or a lowercase "get"
        // falls through to POST. A null action throws NullPointerException from the string switch.
        switch (action) {
            case "GET":
                return restf.syncJsonGet(buildUrl(url), body == null ? null : JSONObjectUtil.toJsonString(body),
                        headers, responseClass);
            case "DELETE":
                return restf.syncJsonDelete(buildUrl(url), body == null ? null : JSONObjectUtil.toJsonString(body),
                        headers, responseClass);
            default:
                return restf.syncJsonPost(buildUrl(url), body == null ? null : JSONObjectUtil.toJsonString(body),
                        headers, responseClass);
        }
    }

    /**
     * Returns without waiting; the reply or ErrorCode later reaches completion through the
     * callback class chosen in asyncCall_aroundBody0.
     */
    public void asyncCall(String action, String url, Object body, Map<String, String> headers,
                          ReturnValueCompletion<T> completion) {
        // runs the call body inside the AsyncSafe around advice
        JoinPoint point = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{action, url, body, headers, completion});
        // The closure packs this, the five arguments and the join point in the order that
        // YunshanClient$AjcClosure1.run unpacks them.
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(
                new YunshanClient$AjcClosure1(new Object[]{this, action, url, body, headers, completion, point}), point);
    }

    /**
     * Static and taking the receiver as its first argument, so the closure can call it directly.
     * The point parameter is not read here.
     */
    static final void asyncCall_aroundBody0(YunshanClient ajc$this, String action, String url, Object body, Map headers,
                                            ReturnValueCompletion completion, JoinPoint point) {
        if (body != null) {
            MessageCommandRecorder.record(body.getClass());
        }
        switch (action) {
            case "GET":
                // completion is passed to the callback twice, once as its AsyncBackup and once as
                // its target, with an empty backup array; YunshanClient$1 handles GET.
                ajc$this.restf.asyncJsonGet(ajc$this.buildUrl(url), body == null ? "" : JSONObjectUtil.toJsonString(body), headers,
                        new YunshanClient$1(ajc$this, completion, new AsyncBackup[0], completion), ajc$this.unit, ajc$this.timeout);
                break;
            case "DELETE":
                // YunshanClient$2 wraps completion for DELETE, with the same backup arrangement as
                // GET.
                ajc$this.restf.asyncJsonDelete(ajc$this.buildUrl(url), body == null ? "" : JSONObjectUtil.toJsonString(body), headers,
                        new YunshanClient$2(ajc$this, completion, new AsyncBackup[0], completion), ajc$this.unit, ajc$this.timeout);
                break;
            // Covers POST and any other action, using YunshanClient$3.
            default:
                ajc$this.restf.asyncJsonPost(ajc$this.buildUrl(url), body == null ? "" : JSONObjectUtil.toJsonString(body), headers,
                        new YunshanClient$3(ajc$this, completion, new AsyncBackup[0], completion), ajc$this.unit, ajc$this.timeout);
                break;
        }
    }

    /**
     * Builds the five static join-point parts once from a Factory tied to YunshanClient; the kinds
     * and signatures must match how each part is used in the constructors and asyncCall.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("YunshanClient.java", YunshanClient.class);
        ajc$tjp_0 = factory.makeSJP("initialization",
                factory.makeConstructorSig("1", "org.springframework.beans.factory.aspectj.ConfigurableObject", "", "",
                        ""), 29);
        ajc$tjp_1 = factory.makeSJP("initialization",
                factory.makeConstructorSig("1", "org.springframework.beans.factory.aspectj.ConfigurableObject", "", "",
                        ""), 35);
        // Describes the execution of asyncCall with its five parameter types and names; the around
        // advice receives it through the JoinPoint built in asyncCall.
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "asyncCall", "org.fenlario.yunshan.util.YunshanClient",
                        "java.lang.String:java.lang.String:java.lang.Object:java.util.Map:org.fenlario.header.core.ReturnValueCompletion",
                        "action:url:body:headers:completion", "", "void"), 74);
        ajc$tjp_3 = factory.makeSJP("initialization",
                factory.makeConstructorSig("1", "org.fenlario.yunshan.util.YunshanClient", "java.lang.Class", "rspClz",
                        ""), 29);
        ajc$tjp_4 = factory.makeSJP("initialization",
                factory.makeConstructorSig("1", "org.fenlario.yunshan.util.YunshanClient",
                        "java.lang.Class:java.util.concurrent.TimeUnit:java.lang.Long", "rspClz:unit:timeout", ""), 35);
    }
}
