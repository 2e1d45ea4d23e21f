package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * Stands in for the app's backend and the other hosts it calls over HTTP: one HTTP
 * server on 127.0.0.1 keeping everything in memory ({@link Store}). Replies use the app's envelope
 * {@code {status:{code,description},data}}; 10000 is success, 10003 means "not logged in", 50004 "login expired".
 * Paths are matched without their leading '/', so "api/app/..." and "/api/app/..." reach the same handler.
 */
public final class StubServer {
    public static final int OK = 10000, NOT_LOGGED_IN = 10003, EXPIRED = 50004, REFRESH_REFUSED = 10004, FAILED = 20000;
    static final Gson GSON = new Gson();
    private static HttpServer server;
    static Store db;
    static String base;
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final TreeMap<String, Handler> prefixes = new TreeMap<>();
    /** Serves GETs outside the API (the H5 pages). */
    static Handler pages;

    public interface Handler { Object handle(Req r) throws Exception; }

    /** A refusal: the handler's answer becomes {@code status.code = code} with this message. */
    public static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** A list answered with the envelope's total beside it (the count of all matches, not of this page). */
    static final class Total {
        final Object data; final long total;
        Total(Object data, long total) { this.data = data; this.total = total; }
    }

    /** The request being served on this thread (its device headers decide what the device may install). */
    static final ThreadLocal<Req> current = new ThreadLocal<>();

    /** A reply that is not the JSON envelope (pages, files, the OAuth service's own shape). */
    static final class Raw {
        final int status; final String type; final byte[] body;
        Raw(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) with a fresh seeded store; returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        db = new Store();
        if (routes.isEmpty()) {
            Accounts.install(); Tasks.install(); Feedbacks.install(); Points.install(); Community.install(); Internal.install(); Misc.install(); Statistics.install();
        }
        db.seed();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** The base URL the app's setting should hold, e.g. "http://127.0.0.1:PORT/". */
    public static String baseUrl() { return base; }

    public static Store store() { return db; }

    static void on(String verb, String path, Handler h) {
        if (path.endsWith("/")) prefixes.put(verb + " " + path, h);
        else routes.put(verb + " " + path, h);
    }

    static void get(String path, Handler h) { on("GET", path, h); }

    static void post(String path, Handler h) { on("POST", path, h); }

    private static Handler find(String key) {
        Handler h = routes.get(key);
        Map.Entry<String, Handler> e = prefixes.floorEntry(key);
        return h != null ? h : e != null && key.startsWith(e.getKey()) ? e.getValue() : null;
    }

