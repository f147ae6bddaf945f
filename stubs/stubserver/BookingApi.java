package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;

/**
 * Booking: car classes and prices, placing and renewing orders, coupons usable for an order.
 * Tables: car_classes (id, pid, name, title, sub: the sub-types, each id, name, logo, price_b ..
 * price_x for 2 .. 24 hours), price_list (one row of the price table per car type).
 * An order placed here keeps the Order/car fields as sent, plus car_list (type_title,
 * type_content, number: the class, sub-type and count of each chosen car) and pay_price (the
 * price after the coupon).
 */
class BookingApi {

    static void seed(Db db) {
        carClass(db, "经济型", "5座", sub(db, "1", "大众朗逸", 0x3366cc, 60), sub(db, "2", "丰田卡罗拉", 0x339966, 65));
        carClass(db, "商务型", "7座", sub(db, "3", "别克GL8", 0x666666, 90));
        carClass(db, "豪华型", "5座", sub(db, "4", "奥迪A6L", 0x222222, 120), sub(db, "5", "奔驰E级", 0x993333, 130));
        carClass(db, "中巴", "19座", sub(db, "6", "丰田考斯特", 0xcc9933, 150));
        carClass(db, "大巴", "45座", sub(db, "7", "宇通客车", 0x996633, 200));
        priceRow(db, "经济型", "60", "10", "120", "20", "1", "3", "50", "2.5", "10", "20");
        priceRow(db, "商务型", "90", "10", "180", "20", "1", "4", "70", "3.5", "15", "30");
        priceRow(db, "豪华型", "120", "10", "240", "20", "1", "6", "100", "5", "20", "40");
        priceRow(db, "中巴", "150", "20", "300", "40", "1", "8", "120", "6", "30", "50");
        priceRow(db, "大巴", "200", "20", "400", "40", "1", "10", "160", "8", "40", "60");
    }

    /** A sub-type priced rate × hours for 2 .. 24 hours, with a one-colour logo picture. */
    private static Map<String, Object> sub(Db db, String id, String name, int colour, int rate) {
        String logo = "Uploads/car/" + id + ".png";
        db.files.put(logo, png(colour));
        Map<String, Object> sub = map("id", id, "name", name, "logo", logo);
        for (int hours = 2; hours <= 24; hours++) {
            sub.put("price_" + (char) ('a' + hours - 1), String.valueOf(rate * hours));
        }
        return sub;
    }

    @SafeVarargs
    private static void carClass(Db db, String name, String title, Map<String, Object>... subs) {
        db.insert("car_classes", "pid", "0", "name", name, "title", title, "sub", List.of(subs));
    }

