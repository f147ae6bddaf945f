/*
 * Robolectric tests that drive the home screen and the screens it opens through their real views.
 * They cover the message centre, the shop web page, customer service, and the address and city
 * pickers, and they check started intents, toasts, dialogs, preferences and activity results. Most
 * tests go through home(), which signs in before MainActivity is built, and then poll with await
 * while replies are handled on the main looper. A chain of screens is tested by building each next
 * activity from the intent the previous one started, then handing its result back with
 * receiveResult.
 */
package net.galtenex.gongwucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.galtenex.gongwucang.activity.AccountBalanceActivity;
import net.galtenex.gongwucang.activity.AppointmentCars2Aty;
import net.galtenex.gongwucang.activity.CheLeGouAty;
import net.galtenex.gongwucang.activity.Constants;
import net.galtenex.gongwucang.activity.CusitomServiceAty;
import net.galtenex.gongwucang.activity.DataConfig;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MainActivity;
import net.galtenex.gongwucang.activity.MessageAty;
import net.galtenex.gongwucang.activity.MyCouponActivity;
import net.galtenex.gongwucang.activity.MyInfromationActivity;
import net.galtenex.gongwucang.activity.MyRouteActivity;
import net.galtenex.gongwucang.activity.SearchAddress2Activity;
import net.galtenex.gongwucang.activity.SearchAddressResultActivity;
import net.galtenex.gongwucang.activity.SelectCityActivity;
import net.galtenex.gongwucang.activity.SettingActivity;
import net.galtenex.gongwucang.activity.SplashActivity;
import net.galtenex.gongwucang.activity.SystemMessageAty;
import net.galtenex.gongwucang.base.MyApplication;
import net.galtenex.gongwucang.service.GetPayListNetService;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/**
 * Home (map, drawer, customer service, shop, push, leaving), the message centre, and the place and
 * city pickers, against the stub server and the Baidu and JPush stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    /**
     * Runs after every test: system properties are process-wide, so a location set by one test
     * would otherwise steer the next test's fix as well.
     */
    @After
    public void defaultLocation() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lng");
    }

    /**
     * Signing in must come first so that MainActivity's create already sees a session; the
     * controller is returned, not the activity, so a test can pause and resume it later.
     */
    private ActivityController<MainActivity> home() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }


    /** The place named in the map's info window, once the reverse geocode is back. */
    private String bubble(Activity home) {
        // The view's text is read only after await sees a value, because it is filled in from the
        // reverse geocode reply; failedSearchesShowTheCodesToasts shows the view can be absent
        // altogether.
        await(() -> text(home, R.id.start_address_tv) != null);
        return text(home, R.id.start_address_tv);
    }

    /** The drawer's first row: the user's header. */
    private static View headerRow(MainActivity home) {
        // getChildAt only reaches children the RecyclerView has bound and laid out, so this relies
        // on the header being on screen at position 0.
        return ((RecyclerView) home.findViewById(R.id.rv_drawer)).getChildAt(0);
    }

    private TextView header(MainActivity home) {
        return headerRow(home).findViewById(R.id.tv_login);
    }

    /** Lets a frame pass, so that views changed by a reply are laid out again. */
    private static boolean laidOut() {
        // Advances the main looper's clock by 50 ms and runs whatever falls due; returning true
        // lets it lead an && inside an await condition, so each poll lets a frame pass before the
        // view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** The windows the window manager holds, as the leak check at an activity's destroy sees them. */
    private List<View> windows() {
        // A snapshot is taken before a screen opens and compared after it is destroyed; any window
        // it added and never removed makes the two lists differ.
        return WindowManagerGlobal.getInstance().getWindowViews();
    }

    private void clickRow(AdapterView<?> list, int position) {
        shadowOf(list).performItemClick(position);
        // Idling runs the handlers that the click posted, so the asserts that follow see their
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeMapNamesTheLocatedPlaceAndStoresTheCity() {
        MainActivity home = home().get();
        assertEquals("天安门", bubble(home));
        // The city of the located place is kept in the preference key "cityy", which the picker
        // tests also set and read.
        assertEquals("北京市", PreferenceUtil.getValue("cityy", app()));
        // getNextStartedService hands back the first service started since creation, here the one
        // home starts while it is being built.
        assertEquals(GetPayListNetService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        // back to start: the map is cleared and the start point named again
        click(home, R.id.iv_backcenter);
        assertEquals("天安门", bubble(home));
    }

    @Test
    public void failedSearchesShowTheCodesToasts() {
        // Coordinates 0,0 give no geocode result, so the toast appears and no info window view is
        // ever added.
        System.setProperty("location.lat", "0");
        System.setProperty("location.lng", "0");
        MainActivity home = home().get();
        awaitToast("抱歉，未能找到结果");
        assertNull(home.findViewById(R.id.start_address_tv));

        // in Beijing, but kilometres from any known place
        System.setProperty("location.lat", "39.80");
        System.setProperty("location.lng", "116.60");
        // A second home is built with new coordinates; this place is recognised by no search, so
        // no city is written and "cityy" stays null.
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitToast("无法识别该地点");
        assertNull(PreferenceUtil.getValue("cityy", app()));
    }

    @Test
    public void drawerHeaderShowsTheUserAndFollowsUserInfo() {
        MainActivity home = home().get();
        // Waiting for the phone number in the header means the user info reply has been applied,
        // which makes the balance check below safe.
        await(() -> "13800000000".equals(header(home).getText().toString()));
        assertEquals("用车次数：0次   总里程：0公里",
                ((TextView) headerRow(home).findViewById(R.id.tv_login2)).getText().toString());
        assertEquals("500.00", PreferenceUtil.getValue("money", app()));

        // Home rereads the nickname from preferences when the "UserInfo" broadcast comes in; idle
        // is needed because sendBroadcast delivers through the main looper, not inline.
        PreferenceUtil.setEdit("nickname", "小王", app());
        app().sendBroadcast(new Intent("UserInfo"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小王", header(home).getText().toString());

        headerRow(home).findViewById(R.id.sdv_icon).performClick();
        assertEquals(MyInfromationActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void drawerRowsOpenTheirScreens() {
        MainActivity home = home().get();
        RecyclerView drawer = (RecyclerView) home.findViewById(R.id.rv_drawer);
        String[] rows = {"账户余额", "我的行程", "优惠券", "设置"};
        Class<?>[] screens = {AccountBalanceActivity.class, MyRouteActivity.class, MyCouponActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // The labelled rows sit at odd children, after the header at 0: i = 0..3 gives
            // children 1, 3, 5 and 7.
            View row = drawer.getChildAt(1 + 2 * i);
            assertEquals(rows[i], ((TextView) row.findViewById(R.id.tv)).getText().toString());
            row.performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void unreadMarkFollowsMessageTotal() {
        ActivityController<MainActivity> controller = home();
        MainActivity home = controller.get();
        // Index 2 of getCompoundDrawables is the right-hand drawable, which holds the unread mark
        // while the message total is above zero.
        await(() -> laidOut() && header(home).getCompoundDrawables()[2] != null);

        // Marking message 1 read on the server and then pausing and resuming home makes it fetch
        // the total again, so the mark has to go away.
        post("Message/read", "uid", "1", "token", PreferenceUtil.getValue("token", app()), "id", "1");
        controller.pause().resume();
        await(() -> laidOut() && header(home).getCompoundDrawables()[2] == null);
    }

    @Test
    public void subscribeOpensBookingWithTheLocatedPlace() {
        MainActivity home = home().get();
        // Waiting for the bubble first means the booking intent carries the resolved place and
        // city, not values from before the geocode.
        bubble(home);
        click(home, R.id.home_subscribe);
        Intent booking = nextStarted(home);
        assertEquals(AppointmentCars2Aty.class.getName(), booking.getComponent().getClassName());
        assertEquals("天安门", booking.getStringExtra("mAddress"));
        assertEquals("北京市", booking.getStringExtra("mCity"));
        assertEquals(39.915119, booking.getDoubleExtra("lat", 0), 1e-6);
        assertEquals(116.403963, booking.getDoubleExtra("lon", 0), 1e-6);
    }

    @Test
    public void customerServicePopup() {
        MainActivity home = home().get();
        click(home, R.id.iv_custom_service);
        // getLatestPopupWindow gives the last popup shown, so each click on the icon is followed
        // by a fresh lookup.
        PopupWindow popup = shadowOf((Application) app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.reset_cancel).performClick();
        assertFalse(popup.isShowing());
        // Cancel closes the popup and starts nothing.
        assertNull(nextStarted(home));

        click(home, R.id.iv_custom_service);
        popup = shadowOf((Application) app()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.reset_confirm).performClick();
        assertFalse(popup.isShowing());
        Intent service = nextStarted(home);
        assertEquals(CusitomServiceAty.class.getName(), service.getComponent().getClassName());

        CusitomServiceAty screen = Robolectric.buildActivity(CusitomServiceAty.class, service).setup().get();
        click(screen, R.id.cusitom_service_call);
        Intent dial = nextStarted(screen);
        // ACTION_DIAL only opens the dialer with the number as a tel: URI; it places no call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void shopPageWalksBackThroughItsPagesThenCloses() {
        MainActivity home = home().get();
        click(home, R.id.home_store);
        Intent shop = nextStarted(home);
        CheLeGouAty screen = Robolectric.buildActivity(CheLeGouAty.class, shop).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.activity_chelegou_webview);
        assertEquals("http://shop.example/index.html", shadowOf(web).getLastLoadedUrl());
        // The shadow web view does not record loads in its history, so the test pushes each entry
        // itself for the back handling to see.
        shadowOf(web).pushEntryToHistory("http://shop.example/index.html");
        // Volume down is not back, so the screen must stay open.
        screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(screen.isFinishing());

        // a link followed inside the page stays in the web view
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/item.html"));
        assertEquals("http://shop.example/item.html", shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://shop.example/item.html");
        // With two entries in history, the first back goes back inside the page (one goBack) and
        // leaves the screen open; the second finds no page to return to and finishes.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void messageCentreListsActivitiesPagesAndShowsOne() {
        MainActivity home = home().get();
        click(home, R.id.title_bar_right_menu);
        MessageAty centre = Robolectric.buildActivity(MessageAty.class, nextStarted(home)).setup().get();
        ListView list = ((PullToRefreshListView) centre.findViewById(R.id.message_list)).getRefreshableView();
        // Only data rows are counted: the adapter count minus the header and footer views the
        // pull-to-refresh list adds. The first page brings 10 rows.
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 10);
        // The pull-up handler ignores its view argument here; loading the next page adds 2 rows,
        // taking 10 to 12.
        centre.onPullUpToRefresh(null);
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12);

        // Position getHeaderViewsCount() is the first data row, not a header.
        clickRow(list, list.getHeaderViewsCount());
        // The detail comes from a reply, so the wait checks both that a dialog exists and that its
        // title matches.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "新用户首单立减".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog detail = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("新用户首单立减，详情请见活动规则。", shadowOf(detail).getMessage().toString());

        click(centre, R.id.rightTitle);
        assertEquals(SystemMessageAty.class.getName(), nextStarted(centre).getComponent().getClassName());
    }

    @Test
    public void messageCentreSignsOutWhenTheSessionExpired() {
        signIn();
        // The alias and a token the server rejects are set up so that the expiry path has both to
        // undo.
        MyApplication.getInstance().setJpushAlias("1");
        PreferenceUtil.setEdit("token", "stale", app());
        MessageAty centre = Robolectric.buildActivity(MessageAty.class).setup().get();
        awaitToast("登陆过期，请重新登陆");
        assertEquals(LoginActivity.class.getName(), nextStarted(centre).getComponent().getClassName());
        // A default of true is passed, so reading false proves the sign-out wrote the flag.
        assertFalse(PreferenceUtil.getValueB("isLogin", true, app()));
        assertNull(alias());
    }

    /** The alias the JPush stand-in keeps. */
    private String alias() {
        // Reads the "alias" entry from the "jpush" preferences; null means no alias is kept.
        return app().getSharedPreferences("jpush", 0).getString("alias", null);
    }

    private Intent picker(String address) {
        // These are the coordinates and city that home resolves; the address extra becomes the
        // picker's first keyword, and an empty one is refused at start.
        return new Intent(app(), SearchAddress2Activity.class).putExtra("lat", 39.915119).putExtra("lon", 116.403963)
                .putExtra("city", "北京市").putExtra("address", address);
    }

    @Test
    public void keywordPlacePickerReturnsThePickedPlace() {
        SearchAddress2Activity picker = Robolectric.buildActivity(SearchAddress2Activity.class, picker("天安")).setup().get();
        // under the translucent status bar the screen's root keeps clear of it
        assertTrue(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows());
        ListView list = (ListView) picker.findViewById(R.id.activity_address_list);
        await(() -> list.getAdapter().getCount() == 2);
        ((EditText) picker.findViewById(R.id.activity_etaddress)).setText("西");
        // The count alone matches the old list's, so the wait also checks that row 1 now names the
        // new suggestion.
        await(() -> list.getAdapter().getCount() == 2 && "北京西站".equals(((TextView) list.getAdapter()
                .getView(1, null, list).findViewById(R.id.location_name_tv)).getText().toString()));

        // The picked suggestion opens the result screen with that suggestion's coordinates.
        clickRow(list, 1);
        Intent result = nextStarted(picker);
        assertEquals(SearchAddressResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(39.901916, result.getDoubleExtra("lat", 0), 1e-6);

        SearchAddressResultActivity places = Robolectric.buildActivity(SearchAddressResultActivity.class, result).setup().get();
        ListView nearby = (ListView) places.findViewById(R.id.search_result_list);
        await(() -> nearby.getAdapter().getCount() > 1);
        assertEquals("北京市丰台区莲花池东路118号", ((PoiInfo) nearby.getAdapter().getItem(0)).name);
        // Row 0 holds the address; row 1 is a nearby place, and picking it sets result code 0 with
        // that place's name.
        clickRow(nearby, 1);
        assertEquals(0, shadowOf(places).getResultCode());
        Intent picked = shadowOf(places).getResultIntent();
        assertEquals("北京西站", picked.getStringExtra("address"));

        // Feeding the result back as an activity result makes the picker pass the place on to its
        // own caller and finish.
        shadowOf(picker).receiveResult(result, shadowOf(places).getResultCode(), picked);
        assertTrue(picker.isFinishing());
        assertEquals(0, shadowOf(picker).getResultCode());
        assertEquals(116.328325, shadowOf(picker).getResultIntent().getDoubleExtra("lon", 0), 1e-6);
    }

    @Test
    public void keywordPlacePickerRefusalsAndBack() {
        SearchAddress2Activity picker = Robolectric.buildActivity(SearchAddress2Activity.class, picker("")).setup().get();
        assertEquals("地点不能为空", latestToast());

        ListView list = (ListView) picker.findViewById(R.id.activity_address_list);
        ((EditText) picker.findViewById(R.id.activity_etaddress)).setText("海");
        await(() -> list.getAdapter().getCount() == 5);
        // Row 4 is refused with a toast and starts nothing, unlike the rows before it.
        clickRow(list, 4);
        assertEquals("此位置范围太广啦~~", latestToast());
        assertNull(nextStarted(picker));

        // the result screen left without a pick keeps the picker open
        clickRow(list, 0);
        Intent here = nextStarted(picker);
        assertEquals(39.915119, here.getDoubleExtra("lat", 0), 1e-6);
        SearchAddressResultActivity places = Robolectric.buildActivity(SearchAddressResultActivity.class, here).setup().get();
        click(places, R.id.iv_return);
        // Returning with no data leaves the picker open, so it waits for another pick.
        shadowOf(picker).receiveResult(here, shadowOf(places).getResultCode(), null);
        assertFalse(picker.isFinishing());

        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(picker.isFinishing());
        // Back finishes the picker with result code 1, apart from the code 0 of a pick.
        assertEquals(1, shadowOf(picker).getResultCode());
    }

    @Test
    public void cityPickerFindsKeepsAndReturnsTheCity() {
        // The located-city row shows the "cityy" value and picks it, so it is set before the
        // screens exist.
        PreferenceUtil.setEdit("cityy", "北京市", app());
        ActivityController<SearchAddress2Activity> pickerController =
                Robolectric.buildActivity(SearchAddress2Activity.class, picker("天安")).setup();
        SearchAddress2Activity picker = pickerController.get();
        click(picker, R.id.activity_city);
        // Home is paused before the city screen is built, as when one activity covers another, and
        // resumed once the result is back.
        pickerController.pause();
        Intent ask = nextStarted(picker);
        // The snapshot is taken before SelectCityActivity exists, so only windows it creates can
        // make a difference.
        List<View> windows = windows();
        ActivityController<SelectCityActivity> citiesController = Robolectric.buildActivity(SelectCityActivity.class, ask).setup();
        SelectCityActivity cities = citiesController.get();
        ListView all = (ListView) cities.findViewById(R.id.lv_city);
        assertEquals(35, all.getAdapter().getCount());
        assertTrue(((TextView) all.getChildAt(0).findViewById(R.id.locateHint)).getText().toString().endsWith("北京市"));

        // the letter bar jumps to the first city of the letter
        View letters = cities.findViewById(R.id.lv_letter);
        // The letter bar is taken as 28 slots of equal height; 20.5/28 of its height is the middle
        // of slot 20, counting from 0, touched at x = 5.
        float y = letters.getHeight() * 20.5f / 28;
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(23, all.getFirstVisiblePosition());

        ListView result = (ListView) cities.findViewById(R.id.lv_result);
        type(cities, R.id.et_search, "xyz");
        // No city matches "xyz", so the result list is empty and the no-result view is shown.
        assertEquals(0, result.getAdapter().getCount());
        assertEquals(View.VISIBLE, cities.findViewById(R.id.tv_noresult).getVisibility());
        type(cities, R.id.et_search, "sh");
        assertEquals(3, result.getAdapter().getCount());
        type(cities, R.id.et_search, "上");
        assertEquals(View.VISIBLE, result.getVisibility());
        clickRow(result, 0);
        assertEquals(Constants.RETURN_CITYNAME, shadowOf(cities).getResultCode());
        Intent chosen = shadowOf(cities).getResultIntent();
        assertEquals("上海", chosen.getStringExtra(DataConfig.mCityName));
        // gone, it leaves no window behind (the letter overlay)
        citiesController.pause().stop().destroy();
        // A letter overlay still added after destroy would be one more window and fail this
        // comparison.
        assertEquals(windows, windows());

        // the city reaches the address picker, and its searches use it
        shadowOf(picker).receiveResult(ask, Constants.RETURN_CITYNAME, chosen);
        pickerController.resume();
        assertEquals("上海", text(picker, R.id.activity_city));
        ListView list = (ListView) picker.findViewById(R.id.activity_address_list);
        ((EditText) picker.findViewById(R.id.activity_etaddress)).setText("外");
        await(() -> list.getAdapter().getCount() == 2);
        // Row 1 is the one that proves later suggestion searches use the new city.
        assertEquals("外滩", ((SuggestionResult.SuggestionInfo) list.getAdapter().getItem(1)).key);

        // the recent choice comes first in the grid next time; the located city row picks "cityy"
        SelectCityActivity again = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        ListView all2 = (ListView) again.findViewById(R.id.lv_city);
        GridView grid = (GridView) all2.getChildAt(1).findViewById(R.id.recent_city);
        assertEquals("上海", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Row 0 is the located-city row, so clicking it returns the "cityy" value, not the recent
        // choice.
        clickRow(all2, 0);
        assertEquals("北京市", shadowOf(again).getResultIntent().getStringExtra(DataConfig.mCityName));
    }

    @Test
    public void pushMessageReachesHomeAndAliasFollowsTheSession() {
        MainActivity home = home().get();
        // The category must be the app's package for the receiver to match; the expected toast
        // shows the message and its extras, each followed by a newline.
        app().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "车已到达").putExtra(JPushInterface.EXTRA_EXTRA, "{\"order\":\"7\"}"));
        awaitToast("message : 车已到达\nextras : {\"order\":\"7\"}\n");
        assertFalse(home.isFinishing());

        Robolectric.buildActivity(SplashActivity.class).setup();
        // Five seconds of looper time run the splash screen's delayed work, after which the alias
        // reads "1".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("1", alias());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeavesHome() {
        MainActivity home = home().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(home.isFinishing());
        // After four seconds the first press no longer counts, so the next back is taken as a new
        // first press and home stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(home.isFinishing());
        // A second press with no time passing leaves home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }
}
