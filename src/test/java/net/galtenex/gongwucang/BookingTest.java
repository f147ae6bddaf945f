/*
 * Books cars through the booking, confirm, coupon, price-table and renewal screens against the
 * stub server. It checks the labels, the extras handed from one screen to the next, and the orders
 * and coupons the server stores. Most tests start from booking(), which signs in, opens the
 * booking screen the way home does, then waits until the server's five car classes fill the grid.
 * pickCar, pickHours and pickStart work that grid and the popup wheels the screen shows. A commit
 * that passes every check starts ConFirmCarAty at once, while steps that need a server answer are
 * awaited.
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
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import net.galtenex.gongwucang.activity.AppointmentCars2Aty;
import net.galtenex.gongwucang.activity.AvailableCouponAty;
import net.galtenex.gongwucang.activity.ConFirmCarAty;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MainActivity;
import net.galtenex.gongwucang.activity.OrderPaymentAty;
import net.galtenex.gongwucang.activity.PriceExplain2Aty;
import net.galtenex.gongwucang.activity.SearchAddress2Activity;
import net.galtenex.gongwucang.activity.XuZuAty;
import net.galtenex.gongwucang.model.entity.Pickers2;
import net.galtenex.gongwucang.utils.ConstantUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.wheel.DatePicker;
import net.galtenex.gongwucang.wheel.TimePicker;
import net.galtenex.gongwucang.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import stubserver.Db;

/**
 * Booking a car (classes, pickers, place, rider, checks), choosing a coupon, the price table,
 * placing the order and renewing one, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTestBase {

    /**
     * Indexed with DAY_OF_WEEK - 1: Calendar.SUNDAY is 1, so Sunday lands at index 0.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The booking screen's start label for a moment in seconds: "M月d日 周X H:mm". */
    private static String startLabel(long seconds) {
        // Reads the seconds as epoch seconds in the default time zone; a Tuesday 5 March at 10:30
        // gives "3月5日 周二 10:30", with the month +1 because Calendar months start at 0 and "H"
        // writing the hour without a leading zero.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(seconds * 1000);
        return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日 "
                + WEEK[c.get(Calendar.DAY_OF_WEEK) - 1] + " " + new SimpleDateFormat("H:mm").format(c.getTime());
    }

    /** A start some days ahead, on the hour and minute given. */
    private static Calendar daysAhead(int days, int hour, int minute) {
        // Seconds and milliseconds are zeroed so that getTimeInMillis() / 1000 is a whole minute,
        // a value the start wheels can select and the confirm intent can carry exactly.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * The one-slot array carries the intent out of the lambda; getNextStartedActivity removes the
     * intent it returns, so it must be kept from the poll that found it rather than asked for
     * again.
     */
    private Intent awaitStarted(Activity from) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = nextStarted(from)) != null);
        return started[0];
    }

    /** The booking screen as home opens it, once the car classes are in the grid. */
    private AppointmentCars2Aty booking() {
        // The extras are the start address, city and coordinates as home passes them; the city is
        // handed on to the address search later.
        signIn();
        Intent intent = new Intent(app(), AppointmentCars2Aty.class)
                .putExtra("mAddress", "天安门").putExtra("mCity", "北京市")
                .putExtra("lat", 39.915119).putExtra("lon", 116.403963);
        return open(intent);
    }

    private AppointmentCars2Aty open(Intent intent) {
        AppointmentCars2Aty a = Robolectric.buildActivity(AppointmentCars2Aty.class, intent).setup().get();
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.choose_car_gridview);
        // The grid is filled from the server's answer, so the wait ends only once all five classes
        // are laid out; tests index them from 0 (经济型) to 4 (大巴).
        await(() -> grid.getAdapter() != null && grid.getChildCount() == 5);
        return a;
    }

    private void pickCar(AppointmentCars2Aty a, int position) {
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.choose_car_gridview);
        // Clicks by adapter position through the shadow, then idles the main looper so whatever
        // the click queued has run before the labels are read.
        shadowOf(grid).performItemClick(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PopupWindow popup() {
        // The popup shown most recently in the app; the duration wheel, the start wheels and the
        // car sub-type chooser are all reached this way.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the duration picker, turns it to item (0 is 2 hours) and submits. */
    private void pickHours(AppointmentCars2Aty a, int item) {
        // Items count up one hour each from 2, so item 3 gives 5 hours, item 1 gives 3 and item 4
        // gives 6.
        click(a, R.id.choose_car_times);
        View picker = popup().getContentView();
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(item);
        tap(picker.findViewById(R.id.btnSubmit));
    }

    /** Opens the start picker, turns the wheels to day (month 0-based in c) and time, submits. */
    private void pickStart(AppointmentCars2Aty a, Calendar c) {
        click(a, R.id.choose_car_start_time);
        View picker = popup().getContentView();
        DatePicker date = picker.findViewById(R.id.dp_test);
        // Each wheel is set first to a neighbouring value (the next day, the next hour with 23
        // wrapping to 0) and then to the target, so the last set always moves the wheel even when
        // it already showed the target.
        Calendar other = (Calendar) c.clone();
        other.add(Calendar.DAY_OF_MONTH, 1);
        // DatePicker takes a 1-based month, hence the +1 on Calendar's 0-based one.
        date.setMonth(other.get(Calendar.MONTH) + 1);
        date.setDay(other.get(Calendar.DAY_OF_MONTH));
        date.setMonth(c.get(Calendar.MONTH) + 1);
        date.setDay(c.get(Calendar.DAY_OF_MONTH));
        TimePicker time = picker.findViewById(R.id.tp_test);
        time.setScrollUnits((c.get(Calendar.HOUR_OF_DAY) + 1) % 24, c.get(Calendar.MINUTE));
        time.setScrollUnits(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        tap(picker.findViewById(R.id.btnSubmit));
    }

    /** Books the first car class for myself with remarks and returns the confirm screen's intent. */
    private Intent bookEconomy(AppointmentCars2Aty a) {
        pickCar(a, 0);
        type(a, R.id.beizhu, "到了打电话");
        click(a, R.id.choose_car_order_commit);
        // The commit starts the confirm screen synchronously, so nextStarted needs no wait here.
        Intent confirm = nextStarted(a);
        assertEquals(ConFirmCarAty.class.getName(), confirm.getComponent().getClassName());
        return confirm;
    }

    @Test
    public void bookACarFromAFreshSignIn() {
        // Logs in through the login screen rather than signIn, so the stored preferences come from
        // the app's own handling of the server's answer.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.userlogin_phone, "13800000000");
        type(login, R.id.userlogin_password, "123456");
        click(login, R.id.usetlogin_commit);
        Intent home = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // nowtime is the server clock stored at login, and it must lie within a minute of the
        // stub's clock.
        long nowtime = Long.parseLong(PreferenceUtil.getValue("nowtime", app()));
        assertTrue(Math.abs(nowtime - Db.now()) < 60);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        await(() -> main.findViewById(R.id.start_address_tv) != null);
        click(main, R.id.home_subscribe);
        AppointmentCars2Aty a = open(nextStarted(main));
        // With nothing picked yet, the start is 7200 s (two hours) after nowtime and the duration
        // 3 hours.
        assertEquals(startLabel(nowtime + 7200), text(a, R.id.choose_car_start_time));
        assertEquals("3小时", text(a, R.id.choose_car_times));
        assertEquals("天安门", text(a, R.id.choose_car_start_location));
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.choose_car_gridview);
        assertEquals("经济型", text(grid.getChildAt(0), R.id.cars_item_carstitle));
        assertEquals("大巴", text(grid.getChildAt(4), R.id.cars_item_carstitle));

        pickCar(a, 0); // 大众朗逸, 60 a hour, 3 hours
        assertEquals("180.0", text(a, R.id.choose_car_future_prices));

        // The arrow on a class opens its sub-type popup; choosing item 1 there switches to 丰田卡罗拉,
        // and the price becomes 195.0, which is 65 an hour for 3 hours.
        tap(grid.getChildAt(0).findViewById(R.id.cars_item_xiala));
        PopupWindow spec = popup();
        assertTrue(spec.isShowing());
        assertEquals("经济型", text(spec.getContentView(), R.id.tv_pop_title));
        shadowOf((AdapterView<?>) spec.getContentView().findViewById(R.id.gv_cars_grid)).performItemClick(1);
        assertEquals("丰田卡罗拉", text(spec.getContentView(), R.id.tv_pop_yixuan));
        tap(spec.getContentView().findViewById(R.id.bt_pop_submit));
        assertFalse(spec.isShowing());
        assertEquals("195.0", text(a, R.id.choose_car_future_prices));

        pickHours(a, 3);
        assertEquals("5小时", text(a, R.id.choose_car_times));
        // The same car for 5 hours: 5 × 65 = 325.0.
        assertEquals("325.0", text(a, R.id.choose_car_future_prices));

        Calendar start = daysAhead(1, 10, 30);
        long startSeconds = start.getTimeInMillis() / 1000;
        pickStart(a, start);
        assertEquals(startLabel(startSeconds), text(a, R.id.choose_car_start_time));

        click(a, R.id.choose_car_start_location);
        Intent place = nextStarted(a);
        assertEquals(SearchAddress2Activity.class.getName(), place.getComponent().getClassName());
        assertEquals("北京市", place.getStringExtra("city"));
        // The screen takes the address and coordinates from the returned intent even though the
        // result code is RESULT_CANCELED.
        shadowOf(a).receiveResult(place, Activity.RESULT_CANCELED, new Intent()
                .putExtra("address", "王府井").putExtra("lat", 39.9139).putExtra("lon", 116.4107));
        assertEquals("王府井", text(a, R.id.choose_car_start_location));

        // Booking for someone else shows the rider's name and phone fields, which are then
        // required.
        click(a, R.id.tv_tryc);
        assertEquals(View.VISIBLE, a.findViewById(R.id.choose_car_rider_name).getVisibility());
        type(a, R.id.taren_name, "张三");
        type(a, R.id.taren_phone, "13912345678");
        // chushi and wangfan are switched on here and reach the confirm intent as 1 each.
        click(a, R.id.choose_car_chushiinfo);
        assertEquals(View.VISIBLE, a.findViewById(R.id.choose_car_wangfaninfoll).getVisibility());
        click(a, R.id.choose_car_wangfaninfo);
        type(a, R.id.beizhu, "带一把伞");
        click(a, R.id.choose_car_order_commit);

        Intent confirm = nextStarted(a);
        assertEquals(ConFirmCarAty.class.getName(), confirm.getComponent().getClassName());
        assertEquals(325.0, confirm.getDoubleExtra("price", 0), 0.001);
        assertEquals(5, confirm.getIntExtra("numday", 0));
        assertEquals(startSeconds, confirm.getLongExtra("startDate", 0));
        // endDate is startDate plus the hours in seconds: 5 × 3600 = 18000 later.
        assertEquals(startSeconds + 5 * 3600, confirm.getLongExtra("endDate", 0));
        assertEquals(1, confirm.getIntExtra("brandFlag", 0));
        assertEquals("张三", confirm.getStringExtra("TarenName"));
        assertEquals("13912345678", confirm.getStringExtra("TarenPhone"));
        assertEquals("王府井", confirm.getStringExtra("location"));
        assertEquals(39.9139, confirm.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals("带一把伞", confirm.getStringExtra("remarks"));
        assertEquals(1, confirm.getIntExtra("chushi", 0));
        assertEquals(1, confirm.getIntExtra("wangfan", 0));
        assertEquals("0", confirm.getStringExtra("ff"));
        // Only the chosen class travels on, and its position picks the chosen sub-type out of its
        // sub list.
        List<Pickers2.DataBean> cars = (List<Pickers2.DataBean>) confirm.getSerializableExtra("brandInfos");
        assertEquals(1, cars.size());
        assertEquals("丰田卡罗拉", cars.get(0).getSub().get(cars.get(0).getPosition()).getName());
    }

    @Test
    public void bookingChecksRefuseBadInput() {
        // Each check refuses with a toast and starts nothing; the first commit fails only because
        // no car is chosen.
        AppointmentCars2Aty a = booking();
        click(a, R.id.choose_car_order_commit);
        assertEquals("请选择车辆", latestToast());

        // With still no car chosen, a negative balance in preferences gives the arrears toast, so
        // the balance is checked before the car.
        PreferenceUtil.setEdit("money", "-5.00", app());
        click(a, R.id.choose_car_order_commit);
        assertEquals("您账户已欠费，请充値后再来下单！", latestToast());
        PreferenceUtil.setEdit("money", "500.00", app());

        pickCar(a, 4); // 大巴: five hours at least
        assertEquals("5小时", text(a, R.id.choose_car_times));
        // Choosing the bus forces 5 hours, and 1000.0 is 5 hours at 200.
        assertEquals("1000.0", text(a, R.id.choose_car_future_prices));
        // Item 1 is 3 hours, under the bus minimum, so the pick is refused and 5 hours remain.
        pickHours(a, 1);
        assertEquals("大巴或者中巴至少选择5小时", latestToast());
        assertEquals("5小时", text(a, R.id.choose_car_times));

        String startBefore = text(a, R.id.choose_car_start_time);
        pickStart(a, Calendar.getInstance()); // now: less than an hour ahead
        assertEquals("请至少提前提前两小时进行预约", latestToast());
        // A refused start leaves the label as it was.
        assertEquals(startBefore, text(a, R.id.choose_car_start_time));

        click(a, R.id.tv_tryc);
        click(a, R.id.choose_car_order_commit);
        assertEquals("请填写他人姓名", latestToast());
        type(a, R.id.taren_name, "张三");
        // A five-digit phone fails the phone check even though a name is now given.
        type(a, R.id.taren_phone, "12345");
        click(a, R.id.choose_car_order_commit);
        assertEquals("请填写他人正确联系方式", latestToast());
        type(a, R.id.taren_phone, "13912345678");
        click(a, R.id.choose_car_order_commit);
        assertEquals("请填写备注信息", latestToast());
        // None of these refusals started another screen.
        assertEquals(null, nextStarted(a));

        pickCar(a, 0);
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.choose_car_gridview);
        tap(grid.getChildAt(0).findViewById(R.id.cars_item_xiala));
        View spec = popup().getContentView();
        shadowOf((AdapterView<?>) spec.findViewById(R.id.gv_cars_grid)).performItemClick(0); // unselects
        tap(spec.findViewById(R.id.bt_pop_submit));
        assertEquals("请选择车的类型", latestToast());
    }

    @Test
    public void subTypeCountAndHoursFollowTheChosenCar() {
        // Raising the count of 豪华型 to 2 before the screen loads makes its price count two cars: 2
        // × 360 = 720.0, and 2 × 390 = 780.0 once the second sub-type is chosen.
        server.db.find("car_classes", "name", "豪华型").put("num", "2");
        AppointmentCars2Aty a = booking();
        AdapterView<?> grid = (AdapterView<?>) a.findViewById(R.id.choose_car_gridview);
        pickCar(a, 0);
        tap(grid.getChildAt(0).findViewById(R.id.cars_item_xiala));
        popup().dismiss(); // a touch outside it
        pickCar(a, 2); // 豪华型, two cars of 360 for 3 hours
        assertEquals("720.0", text(a, R.id.choose_car_future_prices));
        tap(grid.getChildAt(2).findViewById(R.id.cars_item_xiala));
        View spec = popup().getContentView();
        assertEquals("豪华型", text(spec, R.id.tv_pop_title));
        shadowOf((AdapterView<?>) spec.findViewById(R.id.gv_cars_grid)).performItemClick(1);
        tap(spec.findViewById(R.id.bt_pop_submit));
        assertEquals("780.0", text(a, R.id.choose_car_future_prices)); // two 奔驰E级

        // a bus chosen after a later start ends five hours after that start; a refused shorter
        // pick keeps the hours chosen before
        Calendar start = daysAhead(2, 9, 0);
        long startSeconds = start.getTimeInMillis() / 1000;
        pickStart(a, start);
        pickCar(a, 4);
        type(a, R.id.beizhu, "接团");
        click(a, R.id.choose_car_order_commit);
        // Only endDate of this commit is read; the following commit's intent is fetched anew after
        // the hours change.
        assertEquals(startSeconds + 5 * 3600, nextStarted(a).getLongExtra("endDate", 0));
        // Item 4 is 6 hours, which the bus allows, so this pick is kept while the next, shorter
        // one is refused.
        pickHours(a, 4);
        pickHours(a, 1);
        assertEquals("6小时", text(a, R.id.choose_car_times));
        click(a, R.id.choose_car_order_commit);
        Intent confirm = nextStarted(a);
        assertEquals(6, confirm.getIntExtra("numday", 0));
        assertEquals(startSeconds + 6 * 3600, confirm.getLongExtra("endDate", 0));
    }

    @Test
    public void chosenCouponLowersThePriceAndIsUsedUp() {
        // This coupon needs an order of 500, above the 180.0 price, so the list shown afterwards
        // has two entries without it.
        server.db.insert("coupons", "uid", "1", "type", "0", "price", "50", "title", "满500减50",
                "condition", "500", "indate", String.valueOf(Db.now() + 3600), "status", "0");
        AppointmentCars2Aty a = booking();
        pickCar(a, 0);
        click(a, R.id.choose_car_coupon);
        Intent ask = nextStarted(a);
        assertEquals(AvailableCouponAty.class.getName(), ask.getComponent().getClassName());
        // The coupon screen receives the current price as a string.
        assertEquals("180.0", ask.getStringExtra("price"));

        AvailableCouponAty coupons = Robolectric.buildActivity(AvailableCouponAty.class, ask).setup().get();
        ListView list = (ListView) coupons.findViewById(R.id.available_coupon_list);
        await(() -> list.getAdapter().getCount() == 2); // not the one for orders of 500
        // Choosing a row sets RESULT_OK with ff, the coupon amount, and coupon_id, and finishes
        // the coupon screen.
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        Intent chosen = shadowOf(coupons).getResultIntent();
        assertEquals("20", chosen.getStringExtra("ff"));
        assertTrue(coupons.isFinishing());

        // Handing the result back lowers the price by the coupon: 180.0 - 20 = 160.0 on the
        // confirm screen.
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, chosen);
        assertEquals("使用20元优惠券", text(a, R.id.choose_car_coupon_price));
        type(a, R.id.beizhu, "到了打电话");
        click(a, R.id.choose_car_order_commit);
        Intent confirmIntent = nextStarted(a);
        ConFirmCarAty confirm = Robolectric.buildActivity(ConFirmCarAty.class, confirmIntent).setup().get();
        assertEquals("160.0", text(confirm, R.id.comfirm_car_start_price));

        click(confirm, R.id.comfirm_car_start_commit);
        Intent pay = awaitStarted(confirm);
        assertEquals("160.0", pay.getStringExtra("price"));
        Map<String, Object> order = server.db.find("orders", "id", pay.getStringExtra("order_id"));
        // The order keeps the full price and the amount to pay apart, and the coupon is now marked
        // used (status "1").
        assertEquals("180.0", order.get("price_total"));
        assertEquals("160.0", order.get("pay_price"));
        assertEquals("1", server.db.find("coupons", "id", chosen.getStringExtra("coupon_id")).get("status"));

        // Placing the same booking again with the used coupon is refused by the server, and no
        // second order appears.
        ConFirmCarAty again = Robolectric.buildActivity(ConFirmCarAty.class, confirmIntent).setup().get();
        click(again, R.id.comfirm_car_start_commit);
        awaitToast("优惠券不可用");
        assertEquals(1, server.db.table("orders").size());

        PreferenceUtil.setEdit("token", "stale", app());
        // With a stale token the coupon screen is sent to login as soon as it loads its list,
        // without any click.
        AvailableCouponAty expired = Robolectric.buildActivity(AvailableCouponAty.class, ask).setup().get();
        awaitToast("登陆过期，请重新登陆");
        assertEquals(LoginActivity.class.getName(), nextStarted(expired).getComponent().getClassName());
    }

    @Test
    public void priceTableShowsTheServersRows() {
        // The price table fills from the server, one row per car class, with horizontally
        // scrolling columns tied to the header.
        AppointmentCars2Aty a = booking();
        click(a, R.id.choose_car_price_terms);
        Intent table = nextStarted(a);
        assertEquals(PriceExplain2Aty.class.getName(), table.getComponent().getClassName());
        PriceExplain2Aty prices = Robolectric.buildActivity(PriceExplain2Aty.class, table).setup().get();
        ListView rows = (ListView) prices.findViewById(R.id.listView1);
        await(() -> rows.getAdapter().getCount() == 5);
        // Row 4 is built straight through the adapter, so it need not have been laid out on
        // screen.
        View row = rows.getAdapter().getView(4, null, rows);
        assertEquals("大巴", text(row, R.id.price_explain_carType));
        assertEquals("200", text(row, R.id.price_explain_greetXzun));
        assertEquals("60", text(row, R.id.price_explain_night));

        // a sideways drag over the header moves the rows' columns with it
        View head = prices.findViewById(R.id.head);
        View headColumns = head.findViewById(R.id.horizontalScrollView1);
        // A drag of 200 px to the left in ten steps of 20 px; moving the finger left scrolls the
        // columns right, so the header's scrollX must grow above 0 and the first row's columns
        // must follow to the same value.
        long t = SystemClock.uptimeMillis();
        head.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        for (int i = 1; i <= 10; i++) {
            head.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 20, 20, 0));
        }
        head.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 20, 0));
        await(() -> headColumns.getScrollX() > 0
                && rows.getChildAt(0).findViewById(R.id.horizontalScrollView1).getScrollX() == headColumns.getScrollX());
    }

    @Test
    public void confirmPlacesTheOrderAndOpensPayment() {
        AppointmentCars2Aty a = booking();
        Intent confirmIntent = bookEconomy(a);
        long start = confirmIntent.getLongExtra("startDate", 0);
        ConFirmCarAty confirm = Robolectric.buildActivity(ConFirmCarAty.class, confirmIntent).setup().get();
        assertEquals("3小时", text(confirm, R.id.comfirm_car_numdays));
        // The confirm screen shows the start label in parts: part 0 is the date and part 2 the
        // time, part 1 being the weekday.
        assertEquals(startLabel(start).split(" ")[0], text(confirm, R.id.comfirm_car_start_appoinment));
        assertEquals(startLabel(start).split(" ")[2], text(confirm, R.id.comfirm_car_start_time));
        assertEquals("180.0", text(confirm, R.id.comfirm_car_start_price));
        ListView cars = (ListView) confirm.findViewById(R.id.confirm_car_listview);
        View car = cars.getAdapter().getView(0, null, cars);
        assertEquals("大众朗逸", text(car, R.id.confirm_car_content));
        assertEquals("X 1", text(car, R.id.confirm_car_num));

        click(confirm, R.id.comfirm_car_start_commit);
        Intent pay = awaitStarted(confirm);
        assertEquals(OrderPaymentAty.class.getName(), pay.getComponent().getClassName());
        assertEquals("xiadan", pay.getStringExtra("type"));
        // Placing the order finishes the confirm screen and opens payment with type xiadan and the
        // new order's id.
        assertTrue(confirm.isFinishing());
        Map<String, Object> order = server.db.find("orders", "id", pay.getStringExtra("order_id"));
        assertNotNull(order);
        assertEquals("1", order.get("uid"));
        assertEquals(Db.ORDER_UNPAID, order.get("status"));
        assertEquals("180.0", order.get("price_total"));
        assertEquals("3", order.get("hours"));
        // start_time is stored as epoch seconds in a string, the same value as the intent's
        // startDate.
        assertEquals(String.valueOf(start), order.get("start_time"));
        assertEquals("到了打电话", order.get("remarks"));
        assertEquals("经济型", ((List<Map<String, Object>>) order.get("car_list")).get(0).get("type_title"));

        // A stale token makes this second placement fail and leads to login, and the order count
        // stays at one.
        PreferenceUtil.setEdit("token", "stale", app());
        ConFirmCarAty expired = Robolectric.buildActivity(ConFirmCarAty.class, confirmIntent).setup().get();
        click(expired, R.id.comfirm_car_start_commit);
        awaitToast("登陆过期，请重新登陆");
        assertEquals(LoginActivity.class.getName(), nextStarted(expired).getComponent().getClassName());
        assertEquals(1, server.db.table("orders").size());
    }

    /**
     * ENDTIME carries the requested new end as a local date-time string built from epoch seconds;
     * TIME is the label the screen shows.
     */
    private Intent renewal(Map<String, Object> order, long newEnd) {
        return new Intent(app(), XuZuAty.class)
                .putExtra(ConstantUtils.ORDER_ID, (String) order.get("id"))
                .putExtra(ConstantUtils.TIME, "续租2小时")
                .putExtra(ConstantUtils.ENDTIME, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(newEnd * 1000));
    }

    @Test
    public void renewExtendsTheOrderAndReturnsHome() {
        signIn();
        // A running order of 3 hours for 180.0 that ends an hour from now.
        long end = Db.now() + 3600;
        Map<String, Object> order = server.db.insert("orders", "uid", "1", "status", Db.ORDER_RUNNING,
                "start_time", String.valueOf(end - 3 * 3600), "end_time", String.valueOf(end), "hours", "3",
                "price_total", "180.0");
        XuZuAty renew = Robolectric.buildActivity(XuZuAty.class, renewal(order, end + 7200)).setup().get();
        assertEquals("续租2小时", text(renew, R.id.xuzu_time));
        click(renew, R.id.xuzu_commit);
        // Renewing by two hours moves end_time on by 7200, hours to 5 and the price to 300.0,
        // which is 180.0 plus 2 hours at 180 / 3 = 60 an hour; home then opens with its task
        // cleared.
        Intent home = awaitStarted(renew);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertEquals(String.valueOf(end + 7200), order.get("end_time"));
        assertEquals("5", order.get("hours"));
        assertEquals("300.0", order.get("price_total"));

        // The order now ends at end + 7200, so a new end of end is not later than the current one
        // and is refused.
        XuZuAty early = Robolectric.buildActivity(XuZuAty.class, renewal(order, end)).setup().get();
        click(early, R.id.xuzu_commit);
        awaitToast("续租时间须晚于原结束时间");
        // An order that is not running cannot be renewed, and its end_time keeps the value from
        // the earlier renewal.
        order.put("status", Db.ORDER_UNPAID);
        XuZuAty unpaid = Robolectric.buildActivity(XuZuAty.class, renewal(order, end + 9000)).setup().get();
        click(unpaid, R.id.xuzu_commit);
        awaitToast("该订单不能续租");
        assertEquals(String.valueOf(end + 7200), order.get("end_time"));

        XuZuAty cancel = Robolectric.buildActivity(XuZuAty.class, renewal(order, end + 9000)).setup().get();
        // Cancel finishes the screen.
        click(cancel, R.id.xuzu_cancel);
        assertTrue(cancel.isFinishing());

        PreferenceUtil.setEdit("token", "stale", app());
        XuZuAty expired = Robolectric.buildActivity(XuZuAty.class, renewal(order, end + 9000)).setup().get();
        click(expired, R.id.xuzu_commit);
        awaitToast("登陆过期，请重新登陆");
        assertEquals(LoginActivity.class.getName(), nextStarted(expired).getComponent().getClassName());
    }
}
