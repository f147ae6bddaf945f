package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;

/**
 * Trips: order list, detail, penalty and cancel, start and finish, order reviews, the background poll.
 * Order fields kept here besides BookingApi's: type ("1" car rental, the default; "2" a trip from
 * location to end_location, booked outside the app), begin_time / finish_time (seconds),
 * real_mileage (km, reported by the drivers' side), over_mileage, over_mileage_price, over_time
 * (hours), over_time_price, pay_total (set when the order ends), cancel_reason, cancel_content,
 * penalty, comment_status ("1" reviewed), level, content.
 */
class OrderApi {

    /** Kilometres included per booked hour, and the price of each kilometre over. */
    static final int KM_PER_HOUR = 20;
    static final BigDecimal OVER_KM_PRICE = new BigDecimal("2.00");
    /** Cancelling a paid order this close to its start (seconds) keeps this share of its price. */
    static final long PENALTY_WINDOW = 2 * 3600;
    static final BigDecimal PENALTY_RATE = new BigDecimal("0.2");

    static void seed(Db db) {
        db.insert("drivers", "nickname", "王师傅", "mobile", "13900000001", "head", "", "grade", "5",
                "band_style", "奥迪A6L", "license_plate", "京A12345", "car_colour", "黑色");
        db.insert("drivers", "nickname", "李师傅", "mobile", "13900000002", "head", "", "grade", "4",
                "band_style", "别克GL8", "license_plate", "京B67890", "car_colour", "白色");
    }

    /**
     * The drivers serving an order: none before it is paid; from then on the same ones, picked from
     * the drivers table when first asked for (an outside dispatcher's work).
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> drivers(Db db, Map<String, Object> order) {
        if (ORDER_UNPAID.equals(order.get("status")) || ORDER_CANCELLED.equals(order.get("status")) && !order.containsKey("drivers")) {
            return new ArrayList<>();
        }
        if (!order.containsKey("drivers")) {
            List<Map<String, Object>> all = db.table("drivers");
            order.put("drivers", new ArrayList<>(List.of(all.get(Integer.parseInt((String) order.get("id")) % all.size()))));
        }
        return (List<Map<String, Object>>) order.get("drivers");
    }

    /** The user's order named by the request's order_id, or null. */
    static Map<String, Object> mine(Db db, Map<String, Object> user, Req req) {
        Map<String, Object> order = db.find("orders", "id", req.get("order_id"));
        return order != null && String.valueOf(user.get("id")).equals(String.valueOf(order.get("uid"))) ? order : null;
    }

    static long seconds(Object value) {
        return value == null ? 0 : Long.parseLong(String.valueOf(value));
    }

