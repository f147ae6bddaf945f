/*
 * Drives the screens used after a ride against the stub server: rating a driver, complaining about
 * one, viewing and then paying or disputing surcharges, rating the service, and showing a message
 * whose HTML holds an image. Each test signs in first, because the helpers that call the server
 * read the stored token. It then seeds rows straight into server.db and builds the screen with
 * Robolectric from an intent carrying the ids it needs. After clicking through, it checks toasts,
 * started intents and the rows the server now holds. Row maps returned by insert are read again
 * after the app acts, so assertions on fields such as a surcharge's status see the server's
 * changes.
 */
package net.galtenex.gongwucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.gson.Gson;

import net.galtenex.gongwucang.activity.EvaluationAty;
import net.galtenex.gongwucang.activity.FuJiaFeiAty;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MainActivity;
import net.galtenex.gongwucang.activity.PingJiaActivity;
import net.galtenex.gongwucang.activity.SystemMessageDetailedAty;
import net.galtenex.gongwucang.activity.TouSuAty;
import net.galtenex.gongwucang.activity.UnsatisfactoryAty;
import net.galtenex.gongwucang.model.entity.EvaluationBean;
import net.galtenex.gongwucang.model.entity.OrderDetailedBean;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Db;

/**
 * Runs each test under Robolectric; the base class resets the server before every test, so the
 * rows inserted here never carry over.
 */
@RunWith(RobolectricTestRunner.class)
public class AfterRideTest extends AppTestBase {

    /** A finished order of the signed-in user, served by both seeded drivers ("1" and "2"). */
    private String finishedOrder() {
        // Inserted for uid "1", the user signIn logs in as, with a finished status; insert hands
        // back the stored row, and the method returns the "id" that insert generated.
        Map<String, Object> order = server.db.insert("orders", "uid", "1", "status", Db.ORDER_FINISHED,
                "create_time", String.valueOf(Db.now()));
        // The drivers go onto that same row in the order 1 then 2, so in the order detail index 0
        // is driver 1 (王师傅, 京A12345) and index 1 is driver 2 (李师傅); they are copied into an
        // ArrayList because List.of is immutable.
        order.put("drivers", new ArrayList<>(List.of(server.db.find("drivers", "id", "1"),
                server.db.find("drivers", "id", "2"))));
        return (String) order.get("id");
    }

    /**
     * Stores a pending surcharge (status "0") with its four fees as decimal strings; the tests
     * read its status afterwards, "1" once paid and "2" once disputed.
     */
    private Map<String, Object> surcharge(String orderId, String driverId, String road, String stay, String food, String other) {
        return server.db.insert("surcharges", "order_id", orderId, "driver_id", driverId, "road_fee", road,
                "stay_fee", stay, "food_fee", food, "other_fee", other, "overtime", "1", "over_mileage", "12",
                "status", "0", "create_time", String.valueOf(Db.now()));
    }

    /**
     * Asks Order/getInfo for the order as the signed-in user with the token held in preferences
     * and parses the JSON with Gson, so checks see what the app itself would receive; signIn must
     * run first.
     */
    private OrderDetailedBean detail(String orderId) {
        return new Gson().fromJson(post("Order/getInfo", "uid", "1", "token", PreferenceUtil.getValue("token", app()),
                "order_id", orderId), OrderDetailedBean.class);
    }

    /**
     * Counts the rating bar's selected children, one child per star; tapping the fourth child of a
     * bar selects children 0 to 3 and gives 4.
     */
    private static int stars(XLHRatingBar bar) {
        int n = 0;
        for (int i = 0; i < bar.getChildCount(); i++) {
            n += bar.getChildAt(i).isSelected() ? 1 : 0;
        }
        return n;
    }

