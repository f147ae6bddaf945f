package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * After the ride: driver reviews, complaints, surcharges.
 */
class AfterRideApi {

    static void seed(Db db) {
    }

    static void routes(StubServer s) {
    }
}
