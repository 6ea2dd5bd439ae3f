// Stand-in for the kindergarten's API server: a small JDK HTTP server on 127.0.0.1 serving the paths
// of http/ApiService under /api/, with its state in memory, seeded from stubs/server/seed.json. It also
// takes the Qiniu form uploads (POST / with token, key, file) and serves the stored files under /files/
// (the seed's pictures from stubs/server/files/ and the uploads).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {
    /** A refusal: answered as {code:500, msg} so the app shows msg. */
    public static class Refusal extends RuntimeException {
        public Refusal(String msg) {
            super(msg);
        }
    }

    /** One request: its form or query fields (lists as repeated keys) and the caller, if logged in. */
    public static class Req {
        public final Map<String, List<String>> fields;
        public final Map<String, Object> user;

        Req(Map<String, List<String>> fields, Map<String, Object> user) {
            this.fields = fields;
            this.user = user;
        }

        public String str(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        public int num(String name) {
            String s = str(name);
            return s.isEmpty() ? 0 : Integer.parseInt(s);
        }

        public List<String> list(String name) {
            List<String> v = fields.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        /** The caller; endpoints that need one refuse without a valid token. */
        public Map<String, Object> me() {
            if (user == null) throw new Refusal("登录已过期，请重新登录");
            return user;
        }
    }

    public interface Endpoint {
        Object answer(Req req) throws Exception;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    /** The Store's files: a reset puts back the seed's pictures and drops the uploads. */
    public final Map<String, byte[]> files;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private HttpServer http;
    /** The chat server stand-in, once startChat has run. */
    public ChatServer chat;

    public ApiServer(Store store) {
        this.store = store;
        this.files = store.files;
        Endpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public ApiServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Starts the chat server stand-in on the same Store, on 127.0.0.1:port (0 picks a free port). */
    public ApiServer startChat(int port) throws IOException {
        chat = new ChatServer(this).start(port);
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    public void stop() {
        http.stop(0);
        if (chat != null) chat.stop();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        try {
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path.substring(7));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
            } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                send(ex, 200, upload(ex, body), "application/json");
            } else if (path.startsWith("/api/")) {
                byte[] answer = api(ex, path.substring(5), body);
                // An envelope is JSON; a raw answer (story/AppGetDetails) is an HTML page.
                send(ex, 200, answer, answer.length > 0 && answer[0] == '<' ? "text/html" : "application/json");
            } else {
                send(ex, 404, new byte[0], "text/plain");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private byte[] api(HttpExchange ex, String path, byte[] body) {
        Map<String, List<String>> fields = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), fields);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        Map<String, Object> user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
        Endpoint endpoint = endpoints.get(path);
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (endpoint == null) {
            envelope.put("code", 404);
            envelope.put("msg", "no such endpoint: " + path);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = endpoint.answer(new Req(fields, user));
                }
                if (data instanceof byte[]) return (byte[]) data;
                envelope.put("code", 200);
                envelope.put("msg", "success");
                envelope.put("data", data);
            } catch (Refusal r) {
                envelope.put("code", 500);
                envelope.put("msg", r.getMessage());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    /** Qiniu form upload: multipart fields token, key and file; answers {key, hash}. */
    private byte[] upload(HttpExchange ex, byte[] body) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, byte[]> parts = Multipart.parse(body, boundary);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        if (!store.uploadTokens.contains(token)) {
            // A token missing from store.uploadTokens gets status 200 with this error body in this
            // stub, unlike Qiniu, which refuses a bad upload token with status 401.
            return "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8);
        }
        // With no key field, this stub stores the file as "upload" plus the current file count,
        // while Qiniu by default names the file by its content hash.
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "upload" + files.size();
        files.put(key, parts.get("file"));
        // This stub's hash is the hex of Arrays.hashCode over the file bytes, not the SHA-1-based
        // etag that Qiniu returns.
        return GSON.toJson(Store.map("key", key, "hash", Integer.toHexString(java.util.Arrays.hashCode(parts.get("file")))))
                .getBytes(StandardCharsets.UTF_8);
    }

    static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs on its own: java ... stubserver.ApiServer [port [chatPort]] (defaults 8080, 10255). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int chatPort = args.length > 1 ? Integer.parseInt(args[1]) : 10255;
        ApiServer server = new ApiServer(Store.load()).start(port).startChat(chatPort);
        System.out.println("API stand-in at " + server.baseUrl());
        System.out.println("chat stand-in at 127.0.0.1 " + server.chat.port());
    }
}