    private static void serve(HttpExchange x) throws IOException {
        int http = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            Req r = new Req(x);
            current.set(r);
            String key = r.verb + " " + r.path;
            Handler h = find(key);
            if (h == null && r.verb.equals("HEAD")) h = find("GET " + r.path);
            if (h == null && r.verb.equals("GET") && !r.path.startsWith("api/")) h = pages;
            if (h == null) throw new Fail(-404, "no such path: " + key);
            Object data = h.handle(r);
            if (data instanceof Raw) {
                Raw raw = (Raw) data;
                http = raw.status; type = raw.type; out = raw.body;
            } else if (data instanceof Total) {
                JsonObject e = JsonParser.parseString(envelope(OK, "success", ((Total) data).data)).getAsJsonObject();
                e.addProperty("total", ((Total) data).total);
                out = e.toString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = envelope(OK, "success", data).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            if (f.code == -404) http = 404;
            out = envelope(f.code, f.getMessage(), null).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            http = 500;
            out = envelope(FAILED, String.valueOf(e), null).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = x.getRequestMethod().equals("HEAD");
        if (head) x.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
        x.sendResponseHeaders(http, head ? -1 : out.length);
        try (OutputStream os = x.getResponseBody()) {
            if (!head) os.write(out);
        }
    }

    static String envelope(int code, String description, Object data) {
        JsonObject e = obj("status", obj("code", code, "description", description));
        if (data != null) e.add("data", GSON.toJsonTree(data));
        return e.toString();
    }

    /** One request: verb, path (no leading '/'), query, headers, body, and the caller's session when asked for. */
    public static final class Req {
        final HttpExchange x;
        final String verb, path;
        final Map<String, String> params = new HashMap<>();
        final byte[] raw;
        private JsonObject body, in;

        Req(HttpExchange x) throws IOException {
            this.x = x;
            verb = x.getRequestMethod();
            String p = x.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            while (p.startsWith("api/api/")) p = p.substring(4);
            path = p;
            String query = x.getRequestURI().getRawQuery();
            if (query != null) for (String kv : query.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
                else if (!kv.isEmpty()) params.put(dec(kv), "");
            }
            raw = x.getRequestBody().readAllBytes();
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        public String query(String k) { return params.get(k); }

        public long queryNum(String k, long d) {
            String v = params.get(k);
            try { return v == null || v.isEmpty() ? d : Long.parseLong(v.trim()); } catch (NumberFormatException e) { return d; }
        }

        public String header(String k) { return x.getRequestHeaders().getFirst(k); }

        /** The JSON body (empty when none). */
        public JsonObject body() {
            if (body == null) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                JsonElement e = s.startsWith("{") ? JsonParser.parseString(s) : null;
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return body;
        }

        /** The body, or, where the app sent {data: CryptoHelper.encrypt(json)}, that json (with captchaToken kept). */
        public JsonObject in() {
            if (in == null) {
                JsonObject b = body();
                in = b;
                if (b.has("data") && b.get("data").isJsonPrimitive()) {
                    String plain = Crypto.open(b.get("data").getAsString());
                    JsonElement e = plain.trim().startsWith("{") ? JsonParser.parseString(plain) : null;
                    if (e != null && e.isJsonObject()) {
                        in = e.getAsJsonObject();
                        if (b.has("captchaToken")) in.add("captchaToken", b.get("captchaToken"));
                    }
                }
            }
            return in;
        }

        /** The logged-in user; refuses with 10003 without a token, 50004 with an expired one. */
        public JsonObject user() {
            JsonObject u = optUser();
            if (u == null) throw new Fail(NOT_LOGGED_IN, "not logged in");
            return u;
        }

        /** The logged-in user, or null when the request carries no token. */
        public JsonObject optUser() {
            String t = header("Authorization");
            return t == null || t.isEmpty() ? null : db.userForToken(t);
        }

        public long uid() { return num(user(), "uid"); }

        /** The uid of the caller or 0 when not logged in. */
        public long optUid() { JsonObject u = optUser(); return u == null ? 0 : num(u, "uid"); }
    }

    // ---- JSON helpers shared by the handler classes ----

    /** A JSON object from key/value pairs; null values are left out. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        if (v != null) o.add(k, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        return o;
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(i instanceof JsonElement ? (JsonElement) i : GSON.toJsonTree(i));
        return a;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long num(JsonObject o, String k) {
        String v = str(o, k);
        try { return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v); } catch (NumberFormatException e) { return 0; }
    }

    static boolean flag(JsonObject o, String k) { String v = str(o, k); return "true".equals(v) || "1".equals(v); }

    static JsonArray arrayAt(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static boolean eq(JsonObject o, String k, Object v) { return v != null && String.valueOf(v).equals(str(o, k)); }

    static <T> List<T> filter(List<T> l, Predicate<T> p) {
        List<T> r = new ArrayList<>();
        for (T t : l) if (p.test(t)) r.add(t);
        return r;
    }

    /** One page of a list: {list, hasMore, total}, pageNum counted from 1. */
    static JsonObject page(List<JsonObject> all, long pageNum, long pageSize) {
        int size = (int) (pageSize <= 0 ? 20 : pageSize), from = (int) Math.max(0, (pageNum <= 0 ? 0 : pageNum - 1) * size);
        List<JsonObject> part = all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        return obj("list", arr(part), "hasMore", from + size < all.size(), "total", all.size());
    }

    static JsonObject page(List<JsonObject> all, JsonObject req) { return page(all, num(req, "pageNum"), num(req, "pageSize")); }

    static JsonObject page(List<JsonObject> all, Req r) { return page(all, r.queryNum("pageNum", 1), r.queryNum("pageSize", 20)); }

    static Fail fail(String message) { return new Fail(FAILED, message); }

    static Raw html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>";
        return new Raw(200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
