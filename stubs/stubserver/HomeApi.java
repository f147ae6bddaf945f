package stubserver;

import java.util.Map;

import static stubserver.Db.*;

/**
 * Home screen: promotion activities and their details.
 */
class HomeApi {

    static void seed(Db db) {
    }

    static void routes(StubServer s) {
    }
}
