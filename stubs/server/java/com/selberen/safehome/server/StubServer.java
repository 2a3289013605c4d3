// Part of the stand-in for the app's server: routing, stored data, uploaded files.
package com.selberen.safehome.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    /** Every app area's routes; a new area adds its class here. */
    static final Routes[] AREAS = {
            new CopyrightRoutes(),
            new UploadRoutes(),
            new LoginRoutes(),
            new HelpRoutes(),
            new CouponRoutes(),
            new TaskRoutes(),
            new PointsRoutes(),
            new WalletRoutes(),
            new SjyyRoutes(),
            new AssetsRoutes(),
            new WeChatRoutes(),
            new ReportRoutes(),
            new MainRoutes(),
            new ProfileRoutes(),
    };

    /** Answers one route: returns the response envelope (or the bare list a few paths answer with). */
    public interface Handler {
        JsonElement handle(Request r) throws Exception;
    }

    /** One call: its normalised route, the key segment of its URL (or null) and its JSON body (with the query's values). */
    public static class Request {
        public final String route;
        public final String key;
        public final JsonObject body;

        Request(String route, String key, JsonObject body) {
            this.route = route;
            this.key = key;
            this.body = body;
        }

        /** Header.LoginKey, else the key segment of the URL. */
        public String loginKey() {
            JsonObject h = body.getAsJsonObject("Header");
            return h != null && h.has("LoginKey") ? h.get("LoginKey").getAsString() : key;
        }

        public String str(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server-seed.json")) {
            data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        for (Routes area : AREAS) area.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8001);
        System.out.println("Server stand-in at " + s.address());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers a handler under a normalised route, e.g. "Base_Copyright/GetCopyrightDetail". */
    public void route(String route, Handler h) {
        routes.put(route, h);
    }

    /** All stored data: the seed file's tables, changed by the calls. */
    public JsonObject data() {
        return data;
    }

    /** One table of stored records (created empty when missing). */
    public JsonArray table(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** The first record of a table whose field equals value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The signed-in account of a call (found by its login key), or null. */
    public JsonObject account(Request r) {
        return r.loginKey() == null ? null : find("Accounts", "Key", r.loginKey());
    }

    /** Stores a file and returns the URL it is served back at. */
    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return address() + "/files/" + name;
    }

    public static JsonObject ok(JsonElement results) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 0);
        o.addProperty("Msg", "");
        o.add("Results", results);
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("Status", 1);
        o.addProperty("Msg", msg);
        return o;
    }

    /** "PageService/Module/Access/Key/Action" and "Api/V3/Module/Action" give "Module/Action"; others stay whole. */
    static String[] normalise(String path) {
        List<String> s = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) s.add(part);
        int from = !s.isEmpty() && s.get(0).equals("PageService") ? 1
                : s.size() > 1 && s.get(0).equals("Api") && s.get(1).equals("V3") ? 2 : 0;
        s = s.subList(from, s.size());
        if (s.size() == 4) return new String[]{s.get(0) + "/" + s.get(3), s.get(2)};
        return new String[]{String.join("/", s), null};
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring(7));
                if (file == null) send(ex, 404, "application/json; charset=utf-8", bytes(fail("no file " + path)));
                else send(ex, 200, URLConnection.guessContentTypeFromName(path), file);
                return;
            }
            String[] route = normalise(path);
            Handler h = routes.get(route[0]);
            // "x/*" answers a path x/{key} that has no route of its own, e.g. api/gps/{guid}
            if (h == null) h = routes.get(route[0].replaceAll("/[^/]*$", "/*"));
            if (h == null) {
                send(ex, 404, "application/json; charset=utf-8", bytes(fail("unknown path " + path)));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = read(ex.getRequestBody());
            JsonElement body = type != null && type.startsWith("multipart/form-data") ? multipart(raw, type)
                    : new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
            JsonObject values = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            String query = ex.getRequestURI().getRawQuery(); // GET calls carry their values here
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    values.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            JsonElement answer = h.handle(new Request(route[0], route[1], values));
            send(ex, 200, "application/json; charset=utf-8", bytes(answer));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", bytes(fail(e.toString())));
        }
    }

    /** A multipart form as a body: text parts as strings, each file part stored and given as its URL. */
    private JsonObject multipart(byte[] raw, String type) {
        JsonObject body = new JsonObject();
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
            if (!name.find()) continue;
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, head));
            body.addProperty(name.group(1), file.find() ? putFile(UUID.randomUUID() + "-" + file.group(1), content)
                    : new String(content, StandardCharsets.UTF_8));
        }
        return body;
    }

    private static byte[] bytes(JsonElement o) {
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
