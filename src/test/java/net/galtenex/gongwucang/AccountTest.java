/*
 * Drives the account and settings screens under Robolectric against a stub server. The tests read
 * and edit the server's database, server.db, directly. Each test checks both what the user sees
 * (toasts, started screens, finishing) and what was stored (preference keys such as isLogin, uid
 * and token, server rows, and the token-to-user map in server.db.tokens). Activities are built
 * fresh through open(). Replies from the server are waited for with await or awaitToast, while
 * local timers are moved on with the main looper's clock. Tests that need an account call signIn
 * first.
 */
package net.galtenex.gongwucang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import net.galtenex.gongwucang.activity.AboutAty;
import net.galtenex.gongwucang.activity.ChangePasswordAty;
import net.galtenex.gongwucang.activity.Constants;
import net.galtenex.gongwucang.activity.DataConfig;
import net.galtenex.gongwucang.activity.ContactUsAty;
import net.galtenex.gongwucang.activity.FeedBackAty;
import net.galtenex.gongwucang.activity.ForgetPasswordActivity;
import net.galtenex.gongwucang.activity.HelpAty;
import net.galtenex.gongwucang.activity.LeadActivity;
import net.galtenex.gongwucang.activity.LoginActivity;
import net.galtenex.gongwucang.activity.MainActivity;
import net.galtenex.gongwucang.activity.MyInfromationActivity;
import net.galtenex.gongwucang.activity.RegisterActivity;
import net.galtenex.gongwucang.activity.SearchAddressActivity;
import net.galtenex.gongwucang.activity.SelectCityActivity;
import net.galtenex.gongwucang.activity.ServiceStatementAty;
import net.galtenex.gongwucang.activity.SettingActivity;
import net.galtenex.gongwucang.activity.SplashActivity;
import net.galtenex.gongwucang.activity.UpdatePhoneAty;
import net.galtenex.gongwucang.model.api.ApiDefine;
import net.galtenex.gongwucang.utils.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

