// Part of the API server stand-in: school notices (notice/*), each stored with its target roles, picture keys and author.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.Store.map;
import static stubserver.Store.num;

/**
 * Registers three notice routes on the ApiServer. The two reads filter the notices table through
 * notices(), which sorts on the createTime text and then the id and reverses the whole order. Each
 * row then goes through noticeJson, which looks up the author and turns the stored picture keys
 * into URLs. releaseNotice inserts a row with its targets parsed to ints.
 */
final class NoticeEndpoints {
    private NoticeEndpoints() {
    }

    /** Whether the notice is for the user: of the user's school, with the user's role among its targets. */
    static boolean isFor(Map<String, Object> notice, Map<String, Object> user) {
        if (num(notice.get("schoolId")) != num(user.get("schoolId"))) return false;
        for (Object role : (List<?>) notice.get("targets")) if (num(role) == num(user.get("role_id"))) return true;
        return false;
    }

    /** The notices that pass the test, newest first. */
    static List<Map<String, Object>> notices(Store st, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> list = st.where("notices", test);
        list.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("createTime")))
                .thenComparing(n -> num(n.get("id"))).reversed());
        return list;
    }

    static List<Map<String, Object>> urls(ApiServer s, Map<String, Object> notice) {
        List<Map<String, Object>> urls = new ArrayList<>();
        for (Object key : (List<?>) notice.get("picUrls")) urls.add(map("url", AlbumEndpoints.url(s, key)));
        return urls;
    }

    /** The notice as the app's NoticeBean reads it. */
    static Map<String, Object> noticeJson(ApiServer s, Map<String, Object> n) {
        Map<String, Object> author = s.store.find("users", "id", n.get("userId"));
        return map("id", n.get("id"), "title", n.get("title"), "content", n.get("content"), "createDate", n.get("createDate"),
                "createTime", n.get("createTime"), "noticeUrls", urls(s, n), "user", author == null ? null
                        : map("name", author.get("name"), "headPortrait", author.get("headPortrait"), "role_id", author.get("role_id")));
    }

    private static List<Map<String, Object>> json(ApiServer s, List<Map<String, Object>> notices) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> n : notices) list.add(noticeJson(s, n));
        return list;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("notice/getNotice", r -> {
            Map<String, Object> me = r.me();
            return json(s, notices(st, n -> isFor(n, me)));
        });
        s.on("notice/getMyNotice", r -> {
            int me = num(r.me().get("id"));
            return json(s, notices(st, n -> num(n.get("userId")) == me));
        });
        s.on("notice/releaseNotice", r -> {
            Map<String, Object> me = r.me();
            if (r.str("title").trim().isEmpty()) throw new ApiServer.Refusal("请输入通知标题");
            List<Integer> targets = new ArrayList<>();
            for (String role : r.list("targets")) targets.add(Integer.parseInt(role));
            st.insert("notices", map("title", r.str("title"), "content", r.str("content"), "targets", targets,
                    "picUrls", new ArrayList<>(r.list("picUrls")), "type", r.num("type"), "userId", me.get("id"),
                    "schoolId", me.get("schoolId"), "createDate", AlbumEndpoints.now("yyyy-MM-dd HH:mm"),
                    "createTime", AlbumEndpoints.now("yyyy-MM-dd HH:mm:ss")));
            return "";
        });
    }
}
