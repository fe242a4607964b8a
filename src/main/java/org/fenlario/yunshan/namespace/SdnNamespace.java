/*
 * Defines the "SDN" monitoring namespace, which holds one emergent-level event family and names L2
 * VLAN networks as its resource type. The family is labelled by request content, results and
 * details. getEvents returns the same static list the family is built with, and no metrics are
 * offered.
 */
package org.fenlario.yunshan.namespace;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.header.core.StaticInit;
import org.fenlario.header.network.l2.L2VlanNetworkVO;
import org.fenlario.zwatch.datatype.EventFamily;
import org.fenlario.zwatch.datatype.metric.Metric;
import org.fenlario.zwatch.driver.DatabaseDriver;
import org.fenlario.zwatch.namespace.AbstractNamespace;

public class SdnNamespace  extends AbstractNamespace {
    public static final String NAME = "SDN";

    public SdnNamespace() {
    }

    public SdnNamespace(DatabaseDriver driver) {
        super(driver);
    }

    /**
     * Only constructs SdnNamespaceEvent and keeps no reference to it.
     */
    @StaticInit
    static void staticInit() {
        new SdnNamespaceEvent();
    }

    public enum EventLabelNames {
        RequestContent,
        Results,
        Details
    }

    /**
     * Must stay above YunshanNSPInforEvents, because static fields initialize in textual order and
     * the family would otherwise receive null.
     */
    private static final List<EventFamily> events = new ArrayList<>();
    public static final EventFamily YunshanNSPInforEvents = new EventFamily("YunshanNSPInforEvents", events,EventLabelNames.RequestContent, EventLabelNames.Results, EventLabelNames.Details)
            .setEmergencyLevel(EventFamily.EmergencyLevel.Emergent);


    @Override
    protected String getSubNamespaceName() {
        return NAME;
    }

    @Override
    public List<EventFamily> getEvents() {
        return events;
    }

    @Override
    public String getResourceType() {
        return L2VlanNetworkVO.class.getSimpleName();
    }

    @Override
    public String getIdentityLabelName() {
        return null;
    }

    @Override
    public List<Metric> getMetrics() {
        return new ArrayList<>();
    }
}
