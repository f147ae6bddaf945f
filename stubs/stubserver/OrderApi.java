package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;

/**
 * Trips: order list, detail, penalty and cancel, start and finish, order reviews, the background poll.
 */
class OrderApi {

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
