// Part of the API server stand-in: daily life — a school's recipes (cook/*), a class's day schedule (schedule/*),
// a class's teachers and the stories (story/*; the details are an HTML page). Seed rows may give "dayOffset"
// (days from today) in place of their date.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import static stubserver.AttendanceEndpoints.DAY;
import static stubserver.AttendanceEndpoints.date;
import static stubserver.Store.map;
import static stubserver.Store.num;

final class DailyEndpoints {
    private DailyEndpoints() {
    }

    private static String day(String text) {
        return date(text).format(DAY);
    }

    private static void datesFromOffsets(Store st, String table, String column) {
        for (Map<String, Object> row : st.table(table)) {
            Object offset = row.remove("dayOffset");
            if (offset != null) row.put(column, LocalDate.now().plusDays(num(offset)).format(DAY));
        }
    }

    /** Dates the seed rows on first use after a load or a reset of the store. */
    private static void dated(Store st) {
        datesFromOffsets(st, "recipes", "date");
        datesFromOffsets(st, "schedules", "createDate");
    }

    /** Copies the rows of the week (Monday to Sunday) holding the day to the next week, replacing what that week held. */
    private static void copyWeek(Store st, String table, String column, String day, String scopeKey, Object scope) {
        LocalDate monday = date(day).with(DayOfWeek.MONDAY);
        List<String> week = new ArrayList<>();
        List<String> next = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(monday.plusDays(i).format(DAY));
            next.add(monday.plusDays(i + 7).format(DAY));
        }
        List<Map<String, Object>> rows = st.table(table);
        rows.removeIf(row -> String.valueOf(scope).equals(String.valueOf(row.get(scopeKey))) && next.contains(String.valueOf(row.get(column))));
        for (Map<String, Object> row : new ArrayList<>(rows)) {
            if (!String.valueOf(scope).equals(String.valueOf(row.get(scopeKey))) || !week.contains(String.valueOf(row.get(column)))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put(column, date(String.valueOf(row.get(column))).plusDays(7).format(DAY));
            st.insert(table, copy);
        }
    }

    private static Map<String, Object> teacherJson(Store st, Object teacherId) {
        Map<String, Object> t = st.find("users", "id", teacherId);
        return map("id", t == null ? 0 : t.get("id"), "name", t == null ? "" : t.get("name"));
    }