/** Account and settings: start routing, login, register, passwords, phone, profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * setup() runs the activity through create, start, resume and visible, so its views and click
     * handlers are ready when it is returned.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * The intent overload passes extras such as "from" or "startLL" to the screen under test.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the activity to start another one and answers the intent. */
    private Intent awaitStarted(Activity activity) {
        // The one-element array lets the lambda keep the intent it found, since a lambda can only
        // capture effectively final locals. The condition both stores and tests it, so the intent
        // returned is the one that ended the wait.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(activity)) != null);
        return next[0];
    }

    private static String className(Intent intent) {
        // When nothing was started, nextStarted gives null, as the test at 445 relies on, and this
        // line then throws, failing the test.
        return intent.getComponent().getClassName();
    }

    private static String pref(String key) {
        // Tests compare cleared keys with the empty string, as at 408 and 757.
        return PreferenceUtil.getValue(key, RuntimeEnvironment.getApplication());
    }

    /** The code the stub server issued (and printed) for this phone. */
    private static String smsCode(String mobile) {
        // Reading the issued code from the stub's sms row lets tests type the real code rather
        // than a guessed one.
        return (String) server.db.find("sms", "mobile", mobile).get("code");
    }

    private static Map<String, Object> user(String field, String value) {
        return server.db.find("users", field, value);
    }

    /** Splash's own 2.5 s timer: the main looper's clock is moved on past it. */
    private Intent splashRoute() {
        SplashActivity splash = open(SplashActivity.class);
        // its directly set content keeps clear of the translucent status bar
        assertTrue(((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows());
        // Three seconds is past the 2.5 s timer, so its callback runs. After that the splash must
        // be finishing, and the screen it started is the route taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        return nextStarted(splash);
    }

    @Test
    public void startRoutesThroughGuideLoginOrHome() {
        // First run: the guide, whose last page leads to login and is not shown again.
        assertEquals(LeadActivity.class.getName(), className(splashRoute()));
        // The guide opens on its first page, where the enter button stays hidden. Page index 2 is
        // the one that shows it.
        LeadActivity lead = open(LeadActivity.class);
        assertEquals(View.GONE, lead.findViewById(R.id.lead_enter).getVisibility());
        ((ViewPager) lead.findViewById(R.id.lead_pager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, lead.findViewById(R.id.lead_enter).getVisibility());
        click(lead, R.id.lead_enter);
        assertEquals(LoginActivity.class.getName(), className(nextStarted(lead)));

        // No session: login, with any leftover session values cleared.
        PreferenceUtil.setEdit("token", "stale", app());
        // A token left over without the isLogin flag still routes to login, and the splash wipes
        // the token.
        assertEquals(LoginActivity.class.getName(), className(splashRoute()));
        assertEquals("", pref("token"));

        // A stored session: home.
        signIn();
        // signIn leaves a stored session, so the same splash now goes straight home.
        assertEquals(MainActivity.class.getName(), className(splashRoute()));
    }

    @Test
    public void loginStoresSessionAndOpensHome() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.userlogin_phone, "13800000000");
        type(login, R.id.userlogin_password, "123456");
        click(login, R.id.usetlogin_commit);
        // Login answers asynchronously, so the test waits for the started screen instead of
        // reading it at once.
        assertEquals(MainActivity.class.getName(), className(awaitStarted(login)));
        assertTrue(login.isFinishing());
        assertTrue(PreferenceUtil.getValueB("isLogin", false, app()));
        assertEquals("1", pref("uid"));
        // The stub maps the new token to user id 1, the seeded account for this phone and
        // password.
        assertEquals("1", server.db.tokens.get(pref("token")));
        assertEquals("13800000000", pref("mobile_phone"));
        assertTrue(Long.parseLong(pref("nowtime")) > 0);
        // The age comes from the server's profile for the seeded user, so the login stores more
        // than the credentials.
        assertEquals("30", pref("age"));
    }

    @Test
    public void loginChecksFieldsAndShowsRefusal() {
        LoginActivity login = open(LoginActivity.class);
        // The first three checks are local and their toasts exist at once. The wrong password is
        // refused by the server, so its toast is awaited.
        click(login, R.id.usetlogin_commit);
        assertEquals("手机号不能为空", latestToast());
        type(login, R.id.userlogin_phone, "12345");
        click(login, R.id.usetlogin_commit);
        assertEquals("请输入正确的手机号", latestToast());
        type(login, R.id.userlogin_phone, "13800000000");
        click(login, R.id.usetlogin_commit);
        assertEquals("密码不能为空", latestToast());
        type(login, R.id.userlogin_password, "999999");
        click(login, R.id.usetlogin_commit);
        awaitToast("密码错误");
        // A refused login starts no screen and leaves isLogin unset.
        assertNull(nextStarted(login));
        assertFalse(PreferenceUtil.getValueB("isLogin", false, app()));

        click(login, R.id.userlogin_register);
        assertEquals(RegisterActivity.class.getName(), className(nextStarted(login)));
        click(login, R.id.usetlogin_forgetpwd);
        assertEquals(ForgetPasswordActivity.class.getName(), className(nextStarted(login)));
        click(login, R.id.usetlogin_protocol);
        assertEquals(ServiceStatementAty.class.getName(), className(nextStarted(login)));
    }

    @Test
    public void registerWithTheIssuedCode() {
        RegisterActivity reg = open(RegisterActivity.class);
        type(reg, R.id.userregister_phone, "13800000000");
        click(reg, R.id.userregister_obtain);
        // A phone that already has an account is refused by the server before any code is sent.
        awaitToast("该手机号已注册");

        type(reg, R.id.userregister_phone, "13900000001");
        click(reg, R.id.userregister_obtain);
        // After a successful send the button turns into a countdown and is disabled until it runs
        // out.
        await(() -> text(reg, R.id.userregister_obtain).endsWith("秒重新发送"));
        assertFalse(reg.findViewById(R.id.userregister_obtain).isEnabled());
        String code = smsCode("13900000001");

        // This picks a code sure to differ from the issued one. If the issued code is "482913", it
        // types "000000"; only when "000000" was issued does it type "111111".
        type(reg, R.id.userregister_verification, "000000".equals(code) ? "111111" : "000000");
        type(reg, R.id.userregister_password, "abc123");
        type(reg, R.id.userregister_resetpassword, "abc124");
        click(reg, R.id.userregister_commit);
        // Mismatched passwords are reported before the missing agreement.
        assertEquals("两次输入的密码不一致", latestToast());
        type(reg, R.id.userregister_resetpassword, "abc123");
        assertFalse(reg.findViewById(R.id.userregister_commit).isClickable());
        // The commit button is not clickable before the agreement is ticked, yet the click still
        // produces the agree-first toast.
        click(reg, R.id.userregister_commit);
        assertEquals("请先同意用户协议", latestToast());
        click(reg, R.id.userregister_protocol);
        assertTrue(reg.findViewById(R.id.userregister_commit).isClickable());
        click(reg, R.id.userregister_commit);
        // With fields and agreement valid, the wrong code reaches the server and is refused there.
        awaitToast("验证码错误");

        // An expired code is refused too.
        server.db.find("sms", "mobile", "13900000001").put("expire_time", "0");
        // The right code now meets an expiry time of 0, so the server reports it expired instead
        // of accepting it.
        type(reg, R.id.userregister_verification, code);
        click(reg, R.id.userregister_commit);
        awaitToast("验证码已过期");
        // Pushing the expiry to Long.MAX_VALUE makes the same code valid for the final attempt.
        server.db.find("sms", "mobile", "13900000001").put("expire_time", String.valueOf(Long.MAX_VALUE));

        click(reg, R.id.userregister_commit);
        // A successful registration also signs the new user in and opens home.
        assertEquals(MainActivity.class.getName(), className(awaitStarted(reg)));
        Map<String, Object> created = user("mobile", "13900000001");
        // The new row keeps the password exactly as typed, and the session preferences point at
        // this row's id.
        assertEquals("abc123", created.get("password"));
        assertEquals(created.get("id"), pref("uid"));
        assertEquals(created.get("id"), server.db.tokens.get(pref("token")));
        assertTrue(Long.parseLong(pref("nowtime")) > 0);

        // The read link opens the agreement, separately from the tick box that enables commit.
        click(reg, R.id.userregister_read);
        assertEquals(ServiceStatementAty.class.getName(), className(nextStarted(reg)));
    }

    /** Signs in through the login screen; answers the screen it started, or null. */
    private Intent loginAs(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.userlogin_phone, phone);
        type(login, R.id.userlogin_password, password);
        // Clearing old toasts makes the wait below end on this attempt's toast rather than an
        // earlier one.
        ShadowToast.reset();
        click(login, R.id.usetlogin_commit);
        await(() -> latestToast() != null);
        // A refused login starts nothing, so this returns null.
        return nextStarted(login);
    }

    @Test
    public void resetForgottenPassword() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.forget_phone, "13900000009");
        click(forget, R.id.forget_obtain);
        // Reset is the reverse of registration: a phone with no account is refused.
        awaitToast("该手机号未注册");

        type(forget, R.id.forget_phone, "13800000000");
        click(forget, R.id.forget_obtain);
        await(() -> text(forget, R.id.forget_obtain).endsWith("秒重新发送"));
        click(forget, R.id.forget_commit);
        // The code is checked locally before the new passwords.
        assertEquals("验证码不能为空", latestToast());
        type(forget, R.id.forget_verification, smsCode("13800000000"));
        type(forget, R.id.forget_password, "654321");
        type(forget, R.id.forget_password2, "654321");
        click(forget, R.id.forget_commit);
        awaitToast("修改成功！");
        // A successful reset closes the screen.
        assertTrue(forget.isFinishing());

        // After the reset the old password fails and the new one signs in.
        assertNull(loginAs("13800000000", "123456"));
        assertEquals("密码错误", latestToast());
        assertEquals(MainActivity.class.getName(), className(loginAs("13800000000", "654321")));
    }

    @Test
    public void changePasswordInTwoSteps() {
        signIn();
        String oldToken = pref("token");
        ChangePasswordAty change = open(ChangePasswordAty.class);
        type(change, R.id.change_password_oldpassword, "111111");
        // Step one sends only the old password to the server. A refusal leaves the button on its
        // first-step label.
        click(change, R.id.change_password_nextorcommit);
        awaitToast("原密码错误");
        assertEquals("下一步", text(change, R.id.change_password_nextorcommit));

        type(change, R.id.change_password_oldpassword, "123456");
        click(change, R.id.change_password_nextorcommit);
        // Once the old password is accepted, the same button changes label and the new-password
        // fields appear.
        await(() -> "完成".equals(text(change, R.id.change_password_nextorcommit)));
        assertEquals(View.VISIBLE, change.findViewById(R.id.change_password_commit).getVisibility());
        type(change, R.id.change_password_newpassword, "123456");
        type(change, R.id.change_password_renewpassword, "123456");
        click(change, R.id.change_password_nextorcommit);
        // A new password equal to the old one is refused locally, without a server call.
        assertEquals("新密码不能与原密码相同", latestToast());
        type(change, R.id.change_password_newpassword, "abcdef");
        type(change, R.id.change_password_renewpassword, "abcdef");
        click(change, R.id.change_password_nextorcommit);
        awaitToast("修改成功！");
        assertTrue(change.isFinishing());
        assertEquals("abcdef", user("id", "1").get("password"));
        // Changing the password replaces the stored token. The server then rejects the old token
        // on User/get and accepts the new one with code 1.
        assertNotEquals(oldToken, pref("token"));
        assertEquals("登录过期", post("User/get", "uid", "1", "token", oldToken).get("msg").getAsString());
        assertEquals(1, post("User/get", "uid", "1", "token", pref("token")).get("code").getAsInt());

        // The back arrow: from settings (no "from") it closes, from a first login it goes home.
        ChangePasswordAty fromSettings = open(ChangePasswordAty.class);
        click(fromSettings, R.id.iv_return);
        assertTrue(fromSettings.isFinishing());
        // Only the "from" value "login" sends the back arrow home; without it the screen simply
        // closes.
        ChangePasswordAty fromLogin = open(ChangePasswordAty.class,
                new Intent(app(), ChangePasswordAty.class).putExtra("from", "login"));
        click(fromLogin, R.id.iv_return);
        assertEquals(MainActivity.class.getName(), className(nextStarted(fromLogin)));
    }

    @Test
    public void changeBoundPhone() {
        signIn();
        UpdatePhoneAty phone = open(UpdatePhoneAty.class);
        // With an empty phone, both buttons fail their local checks before any request is made.
        click(phone, R.id.updatephone_obtain);
        assertEquals("请输入正确的手机号", latestToast());
        click(phone, R.id.updatephone_commit);
        assertEquals("手机号或验证码不能为空", latestToast());
        type(phone, R.id.updatephone_phone, "13800000000");
        click(phone, R.id.updatephone_obtain);
        // The new phone must not belong to another account.
        awaitToast("该手机号已注册");

        type(phone, R.id.updatephone_phone, "13900000002");
        click(phone, R.id.updatephone_obtain);
        // Here a sent code changes the button label to one that starts with a sent notice, unlike
        // the countdown on the registration screen.
        await(() -> text(phone, R.id.updatephone_obtain).startsWith("已发送"));
        type(phone, R.id.updatephone_verification, smsCode("13900000002"));
        click(phone, R.id.updatephone_commit);
        awaitToast("修改成功！");
        assertTrue(phone.isFinishing());
        // Both the local preference and the server's user row take the new phone. Signing in with
        // it and the unchanged password reaches home.
        assertEquals("13900000002", pref("mobile_phone"));
        assertEquals("13900000002", user("id", "1").get("mobile"));
        assertEquals(MainActivity.class.getName(), className(loginAs("13900000002", "123456")));
    }

    @Test
    public void profileShowsEditsAndUploadsAvatar() throws Exception {
        signIn();
        MyInfromationActivity info = open(MyInfromationActivity.class);
        // The profile is loaded from the server, so the test waits until the seeded age appears.
        await(() -> "30".equals(text(info, R.id.my_info_age)));
        assertEquals("13800000000", text(info, R.id.my_info_phone));
        assertEquals(R.id.my_info_male, ((RadioGroup) info.findViewById(R.id.my_info_sex)).getCheckedRadioButtonId());

        type(info, R.id.my_info_nickname, "小王");
        type(info, R.id.my_info_age, "31");
        ((RadioGroup) info.findViewById(R.id.my_info_sex)).check(R.id.my_info_female);
        // The title's right action saves all three fields in one request.
        click(info, R.id.rightTitle);
        awaitToast("修改成功！");
        Map<String, Object> me = user("id", "1");
        assertEquals("小王", me.get("nickname"));
        // The server stores the female choice as "2".
        assertEquals("2", me.get("sex"));
        assertEquals("31", me.get("age"));
        assertEquals("小王", pref("nickname"));
        // A save also sends a broadcast with the action UserInfo.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "UserInfo".equals(i.getAction())));

        // Avatar: a picked picture is uploaded and served back where avatars are loaded from.
        click(info, R.id.my_info_avator_row);
        // Tapping the avatar row asks for content with a result, not a plain start.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        byte[] picture = "picture-bytes".getBytes(StandardCharsets.UTF_8);
        Uri uri = Uri.parse("content://media/external/images/1");
        // Registering the stream means the activity reads these exact bytes when it opens the
        // picked URI.
        shadowOf(info.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(picture));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        awaitToast("头像上传成功！");
        String head = (String) user("id", "1").get("head");
        // The stored avatar URL is the host base URL followed by the relative path the server
        // saved as head.
        assertEquals(ApiDefine.HOST_BASE_URL + head, pref("avator"));
        // Fetching that URL from the stub returns the same bytes, which shows the upload really
        // reached the server.
        try (InputStream in = new URL(pref("avator")).openStream()) {
            assertEquals("picture-bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }

        click(info, R.id.my_info_phone_row);
        assertEquals(UpdatePhoneAty.class.getName(), className(nextStarted(info)));
        click(info, R.id.my_info_password_row);
        Intent change = nextStarted(info);
        assertEquals(ChangePasswordAty.class.getName(), className(change));
        // The password row passes "infromation" as "from", so the change screen's back arrow does
        // not go home.
        assertEquals("infromation", change.getStringExtra("from"));
    }

    @Test
    public void settingsRowsOpenTheirScreensAndCheckForUpdates() {
        signIn();
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("V1.0", text(settings, R.id.banben));
        // The two arrays run in parallel: each row's click must start the screen at the same
        // index.
        int[] rows = {R.id.change_password, R.id.setting_add_feedback, R.id.setting_add_help,
                R.id.setting_add_about, R.id.setting_add_service_statement};
        Class<?>[] screens = {ChangePasswordAty.class, FeedBackAty.class, HelpAty.class, AboutAty.class,
                ServiceStatementAty.class};
        for (int i = 0; i < rows.length; i++) {
            click(settings, rows[i]);
            assertEquals(screens[i].getName(), className(nextStarted(settings)));
        }

        click(settings, R.id.setting_add_update);
        // With no newer version row on the server, the check ends in a toast and no dialog.
        awaitToast("已经是最新版本");

        server.db.insert("versions", "version", "1.1", "url", "Uploads/app/gongwucang-1.1.apk", "content", "修复问题");
        click(settings, R.id.setting_add_update);
        // ProgressDialog extends AlertDialog, so the wait skips the progress dialog shown while
        // checking and stops at the update offer.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's handling is posted to the main looper, so it is idled before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = nextStarted(settings);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download link is the server's relative apk path with the host base URL in front.
        assertEquals(ApiDefine.HOST_BASE_URL + "Uploads/app/gongwucang-1.1.apk", download.getDataString());
    }

    @Test
    public void addressRowKeepsThePlacePickedInTheLocatedCity() {
        signIn();
        // The located city and an existing company address are stored first, so the test can show
        // that only the home address changes.
        PreferenceUtil.setEdit("cityy", "北京市", app());
        PreferenceUtil.setEdit("company_address", "国贸", app());
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_add_family_address);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The located city is passed to the picker as its "city" extra, and the picker shows it on
        // its label.
        assertEquals("北京市", pick.getStringExtra("city"));
        SearchAddressActivity picker = open(SearchAddressActivity.class, pick);
        assertEquals("北京市", text(picker, R.id.activity_city));
        ListView places = (ListView) picker.findViewById(R.id.activity_address_list);
        type(picker, R.id.activity_etaddress, "zzz");
        shadowOf(Looper.getMainLooper()).idle();
        // A keyword with no match leaves the list empty, and the picker stays open.
        assertEquals(0, places.getAdapter().getCount());
        assertFalse(picker.isFinishing());
        type(picker, R.id.activity_etaddress, "天安门");
        await(() -> places.getAdapter().getCount() > 0);
        // Picking a row finishes the picker with a result.
        places.performItemClick(places.getAdapter().getView(0, null, places), 0, 0);
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities on its own, so the picker's result
        // is handed to settings here.
        shadowOf(settings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("天安门", text(settings, R.id.setting_family_address));
        assertEquals("国贸", text(settings, R.id.setting_company_address));
        // A freshly opened settings screen shows the picked place, so it was saved and not only
        // drawn.
        assertEquals("天安门", text(open(SettingActivity.class), R.id.setting_family_address));
    }

    /** The place list of a picker opened around a point, once the searches have answered. */
    private ListView placesAround(LatLng point) {
        // The picker searches around the point passed as "startLL". Idling runs the pending search
        // callbacks so the list is filled when returned.
        SearchAddressActivity picker = open(SearchAddressActivity.class,
                new Intent(app(), SearchAddressActivity.class).putExtra("startLL", point));
        shadowOf(Looper.getMainLooper()).idle();
        return (ListView) picker.findViewById(R.id.activity_address_list);
    }

    @Test
    public void addressPickerListsAroundItsPointAndSearchesThePickedCity() {
        // No place within reach of the point, or none close to it: nothing, or its address alone.
        assertEquals(0, placesAround(new LatLng(0, 0)).getAdapter().getCount());
        assertEquals(1, placesAround(new LatLng(40.03, 116.52)).getAdapter().getCount());

        ListView places = placesAround(new LatLng(39.915119, 116.403963));
        SearchAddressActivity picker = (SearchAddressActivity) places.getContext();
        // Row 0 holds the point's own address, so the first place found nearby is row 1.
        assertEquals("天安门", text(places.getChildAt(1), R.id.location_name_tv));
        // A keyword found nowhere: one search in the city, one around the point, then the list empties.
        type(picker, R.id.activity_etaddress, "zzz");
        // Tasks run one at a time, up to 20. The assertion below fails if searches are still
        // queued after that, which catches a search that keeps posting new work.
        for (int i = 0; i < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        // Moving the clock 100 ms on lets a short delayed task run before the rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, places.getChildCount());

        // A city picked on the label is the one searched.
        click(picker, R.id.activity_city);
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(SelectCityActivity.class.getName(), className(pick));
        // The city picker replies with the result code Constants.RETURN_CITYNAME and the name
        // under DataConfig.mCityName. The label then takes it.
        shadowOf(picker).receiveResult(pick, Constants.RETURN_CITYNAME, new Intent().putExtra(DataConfig.mCityName, "上海市"));
        assertEquals("上海市", text(picker, R.id.activity_city));
        type(picker, R.id.activity_etaddress, "站");
        await(() -> places.getAdapter().getCount() > 0);
        // The search now runs in the picked city, which gives two matches with the station first.
        assertEquals(2, places.getAdapter().getCount());
        assertEquals("上海站", ((PoiInfo) places.getAdapter().getItem(0)).name);
    }

    @Test
    public void logoutAfterConfirmEndsTheSession() {
        signIn();
        String token = pref("token");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_add_exit);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Exit first asks for confirmation in a popup window, not a dialog.
        assertTrue(popup.isShowing());
        assertEquals("确定要退出登录吗？", ((TextView) popup.getContentView().findViewById(R.id.content_message)).getText().toString());
        popup.getContentView().findViewById(R.id.reset_cancel).performClick();
        assertFalse(popup.isShowing());
        // Cancelling closes the popup and leaves the session untouched.
        assertEquals(token, pref("token"));

        click(settings, R.id.setting_add_exit);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.reset_confirm).performClick();
        Intent login = awaitStarted(settings);
        assertEquals(LoginActivity.class.getName(), className(login));
        // The login screen clears the task, so no signed-in screen stays on the back stack.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PreferenceUtil.getValueB("isLogin", true, app()));
        assertEquals("", pref("token"));
        // Logging out also revokes the token on the server, not only in preferences.
        assertEquals("登录过期", post("User/get", "uid", "1", "token", token).get("msg").getAsString());
    }

    @Test
    public void feedbackIsCheckedAndStored() {
        signIn();
        FeedBackAty feedback = open(FeedBackAty.class);
        click(feedback, R.id.feedback_commit);
        assertEquals("请输入反馈内容", latestToast());
        // An empty text is refused locally, and no feedback row is written.
        assertTrue(server.db.table("feedback").isEmpty());
        type(feedback, R.id.feedback_edi, "司机很准时");
        click(feedback, R.id.feedback_commit);
        awaitToast("提交成功，感谢您的反馈！");
        assertTrue(feedback.isFinishing());
        // The stored row carries the signed-in user's uid along with the text.
        Map<String, Object> stored = server.db.find("feedback", "uid", "1");
        assertEquals("司机很准时", stored.get("content"));
    }

    @Test
    public void infoPagesShowTheirContent() throws Exception {
        HelpAty help = open(HelpAty.class);
        assertEquals("帮助与反馈", text(help, R.id.tv_title));
        // The help and agreement screens load their pages from the app's assets.
        assertEquals("file:///android_asset/Help.html", shadowOf((WebView) help.findViewById(R.id.web)).getLastLoadedUrl());
        ServiceStatementAty agreement = open(ServiceStatementAty.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertEquals("file:///android_asset/Service.html", shadowOf((WebView) agreement.findViewById(R.id.web)).getLastLoadedUrl());
        for (String page : new String[]{"Help.html", "Service.html"}) {
            try (InputStream in = app().getAssets().open(page)) {
                // Both assets must hold real markup, not a blank page.
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h4>"));
            }
        }
        // The about and contact screens share the same title.
        assertEquals("联系我们", text(open(AboutAty.class), R.id.tv_title));
        assertEquals("联系我们", text(open(ContactUsAty.class), R.id.tv_title));
    }

    @Test
    public void expiredSessionReturnsToLogin() {
        signIn();
        // Emptying the token map makes the stored session invalid on the server while the app
        // still thinks it is signed in.
        server.db.tokens.clear();
        FeedBackAty feedback = open(FeedBackAty.class);
        type(feedback, R.id.feedback_edi, "你好");
        click(feedback, R.id.feedback_commit);
        awaitToast("登陆过期，请重新登陆");
        Intent login = nextStarted(feedback);
        assertEquals(LoginActivity.class.getName(), className(login));
        // On an expired session the app starts login as a new task, clears isLogin and uid, and
        // sends nothing to the feedback table.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(PreferenceUtil.getValueB("isLogin", true, app()));
        assertEquals("", pref("uid"));
        assertTrue(server.db.table("feedback").isEmpty());
    }
}
