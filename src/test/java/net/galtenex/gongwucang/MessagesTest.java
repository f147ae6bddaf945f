/*
 * Drives the coupon, invoice and system-message screens under Robolectric against the server
 * object from AppTestBase. Each test seeds that server's db, builds an activity, acts on it as a
 * user would, then checks the screen and the rows the server changed. Every request carries the
 * uid and the token that signIn leaves in PreferenceUtil, so each test signs in first; the last
 * test swaps that token to check the logged-out path. Helpers shape data the way the app would
 * (paidOrder, message) and stand in for gestures (pull, pickArea, swipe). row reads views only
 * after the main looper has been idled, so layout has already happened.
 */
package net.galtenex.gongwucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.swipemenu.SwipeMenuListView;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import net.galtenex.gongwucang.activity.FuJiaFeiAty;
import net.galtenex.gongwucang.activity.LimitSubmitAty;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MyCouponActivity;
import net.galtenex.gongwucang.activity.MyLimit2Activity;
import net.galtenex.gongwucang.activity.MyLimitActivity;
import net.galtenex.gongwucang.activity.MyRouteActivity;
import net.galtenex.gongwucang.activity.SystemMessageAty;
import net.galtenex.gongwucang.activity.SystemMessageDetailedAty;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Map;

import stubserver.Db;

