package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Db.*;

/**
 * Coupons, invoices and system messages (with the unread count). Tables:
 * coupons      see Db
 * coupon_codes code, type, price, title, condition, days (validity), status ("0" unused, "1" used), uid
 *              (who used it): the exchange codes (兑换码) handed out outside the app
 * invoices     id, uid, invoice_order (the order ids "3,5"), invoice_price, invoice_name,
 *              invoice_content, consignee, tel, area, address, email, pay_type, postage (the fee),
 *              postage_status ("0" to pay, "1" paid or free), create_time; an invoiced order gets
 *              invoiced "1" and invoice_id
 * messages     id, uid, title, content (HTML), create_time, status ("0" unread, "1" read), read_time,
 *              key_type ("surchargepay": key_val is an order with surcharges), key_val, pay_status
 */
class MessageApi {

    /** 满200包邮: invoices of 200 yuan or more travel free, others cost the fee. */
    static final int POSTAGE_FREE_FROM = 200;
    static final String POSTAGE_FEE = "10.00";

    static void seed(Db db) {
        long month = 30L * 24 * 3600;
        db.insert("coupons", "uid", "1", "type", "0", "price", "20", "title", "立减券", "condition", "100",
                "indate", String.valueOf(now() + month), "status", "0");
        db.insert("coupons", "uid", "1", "type", "1", "price", "9", "title", "折扣券", "condition", "0",
                "indate", String.valueOf(now() + month), "status", "0");
        db.insert("coupons", "uid", "1", "type", "0", "price", "50", "title", "新人券", "condition", "300",
                "indate", String.valueOf(now() - 24 * 3600), "status", "0");
        db.insert("coupon_codes", "code", "GWC2024", "type", "0", "price", "30", "title", "兑换立减券",
                "condition", "150", "days", "30", "status", "0", "uid", "");
        db.insert("coupon_codes", "code", "ZK8888", "type", "1", "price", "8", "title", "兑换折扣券",
                "condition", "0", "days", "30", "status", "0", "uid", "");
        db.insert("messages", "uid", "1", "title", "欢迎使用公务仓", "content", "<p>欢迎使用<b>公务仓</b>约车服务。</p>",
                "create_time", String.valueOf(now()), "status", "0", "read_time", "", "key_type", "", "key_val", "",
                "pay_status", 0);
    }

    /** The user's latest invoice of these orders ("3,5"), or null. */
    static Map<String, Object> invoice(Db db, Map<String, Object> user, String invoiceOrder) {
        Map<String, Object> found = null;
        for (Map<String, Object> inv : db.findAll("invoices", "uid", user.get("id"))) {
            if (inv.get("invoice_order").equals(invoiceOrder)) {
                found = inv;
            }
        }
        return found;
    }

    /**
     * Payment/order (PayApi) for the orders of an invoice: the postage. member takes it from the
     * balance, cash pays it on delivery, wx / alipay get a Ping++ charge; free postage needs nothing.
     */
    static Object payInvoice(Db db, Map<String, Object> user, Req req) {
        Map<String, Object> inv = invoice(db, user, req.get("order_id"));
        if (inv == null) {
            return fail("订单不存在");
        }
        String payType = String.valueOf(req.get("pay_type"));
        if ("1".equals(inv.get("postage_status"))) {
            return ok(null);
        }
        BigDecimal fee = money(inv.get("postage"));
        switch (payType) {
            case "member": {
                BigDecimal balance = money(user.get("money"));
                if (balance.compareTo(fee) < 0) {
                    return fail("余额不足");
                }
                user.put("money", balance.subtract(fee).toPlainString());
                inv.put("pay_type", payType);
                inv.put("postage_status", "1");
                return ok(null);
            }
            case "cash":
                inv.put("pay_type", payType);
                return ok(null);
            case "wx":
            case "alipay":
                return ok(PayApi.charge(db, payType, "invoice" + inv.get("id"), fee, "发票邮费"));
            default:
                return fail("不支持的支付方式");
        }
    }

