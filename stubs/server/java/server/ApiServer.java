package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's own HTTP backend (http://api.demo.example/ and the crash log host
 * http://crashlog.example/), which can't be had here: a small server on com.sun.net.httpserver
 * with in-memory state seeded from server/data.json. The app reaches it through the JVM's
 * http.proxyHost/http.proxyPort, so the whole absolute URL arrives and its host picks the routes.
 * Every answer is the envelope common.api.BaseResponse reads: {status, message, data}.
 * Each area adds its endpoints in its own class, installed in the constructor.
 */
public class ApiServer {
    public static final String API = "api.demo.example";
    public static final String CRASH = "crashlog.example";
    public static final String BASE = "http://" + API + "/";
    /** Envelope codes read by BaseResponse/AppController. */
    public static final String OK = "10000";
    public static final String ERROR = "10001";
    public static final String NO_LOGIN = "10004";

    /** One endpoint: works on the stored data and returns what goes in "data". */
    public interface Endpoint {
        Object call(Req q) throws Fail;
    }

    /** An answer that is an H5 page the app opens in a WebView, sent as it is (no envelope). */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    /** A plain H5 page: the title, then the body's HTML. */
    public static Page page(String title, String body) {
        return new Page("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    /** A link of a page that runs a call of the screen's JavaScript bridge, e.g. hxApi.open('…', '…'). */
    public static String link(String text, String js) {
        return "<p><a href=\"javascript:" + js.replace("\"", "&quot;") + "\">" + text + "</a></p>";
    }

    /** A link that opens an app screen through the bridge hxApi (Activity_H5, Activity_SignInH5). */
    public static String open(String text, String activity) {
        return link(text, "hxApi.open('cn.branedex.hongxin', 'cn.soldemex.af.demo." + activity + "')");
    }

    /** An answer whose envelope message says something of its own instead of "成功". */
    public static class Said {
        final String message;
        final Object data;

        public Said(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    /** A refused request, answered as {status, message}. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String message) {
            this(ERROR, message);
        }

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A request's parameters (query, form or JSON body), with the server it came to. */
    public class Req {
        public final JsonObject p;
        /** The files of a multipart body, by field name. */
        public final Map<String, byte[]> files = new HashMap<String, byte[]>();

        Req(JsonObject p) {
            this.p = p;
        }

        public String str(String name) {
            JsonElement e = p.get(name);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        public String need(String name, String message) throws Fail {
            String s = str(name);
            if (s == null || s.isEmpty()) {
                throw new Fail(message);
            }
            return s;
        }

        public int num(String name, int def) {
            String s = str(name);
            return s == null || s.isEmpty() ? def : Integer.parseInt(s);
        }

        /** The user the request's token belongs to. */
        public JsonObject user() throws Fail {
            String id = tokens.get(str("token"));
            JsonObject u = id == null ? null : find("users", "created", id);
            if (u == null) {
                throw new Fail(NO_LOGIN, "请先登录");
            }
            return u;
        }
    }

    private final Map<String, Endpoint> routes = new HashMap<String, Endpoint>();
    private final Gson gson = new Gson();
    private HttpServer http;
    /** The stored data: one array of records per table. */
    public JsonObject data;
    /** Issued SMS codes by phone (the SMS gateway's stand-in: they are printed on the console). */
    public final Map<String, String> codes = new HashMap<String, String>();
    /** Logged-in tokens to member id ("created"). */
    public final Map<String, String> tokens = new HashMap<String, String>();
    /** Uploaded files by their path under img/ (e.g. "img/up/1.jpg"), served like the stored images. */
    public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();

    public ApiServer() {
        reset();
        UserApi.install(this);
        HomeApi.install(this);
        CartApi.install(this);
        ShopApi.install(this);
        MarathonApi.install(this);
        EduApi.install(this);
        EnglishApi.install(this);
        TeamApi.install(this);
        UserCenterApi.install(this);
        StepApi.install(this);
    }

    /** Adds an endpoint at a path relative to URLConst.BASE. */
    public void route(String path, Endpoint e) {
        route(API, path, e);
    }

    public void route(String host, String path, Endpoint e) {
        routes.put(host + "/" + path, e);
    }

    /** Back to the seed data: no tokens, no codes. */
    public synchronized void reset() {
        InputStream in = ApiServer.class.getResourceAsStream("/server/data.json");
        data = new JsonParser().parse(new InputStreamReader(in, UTF8)).getAsJsonObject();
        codes.clear();
        tokens.clear();
        uploads.clear();
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonElement f = e.getAsJsonObject().get(field);
            if (f != null && !f.isJsonNull() && f.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A page of rows, by the request's page (from 1) and showCount (10): {list, pageCount}. */
    public static JsonObject listPage(Iterable<? extends JsonElement> rows, Req q) {
        int size = Math.max(1, q.num("showCount", 10));
        int from = Math.max(0, (q.num("page", 1) - 1) * size);
        JsonArray list = new JsonArray();
        int n = 0;
        for (JsonElement e : rows) {
            if (n >= from && n < from + size) {
                list.add(e);
            }
            n++;
        }
        JsonObject r = new JsonObject();
        r.add("list", list);
        r.addProperty("pageCount", (n + size - 1) / size);
        return r;
    }

    /** Adds or removes the member in the array; true when now added. */
    public static boolean toggle(JsonArray a, String member) {
        JsonPrimitive p = new JsonPrimitive(member);
        if (a.contains(p)) {
            a.remove(p);
            return false;
        }
        a.add(p);
        return true;
    }

    /** A copy of a record without the given fields (e.g. a password). */
    public static JsonObject without(JsonObject o, String... fields) {
        JsonObject c = o.deepCopy();
        for (String f : fields) {
            c.remove(f);
        }
        return c;
    }

    /** Starts listening on 127.0.0.1 (port 0: a free one) and returns the port. */
    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    serve(ex);
                } finally {
                    ex.close();
                }
            }
        });
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host");
        host = host == null || !host.startsWith(CRASH) ? API : CRASH;
        String path = uri.getRawPath().substring(1);
        if (host.equals(API) && path.startsWith("img/")) {
            byte[] up = uploads.get(path);
            if (up != null) {
                send(ex, 200, "image/jpeg", up);
                return;
            }
            InputStream img = ApiServer.class.getResourceAsStream("/server/" + path);
            send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : read(img));
            return;
        }
        Endpoint e = routes.get(host + "/" + path);
        if (e == null) {
            System.out.println("[server] no endpoint for " + host + "/" + path);
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject p = new JsonObject();
        Req req = new Req(p);
        parseForm(uri.getRawQuery(), p);
        byte[] raw = read(ex.getRequestBody());
        String body = new String(raw, UTF8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(raw, type.substring(type.indexOf("boundary=") + 9), req);
        } else if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> f : new JsonParser().parse(body).getAsJsonObject().entrySet()) {
                p.add(f.getKey(), f.getValue());
            }
        } else {
            parseForm(body, p);
        }
        JsonObject out = new JsonObject();
        synchronized (this) {
            try {
                Object d = e.call(req);
                if (d instanceof Page) {
                    send(ex, 200, "text/html; charset=UTF-8", ((Page) d).html.getBytes(UTF8));
                    return;
                }
                out.addProperty("status", OK);
                out.addProperty("message", d instanceof Said ? ((Said) d).message : "成功");
                out.add("data", gson.toJsonTree(d instanceof Said ? ((Said) d).data : d));
            } catch (Fail f) {
                out.addProperty("status", f.code);
                out.addProperty("message", f.getMessage());
            }
        }
        send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(UTF8));
    }

    private static void parseForm(String s, JsonObject p) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            p.add(k, new JsonPrimitive(i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8")));
        }
    }

    /** Plain fields go to the parameters, file parts to req.files. */
    private static void parseMultipart(byte[] raw, String boundary, Req req) {
        java.nio.charset.Charset bytes = java.nio.charset.Charset.forName("ISO-8859-1");
        for (String part : new String(raw, bytes).split(java.util.regex.Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            byte[] value = part.substring(h + 4, part.length() - 2).getBytes(bytes);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                req.files.put(m.group(1), value);
            } else {
                req.p.addProperty(m.group(1), new String(value, UTF8));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static final java.nio.charset.Charset UTF8 = java.nio.charset.Charset.forName("UTF-8");

    /** Starts the server alone: java server.ApiServer [port]; prints its port. */
    public static void main(String[] args) throws IOException {
        int port = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[server] listening on 127.0.0.1:" + port
                + " (run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
    }
}