    private static String html(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static void register(ApiServer s) {
        Store st = s.store;

        s.on("cook//AppGetListByDay", r -> {
            dated(st);
            Object school = r.me().get("schoolId");
            String date = day(r.str("date"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.where("recipes", c -> String.valueOf(school).equals(String.valueOf(c.get("schoolId"))) && date.equals(c.get("date")))) {
                List<Map<String, Object>> urls = new ArrayList<>();
                for (Object url : (List<?>) c.get("cookUrls")) urls.add(map("url", AlbumEndpoints.url(s, url)));
                list.add(map("id", c.get("id"), "name", c.get("name"), "type", c.get("type"), "cookUrls", urls));
            }
            list.sort(Comparator.comparing((Map<String, Object> c) -> num(c.get("type"))));
            return list;
        });
        // One meal per school, day and type: adding one again replaces it.
        s.on("cook/addcookBookByApp", r -> {
            dated(st);
            Object school = r.me().get("schoolId");
            String date = day(r.str("date"));
            int type = r.num("type");
            if (type < 0 || type > 4) throw new ApiServer.Refusal("请选择餐次");
            st.table("recipes").removeIf(c -> String.valueOf(school).equals(String.valueOf(c.get("schoolId")))
                    && date.equals(c.get("date")) && num(c.get("type")) == type);
            st.insert("recipes", map("schoolId", school, "date", date, "type", type, "name", r.str("name"), "cookUrls", new ArrayList<>(r.list("urls"))));
            return "";
        });
        // "会覆盖原有内容，是否复制本周食谱到下周？"
        s.on("cook/CopyCookBooks", r -> {
            dated(st);
            copyWeek(st, "recipes", "date", r.str("createTime"), "schoolId", r.me().get("schoolId"));
            return "";
        });

        s.on("schedule/getScheduleByDay", r -> {
            dated(st);
            r.me();
            int classId = r.num("classId");
            String date = day(r.str("createDate"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.where("schedules", c -> num(c.get("classId")) == classId && date.equals(c.get("createDate")))) {
                list.add(map("id", c.get("id"), "classId", c.get("classId"), "curriculumName", c.get("curriculumName"),
                        "startTime", c.get("startTime"), "endTime", c.get("endTime"), "teacher", teacherJson(st, c.get("teacherId"))));
            }
            list.sort(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("startTime"))));
            return list;
        });
        // "会覆盖原有内容，是否复制本周课程到下周？"
        s.on("schedule/CopySchedules", r -> {
            dated(st);
            r.me();
            copyWeek(st, "schedules", "createDate", r.str("createDate"), "classId", r.num("classId"));
            return "";
        });
        s.on("schedule/insertSchedulesByDay", r -> {
            r.me();
            List<Map<String, Object>> schedules = ApiServer.GSON.fromJson(r.str("schedules"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (schedules == null || schedules.isEmpty()) throw new ApiServer.Refusal("请添加课程");
            for (Map<String, Object> c : schedules) {
                Map<?, ?> teacher = (Map<?, ?>) c.get("teacher");
                st.insert("schedules", map("classId", num(c.get("classId")), "createDate", day(String.valueOf(c.get("createDate"))),
                        "curriculumName", c.get("curriculumName") == null ? "" : c.get("curriculumName"),
                        "startTime", c.get("startTime") == null ? "" : c.get("startTime"),
                        "endTime", c.get("endTime") == null ? "" : c.get("endTime"),
                        "teacherId", teacher == null ? 0 : num(teacher.get("id"))));
            }
            return "";
        });
        s.on("schedule/updateSchedule", r -> {
            r.me();
            Map<String, Object> c = st.find("schedules", "id", r.num("id"));
            if (c == null) throw new ApiServer.Refusal("课程不存在");
            c.put("curriculumName", r.str("curriculumName"));
            c.put("startTime", r.str("startTime"));
            c.put("endTime", r.str("endTime"));
            c.put("teacherId", r.num("teacher.id"));
            c.put("classId", r.num("classId"));
            return "";
        });
        s.on("teacher/getTeacherByClassId", r -> {
            r.me();
            int classId = r.num("classId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> t : st.where("users", u -> num(u.get("role_id")) == 5 && String.valueOf(classId).equals(String.valueOf(u.get("classId"))))) {
                list.add(teacherJson(st, t.get("id")));
            }
            return list;
        });

        s.on("story/AppGetStories", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> story : st.table("stories")) {
                list.add(map("id", story.get("id"), "storyName", story.get("storyName"), "storyPicurl", AlbumEndpoints.url(s, story.get("storyPicurl"))));
            }
            return list;
        });
        // The raw page the details screen shows in its WebView (no envelope, no token: the screen sends none).
        s.on("story/AppGetDetails", r -> {
            Map<String, Object> story = st.find("stories", "id", r.num("id"));
            StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"><title>");
            if (story == null) {
                page.append("</title></head><body><p>故事不存在</p>");
            } else {
                page.append(html(story.get("storyName"))).append("</title></head><body><h2>").append(html(story.get("storyName"))).append("</h2>");
                String pic = AlbumEndpoints.url(s, story.get("storyPicurl"));
                if (!pic.isEmpty()) page.append("<img style=\"max-width:100%\" src=\"").append(html(pic.startsWith("http") ? pic : "http://" + pic)).append("\">");
                for (String p : String.valueOf(story.get("content")).split("\n")) page.append("<p>").append(html(p)).append("</p>");
            }
            return page.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
        });
    }
}
