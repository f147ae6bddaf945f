package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * Coupons, invoices and system messages (with the unread count).
 */
class MessageApi {

    static void seed(Db db) {
        db.insert("messages", "uid", "1", "title", "欢迎使用公务仓", "content", "<p>欢迎使用公务仓约车服务。</p>",
                "create_time", String.valueOf(now()), "read", "0", "key_type", "", "key_val", "", "pay_status", 0);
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
