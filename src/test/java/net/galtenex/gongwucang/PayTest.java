/*
 * Drives the app's payment and wallet screens under Robolectric and checks both what they show and
 * what the stub server's database holds afterwards. Each test signs in the seeded user, whose
 * balance starts at 500.00 as the balance() checks show, builds an activity with the extras the
 * app itself would pass, taps views, and then reads toasts, started intents and server rows.
 * Orders go straight into the database through order() and are opened with payScreen(). Online
 * payments are played out by answerPayment(), which builds the PaymentActivity the screen started
 * and hands its result back to that screen.
 */
package net.galtenex.gongwucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import net.galtenex.gongwucang.activity.AccountBalanceActivity;
import net.galtenex.gongwucang.activity.Alipay2Aty;
import net.galtenex.gongwucang.activity.DaShangAty;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MainActivity;
import net.galtenex.gongwucang.activity.OrderPaymentAty;
import net.galtenex.gongwucang.activity.PayAty1;
import net.galtenex.gongwucang.activity.ZuCheDetailed2Aty;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

/**
 * Payment and wallet: paying an order (balance, WeChat, Alipay), the balance, top-up, recharge
 * cards and tips, against the stub server; Ping++ is its stand-in, which answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest extends AppTestBase {

    /** An order of the seeded user, as booking leaves it. */
    private Map<String, Object> order(String status, String price) {
        // Tests later read the status from this returned map after paying, so they rely on it
        // being the stored row itself.
        return server.db.insert("orders", "uid", "1", "status", status, "price_total", price, "create_time",
                String.valueOf(Db.now()));
    }

    /**
     * Asks the server, not the preferences, for the user's money, using the saved uid and token;
     * it returns the server's text, for example "500.00" before any payment.
     */
    private String balance() {
        return post("User/get", "uid", PreferenceUtil.getValue("uid", app()), "token",
                PreferenceUtil.getValue("token", app())).getAsJsonObject("data").getAsJsonObject("user")
                .get("money").getAsString();
    }

    /** The payment screen with the extras ConFirmCarAty$1 passes after an order is placed. */
    private OrderPaymentAty payScreen(Map<String, Object> order) {
        return payScreen(order, null);
    }

    /**
     * The price extra is the order's price_total text, so "120.00" shows as "¥120.00"; a null
     * couponType stores a null "Type" extra.
     */
    private OrderPaymentAty payScreen(Map<String, Object> order, String couponType) {
        Intent i = new Intent(app(), OrderPaymentAty.class).putExtra("price", String.valueOf(order.get("price_total")))
                .putExtra("order_id", (String) order.get("id")).putExtra("ff", "0").putExtra("Type", couponType)
                .putExtra("type", "xiadan");
        // setup() runs the activity up to resumed and visible, so its views can be clicked at
        // once.
        return Robolectric.buildActivity(OrderPaymentAty.class, i).setup().get();
    }

    /** Runs the Ping++ payment the activity started and hands its answer back, as Android does. */
    private void answerPayment(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        // A one-slot array lets the lambda given to await keep the match it found.
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // Robolectric also lists plain starts here (request code -1): skip to the payment's.
        await(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null
                && started[0].requestCode == Pingpp.REQUEST_CODE_PAYMENT);
        // The same start also sits in the plain-start list; reading it here checks that its target
        // is PaymentActivity and keeps it out of later checks of started activities.
        assertEquals(PaymentActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Building PaymentActivity with the very intent the app sent runs the payment itself.
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, started[0].intent).setup().get();
        // It must already be finished after setup, or there would be no result code and data to
        // pass back.
        assertTrue(payment.isFinishing());
        // Delivers the result to the starting activity's onActivityResult, as the system would;
        // the tests then read the toast that handler shows.
        shadow.receiveResult(started[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    /** Taps a preset amount; returns its cell's text. */
    private String pick(Activity activity, int gridId, int position) {
        // Runs queued main-thread work first so the grid has laid out its cells before getChildAt
        // is used.
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(gridId);
        // The position is passed as the item id too.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return ((TextView) grid.getChildAt(position)).getText().toString();
    }

    @Test
    public void payFromBalanceOpensTheOrder() {
        signIn();
        Map<String, Object> order = order(Db.ORDER_UNPAID, "120.00");
        OrderPaymentAty pay = payScreen(order, "1");
        assertEquals("¥120.00", text(pay, R.id.order_payment_price));

        // Balance is picked explicitly here; balancePaymentRefusals and the tip test commit
        // without picking, so balance is also the default choice.
        click(pay, R.id.order_payment_balance);
        click(pay, R.id.order_payment_commit);
        awaitToast("支付成功");
        Intent next = nextStarted(pay);
        assertEquals(ZuCheDetailed2Aty.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("id"), next.getStringExtra("order_id"));
        // The coupon type given to payScreen is passed on to the order detail screen.
        assertEquals("1", next.getStringExtra("Type"));
        assertTrue(pay.isFinishing());
        assertEquals(Db.ORDER_PAID, order.get("status"));
        // 500.00 less the 120.00 order leaves 380.00.
        assertEquals("380.00", balance());
    }

    @Test
    public void balancePaymentRefusals() {
        signIn();
        // 800.00 is more than the 500.00 balance, so the payment is refused and the commit button
        // is enabled again for another try.
        Map<String, Object> dear = order(Db.ORDER_UNPAID, "800.00");
        // booked with a yuan coupon: the balance is paid all the same
        OrderPaymentAty pay = payScreen(dear, "0");
        click(pay, R.id.order_payment_commit);
        awaitToast("余额不足");
        assertTrue(pay.findViewById(R.id.order_payment_commit).isEnabled());
        assertFalse(pay.isFinishing());
        assertEquals(Db.ORDER_UNPAID, dear.get("status"));
        assertEquals("500.00", balance());

        // An order already marked paid is refused, and the balance stays where it was.
        pay = payScreen(order(Db.ORDER_PAID, "50.00"));
        click(pay, R.id.order_payment_commit);
        awaitToast("订单已支付");
        assertEquals("500.00", balance());

        // An unknown token makes the server reject the session; the app then clears the saved uid
        // and opens the login screen.
        PreferenceUtil.setEdit("token", "gone", app());
        pay = payScreen(order(Db.ORDER_UNPAID, "50.00"));
        click(pay, R.id.order_payment_commit);
        awaitToast("登陆过期，请重新登陆");
        assertEquals(LoginActivity.class.getName(), nextStarted(pay).getComponent().getClassName());
        assertEquals("", PreferenceUtil.getValue("uid", app()));
    }

    @Test
    public void weChatAndAlipayGoThroughPingppAndStayUnpaid() {
        signIn();
        Map<String, Object> order = order(Db.ORDER_UNPAID, "120.00");
        OrderPaymentAty pay = payScreen(order);
        // Choosing WeChat moves the single check off balance.
        click(pay, R.id.order_payment_weixin);
        assertTrue(((RadioButton) pay.findViewById(R.id.order_payment_weixin_check)).isChecked());
        assertFalse(((RadioButton) pay.findViewById(R.id.order_payment_balance_check)).isChecked());
        click(pay, R.id.order_payment_commit);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(pay)) != null);
        assertEquals(PayAty1.class.getName(), next[0].getComponent().getClassName());
        // pay_data holds the charge JSON; its amount is in hundredths of a yuan, so 120.00 becomes
        // 12000.
        JsonObject charge = new com.google.gson.Gson().fromJson(next[0].getStringExtra("pay_data"), JsonObject.class);
        assertEquals("wx", charge.get("channel").getAsString());
        assertEquals(12000, charge.get("amount").getAsInt());

        PayAty1 wx = Robolectric.buildActivity(PayAty1.class, next[0]).setup().get();
        answerPayment(wx);
        // The result handler joins the error and extra message into one toast and then closes the
        // screen.
        assertEquals("错误：channel_returns_fail额外：未支付", latestToast());
        assertTrue(wx.isFinishing());

        // The Alipay path starts Alipay2Aty with the order id, and that screen starts the same
        // payment flow.
        click(pay, R.id.order_payment_alipay);
        click(pay, R.id.order_payment_commit);
        await(() -> (next[0] = nextStarted(pay)) != null);
        assertEquals(Alipay2Aty.class.getName(), next[0].getComponent().getClassName());
        assertEquals(order.get("id"), next[0].getStringExtra("order_id"));
        Alipay2Aty ali = Robolectric.buildActivity(Alipay2Aty.class, next[0]).setup().get();
        answerPayment(ali);
        assertEquals("错误：channel_returns_fail额外：未支付", latestToast());
        assertTrue(ali.isFinishing());

        // Neither failed online payment changes the order or the balance.
        assertEquals(Db.ORDER_UNPAID, order.get("status"));
        assertEquals("500.00", balance());
    }

    @Test
    public void balanceScreenFromTheDrawerShowsTheUsersBalance() {
        signIn();
        // The stored user is changed before the home screen starts; the await shows that it
        // fetches the user and caches the money in preferences.
        server.db.find("users", "id", "1").put("money", "321.50");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "321.50".equals(PreferenceUtil.getValue("money", app())));
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.rv_drawer);
        // Row 1 of the drawer should be the balance entry, checked by its label before clicking.
        View row = drawer.getChildAt(1);
        assertEquals("账户余额", ((TextView) row.findViewById(R.id.tv)).getText().toString());
        row.performClick();
        Intent next = nextStarted(home);
        assertEquals(AccountBalanceActivity.class.getName(), next.getComponent().getClassName());
        AccountBalanceActivity screen = Robolectric.buildActivity(AccountBalanceActivity.class, next).setup().get();
        assertEquals("321.50", text(screen, R.id.account_balance_money));
    }

    @Test
    public void topUpOnlineStaysUnpaid() {
        signIn();
        AccountBalanceActivity screen = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        click(screen, R.id.account_balance_commit);
        // latestToast is read without waiting, so this refusal comes from the screen itself.
        assertEquals("请选择充值金额", latestToast());

        // Cell 0 of the preset grid is 100 yuan.
        assertEquals("100元", pick(screen, R.id.account_balance_gridview, 0));
        // no second tap while the top-up is on its way
        screen.findViewById(R.id.account_balance_commit).performClick();
        assertFalse(screen.findViewById(R.id.account_balance_commit).isEnabled());
        answerPayment(screen);
        // The button comes back enabled only once the payment result has been handled.
        assertTrue(screen.findViewById(R.id.account_balance_commit).isEnabled());
        assertEquals("错误：channel_returns_fail额外：未支付", latestToast());

        // A typed amount is used for the second top-up instead of a preset.
        type(screen, R.id.account_balance_qitamoney, "50");
        click(screen, R.id.account_balance_commit);
        answerPayment(screen);
        List<Map<String, Object>> recharges = server.db.table("recharges");
        // Each attempt leaves a recharge row even though neither was paid, stored as 100.00 and
        // 50.00, while the balance stays 500.00.
        assertEquals(2, recharges.size());
        assertEquals("100.00", recharges.get(0).get("money"));
        assertEquals("50.00", recharges.get(1).get("money"));
        assertEquals("500.00", balance());
    }

    @Test
    public void rechargeCardRaisesTheBalanceOnce() {
        signIn();
        AccountBalanceActivity screen = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        click(screen, R.id.tv_dh);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_dh).getVisibility());
        type(screen, R.id.account_balance_rechargeable_card, "8800000001");
        click(screen, R.id.account_balance_commit);
        // The empty password is caught on the screen, since the toast is read without waiting.
        assertEquals("请输入充值卡密码", latestToast());

        type(screen, R.id.account_balance_rechargeable_card2, "000000");
        click(screen, R.id.account_balance_commit);
        // A wrong password is refused by the server, and the balance does not move.
        awaitToast("充值卡号或密码错误");
        assertEquals("500.00", balance());

        type(screen, R.id.account_balance_rechargeable_card2, "111111");
        click(screen, R.id.account_balance_commit);
        awaitToast("充值成功");
        // The right password adds 100.00 to 500.00, giving 600.00 both on screen and on the
        // server.
        assertEquals("600.00", text(screen, R.id.account_balance_money));
        assertEquals("600.00", balance());

        // Committing the same card again is refused as already used, so a card raises the balance
        // only once.
        click(screen, R.id.account_balance_commit);
        awaitToast("该充值卡已使用");
        assertEquals("600.00", balance());
    }

    @Test
    public void tipFromTheDriverRowOpensPaymentForTheTipOrder() {
        signIn();
        String now = String.valueOf(Db.now());
        Map<String, Object> trip = server.db.insert("orders", "uid", "1", "type", "2", "status", Db.ORDER_FINISHED,
                "create_time", now, "start_time", now, "end_time", now, "hours", "2", "location", "国贸",
                "end_location", "首都机场", "price_total", "150.00", "begin_time", now, "finish_time", now);
        // Attaching one driver to the trip gives the detail screen one driver row, which carries
        // the tip button.
        trip.put("drivers", new ArrayList<>(List.of(server.db.find("drivers", "id", "1"))));
        ActivityController<ZuCheDetailed2Aty> detail = Robolectric.buildActivity(ZuCheDetailed2Aty.class,
                new Intent(app(), ZuCheDetailed2Aty.class).putExtra("order_id", (String) trip.get("id"))).setup();
        ListView drivers = (ListView) detail.get().findViewById(R.id.zuche_detailed_listview_driver);
        await(() -> drivers.getAdapter() != null && drivers.getAdapter().getCount() == 1);
        // getView builds a row from the adapter directly, instead of waiting for the list to lay
        // one out.
        drivers.getAdapter().getView(0, null, drivers).findViewById(R.id.zuche_detailed_driver_item_dashang).performClick();
        Intent start = nextStarted(detail.get());
        // The detail screen is torn down before the tip screen is built.
        detail.pause().stop().destroy();
        assertEquals(DaShangAty.class.getName(), start.getComponent().getClassName());
        assertEquals(trip.get("id"), start.getStringExtra("order_id"));
        assertEquals("1", start.getStringExtra("driver_id"));
        DaShangAty tip = Robolectric.buildActivity(DaShangAty.class, start).setup().get();
        click(tip, R.id.dashang_commit);
        assertEquals("请选择充值金额", latestToast());
        type(tip, R.id.dashang_qitamoney, "250");
        // Typing over 200 is checked as it is entered: the field is cut back to 200 with a toast.
        assertEquals("打赏金额不能超过200元", latestToast());
        assertEquals("200", text(tip, R.id.dashang_qitamoney));
        type(tip, R.id.dashang_qitamoney, "2.5");
        // Decimal input is kept as typed.
        assertEquals("2.5", text(tip, R.id.dashang_qitamoney));
        type(tip, R.id.dashang_qitamoney, "0");
        click(tip, R.id.dashang_commit);
        // Zero passes the field check but is refused on commit, and no tip row is written.
        awaitToast("打赏金额不正确");
        assertTrue(server.db.table("tips").isEmpty());

        // Cell 1 of the tip grid is 10 yuan.
        assertEquals("10元", pick(tip, R.id.dashang_gridview, 1));
        click(tip, R.id.dashang_commit);
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(tip)) != null);
        assertEquals(OrderPaymentAty.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10", next[0].getStringExtra("price"));
        String tipId = next[0].getStringExtra("order_id");
        // The tip is paid as an order of its own, with id tip1 and price 10.
        assertEquals("tip1", tipId);

        OrderPaymentAty pay = Robolectric.buildActivity(OrderPaymentAty.class, next[0]).setup().get();
        // The price arrives as "10", so it is shown with no decimal part.
        assertEquals("¥10", text(pay, R.id.order_payment_price));
        click(pay, R.id.order_payment_commit);
        awaitToast("支付成功");
        // Unlike an order payment, a paid tip opens no next screen; the payment screen just
        // closes.
        assertNull(nextStarted(pay));
        assertTrue(pay.isFinishing());
        assertEquals(Db.ORDER_PAID, server.db.find("tips", "id", tipId).get("status"));
        // 500.00 less the 10 tip leaves 490.00.
        assertEquals("490.00", balance());
    }
}
