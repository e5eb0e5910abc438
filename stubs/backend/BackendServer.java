/*
 * Runs a loopback HttpServer. Every /api/ path goes to a handler registered by AccountApi,
 * WalletApi or SocialApi. The request's fields come from the query string plus a multipart, JSON
 * or form body, and the token comes from the header or a token field. Each handler runs while
 * holding the store's lock, and its result or Fail is wrapped in a JSON envelope. Any other path
 * stores the body by path on PUT and otherwise serves the stored bytes, or 404. start records the
 * newest server for current().
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import javax.imageio.ImageIO;

import backend.im.ImCloudLink;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP backend (the server behind network/RequestApi and
 * tim/uikit/network/RequestApi). Serves every path at the root of http://127.0.0.1:PORT/ as a POST
 * taking form, JSON or multipart bodies, and answers with the envelope
 * {"code":1,"msg":"...","time":"...","data":...,"url":"..."} (code 1 = success). The session
 * token travels in the request header "token". Uploaded files are served back by GET.
 *
 * Run alone: java backend.BackendServer [port]; in a test: BackendServer.start(0).
 */
public class BackendServer {

    /** Handler of one path; returns the envelope's data (or an Ok for msg/url), throws Fail on errors. */
    interface Api {
        Object call(Req r);
    }

    /** An error answer: envelope with this code and msg, data null. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer with its own msg and, for uploads, the top-level url. */
    static class Ok {
        Object data;
        String msg, url;
    }

    /** One request: its fields, the uploaded file if any, and the session's user. */
    static class Req {
        Store store;
        Map<String, String> p = new HashMap<>();
        String host, token, fileName, fileType;
        byte[] file;

        String str(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int num(String key, int def) {
            try {
                return (int) Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or Fail 401. */
        Store.User me() {
            Store.Session s = token == null ? null : store.sessions.get(token);
            if (s == null) throw new Fail(401, "登录已失效，请重新登录");
            return store.users.get(s.userId);
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static volatile BackendServer current;

    private final Store store = new Store();
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer http;
    private final FileHost files;
    private final ExecutorService executor;

    private BackendServer(int port) throws IOException {
        AccountApi.routes(routes, store);
        WalletApi.routes(routes, store);
        SocialApi.routes(routes, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        files = new FileHost(store);
        addBackground(0xFFF3E5C8);
        addBackground(0xFFCFE8F7);
        addBackground(0xFFDDEFD5);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Adds a plain picture of this colour to the chat backgrounds the server offers. */
    private void addBackground(int argb) throws IOException {
        BufferedImage image = new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        Store.Upload u = new Store.Upload();
        u.bytes = png.toByteArray();
        u.type = "image/png";
        String path = "/backgrounds/" + (store.backgrounds.size() + 1) + ".png";
        store.uploads.put(path, u);
        store.backgrounds.add(path);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.setImLink(new ImCloudLink());
        s.http.start();
        current = s;
        return s;
    }

    /** The server started last (for the IM stand-in to reach the same store). */
    public static BackendServer current() {
        return current;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:8080/", the value for the system property qhim.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        files.stop();
        executor.shutdownNow();
        if (current == this) current = null;
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to this mobile (register, login or password), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /**
     * The IM cloud's report of a file sent in a chat (file_type 2 image/video, 3 file): the server
     * keeps a copy, served by the file host, and lists it in the chat's files.
     */
    public void recordChatFile(String fromId, String toId, String groupId, int fileType, File file) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            return;
        }
        synchronized (store) {
            String path = "/uploads/" + store.seq++ + "_" + file.getName().replaceAll("[^A-Za-z0-9._-]", "_");
            Store.Upload u = new Store.Upload();
            u.bytes = bytes;
            store.uploads.put(path, u);
            store.addChatFile(fromId, toId, groupId, fileType, file.getName(), files.baseUrl() + path.substring(1), "" + bytes.length);
        }
    }

    public void setImLink(ImLink im) {
        synchronized (store) {
            store.im = im;
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + s.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                api(ex, path);
            } else if (method.equals("PUT")) {
                // object uploads (the OSS stand-in endpoint from /api/other/getAliOssConfig)
                byte[] body = ex.getRequestBody().readAllBytes();
                Store.Upload u = new Store.Upload();
                u.bytes = body;
                u.type = ex.getRequestHeaders().getFirst("Content-Type");
                synchronized (store) {
                    store.uploads.put(path, u);
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", store.hex(12));
                ex.sendResponseHeaders(200, -1);
            } else {
                Store.Upload u;
                synchronized (store) {
                    u = store.uploads.get(path);
                }
                if (u == null) {
                    send(ex, 404, "{\"code\":404,\"msg\":\"not found\",\"data\":null}");
                    return;
                }
                String type = URLConnection.guessContentTypeFromName(path);
                ex.getResponseHeaders().set("Content-Type", type != null ? type : u.type != null ? u.type : "application/octet-stream");
                ex.sendResponseHeaders(200, u.bytes.length == 0 ? -1 : u.bytes.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(u.bytes);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"code\":500,\"msg\":\"" + e + "\",\"data\":null}");
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Api api = routes.get(path);
        if (api == null) {
            send(ex, 404, "{\"code\":404,\"msg\":\"接口不存在\",\"data\":null}");
            return;
        }
        Req r = new Req();
        r.store = store;
        r.host = ex.getRequestHeaders().getFirst("Host");
        if (r.host == null) r.host = "127.0.0.1:" + port();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonNull()) {
                        r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                }
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        if (r.token == null || r.token.isEmpty()) r.token = r.p.get("token");

        Map<String, Object> env = new LinkedHashMap<>();
        Object data;
        String msg = "操作成功", url = null;
        int code = 1;
        try {
            synchronized (store) {
                data = api.call(r);
            }
            if (data instanceof Ok) {
                Ok ok = (Ok) data;
                msg = ok.msg;
                url = ok.url;
                data = ok.data;
            }
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            data = null;
        }
        env.put("code", code);
        env.put("msg", msg);
        env.put("time", "" + System.currentTimeMillis() / 1000);
        env.put("data", data);
        if (url != null) env.put("url", url);
        send(ex, 200, GSON.toJson(env));
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts go to the fields, the first part with a filename becomes the uploaded file. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        // ISO-8859-1 keeps one char per byte, so string indexes are byte indexes
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) break;
            int headEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name"), fileName = attr(head, "filename");
            if (fileName != null && r.file == null) {
                r.file = java.util.Arrays.copyOfRange(body, headEnd + 4, next);
                r.fileName = fileName;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) r.fileType = line.substring(13).trim();
                }
            } else if (name != null) {
                r.p.put(name, new String(body, headEnd + 4, next - headEnd - 4, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02X", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- shared by the handlers ----

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Ok ok(Object data, String msg) {
        Ok ok = new Ok();
        ok.data = data;
        ok.msg = msg;
        return ok;
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    /** Stores the request's file under /uploads/ and answers with its absolute url. */
    static Ok upload(Req r) {
        r.me();
        if (r.file == null) throw fail("请选择文件");
        String name = r.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "/uploads/" + r.store.seq++ + "_" + (name.isEmpty() ? "file" : name);
        Store.Upload u = new Store.Upload();
        u.bytes = r.file;
        u.type = r.fileType;
        r.store.uploads.put(path, u);
        Ok ok = ok(m("url", "http://" + r.host + path), "上传成功");
        ok.url = "http://" + r.host + path;
        return ok;
    }
}