    private static void priceRow(Db db, String type, String... prices) {
        db.insert("price_list", "haunchtype", type, "starprice_x", prices[0], "startkilo_y", prices[1],
                "needshourprice_x", prices[2], "needshourkilo_y", prices[3], "unitkilo_ax", prices[4],
                "unitprice_ay", prices[5], "waitinghourprice_a", prices[6], "milekilo_b", prices[7],
                "timesserviceprice_c", prices[8], "nighterateprice_d", prices[9]);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @SuppressWarnings("unchecked")
    static void routes(StubServer s) {
        // The car classes under a parent id (the app asks for pid 0, the top level).
        s.route("Car/classList", req -> ok(s.db.findAll("car_classes", "pid", req.getInt("pid", 0))));

        s.route("Car/priceList", req -> ok(s.db.table("price_list")));

        // Places an order for the signed-in user, unpaid, priced as sent; a coupon must be the
        // user's and unused, and is used up by the order.
        s.route("Order/car", (req, user) -> {
            JsonElement classes;
            try {
                classes = new JsonParser().parse(String.valueOf(req.get("class_str")));
            } catch (RuntimeException e) {
                classes = null;
            }
            if (classes == null || !classes.isJsonArray() || classes.getAsJsonArray().size() == 0) {
                return fail("请选择车辆");
            }
            if (number(req.get("end_time")) <= number(req.get("start_time"))) {
                return fail("结束时间须晚于开始时间");
            }
            List<Map<String, Object>> cars = new ArrayList<>();
            for (JsonElement e : classes.getAsJsonArray()) {
                JsonObject car = e.getAsJsonObject();
                Map<String, Object> carClass = s.db.find("car_classes", "id", car.get("class_id").getAsString());
                if (carClass == null) {
                    return fail("车型不存在");
                }
                String subName = null;
                for (Map<String, Object> sub : (List<Map<String, Object>>) carClass.get("sub")) {
                    if (sub.get("id").equals(car.get("sub_id").getAsString())) {
                        subName = (String) sub.get("name");
                    }
                }
                if (subName == null) {
                    return fail("车型不存在");
                }
                cars.add(map("type_title", carClass.get("name"), "type_content", subName,
                        "number", car.get("num").getAsString()));
            }
            double price = number(req.get("price_total"));
            double pay = price;
            String couponId = req.get("coupon_id");
            Map<String, Object> coupon = null;
            if (couponId != null && !couponId.isEmpty()) {
                coupon = s.db.find("coupons", "id", couponId);
                if (coupon == null || !user.get("id").equals(coupon.get("uid")) || !"0".equals(coupon.get("status"))
                        || number(String.valueOf(coupon.get("indate"))) < now()
                        || number(String.valueOf(coupon.get("condition"))) > price) {
                    return fail("优惠券不可用");
                }
                double value = number(String.valueOf(coupon.get("price")));
                pay = "0".equals(coupon.get("type")) ? Math.max(0, price - value) : price * value / 10;
            }
            Map<String, Object> order = s.db.insert("orders", "uid", user.get("id"), "status", ORDER_UNPAID,
                    "create_time", String.valueOf(now()));
            for (String field : new String[]{"order_class", "contact_name", "contact_mobile", "start_time", "end_time",
                    "hours", "remarks", "location", "longitude", "latitude", "class_str", "price_total", "coupon_id",
                    "is_out", "is_back", "coupon_price"}) {
                if (req.get(field) != null) {
                    order.put(field, req.get(field));
                }
            }
            order.put("car_list", cars);
            order.put("pay_price", String.valueOf(Math.round(pay * 100) / 100.0));
            if (coupon != null) {
                coupon.put("status", "1");
            }
            return ok(map("order", order));
        });

        // The user's unused, unexpired coupons whose least amount the order's money reaches.
        s.route("Coupon/orderUse", (req, user) -> {
            double money = number(String.valueOf(req.get("money")));
            List<Map<String, Object>> usable = new ArrayList<>();
            for (Map<String, Object> c : s.db.findAll("coupons", "uid", user.get("id"))) {
                if ("0".equals(c.get("status")) && number(String.valueOf(c.get("indate"))) >= now()
                        && number(String.valueOf(c.get("condition"))) <= money) {
                    usable.add(c);
                }
            }
            return ok(page(usable, req.getInt("page_num", 1)));
        });

        // Renews a paid or running order to a later end: the hours and price sent are added; when
        // none are sent, the added hours come from the two ends and are priced at the order's
        // hourly rate.
        s.route("Order/relet", (req, user, order) -> {
            if (!ORDER_PAID.equals(order.get("status")) && !ORDER_RUNNING.equals(order.get("status"))) {
                return fail("该订单不能续租");
            }
            long oldEnd = (long) number(String.valueOf(order.get("end_time")));
            long newEnd = (long) number(req.get("end_time"));
            if (newEnd <= oldEnd) {
                return fail("续租时间须晚于原结束时间");
            }
            double oldHours = number(String.valueOf(order.get("hours")));
            double oldPrice = number(String.valueOf(order.get("price_total")));
            int hours = req.getInt("hours", 0);
            if (hours <= 0) {
                hours = (int) Math.ceil((newEnd - oldEnd) / 3600.0);
            }
            double price = number(req.get("price_total"));
            if (price <= 0 && oldHours > 0) {
                price = Math.round(oldPrice / oldHours * hours * 100) / 100.0;
            }
            order.put("end_time", String.valueOf(newEnd));
            order.put("hours", String.valueOf((int) oldHours + hours));
            order.put("price_total", String.valueOf(oldPrice + price));
            return ok(map("order", order));
        });
    }
}
