package net.galtenex.gongwucang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.galtenex.gongwucang.utils.ActivityUtils;
import net.galtenex.gongwucang.utils.PreferenceUtil;
import net.galtenex.gongwucang.widget.CustomProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub server once per JVM on a free port, points the app at it (api.base.url) before
 * any app class reads the address, and gives each test fresh server data.
 */
public abstract class AppTestBase {

    protected static StubServer server;

    static {
        try (ServerSocket socket = new ServerSocket(0)) {
            int port = socket.getLocalPort();
            socket.close();
            server = StubServer.start(port);
            System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Before
    public void resetServer() {
        server.reset();
    }

    /**
     * A loading dialog still open when a test ends waits for an answer: wait for it while its screen
     * lives, then close what is left, so that neither the answer nor the dialog's 15 s "网络异常"
     * timeout lands in the next test.
     */
    @After
    public void closeLoadingDialogs() {
        await(() -> loadingDialogs(true).isEmpty());
        for (Dialog dialog : loadingDialogs(false)) {
            dialog.dismiss();
        }
    }

    private static List<Dialog> loadingDialogs(boolean ofLiveScreens) {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context screen = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (dialog instanceof CustomProgressDialog && dialog.isShowing()
                    && (!ofLiveScreens || screen instanceof Activity && ActivityUtils.isAlive((Activity) screen))) {
                open.add(dialog);
            }
        }
        return open;
    }

    protected Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds (server replies arrive on OkHttp's thread); a
     * condition that throws has not come true yet.
     */
    protected void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException | AssertionError e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stub server, as the app would, and returns its JSON answer. */
    protected static JsonObject post(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], StandardCharsets.UTF_8));
            }
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the seeded user in on the server and stores the session as the login screen does. */
    protected JsonObject signIn() {
        JsonObject user = post("User/login", "mobile", "13800000000", "password", "123456")
                .getAsJsonObject("data").getAsJsonObject("user");
        Context c = app();
        PreferenceUtil.setEdit("uid", user.get("id").getAsString(), c);
        PreferenceUtil.setEdit("token", user.get("token").getAsString(), c);
        PreferenceUtil.setEditB("isLogin", true, c);
        PreferenceUtil.setEdit("mobile_phone", user.get("mobile").getAsString(), c);
        PreferenceUtil.setEdit("nowtime", user.get("nowtime").getAsString(), c);
        PreferenceUtil.setEditB("isFirstRunLead", false, c);
        return user;
    }
}
