// Part of the API server stand-in: the video channels (devicePass/newGetToApp), the video plans (price/getPrice),
// orders for a plan (alipayPayment/api/*/createOrder) and the order history (order/getOrders).
// Billing is not rebuilt: an order is stored unpaid (status 1) and nothing here ever pays it; only a test may set
// an order's status to 2 (paid) in the Store. A charged channel is open to a parent while one of their paid orders
// for it runs. Each device row gives "hours": seven "HH:mm-HH:mm" windows, Monday first, or none for no limit.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubserver.AttendanceEndpoints.DAY;
import static stubserver.Store.map;
import static stubserver.Store.num;

/**
 * Each route reads the caller with r.me() and works on the Store's devices, prices and orders
 * tables. newGetToApp keeps the school's devices of the requested isKit kind and, unless the
 * caller has role 4, limits class cameras to the caller's class. For a role-3 user on a charged
 * device, channelJson works out charge and status from paidOrders. Both createOrder routes go
 * through order(). It starts the new period the day after the latest paid endDate when that date
 * is not before today, and the route then wraps the stored row in a payment string.
 */
final class VideoEndpoints {
    static final int UNPAID = 1;
    static final int PAID = 2;
    private static final int WECHAT = 1;
    private static final int ALIPAY = 3;
    /** The app id the app registers with the WeChat SDK (utils/PayUtils). */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private VideoEndpoints() {
    }

    private static boolean is(Object value, Object other) {
        return String.valueOf(value).equals(String.valueOf(other));
    }

    /** The class whose cameras the user sees: a parent's current child's class, else the user's own class. */
    private static Object classOf(Store st, Map<String, Object> user) {
        Map<String, Object> student = user.get("studentId") == null ? null : st.find("students", "id", user.get("studentId"));
        return student != null ? student.get("classId") : user.get("classId");
    }

    /** The user's paid orders for a channel, latest end first. */
    private static List<Map<String, Object>> paidOrders(Store st, Object userId, Object devicePassId) {
        List<Map<String, Object>> list = st.where("orders", o -> is(o.get("userId"), userId) && is(o.get("devicePassId"), devicePassId)
                && num(o.get("status")) == PAID);
        list.sort(Comparator.comparing((Map<String, Object> o) -> String.valueOf(o.get("endDate"))).reversed());
        return list;
    }

    private static Map<String, Object> channelJson(Store st, Map<String, Object> user, Map<String, Object> d) {
        int charge = 0;
        int status = 1;
        String start = "";
        String due = "";
        if (num(user.get("role_id")) == 3 && num(d.get("charge")) == 1) {
            // Charged: open while a paid order runs; else status 0 never paid, 1 expired.
            String today = LocalDate.now().format(DAY);
            List<Map<String, Object>> paid = paidOrders(st, user.get("id"), d.get("id"));
            charge = 1;
            status = paid.isEmpty() ? 0 : 1;
            for (Map<String, Object> o : paid) {
                if (today.compareTo(String.valueOf(o.get("startDate"))) >= 0 && today.compareTo(String.valueOf(o.get("endDate"))) <= 0) {
                    charge = 0;
                    status = 1;
                }
            }
            if (!paid.isEmpty()) {
                start = String.valueOf(paid.get(paid.size() - 1).get("startDate"));
                due = String.valueOf(paid.get(0).get("endDate"));
            }
        }
        List<Map<String, Object>> times = null;
        List<?> hours = (List<?>) d.get("hours");
        if (hours != null && !hours.isEmpty()) {
            times = new ArrayList<>();
            for (int i = 0; i < hours.size(); i++) {
                String[] window = String.valueOf(hours.get(i)).split("-");
                times.add(map("startTime", window[0], "endTime", window[1], "type", i + 1));
            }
        }
        return map("url", d.get("url"), "channelName", d.get("channelName"), "charge", charge, "status", status,
                "isHuiYun", d.get("isHuiYun"), "isOnLinePay", d.get("isOnLinePay"), "devicePassId", d.get("id"),
                "startTime", start, "dueTime", due, "deviceTime", times);
    }

    private static String money(Map<String, Object> price) {
        double discount = ((Number) price.get("discountPrice")).doubleValue();
        return discount > 0 ? String.format("%.2f", discount) : String.valueOf(price.get("money"));
    }

