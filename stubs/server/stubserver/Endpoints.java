// Part of the API server stand-in: the endpoints of http/ApiService, each doing its work on the Store.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.map;
import static stubserver.Store.num;

final class Endpoints {
    private static final Random RANDOM = new Random();

    private Endpoints() {
    }

    static void register(ApiServer s) {
        Store st = s.store;
        account(s, st);
        HomeEndpoints.register(s);
        NoticeEndpoints.register(s);
        AlbumEndpoints.register(s);
        chat(s, st);
        AttendanceEndpoints.register(s);
        DailyEndpoints.register(s);
        VideoEndpoints.register(s);
    }

    /** The user as the app's User bean reads it: the row without its password, with token and student. */
    static Map<String, Object> userJson(Store st, Map<String, Object> u, String token) {
        Map<String, Object> json = new LinkedHashMap<>(u);
        json.remove("pwd");
        if (token != null) json.put("token", token);
        Object studentId = u.get("studentId");
        if (studentId != null) json.put("student", st.find("students", "id", studentId));
        return json;
    }

    private static Map<String, Object> byPhone(Store st, String phone) {
        return st.find("users", "phone", phone);
    }

    private static void checkCode(Store st, String phone, String code) {
        if (code.isEmpty() || !code.equals(st.codes.get(phone))) throw new ApiServer.Refusal("验证码错误");
    }

    private static void account(ApiServer s, Store st) {
        s.on("appuser/getCode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.codes.put(r.str("phone"), code);
            System.out.println("SMS code for " + r.str("phone") + ": " + code);
            return "";
        });
        s.on("appuser/verificationCode", r -> {
            checkCode(st, r.str("phone"), r.str("code"));
            return "";
        });
        s.on("appuser/verificationUser", r -> {
            if (byPhone(st, r.str("phone")) != null) throw new ApiServer.Refusal("该手机号已注册");
            return "";
        });
        s.on("appuser/register", r -> {
            if (byPhone(st, r.str("phone")) != null) throw new ApiServer.Refusal("该手机号已注册");
            Map<String, Object> u = st.insert("users", map("phone", r.str("phone"), "pwd", r.str("pwd"),
                    "role_id", r.num("Role_id"), "name", r.str("phone"), "headPortrait", "",
                    "schoolId", 0, "classId", 0, "className", "", "studentName", ""));
            return userJson(st, u, st.newToken(u));
        });
        s.on("appuser/applogin", r -> {
            Map<String, Object> u = byPhone(st, r.str("phone"));
            if (u == null) throw new ApiServer.Refusal("该用户不存在");
            if (num(u.get("role_id")) != r.num("type")) throw new ApiServer.Refusal("身份选择错误");
            if (!r.str("pwd").equals(u.get("pwd"))) throw new ApiServer.Refusal("密码错误");
            return userJson(st, u, st.newToken(u));
        });
        s.on("appuser/forgetPassword", r -> {
            Map<String, Object> u = byPhone(st, r.str("phone"));
            if (u == null) throw new ApiServer.Refusal("该用户不存在");
            checkCode(st, r.str("phone"), r.str("code"));
            u.put("pwd", r.str("pwd"));
            return "";
        });
        s.on("appuser/updatePwd", r -> {
            Map<String, Object> u = r.me();
            if (!r.str("oldPwd").equals(u.get("pwd"))) throw new ApiServer.Refusal("原密码错误");
            u.put("pwd", r.str("pwd"));
            return "";
        });
    }

    /** Chat groups are classes; their members and history (see ChatServer). */
    private static void chat(ApiServer s, Store st) {
        s.on("chatRoom/getChatList", r -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> c : ChatServer.groupsOf(st, r.me())) groups.add(map("id", c.get("id"), "name", c.get("name")));
            return groups;
        });
        s.on("chatRoom/getMember", r -> {
            int groupId = groupOfCaller(st, r, "classId");
            return map("administrator", people(ChatServer.admins(st, groupId)), "member", people(ChatServer.parents(st, groupId)));
        });
        s.on("chatRecord/getPagechatRecord", r -> {
            int groupId = groupOfCaller(st, r, "groupId");
            int pageNum = Math.max(1, r.num("pageNum"));
            int pageSize = r.num("pageSize") > 0 ? r.num("pageSize") : 30;
            List<Map<String, Object>> records = st.where("chatRecords", c -> num(c.get("groupId")) == groupId);
            List<Map<String, Object>> page = new ArrayList<>();
            for (int i = records.size() - 1 - (pageNum - 1) * pageSize; i >= 0 && page.size() < pageSize; i--) {
                Map<String, Object> record = new LinkedHashMap<>(records.get(i));
                if (num(record.get("msgContentType")) == ChatServer.IMAGE) record.put("msgContent", AlbumEndpoints.url(s, record.get("msgContent")));
                page.add(record);
            }
            return map("list", page, "hasNextPage", records.size() > pageNum * pageSize);
        });
        s.on("chatRoom/getUploadToken", r -> {
            r.me();
            String policy = "{\"scope\":\"kindergarten\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            String token = "ak:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            st.uploadTokens.add(token);
            return token;
        });
    }

    /** The group id in the field, refused unless the caller is one of its members. */
    private static int groupOfCaller(Store st, ApiServer.Req r, String field) {
        int groupId = r.num(field);
        if (!ChatServer.isMember(st, groupId, num(r.me().get("id")))) throw new ApiServer.Refusal("你不在该群中");
        return groupId;
    }

    private static List<Map<String, Object>> people(List<Map<String, Object>> users) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> u : users) list.add(map("id", u.get("id"), "name", u.get("name"), "headPortrait", u.get("headPortrait")));
        return list;
    }
}