    /**
     * The first idle lets the list lay out its rows so getChildAt finds one, and a child index
     * only matches the adapter position while the list is not scrolled; the second idle runs
     * whatever the click queued.
     */
    private void tapRow(Activity activity, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.findViewById(listId);
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rating needs at least one star; the grade tags set the bar directly (grade1 gives 5 stars,
     * grade3 gives 3), and the last tag tapped decides the stored level.
     */
    @Test
    public void rateDriver_gradeTagSetsStars_reviewStored() {
        signIn();
        String orderId = finishedOrder();
        // The driver row as the order detail gets it.
        OrderDetailedBean.DataBean.DriverListBean driver = detail(orderId).getData().getDriver_list().get(0);
        PingJiaActivity a = Robolectric.buildActivity(PingJiaActivity.class,
                new Intent(app(), PingJiaActivity.class).putExtra("driverListBean", driver)).setup().get();
        assertEquals("王师傅", text(a, R.id.zuche_detailed_driver_item_name));
        assertEquals("京A12345", text(a, R.id.zuche_detailed_driver_item_chepai));
        assertEquals("评价", text(a, R.id.tv_title));

        // No grade chosen: refused, nothing sent.
        click(a, R.id.zuche_weipingjia_commit);
        // The star check refuses before any request is made, so the toast can be read at once
        // without waiting.
        assertEquals("评论星级不能少于1星！", latestToast());
        assertFalse(a.isFinishing());

        click(a, R.id.grade1);
        assertEquals(5, stars((XLHRatingBar) a.findViewById(R.id.zuche_weipingjia_totality_ratb)));
        click(a, R.id.grade3);
        assertEquals(3, stars((XLHRatingBar) a.findViewById(R.id.zuche_weipingjia_totality_ratb)));
        type(a, R.id.zuche_weipingjia_content, "准时，开得稳");
        click(a, R.id.zuche_weipingjia_commit);
        // Submitting goes over HTTP and the screen only finishes once the answer is back, hence
        // the polling wait.
        await(a::isFinishing);

        List<Map<String, Object>> comments = server.db.findAll("comments", "order_id", orderId);
        assertEquals(1, comments.size());
        // The level is that of grade3, the last tag tapped, and reviewer_id is the signed-in uid.
        assertEquals("3", comments.get(0).get("level"));
        assertEquals("1", comments.get(0).get("reviewer_id"));
        assertEquals("0", comments.get(0).get("comment_type"));
        assertEquals("准时，开得稳", comments.get(0).get("content"));
        // The order detail now shows the driver with the stars given.
        assertEquals("3", detail(orderId).getData().getDriver_list().get(0).getGrade());
    }

    private TouSuAty complainScreen(String orderId, String driverId) {
        return Robolectric.buildActivity(TouSuAty.class, new Intent(app(), TouSuAty.class)
                .putExtra("order_id", orderId).putExtra("driver_id", driverId)).setup().get();
    }

    /**
     * Reason rows toggle on each tap: after rows 0, 1, 1 and 2 only rows 0 and 2 stay selected,
     * and their texts are joined with a comma into the stored title.
     */
    @Test
    public void complain_reasonsMultiSelect_storedAndPending() {
        signIn();
        String orderId = finishedOrder();
        TouSuAty a = complainScreen(orderId, "2");
        assertEquals("投诉", text(a, R.id.tv_title));

        click(a, R.id.activity_tousu_commit);
        assertEquals("请选择投诉的原因！", latestToast());

        tapRow(a, R.id.activity_tousu_listview, 0);
        tapRow(a, R.id.activity_tousu_listview, 1);
        // This second tap on row 1 unselects it.
        tapRow(a, R.id.activity_tousu_listview, 1);
        tapRow(a, R.id.activity_tousu_listview, 2);
        type(a, R.id.activity_tousu_content, "司机迟到二十分钟");
        click(a, R.id.activity_tousu_commit);
        awaitToast("投诉成功！");
        assertTrue(a.isFinishing());

        List<Map<String, Object>> complaints = server.db.findAll("complaints", "order_id", orderId);
        assertEquals(1, complaints.size());
        Map<String, Object> c = complaints.get(0);
        assertEquals("2", c.get("driver_id"));
        assertEquals("服务态度差,车辆不整洁", c.get("title"));
        assertEquals("司机迟到二十分钟", c.get("content"));
        assertEquals("0", c.get("status"));
        // The order detail links the complaint to driver 2, the second entry of the order's driver
        // list, through the complaint's id.
        assertEquals(c.get("id"), detail(orderId).getData().getDriver_list().get(1).getComplainid());

        // A second complaint while the first is pending is refused with the server's message.
        TouSuAty again = complainScreen(orderId, "2");
        // One selected reason is enough to pass the local check; the server then refuses, the
        // screen stays open and no second row is stored.
        tapRow(again, R.id.activity_tousu_listview, 5);
        click(again, R.id.activity_tousu_commit);
        awaitToast("投诉正在受理，请等待处理结果");
        assertFalse(again.isFinishing());
        assertEquals(1, server.db.findAll("complaints", "order_id", orderId).size());
    }

    /**
     * A token the server no longer accepts makes the submit fail with the expired-session toast;
     * the app then clears the stored uid, opens the login screen, and nothing is stored.
     */
    @Test
    public void complain_expiredSession_backToLogin() {
        signIn();
        String orderId = finishedOrder();
        // Only the token is replaced after signIn, so the uid the screen sends is still the seeded
        // user's.
        PreferenceUtil.setEdit("token", "stale", app());
        TouSuAty a = complainScreen(orderId, "1");
        tapRow(a, R.id.activity_tousu_listview, 0);
        click(a, R.id.activity_tousu_commit);
        awaitToast("登陆过期，请重新登陆");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", PreferenceUtil.getValue("uid", app()));
        assertTrue(server.db.table("complaints").isEmpty());
    }

    /**
     * The pay button shows its "¥" total only after the surcharge list has come back, so waiting
     * on that text means the list is loaded.
     */
    private FuJiaFeiAty surchargeScreen(String orderId) {
        FuJiaFeiAty a = Robolectric.buildActivity(FuJiaFeiAty.class,
                new Intent(app(), FuJiaFeiAty.class).putExtra("orderId", orderId)).setup().get();
        await(() -> text(a, R.id.activity_fujiafei_pay).contains("¥"));
        return a;
    }

    @Test
    public void surcharges_listedWithTotal_accepted() {
        signIn();
        String orderId = finishedOrder();
        Map<String, Object> s2 = surcharge(orderId, "2", "0.1", "0", "0.2", "0");
        Map<String, Object> s1 = surcharge(orderId, "1", "10.50", "0", "20.20", "5");
        FuJiaFeiAty a = surchargeScreen(orderId);
        assertEquals("附加费", text(a, R.id.tv_title));
        // The total adds every fee of both rows: 0.1 + 0.2 = 0.30 for driver 2 and 10.50 + 20.20 +
        // 5 = 35.70 for driver 1, giving 36.00.
        assertEquals("确认支付\n¥36.00", text(a, R.id.activity_fujiafei_pay));

        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) a.findViewById(R.id.activity_fujiafei_list);
        assertEquals(2, list.getAdapter().getCount());
        // Rows in id order: the first inserted (driver 2) first.
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("李师傅", text(row, R.id.fujiafei_driver_name));
        // Row prices use the full-width yen sign, a different character from the one on the pay
        // button.
        assertEquals("￥0.30", text(row, R.id.fujiafei_driver_totalprice));
        // The second row is built through the adapter's getView instead of being taken from the
        // laid-out children.
        row = (ViewGroup) list.getAdapter().getView(1, null, list);
        assertEquals("京A12345", text(row, R.id.fujiafei_driver_chepai));
        assertEquals("￥10.50", text(row, R.id.fujiafei_driver_lqprice));
        assertEquals("￥35.70", text(row, R.id.fujiafei_driver_totalprice));

        click(a, R.id.activity_fujiafei_pay);
        // Paying marks both listed surcharges "1"; waiting on one row and then asserting the other
        // checks that both changes reached the server.
        await(() -> "1".equals(s1.get("status")));
        assertEquals("1", s2.get("status"));
        // Nothing is left waiting for this order.
        assertEquals(0, post("Driver/surchargeList", "uid", "1", "token", PreferenceUtil.getValue("token", app()),
                "order_id", orderId).getAsJsonArray("data").size());
    }

