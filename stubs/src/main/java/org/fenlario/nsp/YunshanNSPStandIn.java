package org.fenlario.nsp;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.fenlario.yunshan.process.AddVlanNSPMsg;
import org.fenlario.yunshan.process.LoginNSPMsg;
import org.fenlario.yunshan.process.RefreshTokenMsg;

/**
 * Stand-in for the Yunshan NSP, the SDN controller that the plugin keeps in step (the real one is
 * not available here). A small HTTP server on loopback: login with the configured name and
 * password, refresh (a refresh token works once), and VLAN add (POST) and delete (DELETE) on the
 * path that AddVlanNSPMsg.getUrl() gives, with a valid bearer token. It prints each request and
 * its answer.
 * Arguments: port (0 takes a free one), name, password, token life in seconds.
 */
public class YunshanNSPStandIn {
    private static final String LOGIN_PATH = new LoginNSPMsg().getUrl();
    private static final String REFRESH_PATH = new RefreshTokenMsg(null).getUrl();
    private static final String VLAN_PATH = new AddVlanNSPMsg(null, "").getUrl().replaceAll("/+$", "/");

    private final String username;
    private final String password;
    private final long expiresTime;
    private final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    private final Set<Integer> vlans = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public YunshanNSPStandIn(int port, String username, String password, long expiresTime) throws IOException {
        this.username = username;
        this.password = password;
        this.expiresTime = expiresTime;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String[] answer;
        try (InputStream in = exchange.getRequestBody()) {
            answer = answer(method, path, exchange.getRequestHeaders().getFirst("Authorization"),
                    new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        System.out.printf("NSP: %s %s -> %s %s%n", method, path, answer[0], answer[1]);
        byte[] body = answer[1].getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Answers {status, JSON body}. */
    private String[] answer(String method, String path, String authorization, String body) {
        if (method.equals("POST") && path.equals(LOGIN_PATH)) {
            JsonObject login = parse(body);
            if (username.equals(text(login, "username")) && password.equals(text(login, "password"))) {
                return tokens();
            }
            return new String[]{"401", "{\"msg\":\"wrong user name or password\"}"};
        }
        if (method.equals("POST") && path.equals(REFRESH_PATH)) {
            if (refreshTokens.remove(String.valueOf(text(parse(body), "refreshToken")))) {
                return tokens();
            }
            return new String[]{"401", "{\"msg\":\"invalid refresh token\"}"};
        }
        if (!path.startsWith(VLAN_PATH) || !(method.equals("POST") || method.equals("DELETE"))) {
            return new String[]{"404", "{\"msg\":\"no such resource\"}"};
        }
        String token = authorization == null ? "" : authorization.replaceFirst("^Bearer ", "");
        Long deadline = accessTokens.get(token);
        if (deadline == null || deadline < System.currentTimeMillis()) {
            return new String[]{"401", "{\"msg\":\"invalid access token\"}"};
        }
        String vlan = path.substring(VLAN_PATH.length()).replaceAll("/$", "");
        int id = vlan.matches("\\d{1,4}") ? Integer.parseInt(vlan) : 0;
        if (id < 1 || id > 4094) {
            return failure(String.format("%s is not a VLAN id from 1 to 4094", vlan));
        }
        if (method.equals("POST")) {
            return vlans.add(id) ? success() : failure(String.format("vlan %s already exists", vlan));
        }
        return vlans.remove(id) ? success() : failure(String.format("vlan %s does not exist", vlan));
    }

    private String[] tokens() {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, System.currentTimeMillis() + expiresTime * 1000L);
        refreshTokens.add(refresh);
        JsonObject json = new JsonObject();
        json.addProperty("accessToken", access);
        json.addProperty("refreshToken", refresh);
        json.addProperty("expiresTime", expiresTime);
        return new String[]{"200", json.toString()};
    }

    private static String[] success() {
        return new String[]{"200", "{\"result\":\"SUCCESS\"}"};
    }

    private static String[] failure(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("result", "FAILURE");
        json.addProperty("msg", msg);
        return new String[]{"200", json.toString()};
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement json = JsonParser.parseString(body);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && json.get(name).isJsonPrimitive() ? json.get(name).getAsString() : null;
    }

    public static void main(String[] args) throws IOException {
        YunshanNSPStandIn nsp = new YunshanNSPStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? args[1] : "admin", args.length > 2 ? args[2] : "admin",
                args.length > 3 ? Long.parseLong(args[3]) : 3600);
        System.out.printf("NSP stand-in listening on http://127.0.0.1:%d%n", nsp.getPort());
    }
}
