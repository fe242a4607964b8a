/*
 * Holds one static instance through which yunshanNSPInfor raises YunshanNSPInforEvents: the
 * constructor registers itself, and raise turns a request and its error into the event's three
 * labels.
 */
package org.fenlario.yunshan.namespace;

import java.util.HashMap;
import java.util.Map;

import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.utils.gson.JSONObjectUtil;

/**
 * Raises the SDN namespace's events. SdnNamespace.staticInit creates it at start-up; until then
 * there is nothing to raise them through.
 */
public class SdnNamespaceEvent {
    /**
     * The last instance built wins; before any exists it is null, and yunshanNSPInfor throws
     * NullPointerException.
     */
    private static SdnNamespaceEvent current;

    public SdnNamespaceEvent() {
        current = this;
    }

    /**
     * Raises YunshanNSPInforEvents for the resource: the request as JSON, the error's code and its
     * details.
     */
    public static void yunshanNSPInfor(String resourceUuid, Object request, ErrorCode error) {
        current.raise(resourceUuid, request, error);
    }

    /**
     * error must not be null; resourceUuid may be, as for a failed refresh, and the tests read the
     * labels as RequestContent, Results and Details.
     */
    private void raise(String resourceUuid, Object request, ErrorCode error) {
        Map<String, String> labels = new HashMap<>();
        labels.put(SdnNamespace.EventLabelNames.RequestContent.toString(), JSONObjectUtil.toJsonString(request));
        labels.put(SdnNamespace.EventLabelNames.Results.toString(), error.getCode());
        labels.put(SdnNamespace.EventLabelNames.Details.toString(), error.getDetails());
        SdnNamespace.YunshanNSPInforEvents.raise(resourceUuid, labels);
    }
}