    /**
     * The list screen hands over to the dispute screen and finishes; drivers whose fees are all
     * zero are left out, the commit checks for a driver first and a reason second, and only the
     * chosen driver's surcharge is marked disputed.
     */
    @Test
    public void disputeSurcharges_checks_storedAndBroadcast() {
        signIn();
        String orderId = finishedOrder();
        Map<String, Object> s1 = surcharge(orderId, "1", "10.50", "0", "20.20", "0");
        Map<String, Object> s2 = surcharge(orderId, "2", "0", "0", "0", "0");
        FuJiaFeiAty list = surchargeScreen(orderId);
        click(list, R.id.activity_fujiafei_unsatisfactory);
        Intent next = nextStarted(list);
        assertEquals(UnsatisfactoryAty.class.getName(), next.getComponent().getClassName());
        assertTrue(list.isFinishing());

        // The dispute screen is built from the very intent the list screen started, so it gets
        // whatever extras that screen put there.
        UnsatisfactoryAty a = Robolectric.buildActivity(UnsatisfactoryAty.class, next).setup().get();
        assertEquals("不满意", text(a, R.id.tv_title));
        shadowOf(Looper.getMainLooper()).idle();
        // The driver whose fees are all zero is not listed.
        ListView drivers = (ListView) a.findViewById(R.id.choose_driver_listview);
        assertEquals(1, drivers.getAdapter().getCount());
        assertEquals("王师傅", text((ViewGroup) drivers.getChildAt(0), R.id.unsatisfactory_driver_name));

        click(a, R.id.choose_commit);
        assertEquals("请选择投诉的司机！", latestToast());
        tapRow(a, R.id.choose_driver_listview, 0);
        click(a, R.id.choose_commit);
        assertEquals("请选择投诉的原因！", latestToast());

        tapRow(a, R.id.choose_reason_listview, 0);
        tapRow(a, R.id.choose_reason_listview, 1);
        // Row 0 is tapped a second time and ends unselected, so only reasons 1 and 2 are sent,
        // joined by a comma.
        tapRow(a, R.id.choose_reason_listview, 0);
        tapRow(a, R.id.choose_reason_listview, 2);
        click(a, R.id.choose_commit);
        awaitToast("投诉成功！");
        assertTrue(a.isFinishing());
        // A successful dispute also sends an ORDER_PAY broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "ORDER_PAY".equals(i.getAction())));

        List<Map<String, Object>> disputes = server.db.findAll("surcharge_disputes", "order_id", orderId);
        assertEquals(1, disputes.size());
        assertEquals("1", disputes.get(0).get("driver_id"));
        // fee_price joins driver 1's road, stay, food and other fees with "|", in the order they
        // were stored.
        assertEquals("10.50|0|20.20|0", disputes.get(0).get("fee_price"));
        assertEquals("餐饮费用过高,其他费用过高", disputes.get(0).get("content"));
        assertEquals("2", s1.get("status"));
        // Driver 2 was never chosen, so its surcharge stays pending.
        assertEquals("0", s2.get("status"));
    }

