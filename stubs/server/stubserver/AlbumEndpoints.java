// Part of the API server stand-in: class albums and their photos (album/*, picture/*, class/listApp).
// Photos are stored with the key the upload answered; classId 1 is the school album of the uploader's school.
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.num;

final class AlbumEndpoints {
    static final int SCHOOL_ALBUM = 1;

    private AlbumEndpoints() {
    }

    /** A stored key as the app loads it: the address of /files/key without its scheme (the app adds "http://"). */
    static String url(ApiServer s, Object keyOrUrl) {
        String k = keyOrUrl == null ? "" : String.valueOf(keyOrUrl);
        return k.isEmpty() || k.contains("/") ? k : "127.0.0.1:" + s.port() + "/files/" + k;
    }

    static String now(String pattern) {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern));
    }

    /** The classes the user sees: a principal's school's classes, a teacher's class, a parent's children's classes. */
    static List<Integer> classIds(Store st, Map<String, Object> user) {
        List<Integer> ids = new ArrayList<>();
        for (Map<String, Object> c : ChatServer.groupsOf(st, user)) ids.add(num(c.get("id")));
        return ids;
    }

    /** The photos of a class album the user may see (the school album: of the user's school), newest first. */
    static List<Map<String, Object>> picturesOf(Store st, Map<String, Object> user, int classId) {
        if (classId != SCHOOL_ALBUM && !classIds(st, user).contains(classId)) throw new ApiServer.Refusal("无权查看该相册");
        List<Map<String, Object>> list = st.where("pictures", p -> num(p.get("classId")) == classId
                && (classId != SCHOOL_ALBUM || num(p.get("schoolId")) == num(user.get("schoolId"))));
        list.sort(Comparator.comparing((Map<String, Object> p) -> num(p.get("id"))).reversed());
        return list;
    }

    static Map<String, Object> pictureJson(ApiServer s, Map<String, Object> p) {
        return map("id", p.get("id"), "pictureUrl", url(s, p.get("pictureUrl")), "createDate", p.get("createDate"),
                "date", p.get("date"), "albumsId", p.get("albumsId"), "status", p.get("status"), "userId", p.get("userId"));
    }

    private static String className(Store st, int classId) {
        Map<String, Object> c = st.find("classes", "id", classId);
        return classId == SCHOOL_ALBUM ? "全校相册" : c == null ? "" : String.valueOf(c.get("name"));
    }

    private static int schoolOf(Store st, Map<String, Object> user, int classId) {
        Map<String, Object> c = st.find("classes", "id", classId);
        return classId == SCHOOL_ALBUM || c == null ? num(user.get("schoolId")) : num(c.get("schoolId"));
    }

    /** The class's first album, made when the class has none yet. */
    private static Map<String, Object> classAlbum(Store st, Map<String, Object> user, int classId) {
        int schoolId = schoolOf(st, user, classId);
        for (Map<String, Object> a : st.table("albums")) {
            if (num(a.get("classId")) == classId && num(a.get("schoolId")) == schoolId) return a;
        }
        return st.insert("albums", map("classId", classId, "schoolId", schoolId, "albumName", className(st, classId),
                "userId", user.get("id"), "createDate", now("yyyy-MM-dd HH:mm:ss")));
    }

    private static void store(Store st, Map<String, Object> user, Map<String, Object> album, List<String> keys) {
        if (keys.isEmpty()) throw new ApiServer.Refusal("请选择图片");
        for (String key : keys) {
            st.insert("pictures", map("albumsId", album.get("id"), "classId", album.get("classId"), "schoolId", album.get("schoolId"),
                    "pictureUrl", key, "userId", user.get("id"), "createDate", now("yyyy-MM-dd HH:mm:ss"),
                    "date", now("yyyy-MM-dd"), "status", "1"));
        }
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("class/listApp", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : ChatServer.groupsOf(st, r.me())) list.add(map("id", c.get("id"), "name", c.get("name")));
            return list;
        });
        s.on("album/getClassAlbums", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int classId : classIds(st, me)) {
                List<Map<String, Object>> albums = st.where("albums", a -> num(a.get("classId")) == classId);
                if (albums.isEmpty()) albums.add(map("id", 0, "albumName", className(st, classId)));
                for (Map<String, Object> a : albums) {
                    List<Map<String, Object>> pics = st.where("pictures", p -> num(p.get("albumsId")) == num(a.get("id")));
                    list.add(map("id", a.get("id"), "classId", classId, "albumName", a.get("albumName"), "pcount", pics.size(),
                            "purl", pics.isEmpty() ? "" : url(s, pics.get(pics.size() - 1).get("pictureUrl"))));
                }
            }
            return map("list", list);
        });
        s.on("picture/getPictureByAlbumsId", r -> {
            Map<String, List<Map<String, Object>>> byDate = new LinkedHashMap<>();
            for (Map<String, Object> p : picturesOf(st, r.me(), r.num("classId"))) {
                byDate.computeIfAbsent(String.valueOf(p.get("date")), d -> new ArrayList<>()).add(pictureJson(s, p));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            byDate.forEach((date, pics) -> list.add(map("theKey", date, "theData", pics)));
            return list;
        });
        s.on("picture/getMyPictures", r -> {
            int me = num(r.me().get("id"));
            int classId = r.num("classId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : st.where("pictures", p -> num(p.get("userId")) == me && (classId <= 0 || num(p.get("classId")) == classId))) {
                list.add(0, pictureJson(s, p));
            }
            return list;
        });
        s.on("picture/insertPic", r -> {
            Map<String, Object> me = r.me();
            if (r.list("classIds").isEmpty()) throw new ApiServer.Refusal("请选择班级");
            List<Integer> mine = classIds(st, me);
            for (String id : r.list("classIds")) {
                int classId = Integer.parseInt(id);
                if (classId != SCHOOL_ALBUM && !mine.contains(classId)) throw new ApiServer.Refusal("无权上传到该班级");
            }
            for (String id : r.list("classIds")) store(st, me, classAlbum(st, me, Integer.parseInt(id)), r.list("picUrls"));
            return "";
        });
        s.on("picture/add1", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> album = st.find("albums", "id", r.num("albumsId"));
            if (album == null) throw new ApiServer.Refusal("相册不存在");
            int classId = num(album.get("classId"));
            if (classId != SCHOOL_ALBUM && !classIds(st, me).contains(classId)) throw new ApiServer.Refusal("无权上传到该相册");
            store(st, me, album, r.list("picUrls"));
            return "";
        });
        s.on("album/add2", r -> {
            Map<String, Object> me = r.me();
            int classId = r.num("classId");
            if (r.str("albumName").trim().isEmpty()) throw new ApiServer.Refusal("请输入相册名称");
            if (classId != SCHOOL_ALBUM && !classIds(st, me).contains(classId)) throw new ApiServer.Refusal("无权在该班级创建相册");
            Map<String, Object> album = st.insert("albums", map("classId", classId, "schoolId", schoolOf(st, me, classId),
                    "albumName", r.str("albumName"), "userId", me.get("id"), "createDate", now("yyyy-MM-dd HH:mm:ss")));
            return String.valueOf(album.get("id"));
        });
        s.on("picture/delPicture", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> p = st.find("pictures", "id", r.num("id"));
            if (p == null) throw new ApiServer.Refusal("照片不存在");
            boolean principal = num(me.get("role_id")) == 4 && num(me.get("schoolId")) == num(p.get("schoolId"));
            boolean uploader = num(me.get("role_id")) == 5 && num(me.get("id")) == num(p.get("userId"));
            if (!principal && !uploader) throw new ApiServer.Refusal("无权删除该照片");
            st.table("pictures").remove(p);
            return "";
        });
    }
}
