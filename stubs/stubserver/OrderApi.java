package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * Trips: order list, detail, penalty and cancel, start and finish, order reviews, the background poll.
 */
class OrderApi {

    static void seed(Db db) {
    }

    static void routes(StubServer s) {
        // The background poll: answers how many of the user's orders wait for payment.
        s.route("Order/auto", req -> {
            Map<String, Object> user = s.db.user(req);
            if (user == null) {
                return expired();
            }
            int unpaid = 0;
            for (Map<String, Object> order : s.db.findAll("orders", "uid", user.get("id"))) {
                if (ORDER_UNPAID.equals(order.get("status"))) {
                    unpaid++;
                }
            }
            return ok(map("unpaid", unpaid));
        });
    }
}