    /**
     * The overall bar and each row's bar react to taps on their children; a row's stars are
     * written back into the adapter's EvaluationBean, and the commit opens the home screen and
     * finishes.
     */
    @Test
    public void serviceEvaluation_starsWork_commitGoesHome() {
        signIn();
        EvaluationAty a = Robolectric.buildActivity(EvaluationAty.class).setup().get();
        assertEquals("评价服务", text(a, R.id.tv_title));
        XLHRatingBar overall = (XLHRatingBar) a.findViewById(R.id.zuche_service_evaluation_ratingbar);
        overall.getChildAt(3).performClick();
        assertEquals(4, stars(overall));

        shadowOf(Looper.getMainLooper()).idle();
        ListView rows = (ListView) a.findViewById(R.id.zuche_service_evaluation_listview);
        ViewGroup row = (ViewGroup) rows.getChildAt(1);
        assertEquals("李师傅", text(row, R.id.service_evaluation_item_name));
        XLHRatingBar rowBar = row.findViewById(R.id.service_evaluation_item_xin);
        // Tapping the row bar's second child selects two stars, and getXin of that row's item then
        // reports 2.
        rowBar.getChildAt(1).performClick();
        assertEquals(2, stars(rowBar));
        assertEquals(2, ((EvaluationBean) rows.getAdapter().getItem(1)).getXin());

        click(a, R.id.usetlogin_commit);
        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    /**
     * The message body is HTML whose img src is a path relative to the server, which serves the
     * picture from server.db.files; the detail screen renders the HTML into the TextView as spans.
     */
    @Test
    public void messageHtmlImage_loadsFromServer() {
        signIn();
        server.db.files.put("Uploads/message/1.png", Db.png(0x3366cc));
        Map<String, Object> m = server.db.insert("messages", "uid", "1", "title", "附加费通知",
                "content", "<p>请查看附加费</p><img src=\"Uploads/message/1.png\"/>",
                "create_time", String.valueOf(Db.now()), "read", "0", "key_type", "", "key_val", "", "pay_status", 0);
        SystemMessageDetailedAty a = Robolectric.buildActivity(SystemMessageDetailedAty.class,
                new Intent(app(), SystemMessageDetailedAty.class).putExtra("id", (String) m.get("id"))).setup().get();
        TextView body = (TextView) a.findViewById(R.id.sys_mess_detai_web);
        // Until the picture is fetched there may be no ImageSpan yet (imageWidth gives -1) or only
        // one with empty bounds, so the wait asks for a positive width.
        await(() -> body.getText() instanceof Spanned && imageWidth(body) > 0);
        // Once loaded, the span's drawable is 32 pixels wide.
        assertEquals(32, imageWidth(body));
        assertTrue(body.getText().toString().contains("请查看附加费"));
    }

    /**
     * Returns -1 when the text holds no ImageSpan, otherwise the bounds width of the first span's
     * drawable; the text must already be Spanned or the cast throws.
     */
    private static int imageWidth(TextView view) {
        ImageSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ImageSpan.class);
        assertNotNull(spans);
        return spans.length == 0 ? -1 : spans[0].getDrawable().getBounds().width();
    }
}
