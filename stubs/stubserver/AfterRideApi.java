package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;

/**
 * After the ride: driver reviews, complaints, surcharges. Tables:
 * comments           id, order_id, uid, reviewer_id (driver id), comment_type, level (1-5), content,
 *                    create_time: one review per driver per order (Comment/order); the driver's
 *                    grade (drivers table) is the rounded mean of its reviews' levels
 * complaints         id, order_id, uid, driver_id, complain_type, title (the reasons), content,
 *                    status ("0" pending, "1" handled), create_time (Message/complain)
 * surcharges         id, order_id, driver_id, road_fee, stay_fee, food_fee, other_fee (yuan, text),
 *                    overtime (hours), over_mileage (km), status (SURCHARGE_*), create_time; added by
 *                    drivers outside the app (tests insert them through server.db)
 * surcharge_disputes id, order_id, uid, driver_id, surcharge_id, fee_price ("road|stay|food|other"),
 *                    content (the reasons), create_time (Driver/opposeSurcharge)
 * The order detail (Order/getInfo) shows a review as the driver's grade and a pending complaint
 * through complainId(...).
 */
class AfterRideApi {

    /** Surcharge states. */
    static final String SURCHARGE_WAITING = "0", SURCHARGE_AGREED = "1", SURCHARGE_DISPUTED = "2";

    static void seed(Db db) {
    }

    /** The user's review of this driver on this order, or null. */
    static Map<String, Object> review(Db db, Object orderId, Object driverId) {
        for (Map<String, Object> c : db.findAll("comments", "order_id", orderId)) {
            if (String.valueOf(driverId).equals(c.get("reviewer_id"))) {
                return c;
            }
        }
        return null;
    }

    /** The id of the pending complaint about this driver on this order, "0" when none. */
    static String complainId(Db db, Object orderId, Object driverId) {
        for (Map<String, Object> c : db.findAll("complaints", "order_id", orderId)) {
            if (String.valueOf(driverId).equals(c.get("driver_id")) && "0".equals(c.get("status"))) {
                return (String) c.get("id");
            }
        }
        return "0";
    }

    private static Map<String, Object> driverOf(Db db, Map<String, Object> order, String driverId) {
        for (Map<String, Object> d : OrderApi.drivers(db, order)) {
            if (String.valueOf(d.get("id")).equals(driverId)) {
                return d;
            }
        }
        return null;
    }

