/*
 * Stand-in for the app's backend (https://app.example/api/v2/, see unnamed/ApiUrls.kt): a plain HTTP server on
 * 127.0.0.1 with an in-memory store seeded from stubs/backend/seed.json. Point the app at it with the system
 * property app.siteUrl = url() (and app.slackWebhookUrl = url() for the Slack webhook).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server: routes "METHOD name" under /api/v2/ to the handlers of {@link AppApi} and {@link AccountApi},
 * serves uploaded photos (else the seed's pictures, photos/ beside the seed file) under /photos/ and takes the
 * Slack webhook post under /services/.
 * A success is HTTP 200 with the JSON the caller reads; a refusal is an HTTP 4xx (503 in maintenance) with
 * {"status": code, "status_code": code, "message": text, "msg_type": 1 toast | 2 dialog}.
 */
public final class BackendServer {
    /** One endpoint: returns the whole JSON body of a success, or throws {@link Refusal}. */
    interface Handler {
        JsonObject handle(Req r);
    }

    /** A refusal: HTTP status and message; sent with msg_type 1 (ErrorMsgType.TOAST). */
    static final class Refusal extends RuntimeException {
        final int status;
        /** Field name to message, sent as "messages": [fields] (FeedBackNew marks each field); may be null. */
        final JsonObject fields;

        Refusal(int status, String message) {
            this(status, message, null);
        }

        Refusal(int status, String message, JsonObject fields) {
            super(message);
            this.status = status;
            this.fields = fields;
        }
    }

    /** A request: method, endpoint name, parameters from the query and the body, uploaded files. */
    static final class Req {
        final String method;
        final String name;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Store store;
        final BackendServer server;

        Req(String method, String name, Store store, BackendServer server) {
            this.method = method;
            this.name = name;
            this.store = store;
            this.server = server;
        }

        /** The parameter, trimmed; "" when absent. */
        String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** An int parameter; "6.0" (a Gson-converted number) counts as 6. */
        int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The member the common parameters name, or a 401 refusal. */
        JsonObject member() {
            JsonObject m = optMember();
            if (m == null) throw new Refusal(401, "請重新登入");
            return m;
        }

        /** The member whose m_id and login_key match, else null (a guest). */
        JsonObject optMember() {
            JsonObject m = store.find("members", "m_id", p("m_id"));
            String key = p("login_key");
            return m != null && !key.isEmpty() && key.equals(Store.s(m, "login_key")) ? m : null;
        }
    }