    static void routes(StubServer s) {
        s.route("Message/total", (req, user) -> {
            int unread = 0;
            for (Map<String, Object> m : s.db.findAll("messages", "uid", user.get("id"))) {
                if ("0".equals(m.get("status"))) {
                    unread++;
                }
            }
            Map<String, Object> answer = ok(null);
            answer.put("num", unread);
            return answer;
        });

        // The user's messages, newest first, ten a page; a page past the end is refused.
        s.route("Message/getList", (req, user) -> {
            List<Map<String, Object>> all = new ArrayList<>(s.db.findAll("messages", "uid", user.get("id")));
            Collections.reverse(all);
            int pageNum = req.getInt("page_num", 1);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : page(all, pageNum)) {
                rows.add(map("id", m.get("id"), "title", m.get("title"), "status", m.get("status"),
                        "create_time", m.get("create_time")));
            }
            return rows.isEmpty() && pageNum > 1 ? fail("没有更多消息了") : ok(rows);
        });

        s.route("Message/del_message", (req, user) -> {
            Map<String, Object> m = message(s.db, user, req);
            if (m == null) {
                return fail("消息不存在");
            }
            s.db.table("messages").remove(m);
            return ok(null);
        });

        // Marks the message read and answers it whole. For a surcharge message pay_status tells
        // whether the order's surcharges are still waiting for the user (0) or answered (1).
        s.route("Message/read", (req, user) -> {
            Map<String, Object> m = message(s.db, user, req);
            if (m == null) {
                return fail("消息不存在");
            }
            if (!"1".equals(m.get("status"))) {
                m.put("status", "1");
                m.put("read_time", String.valueOf(now()));
            }
            if ("surchargepay".equals(m.get("key_type"))) {
                boolean waiting = false;
                for (Map<String, Object> sc : s.db.findAll("surcharges", "order_id", m.get("key_val"))) {
                    waiting |= AfterRideApi.SURCHARGE_WAITING.equals(sc.get("status"));
                }
                m.put("pay_status", waiting ? 0 : 1);
            }
            Map<String, Object> data = new LinkedHashMap<>(m);
            data.put("user_id", m.get("uid"));
            return ok(data);
        });

        // type 1: unused coupons still valid; 2: used or expired ones. Ten a page.
        s.route("Coupon/getList", (req, user) -> {
            int type = req.getInt("type", 0);
            if (type != 1 && type != 2) {
                return fail("优惠券类型错误");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : s.db.findAll("coupons", "uid", user.get("id"))) {
                boolean usable = "0".equals(c.get("status")) && Long.parseLong(String.valueOf(c.get("indate"))) > now();
                if (usable == (type == 1)) {
                    rows.add(c);
                }
            }
            Collections.reverse(rows);
            int pageNum = req.getInt("page_num", 1);
            List<Map<String, Object>> page = page(rows, pageNum);
            return page.isEmpty() && pageNum > 1 ? fail("没有更多优惠券了") : ok(page);
        });

        // A coupon code adds its coupon to the user's, once.
        s.route("Coupon/exchange", (req, user) -> {
            String name = req.get("name") == null ? "" : req.get("name").trim();
            if (name.isEmpty()) {
                return fail("请输入兑换码");
            }
            Map<String, Object> code = s.db.find("coupon_codes", "code", name);
            if (code == null) {
                return fail("兑换码不存在");
            }
            if (!"0".equals(code.get("status"))) {
                return fail("兑换码已被使用");
            }
            code.put("status", "1");
            code.put("uid", user.get("id"));
            long indate = now() + Long.parseLong(String.valueOf(code.get("days"))) * 24 * 3600;
            Map<String, Object> coupon = s.db.insert("coupons", "uid", user.get("id"), "type", code.get("type"),
                    "price", code.get("price"), "title", code.get("title"), "condition", code.get("condition"),
                    "indate", String.valueOf(indate), "status", "0");
            return ok(coupon);
        });