    static List<Map<String, Object>> waiting(Db db, Map<String, Object> order) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> s : db.findAll("surcharges", "order_id", order.get("id"))) {
            if (SURCHARGE_WAITING.equals(s.get("status"))) {
                rows.add(s);
            }
        }
        return rows;
    }

    static void routes(StubServer s) {
        // A review of one driver of the user's order.
        s.route("Comment/order", (req, user, order) -> {
            String driverId = req.get("reviewer_id");
            Map<String, Object> driver = driverOf(s.db, order, driverId);
            if (driver == null) {
                return fail("该司机未服务此订单");
            }
            int level = req.getInt("level", 0);
            if (level < 1 || level > 5) {
                return fail("评论星级不能少于1星！");
            }
            if (review(s.db, order.get("id"), driverId) != null) {
                return fail("您已评价过该司机");
            }
            s.db.insert("comments", "order_id", order.get("id"), "uid", user.get("id"), "reviewer_id", driverId,
                    "comment_type", String.valueOf(req.getInt("comment_type", 0)), "level", String.valueOf(level),
                    "content", req.get("content") == null ? "" : req.get("content"), "create_time", String.valueOf(now()));
            // The driver's grade (the stars the order detail shows) becomes the mean of the reviews.
            int sum = 0;
            List<Map<String, Object>> reviews = s.db.findAll("comments", "reviewer_id", driverId);
            for (Map<String, Object> c : reviews) {
                sum += Integer.parseInt((String) c.get("level"));
            }
            driver.put("grade", String.valueOf(Math.round((float) sum / reviews.size())));
            return ok(null);
        });

        // A complaint about one driver of the user's order; pending until handled outside the app.
        s.route("Message/complain", (req, user, order) -> {
            String driverId = req.get("reviewer_id");
            if (driverOf(s.db, order, driverId) == null) {
                return fail("该司机未服务此订单");
            }
            String title = req.get("title");
            if (title == null || title.trim().isEmpty()) {
                return fail("请选择投诉的原因！");
            }
            if (!"0".equals(complainId(s.db, order.get("id"), driverId))) {
                return fail("投诉正在受理，请等待处理结果");
            }
            Map<String, Object> c = s.db.insert("complaints", "order_id", order.get("id"), "uid", user.get("id"),
                    "driver_id", driverId, "complain_type", String.valueOf(req.getInt("complain_type", 0)),
                    "title", title, "content", req.get("content") == null ? "" : req.get("content"),
                    "status", "0", "create_time", String.valueOf(now()));
            return ok(map("complainid", c.get("id")));
        });

        // The surcharges of the user's order still waiting for the user's answer, one row a driver.
        s.route("Driver/surchargeList", (req, user, order) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> sc : waiting(s.db, order)) {
                Map<String, Object> driver = s.db.find("drivers", "id", sc.get("driver_id"));
                rows.add(map("id", sc.get("id"), "fee_price", OrderApi.fees(sc).toPlainString(),
                        "road_fee", sc.get("road_fee"), "stay_fee", sc.get("stay_fee"), "food_fee", sc.get("food_fee"),
                        "other_fee", sc.get("other_fee"), "overtime", sc.get("overtime"), "over_mileage", sc.get("over_mileage"),
                        "user_info", map("id", driver.get("id"), "nickname", driver.get("nickname"), "head", driver.get("head")),
                        "car_info", map("car_number", driver.get("license_plate"))));
            }
            return ok(rows);
        });

        // The user agrees to all waiting surcharges of the order.
        s.route("Driver/agreeSurcharge", (req, user, order) -> {
            List<Map<String, Object>> rows = waiting(s.db, order);
            if (rows.isEmpty()) {
                return fail("没有待确认的附加费");
            }
            for (Map<String, Object> sc : rows) {
                sc.put("status", SURCHARGE_AGREED);
                sc.put("agree_time", String.valueOf(now()));
            }
            return ok(map("order_id", order.get("id")));
        });

        // The user disputes the waiting surcharges of some drivers: driver_id "7,9", fee_price
        // "road|stay|food|other" per driver joined with ",", content the reasons.
        s.route("Driver/opposeSurcharge", (req, user, order) -> {
            String ids = req.get("driver_id");
            if (ids == null || ids.trim().isEmpty()) {
                return fail("请选择投诉的司机！");
            }
            String content = req.get("content");
            if (content == null || content.trim().isEmpty()) {
                return fail("请选择投诉的原因！");
            }
            String[] driverIds = ids.split(",");
            String[] fees = req.get("fee_price") == null ? new String[0] : req.get("fee_price").split(",");
            List<Map<String, Object>> disputed = new ArrayList<>();
            for (String driverId : driverIds) {
                Map<String, Object> found = null;
                for (Map<String, Object> sc : waiting(s.db, order)) {
                    if (driverId.trim().equals(String.valueOf(sc.get("driver_id")))) {
                        found = sc;
                    }
                }
                if (found == null || disputed.contains(found)) {
                    return fail("该司机没有待确认的附加费");
                }
                disputed.add(found);
            }
            for (int i = 0; i < disputed.size(); i++) {
                Map<String, Object> sc = disputed.get(i);
                sc.put("status", SURCHARGE_DISPUTED);
                s.db.insert("surcharge_disputes", "order_id", order.get("id"), "uid", user.get("id"),
                        "driver_id", sc.get("driver_id"), "surcharge_id", sc.get("id"),
                        "fee_price", i < fees.length ? fees[i] : "", "content", content,
                        "create_time", String.valueOf(now()));
            }
            return ok(null);
        });
    }
}
