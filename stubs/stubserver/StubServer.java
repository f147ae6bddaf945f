package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend (ApiService's endpoints): plain JDK HTTP plus Gson, all state in
 * memory (Db). Each area of the app has its endpoints and seed data in one class beside this one.
 * Answers are {code, msg, data}: code 1 success, code 0 with msg a refusal, "登录过期" an unknown
 * token. The SMS gateway is outside: verification codes are printed to the console.
 * Start: mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer [-Dstub.port=8092]
 */
public class StubServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An endpoint for the signed-in user the request's uid and token name. */
    public interface UserHandler {
        Object handle(Req req, Map<String, Object> user) throws Exception;
    }

    /** An endpoint on one of the signed-in user's orders (order_id). */
    public interface OrderHandler {
        Object handle(Req req, Map<String, Object> user, Map<String, Object> order) throws Exception;
    }

    static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    public volatile Db db;

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        AccountApi.routes(this);
        HomeApi.routes(this);
        BookingApi.routes(this);
        OrderApi.routes(this);
        PayApi.routes(this);
        AfterRideApi.routes(this);
        MessageApi.routes(this);
        reset();
    }

    /** Forgets everything and loads the seed data again. */
    public void reset() {
        Db fresh = new Db();
        AccountApi.seed(fresh);
        HomeApi.seed(fresh);
        BookingApi.seed(fresh);
        OrderApi.seed(fresh);
        PayApi.seed(fresh);
        AfterRideApi.seed(fresh);
        MessageApi.seed(fresh);
        db = fresh;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An unknown session gets "登录过期" before the handler runs. */
    public void route(String path, UserHandler handler) {
        route(path, req -> {
            Map<String, Object> user = db.user(req);
            return user == null ? Db.expired() : handler.handle(req, user);
        });
    }

    /** Another user's or a missing order is refused before the handler runs. */
    public void route(String path, OrderHandler handler) {
        route(path, (req, user) -> {
            Map<String, Object> order = OrderApi.mine(db, user, req);
            return order == null ? Db.fail("订单不存在") : handler.handle(req, user, order);
        });
    }

    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
        try {
            byte[] body = readAll(ex.getRequestBody());
            Handler handler = routes.get(path);
            if (handler != null) {
                Object answer;
                synchronized (this) {
                    answer = handler.handle(new Req(path, ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders().getFirst("Content-Type"), body));
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (db.files.containsKey(path)) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", db.files.get(path));
            } else {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(Integer.getInteger("stub.port", 8092));
        System.out.println("stub server listening on http://127.0.0.1:" + server.port() + "/");
    }
}
