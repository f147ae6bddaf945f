/*
 * Answers the app's account requests from the in-memory Db: routes registers one handler per
 * request path on the StubServer. Each handler reads and changes rows of the users, sms, feedback
 * and versions tables, and its answer is built with ok or fail. Sessions live in db.tokens, which
 * maps a token to a user id. Login, register and updatePassword put a new entry there through
 * newToken, forgetPassword drops every entry of the user, and logout drops only the token it was
 * given. Sms/get keeps one code per mobile and purpose, replacing any earlier one, and useCode
 * removes that code once it matches and is unexpired. App/version reads the last versions row, so
 * seed must have run before it is asked.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static stubserver.Db.*;

/**
 * Users and sessions: login, profile, registration, passwords, phone, logout, feedback, version.
 * Tables: users (see Db), sms (mobile, type, code, expire_time: codes issued and not yet used; each
 * is printed to the console, as the SMS gateway would text it), feedback (uid, content,
 * create_time), versions (version, url, content: the published app versions, latest last).
 */
class AccountApi {

    /** The account the README names, so that login can be tried at once. */
    static final String SEED_MOBILE = "13800000000", SEED_PASSWORD = "123456";

    /** Purposes of a verification code (Sms/get type). */
    static final int SMS_REGISTER = 1, SMS_CHANGE_PHONE = 2, SMS_FORGET = 3;
    /** A code stays valid this many seconds. */
    static final long SMS_VALID_SECONDS = 300;

    private static final Random RANDOM = new Random();