    private final HttpServer http;
    volatile Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AppApi.register(this);
        AccountApi.register(this);
        SettingsApi.register(this);
        CasesApi.register(this);
        PointsApi.register(this);
        ForumApi.register(this);
        ResumeApi.register(this);
        JobsApi.register(this);
        ChatApi.register(this);
        EmployerApi.register(this);
        VerifyApi.register(this);
        JobDetailApi.register(this);
        PopupApi.register(this);
    }

    /** Starts the stand-in on 127.0.0.1 (port 0: a free port), seeded from the file {@link Store#seedPath()}. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port, Store.load());
            s.http.start();
            s.log("started at " + s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The site URL for the system property app.siteUrl; the API is at url() + "api/v2/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Everything the stand-in logged so far (SMS texts, error logs, webhook posts, refusals). */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last SMS verification code texted to the mobile number (from the log), or null. */
    public String lastSmsCode(String mobile) {
        List<String> lines = log();
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (lines.get(i).startsWith(SMS + mobile + ": ")) return lines.get(i).substring(lines.get(i).length() - 4);
        }
        return null;
    }

    /** How a texted code is logged: SMS + mobile + ": " + the 4-digit code. */
    static final String SMS = "sms to ";

    /** Drops everything the calls so far changed: the store is seeded anew (each test starts from the seed). */
    public void reset() {
        try {
            Store fresh = Store.load();
            ForumApi.seed(fresh);
            store = fresh;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Switches maintenance on or off: while on, every API call is refused with 503. */
    public void maintenance(boolean on) {
        synchronized (store) {
            store.data.getAsJsonObject("app").addProperty("maintenance", on);
        }
    }

    /** Publishes a new app version: check_app then answers updated (and forced) to an older app_vercode. */
    public void publishVersion(String name, int code, boolean forced) {
        synchronized (store) {
            JsonObject app = store.data.getAsJsonObject("app");
            app.addProperty("last_version", name);
            app.addProperty("last_version_code", code);
            if (forced) app.addProperty("min_version_code", code);
        }
    }

    /** The system push status ("1" on, "2" off) a device last reported through device_push, or null. */
    public String systemPush(String deviceId) {
        synchronized (store) {
            JsonObject d = store.devices.get(deviceId);
            return d == null || !d.has("system_push") ? null : d.get("system_push").getAsString();
        }
    }

    void route(String method, String name, Handler h) {
        routes.put(method + " " + name, h);
    }

    void log(String line) {
        log.add(line);
        System.out.println("[backend] " + line);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.url());
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod().toUpperCase();
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/api/v2/")) {
                Req r = new Req(method, path.substring("/api/v2/".length()), store, this);
                parseQuery(ex.getRequestURI().getRawQuery(), r.params);
                parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
                Answer a;
                synchronized (store) {
                    a = dispatch(r);
                }
                send(ex, a.status, "application/json; charset=utf-8", a.body.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/photos/") && method.equals("GET")) {
                byte[] photo;
                synchronized (store) {
                    photo = store.photos.get(path.substring("/photos/".length()).replace(".jpg", ""));
                }
                // a seed picture (photos/NAME beside the seed file) where no upload has the name
                Path seedPicture = Store.seedPath().resolveSibling(path.substring(1));
                if (photo == null && Files.isRegularFile(seedPicture)) photo = Files.readAllBytes(seedPicture);
                if (photo == null) send(ex, 404, "text/plain", "not found".getBytes());
                else send(ex, 200, "image/jpeg", photo);
            } else if (path.startsWith("/services/") && method.equals("POST")) {
                // The Slack incoming webhook (ApiUrls.slackWebhookUrl + "/" + webhookPath) answers "ok".
                log("slack " + path + " " + new String(body, StandardCharsets.UTF_8));
                send(ex, 200, "text/plain", "ok".getBytes());
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (RuntimeException e) {
            log("error " + method + " " + path + ": " + e);
            send(ex, 500, "application/json; charset=utf-8", error(500, "伺服器錯誤").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private record Answer(int status, JsonObject body) {
    }

    private Answer dispatch(Req r) {
        Handler h = routes.get(r.method + " " + r.name);
        try {
            if (h == null) throw new Refusal(404, "找不到 " + r.method + " " + r.name);
            if (store.data.getAsJsonObject("app").get("maintenance").getAsBoolean()) throw new Refusal(503, "系統維護中，請稍後再試");
            return new Answer(200, h.handle(r));
        } catch (Refusal e) {
            log("refused " + r.method + " " + r.name + " " + e.status + ": " + e.getMessage());
            JsonObject body = error(e.status, e.getMessage());
            if (e.fields != null) body.add("messages", list(e.fields));
            return new Answer(e.status, body);
        }
    }

    /** A success body: {"status_code": 200, "message": "成功", "data": data}. */
    static JsonObject ok(JsonElement data) {
        return obj("status_code", 200, "message", "成功", "data", data);
    }

    /** A JSON object from key, value pairs (String, Number, Boolean or JsonElement values; null values left out). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number x) o.addProperty(k, x);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    static JsonArray list(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static JsonObject error(int status, String message) {
        return obj("status", status, "status_code", status, "message", message, "msg_type", 1);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- parameters: query string, form, JSON or multipart body ----

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseBody(String type, byte[] body, Req r) {
        if (body.length == 0) return;
        String t = type == null ? "" : type.toLowerCase();
        if (t.startsWith("multipart/")) {
            parseMultipart(type, body, r);
        } else if (t.contains("json") || (!t.contains("form") && body[0] == '{')) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (!json.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonNull()) continue;
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    double d = v.getAsDouble();
                    r.params.put(e.getKey(), d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d));
                } else {
                    r.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private static void parseMultipart(String type, byte[] body, Req r) {
        Matcher bm = BOUNDARY.matcher(type);
        if (!bm.find()) return;
        // ISO-8859-1 maps each byte to one char, so string positions are byte positions.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + bm.group(1);
        int at = all.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (all.startsWith("--", start)) break;
            int headEnd = all.indexOf("\r\n\r\n", start);
            int next = all.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = all.substring(start, headEnd);
            byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
            Matcher nm = NAME.matcher(head);
            if (nm.find()) {
                if (FILENAME.matcher(head).find()) r.files.put(nm.group(1), value);
                else r.params.put(nm.group(1), new String(value, StandardCharsets.UTF_8));
            }
            at = next + 2;
        }
    }
}