    /** The booked cars of an order as type_title / type_content / number lines. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> carList(Map<String, Object> order) {
        Object cars = order.get("car_list");
        return cars instanceof List ? (List<Map<String, Object>>) cars : new ArrayList<>();
    }

    /** The surcharges the drivers added that the user has not answered yet, in yuan. */
    static BigDecimal surcharge(Db db, Map<String, Object> order) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Map<String, Object> sc : AfterRideApi.waiting(db, order)) {
            sum = sum.add(fees(sc));
        }
        return sum;
    }

    /** One driver's surcharge: road, stay, food and other fees. */
    static BigDecimal fees(Map<String, Object> sc) {
        return money(sc.get("road_fee")).add(money(sc.get("stay_fee"))).add(money(sc.get("food_fee")))
                .add(money(sc.get("other_fee")));
    }

    /** What the passenger pays: the price after the order's coupon, where one was used. */
    static BigDecimal payPrice(Map<String, Object> order) {
        return money(order.getOrDefault("pay_price", order.get("price_total")));
    }

    /** What cancelling now keeps: a share of the price of a paid order about to start. */
    static BigDecimal penalty(Map<String, Object> order) {
        if (ORDER_PAID.equals(order.get("status")) && seconds(order.get("start_time")) - now() < PENALTY_WINDOW) {
            return payPrice(order).multiply(PENALTY_RATE).setScale(2, RoundingMode.HALF_UP);
        }
        return BigDecimal.ZERO.setScale(2);
    }

    static String orDefault(Map<String, Object> order, String field, String def) {
        Object value = order.get(field);
        return value == null ? def : String.valueOf(value);
    }

    static void routes(StubServer s) {
        // The background poll: answers how many of the user's orders wait for payment.
        s.route("Order/auto", (req, user) -> {
            int unpaid = 0;
            for (Map<String, Object> order : s.db.findAll("orders", "uid", user.get("id"))) {
                if (ORDER_UNPAID.equals(order.get("status"))) {
                    unpaid++;
                }
            }
            return ok(map("unpaid", unpaid));
        });

        // The user's trips, newest first, ten a page (order_type 1: as the passenger).
        s.route("Order/getList", (req, user) -> {
            if (req.getInt("order_type", 0) != 1) {
                return fail("参数错误");
            }
            List<Map<String, Object>> orders = s.db.findAll("orders", "uid", user.get("id"));
            Collections.reverse(orders);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> order : page(orders, req.getInt("page_num", 1))) {
                rows.add(map("id", order.get("id"), "type", orDefault(order, "type", "1"), "status", order.get("status"),
                        "create_time", order.get("create_time"), "start_time", order.get("start_time"),
                        "end_time", order.get("end_time"), "hours", order.get("hours"), "location", order.get("location"),
                        "end_location", order.get("end_location"), "car_list", carList(order)));
            }
            return ok(rows);
        });

        // One order of the user with its cars and drivers.
        s.route("Order/getInfo", (req, user, order) -> {
            List<Map<String, Object>> drivers = new ArrayList<>();
            for (Map<String, Object> d : drivers(s.db, order)) {
                String head = orDefault(d, "head", "");
                drivers.add(map("user_id", d.get("id"), "order_id", order.get("id"), "nickname", d.get("nickname"),
                        "avatarurl", head.isEmpty() ? "" : "http://127.0.0.1:" + s.port() + "/" + head,
                        "mobile", d.get("mobile"), "grade", d.get("grade"), "band_style", d.get("band_style"),
                        "license_plate", d.get("license_plate"), "car_colour", d.get("car_colour"),
                        "complainid", AfterRideApi.complainId(s.db, order.get("id"), d.get("id"))));
            }
            int hours = Integer.parseInt(orDefault(order, "hours", "0"));
            Map<String, Object> info = map("id", order.get("id"), "status", order.get("status"),
                    "start_time", order.get("start_time"), "end_time", order.get("end_time"), "hours", order.get("hours"),
                    "begin_time", order.get("begin_time"), "finish_time", order.get("finish_time"),
                    "pay_price", payPrice(order).toPlainString(),
                    "mileage", String.valueOf(hours * KM_PER_HOUR), "real_mileage", orDefault(order, "real_mileage", "0"),
                    "over_mileage", orDefault(order, "over_mileage", "0"),
                    "over_mileage_price", orDefault(order, "over_mileage_price", "0.00"),
                    "over_time", orDefault(order, "over_time", "0"), "over_time_price", orDefault(order, "over_time_price", "0.00"),
                    "surcharge", surcharge(s.db, order).toPlainString(),
                    "pay_total", orDefault(order, "pay_total", money(order.get("price_total")).toPlainString()),
                    "comment_status", orDefault(order, "comment_status", "0"), "level", orDefault(order, "level", "0"),
                    "content", orDefault(order, "content", ""));
            return ok(map("order", info, "car_list", carList(order), "driver_list", drivers));
        });

        // What cancelling the order now would keep; only orders not yet started can be cancelled.
        s.route("Order/orderPenalty", (req, user, order) -> {
            if (!ORDER_UNPAID.equals(order.get("status")) && !ORDER_PAID.equals(order.get("status"))) {
                return fail("该订单已无法取消");
            }
            return ok(map("penalty", penalty(order).toPlainString()));
        });

        // Cancels the order with a reason; a paid order gives back its price less the penalty.
        s.route("Order/orderCancel", (req, user, order) -> {
            if (!ORDER_UNPAID.equals(order.get("status")) && !ORDER_PAID.equals(order.get("status"))) {
                return fail("该订单已无法取消");
            }
            String reason = req.get("cancel_reason");
            if (reason == null || reason.trim().isEmpty()) {
                return fail("请选择取消原因");
            }
            BigDecimal penalty = penalty(order);
            if (ORDER_PAID.equals(order.get("status")) && "member".equals(order.get("pay_type"))) {
                BigDecimal back = payPrice(order).subtract(penalty);
                user.put("money", money(user.get("money")).add(back).toPlainString());
            }
            order.put("status", ORDER_CANCELLED);
            order.put("cancel_reason", reason);
            order.put("cancel_content", req.get("content") == null ? "" : req.get("content"));
            order.put("penalty", penalty.toPlainString());
            order.put("cancel_time", String.valueOf(now()));
            return ok(null);
        });

        // The passenger gets in: a paid order with its drivers starts running.
        s.route("Order/passengerStart", (req, user, order) -> {
            if (!ORDER_PAID.equals(order.get("status"))) {
                return fail(ORDER_UNPAID.equals(order.get("status")) ? "订单尚未支付" : "该订单不能开始行程");
            }
            if (drivers(s.db, order).isEmpty()) {
                return fail("司机尚未就位");
            }
            order.put("status", ORDER_RUNNING);
            order.put("begin_time", String.valueOf(now()));
            return done("行程已开始");
        });

        // The passenger ends a running order: the time past the booked end (whole hours, at the
        // booked hourly price) and the kilometres over the included ones are added to its price.
        s.route("Order/orderFinish", (req, user, order) -> {
            if (!ORDER_RUNNING.equals(order.get("status"))) {
                return fail("该订单不在进行中");
            }
            long finish = now();
            int hours = Integer.parseInt(orDefault(order, "hours", "1"));
            BigDecimal price = money(order.get("price_total"));
            long late = Math.max(0, finish - seconds(order.get("end_time")));
            long overTime = (late + 3599) / 3600;
            BigDecimal overTimePrice = price.multiply(BigDecimal.valueOf(overTime))
                    .divide(BigDecimal.valueOf(Math.max(1, hours)), 2, RoundingMode.HALF_UP);
            long overKm = Math.max(0, Long.parseLong(orDefault(order, "real_mileage", "0")) - (long) hours * KM_PER_HOUR);
            BigDecimal overKmPrice = OVER_KM_PRICE.multiply(BigDecimal.valueOf(overKm));
            order.put("status", ORDER_FINISHED);
            order.put("finish_time", String.valueOf(finish));
            order.put("over_time", String.valueOf(overTime));
            order.put("over_time_price", overTimePrice.toPlainString());
            order.put("over_mileage", String.valueOf(overKm));
            order.put("over_mileage_price", overKmPrice.toPlainString());
            order.put("pay_total", price.add(overTimePrice).add(overKmPrice).toPlainString());
            return ok(null);
        });

        // The passenger's review of a finished order, once.
        s.route("Order/orderComment", (req, user, order) -> {
            if (!ORDER_FINISHED.equals(order.get("status"))) {
                return fail("订单结束后才能评价");
            }
            if ("1".equals(order.get("comment_status"))) {
                return fail("您已评价过该订单");
            }
            int level = req.getInt("level", 0);
            if (level < 1 || level > 5) {
                return fail("评论星级不能少于1星！");
            }
            order.put("comment_status", "1");
            order.put("level", String.valueOf(level));
            order.put("content", req.get("content") == null ? "" : req.get("content"));
            return done("评价成功");
        });
    }
}
