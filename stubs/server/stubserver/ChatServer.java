// Part of the API server stand-in: stands in for the chat (NettyChat) server the app's IM client talks to.
// TCP on 127.0.0.1, the JSON-lines wire format of stubs/app com.freddy.im.SocketIMSClient. A client must
// first hand-shake with its user id (head.fromId) and login token (head.extend {"token":".."}), checked
// against the API stand-in's tokens. Group messages (toId = class id) are stored in the "chatRecords" table
// and relayed to the other connected members of the class. An image message (content type 102) carries its
// upload key; it is stored as sent and relayed, like the history, as the key's address on the API stand-in.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Store.map;
import static stubserver.Store.num;

public class ChatServer {
    static final int HANDSHAKE = 1001;
    static final int HEARTBEAT = 1002;
    static final int SENT_REPORT = 1010;
    static final int GROUP_CHAT = 3001;
    static final int IMAGE = 102;

    private final ApiServer api;
    private final Store store;
    /** user id → that user's open connections */
    private final Map<Integer, List<Writer>> online = new ConcurrentHashMap<>();
    private ServerSocket server;

    public ChatServer(ApiServer api) {
        this.api = api;
        this.store = api.store;
    }

    /** Starts on 127.0.0.1:port (0 picks a free port). */
    public ChatServer start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    daemon(() -> serve(s));
                }
            } catch (IOException closed) {
                // stopped
            }
        });
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
    }

    // ---- group membership, shared with the chat endpoints ----

    /** The class's teachers and its school's principals. */
    static List<Map<String, Object>> admins(Store st, int classId) {
        Map<String, Object> c = st.find("classes", "id", classId);
        Object schoolId = c == null ? null : c.get("schoolId");
        return st.where("users", u -> num(u.get("role_id")) == 5 && String.valueOf(classId).equals(String.valueOf(u.get("classId")))
                || num(u.get("role_id")) == 4 && schoolId != null && String.valueOf(schoolId).equals(String.valueOf(u.get("schoolId"))));
    }

    /** The parents of the class's students. */
    static List<Map<String, Object>> parents(Store st, int classId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> student : st.where("students", s -> String.valueOf(classId).equals(String.valueOf(s.get("classId"))))) {
            ids.add(String.valueOf(student.get("parentId")));
        }
        return st.where("users", u -> num(u.get("role_id")) == 3 && ids.contains(String.valueOf(u.get("id"))));
    }

    static boolean isMember(Store st, int classId, int userId) {
        for (Map<String, Object> u : admins(st, classId)) if (num(u.get("id")) == userId) return true;
        for (Map<String, Object> u : parents(st, classId)) if (num(u.get("id")) == userId) return true;
        return false;
    }

    /** The groups (classes) of a user: a teacher's class, a parent's children's classes, a principal's school's classes. */
    static List<Map<String, Object>> groupsOf(Store st, Map<String, Object> user) {
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map<String, Object> c : st.table("classes")) {
            if (isMember(st, num(c.get("id")), num(user.get("id")))) groups.add(c);
        }
        return groups;
    }

    // ---- one connection ----

    private void serve(Socket s) {
        int userId = -1;
        Writer out = null;
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            JsonObject hello = parse(in.readLine());
            if (hello == null || num(head(hello, "msgType")) != HANDSHAKE) return;
            userId = checkHandshake(hello);
            JsonObject status = new JsonObject();
            status.addProperty("status", userId < 0 ? 0 : 1);
            write(out, message(HANDSHAKE, UUID.randomUUID().toString(), 0, "", str(hello, "fromId"), 0, status.toString(), ""));
            if (userId < 0) return;
            online.computeIfAbsent(userId, k -> new CopyOnWriteArrayList<>()).add(out);
            for (String line; (line = in.readLine()) != null; ) {
                JsonObject msg = parse(line);
                int type = msg == null ? 0 : num(head(msg, "msgType"));
                if (type == GROUP_CHAT) chat(userId, out, msg);
                // heartbeats and received reports need no answer
            }
        } catch (IOException | RuntimeException e) {
            System.out.println("chat connection closed: " + e);
        } finally {
            if (userId >= 0) online.getOrDefault(userId, new ArrayList<>()).remove(out);
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The user id if the token belongs to the handshake's fromId, else -1. */
    private int checkHandshake(JsonObject hello) {
        String token;
        try {
            token = JsonParser.parseString(str(hello, "extend")).getAsJsonObject().get("token").getAsString();
        } catch (RuntimeException e) {
            return -1;
        }
        synchronized (store) {
            Integer id = store.tokens.get(token);
            return id != null && String.valueOf(id).equals(str(hello, "fromId")) ? id : -1;
        }
    }

    private void chat(int userId, Writer out, JsonObject msg) throws IOException {
        String msgId = str(msg, "msgId");
        int contentType = num(head(msg, "msgContentType"));
        String toId = str(msg, "toId");
        String body = msg.has("body") && !msg.get("body").isJsonNull() ? msg.get("body").getAsString() : "";
        msg.getAsJsonObject("head").addProperty("fromId", String.valueOf(userId));
        Set<Integer> to = new LinkedHashSet<>();
        boolean sent = true;
        synchronized (store) {
            int groupId = toId.matches("\\d+") ? Integer.parseInt(toId) : -1;
            if (!isMember(store, groupId, userId)) {
                sent = false;
            } else if (msgId.isEmpty() || store.find("chatRecords", "msgId", msgId) == null) {
                // a message sent again (its report lost) is stored and relayed once
                store.insert("chatRecords", map("groupId", groupId, "sendUserId", userId,
                        "msgContent", body,
                        "msgContentType", contentType, "time", System.currentTimeMillis() / 1000, "msgId", msgId));
                for (Map<String, Object> u : admins(store, groupId)) to.add(num(u.get("id")));
                for (Map<String, Object> u : parents(store, groupId)) to.add(num(u.get("id")));
            }
        }
        to.remove(userId);
        if (contentType == IMAGE && !body.isEmpty()) msg.addProperty("body", AlbumEndpoints.url(api, body));
        String line = msg.toString();
        for (int id : to) {
            for (Writer w : online.getOrDefault(id, new ArrayList<>())) {
                try {
                    writeLine(w, line);
                } catch (IOException ignored) {
                    // that connection is closing; its reader removes it
                }
            }
        }
        write(out, message(SENT_REPORT, msgId, contentType, "", String.valueOf(userId), sent ? 1 : 0, "", ""));
    }

    // ---- wire format ----

    private static JsonObject message(int type, String msgId, int contentType, String fromId, String toId,
                                      int statusReport, String extend, String body) {
        JsonObject head = new JsonObject();
        head.addProperty("msgId", msgId);
        head.addProperty("msgType", type);
        head.addProperty("msgContentType", contentType);
        head.addProperty("fromId", fromId);
        head.addProperty("toId", toId);
        head.addProperty("timestamp", System.currentTimeMillis() / 1000);
        head.addProperty("statusReport", statusReport);
        head.addProperty("extend", extend);
        JsonObject msg = new JsonObject();
        msg.add("head", head);
        msg.addProperty("body", body);
        return msg;
    }

    private static JsonObject parse(String line) {
        try {
            JsonObject msg = line == null ? null : JsonParser.parseString(line).getAsJsonObject();
            return msg != null && msg.has("head") && msg.get("head").isJsonObject() ? msg : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Object head(JsonObject msg, String field) {
        JsonElement e = msg.getAsJsonObject("head").get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber();
    }

    private static String str(JsonObject msg, String field) {
        JsonElement e = msg.getAsJsonObject("head").get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void write(Writer w, JsonObject msg) throws IOException {
        writeLine(w, msg.toString());
    }

    private static void writeLine(Writer w, String line) throws IOException {
        synchronized (w) {
            w.write(line);
            w.write('\n');
            w.flush();
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "chat-stand-in");
        t.setDaemon(true);
        t.start();
    }
}
