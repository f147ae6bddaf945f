package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * Coupons, invoices and system messages (with the unread count).
 */
class MessageApi {

    static void seed(Db db) {
        long month = 30L * 24 * 3600;
        db.insert("coupons", "uid", "1", "type", "0", "price", "20", "title", "立减券", "condition", "100",
                "indate", String.valueOf(now() + month), "status", "0");
        db.insert("coupons", "uid", "1", "type", "1", "price", "9", "title", "折扣券", "condition", "0",
                "indate", String.valueOf(now() + month), "status", "0");
        db.insert("messages", "uid", "1", "title", "欢迎使用公务仓", "content", "<p>欢迎使用公务仓约车服务。</p>",
                "create_time", String.valueOf(now()), "read", "0", "key_type", "", "key_val", "", "pay_status", 0);
    }

    /** Payment/order (PayApi) for an order id that is no order: the postage of an invoice. */
    static Object payInvoice(Db db, Map<String, Object> user, Req req) {
        return fail("订单不存在");
    }

    static void routes(StubServer s) {
        s.route("Message/total", req -> {
            Map<String, Object> user = s.db.user(req);
            if (user == null) {
                return expired();
            }
            int unread = 0;
            for (Map<String, Object> m : s.db.findAll("messages", "uid", user.get("id"))) {
                if ("0".equals(m.get("read"))) {
                    unread++;
                }
            }
            Map<String, Object> answer = ok(null);
            answer.put("num", unread);
            return answer;
        });
    }
}
