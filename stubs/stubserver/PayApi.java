package stubserver;

import java.math.BigDecimal;
import java.util.Map;

import static stubserver.Db.*;

/**
 * Payment: paying orders, top-up, recharge cards, tips.
 * Tables: cards (card_num, card_pwd, money, status "0" unused / "1" used, uid), tips (an order to
 * pay: uid, order_id, driver_id, price_total, status, ids "tip1", "tip2"... so that they never
 * meet an order id), recharges (uid, money, charge), charges (the Ping++ charges handed out; no
 * payment channel ever pays one, so nothing is marked paid by them).
 */
class PayApi {

    static void seed(Db db) {
        db.insert("cards", "card_num", "8800000001", "card_pwd", "111111", "money", "100.00", "status", "0", "uid", "");
        db.insert("cards", "card_num", "8800000002", "card_pwd", "222222", "money", "200.00", "status", "0", "uid", "");
    }

    static void routes(StubServer s) {
        // pay_type member: from the balance; cash: pay on arrival (noted, nothing is paid online);
        // wx / alipay: data is a Ping++ charge (JSON text), nothing is paid yet.
        s.route("Payment/order", (req, user) -> {
            String id = req.get("order_id");
            // the orders of an invoice ("3" or "3,5"): its postage
            if (MessageApi.invoice(s.db, user, id) != null) {
                return MessageApi.payInvoice(s.db, user, req);
            }
            Map<String, Object> order = s.db.find("orders", "id", id);
            if (order == null) {
                order = s.db.find("tips", "id", id);
            }
            if (order == null) {
                return MessageApi.payInvoice(s.db, user, req);
            }
            if (!String.valueOf(user.get("id")).equals(String.valueOf(order.get("uid")))) {
                return fail("订单不存在");
            }
            if (!ORDER_UNPAID.equals(order.get("status"))) {
                return fail(ORDER_CANCELLED.equals(order.get("status")) ? "订单已取消" : "订单已支付");
            }
            BigDecimal price = OrderApi.payPrice(order);
            String payType = String.valueOf(req.get("pay_type"));
            switch (payType) {
                case "member": {
                    BigDecimal balance = money(user.get("money"));
                    if (balance.compareTo(price) < 0) {
                        return fail("余额不足");
                    }
                    user.put("money", balance.subtract(price).toPlainString());
                    order.put("status", ORDER_PAID);
                    order.put("pay_type", payType);
                    order.put("pay_time", String.valueOf(now()));
                    return done("支付成功");
                }
                case "cash":
                    order.put("pay_type", payType);
                    return done("下单成功，请到付");
                case "wx":
                case "alipay":
                    return ok(charge(s.db, payType, id, price, "订单支付"));
                default:
                    return fail("不支持的支付方式");
            }
        });
        // A top-up: data is the Ping++ charge; the balance rises only when a payment channel pays
        // it, which none does here.
        s.route("Order/recharge", (req, user) -> {
            BigDecimal amount = amount(req.get("money"));
            if (amount == null) {
                return fail("充值金额不正确");
            }
            Map<String, Object> rec = s.db.insert("recharges", "uid", user.get("id"), "money", amount.toPlainString(),
                    "status", "0", "create_time", String.valueOf(now()));
            rec.put("charge", charge(s.db, "alipay", "recharge" + rec.get("id"), amount, "余额充值"));
            return ok(rec.get("charge"));
        });
        // A recharge card: raises the balance once; data is the new balance.
        s.route("Order/rechargeCard", (req, user) -> {
            Map<String, Object> card = s.db.find("cards", "card_num", req.get("card_num"));
            if (card == null || !card.get("card_pwd").equals(req.get("card_pwd"))) {
                return fail("充值卡号或密码错误");
            }
            if (!"0".equals(card.get("status"))) {
                return fail("该充值卡已使用");
            }
            card.put("status", "1");
            card.put("uid", user.get("id"));
            user.put("money", money(user.get("money")).add(money(card.get("money"))).toPlainString());
            Map<String, Object> answer = ok(user.get("money"));
            answer.put("msg", "充值成功");
            return answer;
        });
        // A tip for a driver of one of the user's orders: a new tip order to pay (data.order.id).
        s.route("Money/tip", (req, user) -> {
            BigDecimal amount = amount(req.get("money"));
            if (amount == null || amount.compareTo(new BigDecimal(200)) > 0) {
                return fail("打赏金额不正确");
            }
            Map<String, Object> order = OrderApi.mine(s.db, user, req);
            if (order == null) {
                return fail("订单不存在");
            }
            boolean serves = false;
            for (Map<String, Object> driver : OrderApi.drivers(s.db, order)) {
                serves |= String.valueOf(driver.get("id")).equals(req.get("driver_id"));
            }
            if (!serves) {
                return fail("该司机未服务此订单");
            }
            Map<String, Object> tip = s.db.insert("tips", "uid", user.get("id"), "order_id", order.get("id"),
                    "driver_id", req.get("driver_id"), "price_total", amount.toPlainString(), "status", ORDER_UNPAID,
                    "create_time", String.valueOf(now()));
            tip.put("id", "tip" + tip.get("id"));
            return ok(map("order", map("id", tip.get("id"))));
        });
    }

    /** A typed amount: a positive number of yuan with at most two decimals, else null. */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 && a.scale() <= 2 ? a.setScale(2) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A new Ping++ charge (unpaid) for the order, kept in charges (the order's or, for an invoice, its postage), as the JSON text the app hands on. */
    static String charge(Db db, String channel, String orderNo, BigDecimal price, String subject) {
        Map<String, Object> charge = db.insert("charges", "object", "charge", "created", now(), "livemode", false,
                "paid", false, "refunded", false, "app", "app_gongwucang", "channel", channel, "order_no", orderNo,
                "client_ip", "127.0.0.1", "amount", price.movePointRight(2).intValueExact(), "currency", "cny",
                "subject", subject, "body", subject + " " + orderNo, "time_paid", null, "credential", map("object", "credential"));
        charge.put("id", "ch_" + charge.get("id"));
        return StubServer.GSON.toJson(charge);
    }
}
