/*
 * Exercises the rental-order screens against AppTestBase's server: the trip list, order detail,
 * cancelling, starting and ending a trip, rating, complaints, renewal and surcharge notices, and
 * an expired session. Orders are created through the same Order/car request the app sends (book).
 * They are then moved between states by editing their row maps in server.db, in place of the
 * payment and dispatch steps. Most activities are built through open, which records each
 * controller so closeScreens can pause, stop and destroy it after the test. Screens load
 * asynchronously, so views are read after awaits or from fresh adapter getView calls.
 */
package net.galtenex.gongwucang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.galtenex.gongwucang.activity.CanCelAty;
import net.galtenex.gongwucang.activity.FuJiaFeiAty;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MyRouteActivity;
import net.galtenex.gongwucang.activity.MyRouteFinishDetailsAty;
import net.galtenex.gongwucang.activity.MyRouteUnderwayDetailsAty;
import net.galtenex.gongwucang.activity.OrderPaymentAty;
import net.galtenex.gongwucang.activity.PingJiaActivity;
import net.galtenex.gongwucang.activity.TouSuAty;
import net.galtenex.gongwucang.activity.XuZuAty;
import net.galtenex.gongwucang.activity.ZuCheDetailed2Aty;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.model.entity.RouteBean;
import net.galtenex.gongwucang.utils.ConstantUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestBase {

    /**
     * Controllers from open, in creation order. A test may remove and destroy the last one early,
     * as startCountEndAndRefusals does.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * signIn's reply. book reads the id and the token from it, so each test assigns it before
     * booking.
     */
    private JsonObject user;

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private String book(long startIn, int hours) {
        return book(startIn, hours, "");
    }

    /** Books a business car for hours from startIn seconds on, as the confirm screen sends it. */
    private String book(long startIn, int hours, String couponId) {
        // startIn is in seconds from Db.now(), and hours * 3600L is computed as a long. For
        // example, book(86400, 4) starts a day out and ends 14400 s later.
        long start = Db.now() + startIn;
        JsonObject r = post("Order/car", "uid", user.get("id").getAsString(), "token", user.get("token").getAsString(),
                "order_class", "0", "contact_name", "", "contact_mobile", "", "start_time", "" + start,
                "end_time", "" + (start + hours * 3600L), "hours", "" + hours, "remarks", "接客户",
                "location", "北京首都机场", "longitude", "116.6", "latitude", "40.08",
                "class_str", "[{\"class_id\":\"2\",\"sub_id\":\"3\",\"num\":\"2\"}]", "price_total", "380.00",
                "is_out", "0", "is_back", "0", "coupon_price", "0", "coupon_id", couponId);
        // The new order's id, read from data.order.id in the reply.
        return r.getAsJsonObject("data").getAsJsonObject("order").get("id").getAsString();
    }

    private Map<String, Object> order(String id) {
        return server.db.find("orders", "id", id);
    }

    /** Paid by the user and given driver 王师傅 (the payment and dispatch parties' work). */
    private String paid(long startIn, int hours) {
        String id = book(startIn, hours);
        order(id).put("status", Db.ORDER_PAID);
        order(id).put("pay_type", "member");
        // A mutable list holding the driver row with id 1, since List.of alone is immutable.
        order(id).put("drivers", new ArrayList<>(List.of(server.db.find("drivers", "id", "1"))));
        return id;
    }

    /** A trip from one address to another, booked outside the app. */
    private String trip(String status) {
        // type "2" is a trip from location to end_location. It is already rated (comment_status
        // "1", level "4") and priced 150.00.
        Map<String, Object> o = server.db.insert("orders", "uid", "1", "type", "2", "status", status,
                "create_time", "" + Db.now(), "start_time", "" + Db.now(), "end_time", "" + (Db.now() + 7200),
                "hours", "2", "location", "国贸", "end_location", "首都机场", "price_total", "150.00",
                "begin_time", "" + Db.now(), "comment_status", "1", "level", "4", "content", "准时");
        // The trip's driver is row 2, so its screens show a different driver from paid orders.
        o.put("drivers", new ArrayList<>(List.of(server.db.find("drivers", "id", "2"))));
        return (String) o.get("id");
    }

    private <T extends Activity> T open(Class<T> cls, String orderId) {
        // The order id travels as the order_id extra. The list screen is opened with a null id.
        ActivityController<T> c = Robolectric.buildActivity(cls, new Intent(app(), cls).putExtra("order_id", orderId)).setup();
        opened.add(c);
        return c.get();
    }

    private ZuCheDetailed2Aty detail(String orderId) {
        ZuCheDetailed2Aty d = open(ZuCheDetailed2Aty.class, orderId);
        // The status text is empty until the detail has loaded, so a non-empty value marks the
        // load as done.
        await(() -> !text(d, R.id.order_ststus).isEmpty());
        return d;
    }

    private static ListView list(MyRouteActivity a) {
        return ((PullToRefreshListView) a.findViewById(R.id.activity_listview_lst)).getRefreshableView();
    }

    private static ListAdapter rows(MyRouteActivity a) {
        // The wrapped adapter, without the pull-to-refresh header and footer.
        return ((HeaderViewListAdapter) list(a).getAdapter()).getWrappedAdapter();
    }

    private static View row(MyRouteActivity a, int i) {
        // A fresh view from the adapter with no convertView. It reflects current data even if the
        // list has not laid out again.
        return rows(a).getView(i, null, list(a));
    }

    private static View driverRow(ZuCheDetailed2Aty d) {
        ListView drivers = (ListView) d.findViewById(R.id.zuche_detailed_listview_driver);
        // The row for the order's first driver.
        return drivers.getAdapter().getView(0, null, drivers);
    }

    private static View popup() {
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails if the latest popup has already been dismissed.
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    /** A finger drawn down (or up) over the list. */
    private void drag(View v, float from, float to) {
        // The finger goes from `from` to `to` in ten equal moves 10 ms apart and lifts at 120 ms.
        // From 400 to 20, each move is 38 px.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, to, 0));
    }

    private void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        await(() -> true);
    }

    @Test
    public void tripsListPagesRowsReloadAndOpen() {
        user = signIn();
        // The first of 11 bookings is the oldest, so it should end up last, at index 11 on the
        // second page.
        String first = book(86400, 4);
        for (int i = 0; i < 10; i++) {
            book(86400, 4);
        }
        // The running trip is the newest order, so it heads the list.
        String tripId = trip(Db.ORDER_RUNNING);
        MyRouteActivity a = open(MyRouteActivity.class, null);
        // Page one holds 10 of the 12 orders.
        await(() -> rows(a).getCount() == 10);
        // Two view types: address rows for trips and car rows for rentals.
        assertEquals(2, rows(a).getViewTypeCount());
        // newest first: the trip's address row, then the rentals' rows with their cars
        View tripRow = row(a, 0);
        assertEquals("国贸", text(tripRow, R.id.myorder_item_startaddress));
        assertEquals("首都机场", text(tripRow, R.id.myorder_item_endaddress));
        assertEquals("进行中", text(tripRow, R.id.myorder_item_status));
        assertEquals(View.GONE, tripRow.findViewById(R.id.myorder_item_ordercancel).getVisibility());
        View rental = row(a, 1);
        // Four hours, from book(86400, 4).
        assertEquals("4小时", text(rental, R.id.comfirm_car_numdays));
        assertEquals("待支付", text(rental, R.id.myorder_item_status));
        ListView cars = rental.findViewById(R.id.confirm_car_listview);
        View car = cars.getAdapter().getView(0, null, cars);
        // The car row comes from class_id 2 and sub_id 3 in class_str; num 2 shows as X 2.
        assertEquals("商务型", text(car, R.id.confirm_car_title));
        assertEquals("别克GL8", text(car, R.id.confirm_car_content));
        assertEquals("X 2", text(car, R.id.confirm_car_num));
        // pull up at the end of the list: the next page; pull down at the top: page one again;
        // the spinner stops each time
        PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.activity_listview_lst);
        // Scrolls to the end first, since a pull up counts only from the list's end.
        list(a).setSelection(rows(a).getCount());
        await(() -> list(a).getLastVisiblePosition() >= list(a).getCount() - 2);
        // Finger from 400 up to 20: a pull from the end, which loads page two.
        drag(ptr, 400, 20);
        assertTrue(ptr.isRefreshing());
        await(() -> !ptr.isRefreshing() && rows(a).getCount() == 12);
        assertEquals(first, ((RouteBean.DataBean) rows(a).getItem(11)).getId());
        list(a).setSelection(0);
        await(() -> list(a).getFirstVisiblePosition() <= 1);
        // Back at the top, finger from 20 down to 600 reloads page one.
        drag(ptr, 20, 600);
        assertTrue(ptr.isRefreshing());
        await(() -> !ptr.isRefreshing() && rows(a).getCount() == 10);

        // a broadcast reloads: the order paid elsewhere shows its new state
        String last = ((RouteBean.DataBean) rows(a).getItem(9)).getId();
        order(last).put("status", Db.ORDER_PAID);
        app().sendBroadcast(new Intent("ORDER_PAY"));
        await(() -> rows(a).getCount() == 10 && "待出发".equals(text(row(a, 9), R.id.myorder_item_status)));

        // a row opens its order: a rental its detail, a running trip the under-way screen
        ListView lv = list(a);
        // performItemClick takes the ListView position, which is the adapter index plus the header
        // count.
        lv.performItemClick(row(a, 1), lv.getHeaderViewsCount() + 1, 1);
        Intent next = nextStarted(a);
        assertEquals(ZuCheDetailed2Aty.class.getName(), next.getComponent().getClassName());
        assertEquals(((RouteBean.DataBean) rows(a).getItem(1)).getId(),
                next.getStringExtra("order_id"));
        lv.performItemClick(row(a, 0), lv.getHeaderViewsCount(), 0);
        next = nextStarted(a);
        assertEquals(MyRouteUnderwayDetailsAty.class.getName(), next.getComponent().getClassName());
        assertEquals(tripId, next.getStringExtra("order_id"));

        // a reload that brings no trips leaves no old rows on the screen
        server.db.table("orders").clear();
        app().sendBroadcast(new Intent("ORDER_PAY"));
        await(() -> list(a).getCount() == lv.getHeaderViewsCount() + lv.getFooterViewsCount());
    }

    @Test
    public void cancelWithPenaltyFromTheList() {
        user = signIn();
        // Paid at 380.00, starting in an hour for four hours.
        String id = paid(3600, 4);
        // A known balance, so the refund can be checked.
        server.db.find("users", "id", "1").put("money", "120.00");
        MyRouteActivity a = open(MyRouteActivity.class, null);
        await(() -> rows(a).getCount() == 1);
        clickIn(row(a, 0), R.id.myorder_item_ordercancel);
        // The penalty offered is ¥76.00, a fifth of 380.00.
        await(() -> text(popup(), R.id.content_message).contains("¥76.00"));
        clickIn(popup(), R.id.reset_confirm);
        Intent next = nextStarted(a);
        assertEquals(CanCelAty.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("order_id"));

        ActivityController<CanCelAty> cc = Robolectric.buildActivity(CanCelAty.class, next).setup();
        CanCelAty c = cc.get();
        click(c, R.id.cancel_commit);
        // Without a reason the commit is refused locally.
        assertEquals("请选择取消原因", latestToast());
        click(c, R.id.cancel_reason1);
        type(c, R.id.cancel_content, "改天再约");
        click(c, R.id.cancel_commit);
        awaitToast("订单已取消");
        assertTrue(c.isFinishing());
        // The cancel stores the reason and the note, and the refund works out to 120.00 + 380.00 -
        // 76.00 = 424.00.
        assertEquals(Db.ORDER_CANCELLED, order(id).get("status"));
        assertEquals("行程有变，不需要用车了", order(id).get("cancel_reason"));
        assertEquals("改天再约", order(id).get("cancel_content"));
        // paid from the balance: back less the penalty
        assertEquals("424.00", server.db.find("users", "id", "1").get("money"));
        // ORDER_PAY2 reloads the list
        await(() -> rows(a).getCount() == 1 && "已取消".equals(text(row(a, 0), R.id.myorder_item_status)));
        // A cancelled row no longer offers a cancel button.
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.myorder_item_ordercancel).getVisibility());

        // an order that started meanwhile can no longer be cancelled
        String started = book(86400, 4);
        // Calls the screen's pull-down callback directly. The reload puts the new booking at row
        // 0.
        a.onPullDownToRefresh(null);
        await(() -> rows(a).getCount() == 2);
        // The status changes only on the server after the list has loaded. The row still offers
        // cancel, and the refusal comes from the server.
        order(started).put("status", Db.ORDER_RUNNING);
        clickIn(row(a, 0), R.id.myorder_item_ordercancel);
        awaitToast("该订单已无法取消");
    }

    @Test
    public void detailByStateAndPay() {
        user = signIn();
        // booked with the seeded 立减券 (¥20 off): what is shown and paid is the price after it
        String id = book(86400, 4, "1");
        ZuCheDetailed2Aty d = detail(id);
        assertEquals("待支付", text(d, R.id.order_ststus));
        assertEquals("4小时", text(d, R.id.zuche_detailed_numdays));
        assertEquals("¥360.00", text(d, R.id.zuche_details_price));
        ListView cars = (ListView) d.findViewById(R.id.zuche_detailed_listview);
        assertEquals(1, cars.getAdapter().getCount());
        // No driver rows before the order is paid and dispatched.
        assertEquals(0, ((ListView) d.findViewById(R.id.zuche_detailed_listview_driver)).getAdapter().getCount());
        assertEquals(View.GONE, d.findViewById(R.id.zuche_detailed_weipingjia).getVisibility());
        assertEquals("立即支付", text(d, R.id.zuche_detailed_weizhifu_commit));
        click(d, R.id.zuche_detailed_weizhifu_commit);
        Intent pay = nextStarted(d);
        assertEquals(OrderPaymentAty.class.getName(), pay.getComponent().getClassName());
        assertEquals(id, pay.getStringExtra("order_id"));
        // The discounted price travels to the payment screen as a string.
        assertEquals("360.00", pay.getStringExtra("price"));

        // paid elsewhere: the screen follows the ORDER_PAY broadcast
        order(id).put("status", Db.ORDER_PAID);
        order(id).put("drivers", new ArrayList<>(List.of(server.db.find("drivers", "id", "1"))));
        // The broadcast makes the detail reload and show the paid state with its driver.
        app().sendBroadcast(new Intent("ORDER_PAY"));
        await(() -> "待出发".equals(text(d, R.id.order_ststus)));
        assertEquals("开始行程", text(d, R.id.zuche_detailed_weizhifu_commit));
        View driver = driverRow(d);
        assertEquals("王师傅", text(driver, R.id.zuche_detailed_driver_item_name));
        assertEquals("京A12345", text(driver, R.id.zuche_detailed_driver_item_chepai));
        assertEquals("黑色", text(driver, R.id.zuche_detailed_driver_car_corlor));
    }

    @Test
    public void startCountEndAndRefusals() throws InterruptedException {
        user = signIn();
        // Starts now, so the trip may be started at once.
        String id = paid(0, 4);
        ZuCheDetailed2Aty d = detail(id);
        // For a paid order the bottom button starts the trip.
        click(d, R.id.zuche_detailed_weizhifu_commit);
        awaitToast("行程已开始");
        assertEquals(Db.ORDER_RUNNING, order(id).get("status"));
        await(() -> "进行中".equals(text(d, R.id.order_ststus)));
        assertEquals("结束订单", text(d, R.id.zuche_detailed_weizhifu_commit));
        assertEquals(View.VISIBLE, d.findViewById(R.id.zuche_detailed_jinxinzhong_ll).getVisibility());
        // The counter starts near zero.
        await(() -> text(d, R.id.timeadd).startsWith("00:00:0"));

        // the counter runs from the start the server holds
        order(id).put("begin_time", "" + (Db.now() - 3725));
        // begin_time 3725 s ago is 1 h 2 min 5 s, so after the reload the counter reads 01:02:05.
        // The pattern allows up to four more seconds.
        app().sendBroadcast(new Intent("ORDER_PAY"));
        await(() -> text(d, R.id.timeadd).matches("01:02:0[5-9]"));

        order(id).put("real_mileage", "100");
        // For a running order the same button ends it, using the stored real_mileage.
        click(d, R.id.zuche_detailed_weizhifu_commit);
        await(() -> "已完成".equals(text(d, R.id.order_ststus)));
        assertEquals(Db.ORDER_FINISHED, order(id).get("status"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ORDER_PAY2".equals(i.getAction())));
        // 100 km driven, 80 included: 20 over at 2.00
        assertEquals("20公里  ¥40.00", text(d, R.id.chaolicheng));
        // 380.00 plus the 40.00 over-mileage charge gives 420.00.
        assertEquals("¥420.00", text(d, R.id.tv_zje));
        assertEquals(View.GONE, d.findViewById(R.id.zuche_detailed_weizhifu_commit).getVisibility());

        // refused: a paid order cancelled meanwhile cannot start
        String other = paid(0, 4);
        // Cancelled after the screen loaded, so it still shows the start button, and the server
        // refuses the start.
        ZuCheDetailed2Aty d2 = detail(other);
        order(other).put("status", Db.ORDER_CANCELLED);
        click(d2, R.id.zuche_detailed_weizhifu_commit);
        awaitToast("该订单不能开始行程");

        // leaving a running order's detail with a tick already queued throws nothing
        order(id).put("status", Db.ORDER_RUNNING);
        // Reopening the running order restarts its counter.
        ZuCheDetailed2Aty d3 = detail(id);
        await(() -> !text(d3, R.id.timeadd).isEmpty());
        // Waiting over a second lets a counter tick become due.
        Thread.sleep(1100);
        // Removed from opened so closeScreens does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // Runs the due tick after the screen has been destroyed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateTheOrder() {
        user = signIn();
        String id = paid(0, 2);
        // A finished order shows the rating panel.
        order(id).put("status", Db.ORDER_FINISHED);
        ZuCheDetailed2Aty d = detail(id);
        // the views the screen's @OnClick names by number keep those numbers
        assertArrayEquals(new int[]{2131755308, 2131755307, 2131755306, 2131755305, 2131755397, 2131755310, 2131755400},
                new int[]{R.id.grade4, R.id.grade3, R.id.grade2, R.id.grade1, R.id.zuche_weipingjia_pingjia,
                        R.id.zuche_weipingjia_commit, R.id.zuche_detailed_weizhifu_commit});
        assertEquals(View.VISIBLE, d.findViewById(R.id.zuche_detailed_weipingjia).getVisibility());
        click(d, R.id.zuche_weipingjia_commit);
        // With no star chosen, the commit is refused on the device.
        assertEquals("评论星级不能少于1星！", latestToast());
        click(d, R.id.grade2);
        type(d, R.id.zuche_weipingjia_content, "司机很专业");
        // The grade2 choice is stored as level "4", and comment_status becomes "1".
        click(d, R.id.zuche_weipingjia_pingjia);
        awaitToast("评价成功");
        assertEquals("1", order(id).get("comment_status"));
        assertEquals("4", order(id).get("level"));
        // After the reload, the written comment is shown in place of the rating panel.
        await(() -> d.findViewById(R.id.zuche_yipingjia_content).getVisibility() == View.VISIBLE);
        assertEquals("司机很专业", text(d, R.id.zuche_yipingjia_content));
        assertEquals(View.GONE, d.findViewById(R.id.zuche_weipingjia_commit).getVisibility());
    }

    @Test
    public void driverRowsRateComplainCall() {
        user = signIn();
        String id = paid(0, 2);
        order(id).put("status", Db.ORDER_FINISHED);
        ZuCheDetailed2Aty d = detail(id);

        clickIn(driverRow(d), R.id.zuche_detailed_driver_item_phone);
        Intent call = nextStarted(d);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the driver's phone number.
        assertEquals("tel:13900000001", call.getDataString());

        clickIn(driverRow(d), R.id.zuche_detailed_driver_item_tousu);
        Intent complain = nextStarted(d);
        // The complaint screen gets the order id and driver 1's id.
        assertEquals(TouSuAty.class.getName(), complain.getComponent().getClassName());
        assertEquals(id, complain.getStringExtra("order_id"));
        assertEquals("1", complain.getStringExtra("driver_id"));

        clickIn(driverRow(d), R.id.zuche_detailed_driver_item_pingjia);
        Intent rate = nextStarted(d);
        assertEquals(PingJiaActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen receives the whole driver bean, which carries the order id.
        assertEquals(id, ((OrderDetailedBean.DataBean.DriverListBean) rate.getSerializableExtra("driverListBean")).getOrder_id());

        // rating: no stars is refused, four stars are stored and the detail reloads
        clickIn(driverRow(d), R.id.jhhhh);
        View pop = popup();
        // The rating popup is titled with the driver's name.
        assertEquals("王师傅，欢迎您的评价。", text(pop, R.id.title_name));
        clickIn(pop, R.id.pingjia_bt);
        awaitToast("评论星级不能少于1星！");
        ((ViewGroup) pop.findViewById(R.id.myrange)).getChildAt(3).performClick();
        ((TextView) pop.findViewById(R.id.pingjia_content)).setText("很好");
        // The popup's fourth star gives level 4. The adapter is kept so the reload can be
        // detected, because it installs a new adapter.
        ListView drivers = (ListView) d.findViewById(R.id.zuche_detailed_listview_driver);
        ListAdapter before = drivers.getAdapter();
        clickIn(pop, R.id.pingjia_bt);
        awaitToast("评论成功！");
        await(() -> drivers.getAdapter() != before);
        Map<String, Object> comment = server.db.find("comments", "order_id", id);
        assertEquals("4", comment.get("level"));
        assertEquals("很好", comment.get("content"));

        // a pending complaint blocks a second one
        server.db.insert("complaints", "order_id", id, "uid", "1", "driver_id", "1", "status", "0");
        // With a pending complaint row, the reloaded driver's complainid is no longer "0", and
        // that blocks a second complaint on the device.
        app().sendBroadcast(new Intent("ORDER_PAY"));
        await(() -> !"0".equals(((OrderDetailedBean.DataBean.DriverListBean) drivers.getAdapter().getItem(0)).getComplainid()));
        clickIn(driverRow(d), R.id.zuche_detailed_driver_item_tousu);
        assertEquals("投诉正在受理，请等待处理结果", latestToast());
    }

    @Test
    public void extendAndSurchargeNotices() {
        user = signIn();
        // Started 4 h minus 600 s ago and lasting four hours, so it ends ten minutes from now,
        // which triggers the renewal reminder.
        String id = paid(-4 * 3600 + 600, 4);
        order(id).put("status", Db.ORDER_RUNNING);
        order(id).put("begin_time", "" + Db.now());
        ZuCheDetailed2Aty d = detail(id);
        // ten minutes left: the renewal reminder, then the hours picker (2 hours by default)
        clickIn(popup(), R.id.xuzu_tip_ok);
        // The hours picker is confirmed at its default of two hours.
        clickIn(popup(), R.id.btnSubmit);
        Intent renew = nextStarted(d);
        assertEquals(XuZuAty.class.getName(), renew.getComponent().getClassName());
        assertEquals(id, renew.getStringExtra(ConstantUtils.ORDER_ID));
        // The new end is the stored end plus 7200 s, formatted to the minute with ":00" appended.
        long end = Long.parseLong((String) order(id).get("end_time"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format((end + 7200) * 1000) + ":00",
                renew.getStringExtra(ConstantUtils.ENDTIME));
        assertTrue(renew.getStringExtra(ConstantUtils.TIME).startsWith("2小时"));

        // A finished order with a pending road fee of 30.
        String done = paid(0, 2);
        order(done).put("status", Db.ORDER_FINISHED);
        server.db.insert("surcharges", "order_id", done, "driver_id", "1", "road_fee", "30", "stay_fee", "0",
                "food_fee", "0", "other_fee", "0", "status", "0");
        ZuCheDetailed2Aty f = detail(done);
        // The surcharge popup and the detail both show ¥30.00. The popup's confirm opens the
        // surcharge screen for this order.
        assertTrue(text(popup(), R.id.content_message).contains("¥30.00"));
        assertEquals("¥30.00", text(f, R.id.fujiafei));
        clickIn(popup(), R.id.reset_confirm);
        Intent fees = nextStarted(f);
        assertEquals(FuJiaFeiAty.class.getName(), fees.getComponent().getClassName());
        assertEquals(done, fees.getStringExtra("orderId"));
    }

    @Test
    public void underwayAndFinishedTrips() {
        user = signIn();
        // The trip's driver data appears once the under-way screen has loaded.
        MyRouteUnderwayDetailsAty u = open(MyRouteUnderwayDetailsAty.class, trip(Db.ORDER_RUNNING));
        await(() -> "李师傅".equals(text(u, R.id.route_underway_details_name)));
        assertEquals("京B67890", text(u, R.id.route_underway_details_licensenum));
        assertEquals("4.0分", text(u, R.id.route_underway_details_grade));

        // A finished trip, newer than the running one, so it is row 0 of two.
        String done = trip(Db.ORDER_FINISHED);
        order(done).put("pay_total", "150.00");
        MyRouteActivity a = open(MyRouteActivity.class, null);
        await(() -> rows(a).getCount() == 2);
        // Finished trips open the finish-details screen rather than the under-way screen.
        list(a).performItemClick(row(a, 0), list(a).getHeaderViewsCount(), 0);
        Intent next = nextStarted(a);
        assertEquals(MyRouteFinishDetailsAty.class.getName(), next.getComponent().getClassName());
        MyRouteFinishDetailsAty f = open(MyRouteFinishDetailsAty.class, next.getStringExtra("order_id"));
        await(() -> "¥150.00".equals(text(f, R.id.route_finish_details_price)));
        assertEquals("李师傅", text(f, R.id.route_finish_details_name));
        assertEquals("准时", text(f, R.id.route_finish_details_evaluate_content));
    }

    @Test
    public void expiredSessionLogsOut() {
        user = signIn();
        String id = book(86400, 4);
        // Clearing every token invalidates the session signIn created.
        server.db.tokens.clear();
        MyRouteActivity a = open(MyRouteActivity.class, null);
        awaitToast("登陆过期，请重新登陆");
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        ZuCheDetailed2Aty d = open(ZuCheDetailed2Aty.class, id);
        await(d::isFinishing);
        Intent login = nextStarted(d);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK makes the login screen replace the whole task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The stored token was cleared.
        assertFalse(net.galtenex.gongwucang.utils.PreferenceUtil.getValue("token", app()).length() > 0);
    }
}