/**
 * Coupons (list, exchange code), invoices (invoiceable trips, request) and system messages (list,
 * delete, read) against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {

    /**
     * Seconds in a day. Db.now() and the order times are counted in seconds, so paidOrder's
     * start_time is one day out and its end_time three days out.
     */
    private static final long DAY = 24 * 3600;

    /** An order placed as booking places it, then paid (payment is another job). */
    private String paidOrder(String location, String price, long createTime) {
        // Uses the same Order/car request the booking screen sends, so the row has every field the
        // server fills in. The reply's data.order.id then locates that row.
        JsonObject answer = post("Order/car", "uid", "1", "token", PreferenceUtil.getValue("token", app()),
                "order_class", "1", "contact_name", "张三", "contact_mobile", "13800000000",
                "start_time", String.valueOf(Db.now() + DAY), "end_time", String.valueOf(Db.now() + 3 * DAY),
                "hours", "0", "remarks", "", "location", location, "longitude", "116.40", "latitude", "39.90",
                "class_str", "[{\"class_id\":\"1\",\"sub_id\":\"1\",\"num\":\"2\"}]", "price_total", price,
                "coupon_id", "", "is_out", "0", "is_back", "0", "coupon_price", "0");
        String id = answer.getAsJsonObject("data").getAsJsonObject("order").get("id").getAsString();
        // The row map is edited in place: status is forced to paid, and price_total and
        // create_time are overwritten so the caller sets the amount and the month the trip falls
        // in.
        Map<String, Object> order = server.db.find("orders", "id", id);
        order.put("status", Db.ORDER_PAID);
        order.put("price_total", price);
        order.put("create_time", String.valueOf(createTime));
        return id;
    }

    /**
     * Inserts an unread message (status "0", empty read_time) for user 1, stamped now, with the
     * title repeated as HTML content. keyType and keyVal decide what the detail screen offers;
     * readAMessageMarksItAndOpensItsOrder uses surchargepay with an order id. The returned row map
     * is what tests later read id and status from.
     */
    private Map<String, Object> message(String title, String keyType, String keyVal) {
        return server.db.insert("messages", "uid", "1", "title", title, "content", "<p>" + title + "</p>",
                "create_time", String.valueOf(Db.now()), "status", "0", "read_time", "", "key_type", keyType,
                "key_val", keyVal, "pay_status", 0);
    }

    /** The row view the list shows at position, as laid out on screen. */
    private View row(ListView list, int position) {
        // Idling first lets pending layout and adapter updates run. getChildAt counts only
        // attached children, so the adapter position is shifted by the first visible one: position
        // 11 with position 8 first on screen is child 3.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** A user's pull on the list: down (from the start) reloads, up (from the end) loads more. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void pull(PullToRefreshBase view, PullToRefreshBase.Mode from) {
        // what the view does when the finger is lifted past the loading layout
        ReflectionHelpers.setField(view, "mCurrentMode", from);
        // mCurrentMode is set before setRefreshing(false) so the view enters the refreshing state
        // for the chosen end, without the scroll animation. The screen's registered
        // OnRefreshListener2 is then read back and invoked for that end.
        view.setRefreshing(false);
        // Later awaits treat isRefreshing turning false as the sign that the screen's load has
        // finished, so the state must have taken here.
        assertTrue(view.isRefreshing());
        PullToRefreshBase.OnRefreshListener2 listener = ReflectionHelpers.getField(view, "mOnRefreshListener2");
        if (from == PullToRefreshBase.Mode.PULL_FROM_START) {
            listener.onPullDownToRefresh(view);
        } else {
            listener.onPullUpToRefresh(view);
        }
    }

    /**
     * Unread count for user 1 as the server reports it through Message/total, read from the
     * reply's num field.
     */
    private int unread() {
        return post("Message/total", "uid", "1", "token", PreferenceUtil.getValue("token", app())).get("num").getAsInt();
    }

    @Test
    public void myCouponsInPagesByType() {
        signIn();
        // Eleven unused coupons priced 1 to 11 (coupon i costs i + 1), one more than a page of
        // ten.
        for (int i = 0; i < 11; i++) {
            server.db.insert("coupons", "uid", "1", "type", "0", "price", String.valueOf(i + 1), "title", "券" + i,
                    "condition", "0", "indate", String.valueOf(Db.now() + DAY), "status", "0");
        }
        // A used coupon (status "1") that belongs only on the invalid tab.
        server.db.insert("coupons", "uid", "1", "type", "0", "price", "5", "title", "已用券", "condition", "0",
                "indate", String.valueOf(Db.now() + DAY), "status", "1");
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.coupon_listview);
        // The pull-to-refresh list adds header views, so its ListView's adapter is a
        // HeaderViewListAdapter. The wrapped adapter counts coupons only.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        // First page: 10 of the 13 valid coupons, which are the 11 inserted plus the two the
        // server already holds for user 1.
        await(() -> adapter.getCount() == 10);
        // ListView position 1, because the header takes position 0. The newest insert, 券10 at
        // price 11, comes first.
        View first = row(list.getRefreshableView(), 1);
        assertEquals("券10", text(first, R.id.coupon_item_title));
        assertEquals("11", text(first, R.id.coupon_item_price));
        assertEquals("元", text(first, R.id.fuhao));

        // Pulling up loads the second page. The 3 remaining coupons bring the count to 13, and
        // index 11 is a discount coupon, which shows a different unit.
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        await(() -> adapter.getCount() == 13 && !list.isRefreshing());
        View discount = adapter.getView(11, null, list.getRefreshableView());
        assertEquals("折扣券", text(discount, R.id.coupon_item_title));
        assertEquals("折", text(discount, R.id.fuhao));
        // A third pull finds nothing: a toast appears, the spinner stops, and the count stays at
        // 13.
        pull(list, PullToRefreshBase.Mode.PULL_FROM_END);
        awaitToast("没有更多优惠券了");
        await(() -> !list.isRefreshing());
        assertEquals(13, adapter.getCount());

        // The invalid tab reloads with its own filter: first the used coupon inserted above, then
        // one the server already holds.
        click(screen, R.id.coupon_tab_invalid);
        await(() -> adapter.getCount() == 2);
        assertEquals("已用券", text(adapter.getView(0, null, list.getRefreshableView()), R.id.coupon_item_title));
        assertEquals("新人券", text(adapter.getView(1, null, list.getRefreshableView()), R.id.coupon_item_title));
    }

    @Test
    public void exchangeCodeAddsItsCouponOnce() {
        signIn();
        MyCouponActivity screen = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        ListAdapter adapter = ((HeaderViewListAdapter) ((PullToRefreshListView) screen.findViewById(R.id.coupon_listview))
                .getRefreshableView().getAdapter()).getWrappedAdapter();
        // Before any exchange the user holds only the two coupons the server starts with.
        await(() -> adapter.getCount() == 2);

        // An empty code is refused on the device before any request, so the toast is read at once
        // without awaiting.
        click(screen, R.id.coupon_duihuan);
        assertEquals("请输入兑换码", latestToast());
        type(screen, R.id.coupon_duihuanma, "NOPE01");
        click(screen, R.id.coupon_duihuan);
        // A code the server does not know is refused by the server, hence awaitToast.
        awaitToast("兑换码不存在");

        // A valid code adds its coupon at the top of the list (count 2 to 3) and clears the input
        // box.
        type(screen, R.id.coupon_duihuanma, "GWC2024");
        click(screen, R.id.coupon_duihuan);
        awaitToast("兑换成功");
        await(() -> adapter.getCount() == 3);
        assertEquals("兑换立减券", text(adapter.getView(0, null, null), R.id.coupon_item_title));
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.coupon_duihuanma));

        // The same code again is refused by the server, and no second coupon row exists
        // afterwards.
        type(screen, R.id.coupon_duihuanma, "GWC2024");
        click(screen, R.id.coupon_duihuan);
        awaitToast("兑换码已被使用");
        assertEquals(1, server.db.findAll("coupons", "title", "兑换立减券").size());
    }

    @Test
    public void invoiceableTripsByMonthAndSelection() {
        signIn();
        // Forty days back always lands in an earlier calendar month, since no month is 40 days
        // long, so the trips fall into two month groups.
        long lastMonth = Db.now() - 40 * DAY;
        String a = paidOrder("北京站", "50", Db.now());
        String b = paidOrder("首都机场", "80", Db.now());
        String c = paidOrder("天津站", "120", lastMonth);
        // A fourth order put back to unpaid, which the invoice list must leave out.
        server.db.find("orders", "id", paidOrder("未付", "30", Db.now())).put("status", Db.ORDER_UNPAID);

        MyRouteActivity trips = Robolectric.buildActivity(MyRouteActivity.class).setup().get();
        // The trips screen's right title starts the invoice screen; that intent is replayed into a
        // fresh activity.
        click(trips, R.id.rightTitle);
        Intent open = nextStarted(trips);
        assertEquals(MyLimit2Activity.class.getName(), open.getComponent().getClassName());
        MyLimit2Activity screen = Robolectric.buildActivity(MyLimit2Activity.class, open).setup().get();
        ListView months = (ListView) screen.findViewById(R.id.invoice_limit_listview);
        // Two month groups: this month with a and b, and the earlier one with c.
        await(() -> months.getAdapter().getCount() == 2);
        View thisMonth = row(months, 0);
        ListView trips1 = (ListView) thisMonth.findViewById(R.id.lv_children);
        assertEquals(2, trips1.getAdapter().getCount());
        // The first trip row of this month is b (80), the later of the two orders placed now.
        View trip = row(trips1, 0);
        // 2辆车 comes from num 2 in class_str; 2天 is the two days from start_time (one day out) to
        // end_time (three days out).
        assertEquals("2辆车 X 2天", text(trip, R.id.limit_item_endaddress));
        assertEquals("80.0元", text(trip, R.id.limit_item_price));

        // With nothing ticked, the commit is refused locally.
        click(screen, R.id.invoice_limit_commit);
        assertEquals("请选择需要报销的订单", latestToast());
        // Ticking b gives 1 trip and 80.0. The 200.0 in the text is the postage threshold that
        // later travels as the postage extra.
        trip.findViewById(R.id.limit_item_checkboxll).performClick();
        TextView total = (TextView) screen.findViewById(R.id.invoice_limit_needexpense);
        // Rows below are fetched again through row() after each click rather than reused. Ticking
        // a (50) next makes 80 + 50 = 130.0.
        assertEquals("1个行程共80.0元（满200.0包邮)", total.getText().toString());
        // the whole month, then the other month: all chosen
        row(row(months, 0).<ListView>findViewById(R.id.lv_children), 1).findViewById(R.id.limit_item_checkboxll).performClick();
        assertEquals("2个行程共130.0元（满200.0包邮)", total.getText().toString());
        CheckBox all = (CheckBox) screen.findViewById(R.id.invoice_limit_allcheck);
        assertFalse(all.isChecked());
        // Ticking c, the last unticked trip, checks select-all by itself: 80 + 50 + 120 = 250.0.
        row(row(months, 1).<ListView>findViewById(R.id.lv_children), 0).findViewById(R.id.limit_item_checkboxll).performClick();
        assertTrue(all.isChecked());
        assertEquals("3个行程共250.0元（满200.0包邮)", total.getText().toString());
        // one trip off again
        row(row(months, 0).<ListView>findViewById(R.id.lv_children), 0).findViewById(R.id.limit_item_checkboxll).performClick();
        assertFalse(all.isChecked());
        assertEquals("2个行程共170.0元（满200.0包邮)", total.getText().toString());
        // Select-all toggles: the first click picks every trip (250.0), the second clears them all
        // (0.0).
        click(screen, R.id.invoice_limit_allcheck);
        assertEquals("3个行程共250.0元（满200.0包邮)", total.getText().toString());
        click(screen, R.id.invoice_limit_allcheck);
        assertEquals("0个行程共0.0元（满200.0包邮)", total.getText().toString());

        // Ticks a and c from scratch. The commit then passes their ids joined in list order, their
        // 50 + 120 = 170.0, and the 200.0 threshold to LimitSubmitAty.
        row(row(months, 0).<ListView>findViewById(R.id.lv_children), 1).findViewById(R.id.limit_item_checkboxll).performClick();
        row(row(months, 1).<ListView>findViewById(R.id.lv_children), 0).findViewById(R.id.limit_item_checkboxll).performClick();
        click(screen, R.id.invoice_limit_commit);
        Intent next = nextStarted(screen);
        assertEquals(LimitSubmitAty.class.getName(), next.getComponent().getClassName());
        assertEquals(a + "," + c, next.getStringExtra("invoice_order"));
        assertEquals(170.0, next.getDoubleExtra("price", 0), 0.001);
        assertEquals(200.0, next.getDoubleExtra("postage", 0), 0.001);
        assertNotNull(b);
    }

    @Test
    public void expandableTripListShowsTripsAndSelectAllFollowsTheMonths() {
        signIn();
        paidOrder("北京站", "50", Db.now());
        // The expandable variant of the same screen. Its one month group sits at position 0 and
        // that month's trip row right below it at position 1.
        MyLimitActivity screen = Robolectric.buildActivity(MyLimitActivity.class).setup().get();
        ExpandableListView months = (ExpandableListView) screen.findViewById(R.id.invoice_limit_listview);
        await(() -> months.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals("50.0元", text(row(months, 1), R.id.limit_item_price));
        // Ticking the month's own checkbox selects all its trips. Since it is the only month,
        // select-all follows.
        row(months, 0).findViewById(R.id.limit_checkbox).performClick();
        CheckBox all = (CheckBox) screen.findViewById(R.id.invoice_limit_allcheck);
        assertTrue(all.isChecked());
        // Clearing select-all unticks every trip, and the total falls back to zero.
        all.performClick();
        assertFalse(all.isChecked());
        assertEquals("0个行程共0.0元（满免费包邮)", text(screen, R.id.invoice_limit_needexpense));
    }

    /** Picks province, city and district on the area picker as a user turns its wheels. */
    private void pickArea(LimitSubmitAty screen, int province, int city, int district) {
        click(screen, R.id.invoice_limit_submit_area);
        // A one-element array, because the lambda can only assign into an effectively final
        // holder. The wait lasts until the dialog is showing with its wheels inflated.
        Dialog[] picker = new Dialog[1];
        await(() -> (picker[0] = ShadowDialog.getLatestDialog()) != null && picker[0].isShowing()
                && picker[0].findViewById(R.id.options1) != null);
        NumberPicker[] wheels = {picker[0].findViewById(R.id.options1), picker[0].findViewById(R.id.options2),
                picker[0].findViewById(R.id.options3)};
        int[] steps = {province, city, district};
        // Wheels are advanced in order (province, city, district), each by single steps, and each
        // wheel moves only after the one before it has settled.
        for (int w = 0; w < 3; w++) {
            for (int i = 0; i < steps[w]; i++) {
                // the wheel comes to rest one entry further
                ReflectionHelpers.callInstanceMethod(wheels[w], "setValueInternal",
                        ClassParameter.from(int.class, wheels[w].getValue() + 1), ClassParameter.from(boolean.class, true));
                // Idling runs the listener's updates (such as refilling the next wheel) before the
                // next step.
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // Confirming must close the dialog and write the picked area into the form.
        picker[0].findViewById(R.id.btnSubmit).performClick();
        assertFalse(picker[0].isShowing());
    }

    @Test
    public void requestAnInvoice() {
        signIn();
        String a = paidOrder("北京站", "50", Db.now());
        String b = paidOrder("首都机场", "80", Db.now());
        // The intent carries what MyLimit2Activity sends: the chosen ids, their total 50 + 80 =
        // 130.0, and the 200.0 threshold.
        Intent intent = new Intent(app(), LimitSubmitAty.class).putExtra("price", 130.0)
                .putExtra("invoice_order", a + "," + b).putExtra("postage", 200.0);
        LimitSubmitAty screen = Robolectric.buildActivity(LimitSubmitAty.class, intent).setup().get();
        assertEquals("130.0元", text(screen.getWindow().getDecorView(), R.id.invoice_limit_submit_price));

        // Required fields are refused one at a time, in order. Each pass of the loop fills the
        // field the previous toast asked for and expects the next refusal; the first pass types
        // nothing.
        String[][] steps = {{"请填写公司抬头", null}, {"请填写收件人姓名", "taitou"}, {"请填写收件人手机号", "recipients"},
                {"请选择收件人所在区域", "phone"}};
        int[] ids = {0, R.id.invoice_limit_submit_taitou, R.id.invoice_limit_submit_recipients, R.id.invoice_limit_submit_phone};
        String[] values = {null, "公务仓科技有限公司", "张三", "1380000"};
        for (int i = 0; i < steps.length; i++) {
            if (ids[i] != 0) {
                type(screen, ids[i], values[i]);
            }
            click(screen, R.id.invoice_limit_submit_commit);
            assertEquals(steps[i][0], latestToast());
        }
        // From each wheel's start: the third province, then its second city, then that city's
        // second district.
        pickArea(screen, 2, 1, 1);
        assertEquals("广东省深圳市南山区", text(screen.getWindow().getDecorView(), R.id.invoice_limit_submit_area));
        click(screen, R.id.invoice_limit_submit_commit);
        assertEquals("请填写收件人详细地址", latestToast());
        type(screen, R.id.invoice_limit_submit_address, "科技园1号");
        click(screen, R.id.invoice_limit_submit_commit);
        assertEquals("请填写电子邮件", latestToast());
        // An address without a domain passes the empty check. The next refusal is the phone
        // format, so the phone is checked before the e-mail format.
        type(screen, R.id.invoice_limit_submit_email, "zhang@example");
        click(screen, R.id.invoice_limit_submit_commit);
        assertEquals("请填写正确的手机号码格式", latestToast());
        type(screen, R.id.invoice_limit_submit_phone, "13912345678");
        click(screen, R.id.invoice_limit_submit_commit);
        assertEquals("请填写正确的邮箱格式", latestToast());
        type(screen, R.id.invoice_limit_submit_email, "zhang@example.com");

        // postage (below 200) from the balance
        click(screen, R.id.invoice_limit_submit_commit);
        // 130 is under the 200 threshold, so postage is due. With the default payment choice it is
        // taken from the balance, marked paid (postage_status "1"), and the screen finishes.
        awaitToast("提交成功");
        assertTrue(screen.isFinishing());
        Map<String, Object> invoice = server.db.find("invoices", "invoice_order", a + "," + b);
        assertEquals("公务仓科技有限公司", invoice.get("invoice_name"));
        assertEquals("广东省深圳市南山区", invoice.get("area"));
        // The stored invoice amount is formatted with two decimals.
        assertEquals("130.00", invoice.get("invoice_price"));
        assertEquals("1", invoice.get("postage_status"));
        assertEquals("490.00", server.db.find("users", "id", "1").get("money"));
        assertEquals("1", server.db.find("orders", "id", a).get("invoiced"));
        // Both orders now carry invoiced "1", and Invoice/getList returns an empty data array.
        assertEquals(0, post("Invoice/getList", "uid", "1", "token", PreferenceUtil.getValue("token", app()))
                .getAsJsonArray("data").size());

        // by WeChat: the postage goes through Ping++, which answers unpaid
        String c = paidOrder("天津站", "60", Db.now());
        // A fresh screen for a third trip priced 60.0, again below the threshold.
        screen = Robolectric.buildActivity(LimitSubmitAty.class, new Intent(app(), LimitSubmitAty.class)
                .putExtra("price", 60.0).putExtra("invoice_order", c).putExtra("postage", 200.0)).setup().get();
        type(screen, R.id.invoice_limit_submit_taitou, "公务仓");
        type(screen, R.id.invoice_limit_submit_recipients, "张三");
        type(screen, R.id.invoice_limit_submit_phone, "13912345678");
        pickArea(screen, 0, 0, 2);
        assertEquals("北京市北京市朝阳区", text(screen.getWindow().getDecorView(), R.id.invoice_limit_submit_area));
        type(screen, R.id.invoice_limit_submit_address, "建国路1号");
        type(screen, R.id.invoice_limit_submit_email, "a@b.cn");
        // Choosing the other payment option sends postage through Pingpp, so the screen starts
        // PaymentActivity for a result instead of finishing.
        click(screen, R.id.invoice_limit_payment_wx);
        click(screen, R.id.invoice_limit_submit_commit);
        ShadowActivity shadow = shadowOf(screen);
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        await(() -> (pay[0] = shadow.getNextStartedActivityForResult()) != null);
        assertEquals(Pingpp.REQUEST_CODE_PAYMENT, pay[0].requestCode);
        // PaymentActivity runs in place and its result is handed back to the screen. The screen
        // shows the failure toast, stays open, and leaves the recorded invoice's postage_status at
        // "0".
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, pay[0].intent).setup().get();
        shadow.receiveResult(pay[0].intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        assertEquals("错误：channel_returns_fail额外：未支付", latestToast());
        assertFalse(screen.isFinishing());
        assertEquals("0", server.db.find("invoices", "invoice_order", c).get("postage_status"));

        // the same trip again is refused
        click(screen, R.id.invoice_limit_submit_commit);
        // The invoice row was still recorded, so the server now refuses this order for a second
        // invoice.
        awaitToast("订单不可开发票");
    }

    @Test
    public void systemMessagesInPages() {
        signIn();
        // Eleven messages plus the welcome message the server holds make 12, which is more than
        // one page of 10.
        for (int i = 0; i < 11; i++) {
            message("消息" + i, "", "");
        }
        SystemMessageAty screen = Robolectric.buildActivity(SystemMessageAty.class).setup().get();
        SwipeMenuListView list = (SwipeMenuListView) screen.findViewById(R.id.listView);
        PullToRefreshScrollView pull = (PullToRefreshScrollView) screen.findViewById(R.id.id_pr);
        await(() -> list.getAdapter().getCount() == 10);
        // This SwipeMenuListView carries no header, so position 0 is the newest message, 消息10. Its
        // unread icon is visible.
        View first = row(list, 0);
        assertEquals("系统消息", text(first, R.id.system_message_title));
        assertEquals("消息10", text(first, R.id.system_message_content));
        assertEquals(View.VISIBLE, first.findViewById(R.id.icon).getVisibility());

        // The pull-to-refresh wrapper here is a ScrollView around the list, so pull acts on that
        // wrapper rather than on the list.
        pull(pull, PullToRefreshBase.Mode.PULL_FROM_END);
        await(() -> list.getAdapter().getCount() == 12 && !pull.isRefreshing());
        assertEquals("欢迎使用公务仓", text(row(list, 11), R.id.system_message_content));
        pull(pull, PullToRefreshBase.Mode.PULL_FROM_END);
        awaitToast("没有更多消息了");
        await(() -> !pull.isRefreshing());

        // The new message shows only after page one is reloaded. The page stays at 10 and the new
        // message comes first.
        message("新消息", "", "");
        // The old first row is kept so that the tap below lands where it was laid out before the
        // reload.
        View old = row(list, 0);
        pull(pull, PullToRefreshBase.Mode.PULL_FROM_START);
        // a tap where the first row was, before the reload answers, opens nothing
        float y = old.getTop() + old.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same spot and instant make a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        assertNull(nextStarted(screen));
        await(() -> !pull.isRefreshing());
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("新消息", text(row(list, 0), R.id.system_message_content));
    }

    /** Swipes the row to the left as a finger does; returns its menu. */
    private ViewGroup swipe(ListView list, ViewGroup row) {
        // Vertical centre of the row. The finger lands 10 px inside the right edge, moves left in
        // ten 20 px steps from width - 30 to width - 210, and lifts there.
        float y = row.getTop() + row.getHeight() / 2f;
        int width = list.getWidth();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 10, y, 0));
        for (int x = width - 30; x >= width - 210; x -= 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, width - 210, y, 0));
        // In a swipe-menu row, child 0 is the content and child 1 is the menu.
        return (ViewGroup) row.getChildAt(1);
    }

    @Test
    public void deleteMessagesBySwipe() {
        signIn();
        Map<String, Object> m = message("待删除", "", "");
        SystemMessageAty screen = Robolectric.buildActivity(SystemMessageAty.class).setup().get();
        SwipeMenuListView list = (SwipeMenuListView) screen.findViewById(R.id.listView);
        // Two rows: the inserted message and the welcome message.
        await(() -> list.getAdapter().getCount() == 2);
        ViewGroup first = (ViewGroup) row(list, 0);
        ViewGroup menu = swipe(list, first);
        shadowOf(Looper.getMainLooper()).idle();
        // Content shifted left of zero and the menu's right edge at the list's edge mean the menu
        // is fully open.
        assertTrue(first.getChildAt(0).getLeft() < 0);
        assertEquals(list.getWidth(), menu.getRight());
        // The first menu button deletes. The server row is gone, and only the welcome message
        // remains.
        menu.getChildAt(0).performClick();
        awaitToast("删除成功！");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("欢迎使用公务仓", text(row(list, 0), R.id.system_message_content));
        assertNull(server.db.find("messages", "id", m.get("id")));

        // the second row deleted before the first one's reply: each reply takes its own row
        message("再删除", "", "");
        // A second screen with two rows again: the new message and the welcome message.
        SystemMessageAty again = Robolectric.buildActivity(SystemMessageAty.class).setup().get();
        SwipeMenuListView rows = (SwipeMenuListView) again.findViewById(R.id.listView);
        await(() -> rows.getAdapter().getCount() == 2);
        ViewGroup top = (ViewGroup) row(rows, 0);
        ViewGroup next = (ViewGroup) row(rows, 1);
        // Both deletes are sent before either reply is awaited; in the end no row and no message
        // for user 1 remain.
        swipe(rows, top).getChildAt(0).performClick();
        swipe(rows, next).getChildAt(0).performClick();
        await(() -> rows.getAdapter().getCount() == 0);
        assertTrue(server.db.findAll("messages", "uid", "1").isEmpty());
    }

    @Test
    public void readAMessageMarksItAndOpensItsOrder() {
        signIn();
        String order = paidOrder("北京站", "50", Db.now());
        // A pending surcharge (road fee 20) on the order that a surchargepay message points at.
        server.db.insert("surcharges", "order_id", order, "driver_id", "1", "road_fee", "20", "stay_fee", "0",
                "food_fee", "0", "other_fee", "0", "overtime", "0", "over_mileage", "0", "status", "0",
                "create_time", String.valueOf(Db.now()));
        Map<String, Object> m = message("附加费待确认", "surchargepay", order);
        // Two unread messages: the welcome message and this one.
        assertEquals(2, unread());
        SystemMessageAty list = Robolectric.buildActivity(SystemMessageAty.class).setup().get();
        SwipeMenuListView rows = (SwipeMenuListView) list.findViewById(R.id.listView);
        await(() -> rows.getAdapter().getCount() == 2);
        // Position 0 is the newest row, this message. The tap opens the detail with the message id
        // as an extra.
        rows.performItemClick(row(rows, 0), 0, 0);
        Intent open = nextStarted(list);
        assertEquals(SystemMessageDetailedAty.class.getName(), open.getComponent().getClassName());
        assertEquals(m.get("id"), open.getStringExtra("id"));

        SystemMessageDetailedAty detail = Robolectric.buildActivity(SystemMessageDetailedAty.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        // The title is filled in once the detail has loaded. The web view's text is the content
        // with its markup removed.
        await(() -> text(root, R.id.sys_mess_detai_title).equals("附加费待确认"));
        assertEquals("附加费待确认", text(root, R.id.sys_mess_detai_web).trim());
        // The action button shows because key_type is surchargepay.
        assertEquals(View.VISIBLE, root.findViewById(R.id.sys_mess_detai_commit).getVisibility());
        // Opening the detail marked the message read on the server, so the same row map now holds
        // status "1" and one message is left unread.
        assertEquals("1", m.get("status"));
        assertEquals(1, unread());
        // the list reloads on READSUSS: the message is no longer marked
        await(() -> rows.getAdapter().getCount() == 2 && row(rows, 0).findViewById(R.id.icon).getVisibility() == View.INVISIBLE);

        // The action opens the surcharge screen for the order held in key_val.
        click(detail, R.id.sys_mess_detai_commit);
        Intent surcharges = nextStarted(detail);
        assertEquals(FuJiaFeiAty.class.getName(), surcharges.getComponent().getClassName());
        assertEquals(order, surcharges.getStringExtra("orderId"));

        // a plain message has no action button
        Map<String, Object> welcome = server.db.find("messages", "title", "欢迎使用公务仓");
        // The welcome message has no key_type action. Opening it reads it too, which brings the
        // unread count to 0.
        detail = Robolectric.buildActivity(SystemMessageDetailedAty.class,
                new Intent(app(), SystemMessageDetailedAty.class).putExtra("id", (String) welcome.get("id"))).setup().get();
        View root2 = detail.getWindow().getDecorView();
        await(() -> text(root2, R.id.sys_mess_detai_title).equals("欢迎使用公务仓"));
        assertEquals("欢迎使用公务仓约车服务。", text(root2, R.id.sys_mess_detai_web).trim());
        assertEquals(View.GONE, root2.findViewById(R.id.sys_mess_detai_commit).getVisibility());
        assertEquals(0, unread());
    }

    @Test
    public void refusalsAndExpiredSession() {
        signIn();
        // An id the server has no message for.
        SystemMessageDetailedAty gone = Robolectric.buildActivity(SystemMessageDetailedAty.class,
                new Intent(app(), SystemMessageDetailedAty.class).putExtra("id", "999")).setup().get();
        awaitToast("消息不存在");
        // The refusal shows a toast but leaves the screen open.
        assertFalse(gone.isFinishing());

        // From here on, every request fails the server's token check.
        PreferenceUtil.setEdit("token", "expired", app());
        Activity[] screens = {Robolectric.buildActivity(MyCouponActivity.class).setup().get(),
                Robolectric.buildActivity(SystemMessageAty.class).setup().get(),
                Robolectric.buildActivity(MyLimit2Activity.class).setup().get()};
        // Each screen finishes, shows the expired-session toast, and starts LoginActivity.
        for (Activity screen : screens) {
            await(screen::isFinishing);
            assertEquals("登陆过期，请重新登陆", latestToast());
            assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
            // Puts the uid preference back before the next screen is checked.
            PreferenceUtil.setEdit("uid", "1", app());
        }
        // The logout path cleared the stored token.
        assertEquals("", PreferenceUtil.getValue("token", app()));
    }
}
