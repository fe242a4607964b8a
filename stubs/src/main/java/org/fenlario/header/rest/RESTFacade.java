package org.fenlario.header.rest;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.OperationFailureException;
import org.fenlario.utils.gson.JSONObjectUtil;

/**
 * Stand-in for the platform's REST facade (the host program is not part of this plugin): JSON
 * calls over the JDK's HttpClient. An answer that is not 2xx, or a call that cannot be made, is an
 * operation error.
 */
public class RESTFacade {
    private final HttpClient client = HttpClient.newHttpClient();

    public <T> T syncJsonGet(String url, String body, Map<String, String> headers, Class<T> returnClass) {
        return syncJson("GET", url, body, headers, returnClass);
    }

    public <T> T syncJsonDelete(String url, String body, Map<String, String> headers, Class<T> returnClass) {
        return syncJson("DELETE", url, body, headers, returnClass);
    }

    public <T> T syncJsonPost(String url, String body, Map<String, String> headers, Class<T> returnClass) {
        return syncJson("POST", url, body, headers, returnClass);
    }

    public void asyncJsonGet(String url, String body, Map<String, String> headers, JsonAsyncRESTCallback callback, TimeUnit unit, Long timeout) {
        asyncJson("GET", url, body, headers, callback, unit, timeout);
    }

    public void asyncJsonDelete(String url, String body, Map<String, String> headers, JsonAsyncRESTCallback callback, TimeUnit unit, Long timeout) {
        asyncJson("DELETE", url, body, headers, callback, unit, timeout);
    }

    public void asyncJsonPost(String url, String body, Map<String, String> headers, JsonAsyncRESTCallback callback, TimeUnit unit, Long timeout) {
        asyncJson("POST", url, body, headers, callback, unit, timeout);
    }

    private <T> T syncJson(String method, String url, String body, Map<String, String> headers, Class<T> returnClass) {
        try {
            return decode(method, url, client.send(request(method, url, body, headers, null, null), HttpResponse.BodyHandlers.ofString()), returnClass);
        } catch (IOException | InterruptedException e) {
            throw new OperationFailureException(Platform.operr("%s %s failed: %s", method, url, e));
        }
    }

    @SuppressWarnings("unchecked")
    private void asyncJson(String method, String url, String body, Map<String, String> headers, JsonAsyncRESTCallback callback, TimeUnit unit, Long timeout) {
        client.sendAsync(request(method, url, body, headers, unit, timeout), HttpResponse.BodyHandlers.ofString())
                .whenComplete((rsp, e) -> {
                    if (e != null) {
                        callback.fail(Platform.operr("%s %s failed: %s", method, url, e.getCause() != null ? e.getCause() : e));
                        return;
                    }
                    Object ret;
                    try {
                        ret = decode(method, url, rsp, callback.getReturnClass());
                    } catch (OperationFailureException fe) {
                        callback.fail(fe.getErrorCode());
                        return;
                    }
                    callback.success(ret);
                });
    }

    private HttpRequest request(String method, String url, String body, Map<String, String> headers, TimeUnit unit, Long timeout) {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url))
                .header("Content-Type", "application/json")
                .method(method, body == null || body.isEmpty() ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (headers != null) {
            headers.forEach(builder::header);
        }
        if (timeout != null && timeout > 0) {
            builder.timeout(Duration.ofMillis(unit.toMillis(timeout)));
        }
        return builder.build();
    }

    private <T> T decode(String method, String url, HttpResponse<String> rsp, Class<T> returnClass) {
        if (rsp.statusCode() / 100 != 2) {
            ErrorCode err = Platform.operr("%s %s failed, status code: %s, response: %s", method, url, rsp.statusCode(), rsp.body());
            throw new OperationFailureException(err);
        }
        return JSONObjectUtil.toObject(rsp.body(), returnClass);
    }
}