    static void seed(Db db) {
        db.insert("users", "mobile", SEED_MOBILE, "password", SEED_PASSWORD, "username", SEED_MOBILE,
                "nickname", null, "head", "", "sex", "1", "age", "30", "money", "500.00",
                "reg_time", String.valueOf(now()));
        // The published versions of the app, the latest last (App/version answers the last one).
        db.insert("versions", "version", "1.0", "url", "Uploads/app/gongwucang-1.0.apk",
                "content", "首个版本", "create_time", String.valueOf(now()));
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
        s.route("User/get", (req, user) -> ok(userData(s.db, user, req.get("token"))));
        s.route("Sms/get", req -> {
            String mobile = req.get("mobile");
            int type = req.getInt("type", 0);
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return fail("手机号格式不正确");
            }
            if (type != SMS_REGISTER && type != SMS_CHANGE_PHONE && type != SMS_FORGET) {
                return fail("验证码类型错误");
            }
            boolean registered = s.db.find("users", "mobile", mobile) != null;
            if (registered && type != SMS_FORGET) {
                return fail("该手机号已注册");
            }
            if (!registered && type == SMS_FORGET) {
                return fail("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            s.db.table("sms").removeIf(r -> mobile.equals(r.get("mobile")) && String.valueOf(type).equals(r.get("type")));
            s.db.insert("sms", "mobile", mobile, "type", String.valueOf(type), "code", code,
                    "expire_time", String.valueOf(now() + SMS_VALID_SECONDS));
            System.out.println("[SMS] verification code for " + mobile + " (type " + type + "): " + code);
            return ok(map());
        });
        s.route("User/register", req -> {
            String mobile = req.get("mobile");
            if (mobile == null || s.db.find("users", "mobile", mobile) != null) {
                return fail(mobile == null ? "手机号不能为空" : "该手机号已注册");
            }
            String refused = useCode(s.db, mobile, SMS_REGISTER, req.get("verify_code"));
            if (refused != null) {
                return fail(refused);
            }
            if (isEmpty(req.get("password"))) {
                return fail("密码不能为空");
            }
            Map<String, Object> user = s.db.insert("users", "mobile", mobile, "password", req.get("password"),
                    "username", mobile, "nickname", null, "head", "", "sex", "0", "age", "", "money", "0.00",
                    "driver", String.valueOf(req.getInt("driver", 0)), "reg_time", String.valueOf(now()));
            return ok(userData(s.db, user, newToken(s.db, user)));
        });
        s.route("User/forgetPassword", req -> {
            Map<String, Object> user = s.db.find("users", "mobile", req.get("mobile"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            String refused = useCode(s.db, req.get("mobile"), SMS_FORGET, req.get("verify_code"));
            if (refused != null) {
                return fail(refused);
            }
            if (isEmpty(req.get("password"))) {
                return fail("密码不能为空");
            }
            user.put("password", req.get("password"));
            // Sessions signed in with the old password end.
            s.db.tokens.values().removeIf(uid -> uid.equals(user.get("id")));
            return ok(map());
        });
        s.route("User/verifyPassword", (req, user) -> {
            return user.get("password").equals(req.get("password")) ? ok(map()) : fail("原密码错误");
        });
        s.route("User/updatePassword", (req, user) -> {
            if (isEmpty(req.get("password"))) {
                return fail("密码不能为空");
            }
            user.put("password", req.get("password"));
            // The old token is dropped; the answer carries the new one.
            s.db.tokens.remove(req.get("token"));
            return ok(userData(s.db, user, newToken(s.db, user)));
        });
        s.route("User/updateMobile", (req, user) -> {
            String mobile = req.get("mobile");
            if (mobile == null || s.db.find("users", "mobile", mobile) != null) {
                return fail(mobile == null ? "手机号不能为空" : "该手机号已注册");
            }
            String refused = useCode(s.db, mobile, SMS_CHANGE_PHONE, req.get("verify_code"));
            if (refused != null) {
                return fail(refused);
            }
            if (user.get("mobile").equals(user.get("username"))) {
                user.put("username", mobile);
            }
            user.put("mobile", mobile);
            return ok(userData(s.db, user, req.get("token")));
        });
        s.route("User/logout", (req, user) -> {
            s.db.tokens.remove(req.get("token"));
            return ok(map());
        });
        s.route("User/updateUser", (req, user) -> {
            String age = req.get("age");
            if (!isEmpty(age) && !age.trim().matches("\\d{1,3}")) {
                return fail("年龄格式不正确");
            }
            // No nickname is kept as none (null), as for a new account.
            user.put("nickname", isEmpty(req.get("nickname")) ? null : req.get("nickname").trim());
            user.put("sex", String.valueOf(req.getInt("sex", 0)));
            user.put("age", age == null ? "" : age.trim());
            return ok(userData(s.db, user, req.get("token")));
        });
        s.route("User/updateHead", (req, user) -> {
            if (req.files.isEmpty()) {
                return fail("请选择图片");
            }
            byte[] picture = req.files.values().iterator().next();
            String head = "Uploads/head/" + user.get("id") + "-" + UUID.randomUUID().toString().substring(0, 8) + ".png";
            s.db.files.put(head, picture);
            user.put("head", head);
            return ok(userData(s.db, user, req.get("token")));
        });
        s.route("Message/feedback", (req, user) -> {
            if (isEmpty(req.get("content"))) {
                return fail("反馈内容不能为空");
            }
            s.db.insert("feedback", "uid", user.get("id"), "content", req.get("content"),
                    "create_time", String.valueOf(now()));
            return ok(map());
        });
        s.route("App/version", req -> {
            // Anyone may ask, signed in or not: the answer is the latest published version.
            List<Map<String, Object>> versions = s.db.table("versions");
            Map<String, Object> latest = versions.get(versions.size() - 1);
            return ok(map("version", latest.get("version"), "url", latest.get("url"), "content", latest.get("content")));
        });
    }

    /**
     * Checks the code last issued to mobile for this purpose and uses it up; answers the refusal,
     * or null when the code is right and not expired.
     */
    static String useCode(Db db, String mobile, int type, String code) {
        Map<String, Object> sms = null;
        for (Map<String, Object> r : db.findAll("sms", "mobile", mobile)) {
            if (String.valueOf(type).equals(r.get("type"))) {
                sms = r;
            }
        }
        if (sms == null || code == null || !code.trim().equals(sms.get("code"))) {
            return "验证码错误";
        }
        if (Long.parseLong((String) sms.get("expire_time")) < now()) {
            return "验证码已过期";
        }
        db.table("sms").remove(sms);
        return null;
    }

    static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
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