        // The user's paid orders not yet invoiced, newest first, grouped by month, and the amount
        // from which postage is free.
        s.route("Invoice/getList", (req, user) -> {
            Map<String, List<Object>> months = new LinkedHashMap<>();
            List<Map<String, Object>> orders = new ArrayList<>(s.db.findAll("orders", "uid", user.get("id")));
            Collections.reverse(orders);
            orders.sort((x, y) -> Long.compare(Long.parseLong(String.valueOf(y.get("create_time"))),
                    Long.parseLong(String.valueOf(x.get("create_time")))));
            SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年M");
            for (Map<String, Object> o : orders) {
                if (invoiceable(o)) {
                    String month = monthFormat.format(new Date(Long.parseLong(String.valueOf(o.get("create_time"))) * 1000));
                    months.computeIfAbsent(month, k -> new ArrayList<>()).add(map("id", o.get("id"),
                            "create_time", o.get("create_time"), "location", o.get("location"), "days", days(o),
                            "price_total", o.get("price_total"), "car", cars(o)));
                }
            }
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : months.entrySet()) {
                groups.add(map("month", e.getKey(), "list", e.getValue()));
            }
            Map<String, Object> answer = ok(groups);
            answer.put("postage", POSTAGE_FREE_FROM);
            return answer;
        });

        // Records the invoice of the chosen orders and marks them invoiced; postage is due below
        // the free amount (paid through Payment/order).
        s.route("Invoice/makeout", (req, user) -> {
            for (String field : new String[]{"invoice_name", "consignee", "tel", "area", "address", "email"}) {
                if (req.get(field) == null || req.get(field).trim().isEmpty()) {
                    return fail("请填写完整的发票信息");
                }
            }
            String invoiceOrder = req.get("invoice_order") == null ? "" : req.get("invoice_order");
            List<Map<String, Object>> orders = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (String id : invoiceOrder.split(",")) {
                Map<String, Object> o = s.db.find("orders", "id", id.trim());
                if (o == null || !String.valueOf(user.get("id")).equals(String.valueOf(o.get("uid"))) || !invoiceable(o)) {
                    return fail("订单不可开发票");
                }
                orders.add(o);
                total = total.add(money(o.get("price_total")));
            }
            boolean free = total.compareTo(new BigDecimal(POSTAGE_FREE_FROM)) >= 0;
            Map<String, Object> inv = s.db.insert("invoices", "uid", user.get("id"), "invoice_order", invoiceOrder,
                    "invoice_price", total.setScale(2).toPlainString(), "invoice_name", req.get("invoice_name"),
                    "invoice_content", req.get("invoice_content"), "consignee", req.get("consignee"), "tel", req.get("tel"),
                    "area", req.get("area"), "address", req.get("address"), "email", req.get("email"),
                    "pay_type", req.get("pay_type"), "postage", free ? "0.00" : POSTAGE_FEE,
                    "postage_status", free ? "1" : "0", "create_time", String.valueOf(now()));
            for (Map<String, Object> o : orders) {
                o.put("invoiced", "1");
                o.put("invoice_id", inv.get("id"));
            }
            return ok(map("id", inv.get("id"), "postage", inv.get("postage")));
        });
    }

    /** The user's message named by the request's id, or null. */
    private static Map<String, Object> message(Db db, Map<String, Object> user, Req req) {
        Map<String, Object> m = db.find("messages", "id", req.get("id"));
        return m != null && String.valueOf(user.get("id")).equals(String.valueOf(m.get("uid"))) ? m : null;
    }

    /** Paid (running or finished too) and not yet invoiced. */
    private static boolean invoiceable(Map<String, Object> order) {
        Object status = order.get("status");
        return (ORDER_PAID.equals(status) || ORDER_RUNNING.equals(status) || ORDER_FINISHED.equals(status))
                && !"1".equals(order.get("invoiced"));
    }

    /** Days the cars are hired: from start_time to end_time (seconds), at least one. */
    private static long days(Map<String, Object> order) {
        try {
            long span = Long.parseLong(String.valueOf(order.get("end_time"))) - Long.parseLong(String.valueOf(order.get("start_time")));
            return Math.max(1, (span + 24 * 3600 - 1) / (24 * 3600));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /** The order's cars: the count of each chosen car (car_list, as booking keeps it). */
    @SuppressWarnings("unchecked")
    private static List<Object> cars(Map<String, Object> order) {
        List<Object> cars = new ArrayList<>();
        if (order.get("car_list") instanceof List) {
            for (Map<String, Object> car : (List<Map<String, Object>>) order.get("car_list")) {
                cars.add(map("number", car.get("number")));
            }
        }
        return cars;
    }
}
