package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import static stubserver.Db.*;

/**
 * Users and sessions: login, profile, registration, passwords, phone, logout, feedback, version.
 */
class AccountApi {

    /** The account the README names, so that login can be tried at once. */
    static final String SEED_MOBILE = "13800000000", SEED_PASSWORD = "123456";

    static void seed(Db db) {
        db.insert("users", "mobile", SEED_MOBILE, "password", SEED_PASSWORD, "username", SEED_MOBILE,
                "nickname", "", "head", "", "sex", "1", "age", "30", "money", "500.00",
                "reg_time", String.valueOf(now()));
    }

    static void routes(StubServer s) {
        s.route("User/login", req -> {
            Map<String, Object> user = s.db.find("users", "mobile", req.get("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!user.get("password").equals(req.get("password"))) {
                return fail("密码错误");
            }
            return ok(userData(s.db, user, newToken(s.db, user)));
        });
        s.route("User/get", req -> {
            Map<String, Object> user = s.db.user(req);
            return user == null ? expired() : ok(userData(s.db, user, req.get("token")));
        });
    }

    static String newToken(Db db, Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        db.tokens.put(token, (String) user.get("id"));
        return token;
    }

    /** data of a UsersBean: the user (no password) with its token and trip totals. */
    static Map<String, Object> userData(Db db, Map<String, Object> user, String token) {
        Map<String, Object> u = new LinkedHashMap<>(user);
        u.remove("password");
        u.put("token", token);
        u.put("nowtime", String.valueOf(now()));
        int trips = 0;
        double paid = 0;
        for (Map<String, Object> order : db.findAll("orders", "uid", user.get("id"))) {
            if (!ORDER_CANCELLED.equals(order.get("status"))) {
                trips++;
                paid += Double.parseDouble(String.valueOf(order.getOrDefault("price_total", "0")));
            }
        }
        u.put("car_total", String.valueOf(trips));
        u.put("car_mileage", u.getOrDefault("car_mileage", "0"));
        return map("user", u, "car", map(), "toal", map("order_total", String.valueOf(trips),
                "order_prcie", String.format("%.2f", paid), "deal_rate", 100));
    }
}
