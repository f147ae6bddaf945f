package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

/**
 * The stub server's in-memory state: tables of records (field name → value, sent as JSON as they
 * are), session tokens and served files. Shared tables:
 * users   id, mobile, password, nickname, head, sex, age, money (balance), ... (AccountApi)
 * orders  id, uid, status (the ORDER_* values below), the Order/car fields, create_time ...; its drivers:
 *         OrderApi.drivers(db, order) (BookingApi creates orders, OrderApi owns their states)
 * drivers id, nickname, mobile, head, grade, band_style, license_plate, car_colour (OrderApi)
 * coupons id, uid, type ("0" yuan off, "1" discount), price, title, condition (least amount),
 *         indate (end, seconds), status ("0" unused, "1" used) (MessageApi)
 */
public class Db {

    /** Order states. */
    public static final String ORDER_UNPAID = "0", ORDER_PAID = "1", ORDER_RUNNING = "2",
            ORDER_FINISHED = "3", ORDER_CANCELLED = "4";

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    /** token → user id */
    public final Map<String, String> tokens = new HashMap<>();
    /** path (no leading slash) → bytes, served by GET */
    public final Map<String, byte[]> files = new HashMap<>();

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Adds a record with the next id of its table (as a String) and returns it. */
    public Map<String, Object> insert(String table, Object... keysAndValues) {
        Map<String, Object> rec = new LinkedHashMap<>();
        int id = ids.merge(table, 1, Integer::sum);
        rec.put("id", String.valueOf(id));
        for (int i = 0; i < keysAndValues.length; i += 2) {
            rec.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        table(table).add(rec);
        return rec;
    }

    /** The first record whose field equals value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> rec : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(rec.get(field)))) {
                return rec;
            }
        }
        return null;
    }

    public List<Map<String, Object>> findAll(String table, String field, Object value) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> rec : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(rec.get(field)))) {
                found.add(rec);
            }
        }
        return found;
    }

    /** The user the request's uid and token belong to, or null when the session is unknown. */
    public Map<String, Object> user(Req req) {
        String uid = tokens.get(req.get("token"));
        return uid != null && uid.equals(req.get("uid")) ? find("users", "id", uid) : null;
    }

    /** Seconds since the epoch, as the app's times are. */
    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    /** A success with no data and its own message. */
    public static Map<String, Object> done(String msg) {
        Map<String, Object> answer = ok(null);
        answer.put("msg", msg);
        return answer;
    }

    /** A money field ("500.00", a number, empty or absent) as yuan with two decimals. */
    public static BigDecimal money(Object value) {
        try {
            return new BigDecimal(String.valueOf(value).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    public static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    public static Map<String, Object> expired() {
        return fail("登录过期");
    }

    /** A map of the given keys and values, for answers. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** A page of ten rows, page numbers from 1. */
    public static <T> List<T> page(List<T> rows, int pageNum) {
        int from = Math.max(0, (pageNum - 1) * 10);
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + 10, rows.size())));
    }

    /** A 32×32 PNG of one colour (0xRRGGBB), for seeded pictures. */
    public static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < 32; y++) {
                raw.write(0);
                for (int x = 0; x < 32; x++) {
                    raw.write(rgb >> 16 & 255);
                    raw.write(rgb >> 8 & 255);
                    raw.write(rgb & 255);
                }
            }
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(packed, new Deflater())) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
