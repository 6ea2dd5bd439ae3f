// Part of the API server stand-in: the main shell, home and user pages (update check, banner, feed, activity,
// a parent's babies, a principal's schools, avatars, feedback).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.num;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    /** Compares dotted version names part by part as numbers; a missing or empty part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+");
        String[] y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    /** The parent's child as the app's BabyBean reads it; status 1 marks the parent's current child. */
    private static Map<String, Object> babyJson(Store st, Map<String, Object> parent, Map<String, Object> student) {
        Map<String, Object> c = st.find("classes", "id", student.get("classId"));
        Map<String, Object> school = st.find("schools", "id", student.get("schoolId"));
        return map("id", student.get("id"), "name", student.get("name"), "sex", student.get("sex"), "birthday", "",
                "age", student.get("age"), "interest", "", "headPortrait", student.get("headPortrait"),
                "status", String.valueOf(student.get("id")).equals(String.valueOf(parent.get("studentId"))) ? 1 : 0,
                "className", c == null ? "" : c.get("name"), "recordtime", "", "phone", parent.get("phone"),
                "schoolId", student.get("schoolId"),
                "classid", map("id", student.get("classId"), "name", c == null ? "" : c.get("name"),
                        "schoolid", student.get("schoolId"), "remark", ""),
                "parentList", new ArrayList<>(), "schoolName", school == null ? "" : school.get("name"),
                "attendanceCards", new ArrayList<>());
    }

    private static Map<String, Object> childOf(Store st, Map<String, Object> parent, int studentId) {
        Map<String, Object> student = st.find("students", "id", studentId);
        if (student == null || num(student.get("parentId")) != num(parent.get("id"))) throw new ApiServer.Refusal("学生不存在");
        return student;
    }

    /** The home feed: the notices for the user (type 2) and each day's new photos of the user's class albums (type 1), newest first. */
    private static List<Map<String, Object>> feed(ApiServer s, Map<String, Object> me) {
        List<Map<String, Object>> items = new ArrayList<>();
        List<String> stamps = new ArrayList<>();
        for (Map<String, Object> n : NoticeEndpoints.notices(s.store, n -> NoticeEndpoints.isFor(n, me))) {
            Map<String, Object> notice = NoticeEndpoints.noticeJson(s, n);
            notice.remove("user");
            items.add(map("type", 2, "classId", 0, "notice", notice));
            stamps.add(String.valueOf(n.get("createTime")));
        }
        List<Integer> classIds = new ArrayList<>(AlbumEndpoints.classIds(s.store, me));
        classIds.add(AlbumEndpoints.SCHOOL_ALBUM);
        for (int classId : classIds) {
            Map<String, List<Map<String, Object>>> byDate = new LinkedHashMap<>();
            for (Map<String, Object> p : AlbumEndpoints.picturesOf(s.store, me, classId)) {
                byDate.computeIfAbsent(String.valueOf(p.get("date")), d -> new ArrayList<>()).add(p);
            }
            Map<String, Object> c = s.store.find("classes", "id", classId);
            byDate.forEach((date, pics) -> {
                List<Map<String, Object>> urls = new ArrayList<>();
                for (Map<String, Object> p : pics.subList(0, Math.min(9, pics.size()))) {
                    urls.add(map("url", AlbumEndpoints.url(s, p.get("pictureUrl"))));
                }
                String stamp = String.valueOf(pics.get(0).get("createDate"));
                items.add(map("type", 1, "classId", classId, "notice", map("id", pics.get(0).get("id"),
                        "title", c == null ? "全校相册" : c.get("name") + "相册", "content", "新增" + pics.size() + "张照片",
                        "createDate", stamp.substring(0, Math.min(16, stamp.length())), "createTime", stamp, "noticeUrls", urls)));
                stamps.add(stamp);
            });
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) order.add(i);
        order.sort((a, b) -> stamps.get(b).compareTo(stamps.get(a)));
        List<Map<String, Object>> sorted = new ArrayList<>();
        for (int i : order) sorted.add(items.get(i));
        return sorted;
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("appUpgrade/getMaxVersion", r -> {
            String appType = r.str("appType").isEmpty() ? "android" : r.str("appType");
            Map<String, Object> newest = null;
            for (Map<String, Object> v : st.where("appVersions", v -> appType.equals(v.get("appType")))) {
                if (newest == null || compareVersions(String.valueOf(v.get("version")), String.valueOf(newest.get("version"))) > 0) newest = v;
            }
            if (newest == null || compareVersions(r.str("version"), String.valueOf(newest.get("version"))) >= 0) {
                throw new ApiServer.Refusal("已经是最新版本");
            }
            return map("url", AlbumEndpoints.url(s, newest.get("url")), "remark", newest.get("remark"));
        });
        s.on("banner/banner", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> b : st.table("banners")) list.add(map("picUrl", AlbumEndpoints.url(s, b.get("picUrl")), "url", b.get("url")));
            return list;
        });
        s.on("dynamic/queryDynamicList", r -> feed(s, r.me()));
        s.on("activities/getActivitiesByUser", r -> {
            Map<String, Object> me = r.me();
            String today = AlbumEndpoints.now("yyyy-MM-dd");
            for (Map<String, Object> a : st.where("activities", a -> num(a.get("schoolId")) == num(me.get("schoolId")))) {
                if (today.compareTo(String.valueOf(a.get("startDate"))) >= 0 && today.compareTo(String.valueOf(a.get("endDate"))) <= 0) {
                    return map("hasActivities", true, "activities", map("id", a.get("id"), "mealName", a.get("mealName"),
                            "bannerUrl", AlbumEndpoints.url(s, a.get("bannerUrl")), "endDate", a.get("endDate"),
                            "remark", a.get("remark"), "startDate", a.get("startDate")));
                }
            }
            return map("hasActivities", false, "activities", map());
        });
        s.on("AppParent/getStudentByParentNew", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> student : st.where("students", x -> num(x.get("parentId")) == num(me.get("id")))) {
                list.add(babyJson(st, me, student));
            }
            return list;
        });
        s.on("AppParent/switchStudentNew", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> student = childOf(st, me, r.num("studentId"));
            Map<String, Object> c = st.find("classes", "id", student.get("classId"));
            me.put("studentId", student.get("id"));
            me.put("studentName", student.get("name"));
            me.put("classId", student.get("classId"));
            me.put("className", c == null ? "" : c.get("name"));
            me.put("schoolId", student.get("schoolId"));
            return new LinkedHashMap<>(student);
        });
        s.on("principal/principalSchool", r -> {
            Map<String, Object> me = r.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> school : st.where("schools", x -> num(x.get("principalId")) == num(me.get("id")))) {
                list.add(map("id", school.get("id"), "name", school.get("name"),
                        "status", num(school.get("id")) == num(me.get("schoolId")) ? 1 : 0));
            }
            return list;
        });
        s.on("principal/switchSchool", r -> {
            Map<String, Object> me = r.me();
            Map<String, Object> school = st.find("schools", "id", r.num("schoolId"));
            if (school == null || num(school.get("principalId")) != num(me.get("id"))) throw new ApiServer.Refusal("学校不存在");
            me.put("schoolId", school.get("id"));
            return "";
        });
        s.on("appuser/UpdateHeadPortrait", r -> {
            Map<String, Object> me = r.me();
            if (r.str("headPortrait").isEmpty()) throw new ApiServer.Refusal("请选择头像");
            me.put("headPortrait", AlbumEndpoints.url(s, r.str("headPortrait")));
            return me.get("headPortrait");
        });
        s.on("student/updateStudentHeadPortrait", r -> {
            Map<String, Object> student = childOf(st, r.me(), r.num("id"));
            if (r.str("headPortrait").isEmpty()) throw new ApiServer.Refusal("请选择头像");
            student.put("headPortrait", AlbumEndpoints.url(s, r.str("headPortrait")));
            return new LinkedHashMap<>(student);
        });
        s.on("userFeedback/addUserFeedback", r -> {
            Map<String, Object> me = r.me();
            if (r.str("content").trim().isEmpty()) throw new ApiServer.Refusal("请输入反馈内容");
            st.insert("feedback", map("userId", me.get("id"), "content", r.str("content"), "createDate", AlbumEndpoints.now("yyyy-MM-dd HH:mm:ss")));
            return "";
        });
    }
}
