package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * Booking: car classes and prices, placing and renewing orders, coupons usable for an order.
 */
class BookingApi {

    static void seed(Db db) {
    }

    static void routes(StubServer s) {
    }
}
