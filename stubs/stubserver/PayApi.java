package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * Payment: paying orders, top-up, recharge cards, tips.
 */
class PayApi {

    static void seed(Db db) {
    }

    static void routes(StubServer s) {
    }
}