    /** Stores the caller's unpaid order for the plan on the channel; it would run on from the end of their paid time. */
    private static Map<String, Object> order(Store st, ApiServer.Req r, int type) {
        Map<String, Object> me = r.me();
        Map<String, Object> device = st.find("devices", "id", r.num("devicePassId"));
        if (device == null) throw new ApiServer.Refusal("该视频通道不存在");
        Map<String, Object> price = st.find("prices", "id", r.num("priceId"));
        if (price == null) throw new ApiServer.Refusal("请选择套餐");
        LocalDate start = LocalDate.now();
        List<Map<String, Object>> paid = paidOrders(st, me.get("id"), device.get("id"));
        if (!paid.isEmpty()) {
            LocalDate end = LocalDate.parse(String.valueOf(paid.get(0).get("endDate")), DAY);
            if (!end.isBefore(start)) start = end.plusDays(1);
        }
        LocalDateTime now = LocalDateTime.now();
        Map<String, Object> order = st.insert("orders", map("userId", me.get("id"), "devicePassId", device.get("id"),
                "priceId", price.get("id"), "schoolId", device.get("schoolId"), "type", type, "status", UNPAID,
                "createDate", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), "month", String.valueOf(price.get("month")),
                "money", money(price), "startDate", start.format(DAY),
                "endDate", start.plusMonths(Integer.parseInt(String.valueOf(price.get("month")))).minusDays(1).format(DAY)));
        order.put("outTradeNo", "KG" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + order.get("id"));
        return order;
    }

    /** Not a real signature: billing is not rebuilt, nothing checks it. */
    private static String sign(String content) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(digest);
    }

    private static String encode(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    static void register(ApiServer s) {
        Store st = s.store;
        s.on("devicePass/newGetToApp", r -> {
            Map<String, Object> me = r.me();
            int isKit = r.num("isKit");
            Object classId = classOf(st, me);
            boolean principal = num(me.get("role_id")) == 4;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> d : st.table("devices")) {
                if (!is(d.get("schoolId"), me.get("schoolId")) || num(d.get("isKit")) != isKit) continue;
                if (isKit == 0 && !principal && !is(d.get("classId"), classId)) continue;
                list.add(channelJson(st, me, d));
            }
            return list;
        });
        s.on("price/getPrice", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : st.table("prices")) {
                list.add(map("id", p.get("id"), "month", String.valueOf(p.get("month")), "money", String.valueOf(p.get("money")),
                        "discountPrice", ((Number) p.get("discountPrice")).doubleValue()));
            }
            return list;
        });
        // The order string the Alipay SDK's PayTask takes.
        s.on("alipayPayment/api/alipay/createOrder", r -> {
            Map<String, Object> o = order(st, r, ALIPAY);
            String biz = ApiServer.GSON.toJson(map("out_trade_no", o.get("outTradeNo"), "total_amount", o.get("money"),
                    "subject", "视频套餐" + o.get("month") + "个月", "product_code", "QUICK_MSECURITY_PAY"));
            // Alipay reads sign_type=RSA2 as an RSA signature over SHA-256, made with the
            // merchant's private key. sign() here gives only a Base64 SHA-256 digest of the
            // content and uses no key.
            String content = "app_id=stand-in&biz_content=" + encode(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + encode(String.valueOf(o.get("createDate"))) + "&version=1.0";
            return content + "&sign=" + encode(sign(content));
        });
        // The WeChat Pay request as a JSON string (WxPayBean).
        s.on("alipayPayment/api/wx/createOrder", r -> {
            Map<String, Object> o = order(st, r, WECHAT);
            Map<String, Object> req = map("appid", WX_APP_ID, "partnerid", "stand-in", "prepayid", "wx" + o.get("outTradeNo"),
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", System.currentTimeMillis() / 1000);
            // WeChat Pay signs the app request with the merchant key, using MD5 or HMAC-SHA256
            // over the fields sorted as key=value pairs. Here the sign is a keyless SHA-256 digest
            // of the JSON, and prepayid is built from outTradeNo rather than obtained from
            // WeChat's order API.
            req.put("sign", sign(ApiServer.GSON.toJson(req)));
            return ApiServer.GSON.toJson(req);
        });
        s.on("order/getOrders", r -> {
            Map<String, Object> me = r.me();
            int status = r.num("status");
            List<Map<String, Object>> orders = st.where("orders", o -> is(o.get("userId"), me.get("id")) && (status == 0 || num(o.get("status")) == status));
            orders.sort(Comparator.comparing((Map<String, Object> o) -> num(o.get("id"))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                Map<String, Object> school = st.find("schools", "id", o.get("schoolId"));
                rows.add(map("id", o.get("id"), "type", o.get("type"), "status", o.get("status"), "createDate", o.get("createDate"),
                        "month", o.get("month"), "money", o.get("money"), "startDate", o.get("startDate"), "endDate", o.get("endDate"),
                        "school", school == null ? map("id", 0, "name", "", "status", 0)
                                : map("id", school.get("id"), "name", school.get("name"), "status", school.get("status"))));
            }
            Map<String, Object> page = AttendanceEndpoints.page(rows, r.num("pageNum"), r.num("pageSize"));
            return map("isLastPage", page.get("isLastPage"), "list", page.get("list"));
        });
    }
}
