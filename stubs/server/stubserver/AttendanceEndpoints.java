// Part of the API server stand-in: attendance (attendanceRecord/*) and attendance cards (appCard/*).
// Clock-in records are rows of "attendanceRecords" {type 1 student / 2 staff user, userTypeId, schoolId, createDate,
// clockTime, temperature, picUrl}; when the seed holds none, a fixed pattern of them is made for the seed's students
// and staff over the previous and the current month, up to today.
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Store.map;
import static stubserver.Store.num;

final class AttendanceEndpoints {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** Above this a temperature counts as abnormal. */
    private static final double FEVER = 37.0;

    private AttendanceEndpoints() {
    }

    /** A day as the screens send it ("2024-03-05", "2024-3-5", with or without a trailing space) or a month ("2024-03"). */
    static LocalDate date(String text) {
        String[] parts = text.trim().split("-");
        try {
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), parts.length > 2 ? Integer.parseInt(parts[2]) : 1);
        } catch (RuntimeException e) {
            throw new ApiServer.Refusal("日期格式错误");
        }
    }

    /** The day in yyyy-MM-dd form, or the month in yyyy-MM form when only a month is given. */
    private static String period(String text) {
        String day = date(text).format(DAY);
        return text.trim().split("-").length == 2 ? day.substring(0, 7) : day;
    }

    private static boolean is(Object value, Object other) {
        return String.valueOf(value).equals(String.valueOf(other));
    }

    private static List<Map<String, Object>> records(Store st, int type, Object id, String period) {
        seedRecords(st); // again after a reset to the seed
        return st.where("attendanceRecords", a -> num(a.get("type")) == type && is(a.get("userTypeId"), id)
                && String.valueOf(a.get("createDate")).startsWith(period));
    }

    private static List<Map<String, Object>> recordsJson(ApiServer s, List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> a : records) {
            list.add(map("id", a.get("id"), "clockTime", a.get("clockTime"), "createDate", a.get("createDate"),
                    "picUrl", AlbumEndpoints.url(s, a.get("picUrl")), "schoolId", a.get("schoolId"),
                    "temperature", a.get("temperature"), "type", a.get("type"), "userTypeId", a.get("userTypeId")));
        }
        return list;
    }

    /** 0 absent, 1 normal, 2 missing card (one clock-in on a past day), 3 rest (a weekend without clock-ins); -1 not yet. */
    private static int status(LocalDate day, int clockIns) {
        LocalDate today = LocalDate.now();
        if (day.isAfter(today)) return -1;
        if (clockIns == 0) return day.getDayOfWeek().getValue() >= 6 ? 3 : 0;
        return clockIns >= 2 || day.equals(today) ? 1 : 2;
    }

    /** One person's month: one entry per day, day 1 first, with that day's status and records. */
    private static List<Map<String, Object>> month(ApiServer s, int type, Object id, int month, int year) {
        LocalDate first = LocalDate.of(year > 0 ? year : LocalDate.now().getYear(), month > 0 ? month : LocalDate.now().getMonthValue(), 1);
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
            List<Map<String, Object>> records = records(s.store, type, id, d.format(DAY));
            days.add(map("status", status(d, records.size()), "theKey", d.format(DAY), "theData", recordsJson(s, records)));
        }
        return days;
    }

    /** A page of rows in the PageHelper form the app's PageInfoBean reads. */
    static Map<String, Object> page(List<?> all, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = pageSize > 0 ? pageSize : Math.max(1, all.size());
        int pages = (all.size() + pageSize - 1) / pageSize;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        List<Object> list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        List<Integer> nums = new ArrayList<>();
        // Every page number from 1 to pages is listed here, even past the eight that navigatePages
        // names. PageHelper's PageInfo differs: once pages exceeds navigatePages, it keeps
        // navigatepageNums to a window of navigatePages numbers around the current page and takes
        // navigateFirstPage and navigateLastPage from that window's ends. Here navigateLastPage is
        // always the last page.
        for (int i = 1; i <= pages; i++) nums.add(i);
        boolean last = pageNum >= pages;
        return map("total", all.size(), "pageSize", pageSize, "pageNum", pageNum, "pages", pages,
                "prePage", pageNum > 1 ? pageNum - 1 : 0, "nextPage", last ? 0 : pageNum + 1,
                "isFirstPage", pageNum == 1, "isLastPage", last, "hasPreviousPage", pageNum > 1, "hasNextPage", !last,
                "navigatePages", 8, "navigateFirstPage", pages > 0 ? 1 : 0, "navigateLastPage", pages, "list", list,
                "navigatepageNums", nums, "size", list.size(), "startRow", list.isEmpty() ? 0 : from + 1, "endRow", from + list.size());
    }

    private static Map<String, Object> personJson(ApiServer s, Map<String, Object> person, int type, String period) {
        return map("id", person.get("id"), "name", person.get("name"), "headPortrait", AlbumEndpoints.url(s, person.get("headPortrait")),
                "recordList", recordsJson(s, records(s.store, type, person.get("id"), period)));
    }

    private static List<Map<String, Object>> students(Store st, Object classId) {
        return st.where("students", p -> is(p.get("classId"), classId));
    }

    /** The clock-ins of the seed's students and staff: school days from the first of last month to today, in a fixed pattern. */
    private static void seedRecords(Store st) {
        if (!st.table("attendanceRecords").isEmpty()) return;
        List<Object[]> people = new ArrayList<>();
        for (Map<String, Object> p : st.table("students")) people.add(new Object[]{1, p.get("id"), p.get("schoolId")});
        for (Map<String, Object> u : st.where("users", u -> num(u.get("role_id")) >= 4)) people.add(new Object[]{2, u.get("id"), u.get("schoolId")});
        LocalDate today = LocalDate.now();
        for (LocalDate d = today.minusMonths(1).withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
            if (d.getDayOfWeek() == DayOfWeek.SATURDAY || d.getDayOfWeek() == DayOfWeek.SUNDAY) continue;
            int n = d.getDayOfMonth();
            for (Object[] p : people) {
                int key = num(p[0]) * 1000 + num(p[1]);
                int h = (key * 7 + n * 3) % 11;
                if (h == 0) continue; // absent
                String day = d.format(DAY);
                double temperature = h == 5 ? 37.4 : (362 + (key + n) % 7) / 10.0;
                String morning = String.format("%s 08:%02d:00", day, (key + n) % 30);
                st.insert("attendanceRecords", map("type", p[0], "userTypeId", p[1], "schoolId", p[2], "createDate", morning,
                        "clockTime", morning, "temperature", temperature, "picUrl", "clock-in.jpg"));
                if (h == 1 || d.equals(today)) continue; // missing card, or the day is not over
                String evening = String.format("%s 16:%02d:00", day, 30 + (key + n) % 29);
                st.insert("attendanceRecords", map("type", p[0], "userTypeId", p[1], "schoolId", p[2], "createDate", evening,
                        "clockTime", evening, "temperature", 0.0, "picUrl", ""));
            }
        }
    }

    static void register(ApiServer s) {
        Store st = s.store;
        seedRecords(st);
        s.on("attendanceRecord/qryMyAttendanceRecordList", r -> {
            Map<String, Object> me = r.me();
            boolean parent = num(me.get("role_id")) == 3;
            return month(s, parent ? 1 : 2, parent ? me.get("studentId") : me.get("id"), r.num("month"), r.num("year"));
        });
        s.on("attendanceRecord/getAttendRecordByMonthAndUserType", r -> {
            r.me();
            return month(s, r.num("type"), r.num("userTypeId"), r.num("month"), r.num("year"));
        });
        s.on("attendanceRecord/getClassAttendanceStatistics", r -> {
            Map<String, Object> me = r.me();
            String day = period(r.str("day"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : st.where("classes", c -> is(c.get("schoolId"), me.get("schoolId")))) {
                List<Map<String, Object>> students = students(st, c.get("id"));
                int present = 0;
                for (Map<String, Object> p : students) if (!records(st, 1, p.get("id"), day).isEmpty()) present++;
                list.add(map("theKey", map("id", c.get("id"), "name", c.get("name")),
                        "theData", map("studentNum", students.size(), "studentTotal", present)));
            }
            return list;
        });
        s.on("attendanceRecord/getStudentAttendanceByDay", r -> {
            r.me();
            String day = period(r.str("day"));
            List<Map<String, Object>> rows = new ArrayList<>();
            int present = 0;
            for (Map<String, Object> p : students(st, r.num("classId"))) {
                Map<String, Object> row = personJson(s, p, 1, day);
                if (!((List<?>) row.get("recordList")).isEmpty()) present++;
                rows.add(row);
            }
            return map("count", map("studentNum", rows.size(), "studentTotal", present, "teacherNum", 0, "teacherTotal", 0,
                    "principalNum", 0, "principalTotal", 0, "leaderNum", 0, "leaderTotal", 0),
                    "pageInfo", page(rows, r.num("pageNum"), r.num("pageSize")));
        });
        // The teacher tab sends a month ("2024-03"): each teacher's clock-ins of that month; a day gives that day's.
        s.on("attendanceRecord/getTeacherAttendanceByDay", r -> {
            Map<String, Object> me = r.me();
            String period = period(r.str("day"));
            List<Map<String, Object>> rows = new ArrayList<>();
            int fever = 0;
            for (Map<String, Object> t : st.where("users", u -> num(u.get("role_id")) == 5 && is(u.get("schoolId"), me.get("schoolId")))) {
                Map<String, Object> row = personJson(s, t, 2, period);
                for (Object a : (List<?>) row.get("recordList")) {
                    if (((Number) ((Map<?, ?>) a).get("temperature")).doubleValue() > FEVER) {
                        fever++;
                        break;
                    }
                }
                rows.add(row);
            }
            return map("count", map("teacherNum", rows.size(), "teacherTotal", fever),
                    "pageInfo", page(rows, r.num("pageNum"), r.num("pageSize")));
        });
        s.on("appCard/getCardsByUser", r -> {
            Object me = r.me().get("id");
            List<String> cards = new ArrayList<>();
            for (Map<String, Object> c : st.where("cards", c -> is(c.get("userId"), me))) cards.add(String.valueOf(c.get("number")));
            return cards;
        });
        // One message per card, "" when it is bound; a card of another user refuses the whole request.
        s.on("appCard/bindingCards", r -> {
            Map<String, Object> me = r.me();
            for (String number : r.list("cards")) {
                Map<String, Object> card = st.find("cards", "number", number.trim());
                if (card != null && !is(card.get("userId"), me.get("id"))) throw new ApiServer.Refusal("卡号" + number + "已被其他用户绑定");
            }
            int limit = num(me.get("role_id")) == 3 ? 4 : 1;
            List<String> messages = new ArrayList<>();
            for (String number : r.list("cards")) {
                String n = number.trim();
                int bound = st.where("cards", c -> is(c.get("userId"), me.get("id"))).size();
                if (st.find("cards", "number", n) != null) {
                    messages.add("");
                } else if (!n.matches("\\d{10,}")) {
                    messages.add("卡号" + n + "格式错误");
                } else if (bound >= limit) {
                    messages.add("最多只能绑定" + limit + "张考勤卡");
                } else {
                    st.insert("cards", map("number", n, "userId", me.get("id")));
                    messages.add("");
                }
            }
            return messages;
        });
    }
}
