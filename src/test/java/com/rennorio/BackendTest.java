package com.rennorio;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennorio.backend.BackendServer;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Each test gets a fresh backend stand-in on a free port, with the app pointed at it.
 */
public abstract class BackendTest {
    protected static final String WORKER = "13800000000";
    protected static final String UNVERIFIED = "13900000000";
    protected static final String PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startBackend() {
        // blankj keeps its SharedPreferences in a static cache that outlives Robolectric's reset:
        // without this, a login saved by one test is still there in the next.
        SPStaticUtils.clear();
        server = BackendServer.start(0);
        BaseURL.baseUrl = server.baseUrl();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void stopBackend() {
        // ButterKnife's click debouncing is static and comes back on through a main-looper post:
        // run it, so that a click at the end of one test does not swallow the next test's first.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper (and its clock) until the condition holds, for up to ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Logs in against the backend as LoginActivity does and saves what it saves. */
    protected JsonObject logIn(String phone) throws Exception {
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(BaseURL.baseUrl + BaseURL.login)
                .post(new FormBody.Builder().add("phone", phone).add("password", PASSWORD).build())
                .build()).execute();
        JsonObject user = JsonParser.parseString(response.body().string()).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonObject("user");
        SPStaticUtils.put(BaseConstant.LoginState, true);
        SPStaticUtils.put(BaseConstant.isRealName, user.get("state").getAsInt() == 2);
        SPStaticUtils.put(BaseConstant.USER_TOKEN, user.get("token").getAsString());
        SPStaticUtils.put(BaseConstant.userphone, phone);
        return user;
    }

    /** The text of the latest toast: blankj's toasts show a custom view. */
    protected static String latestToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text, then forgets the toasts shown so far. */
    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(latestToast()));
        ToastUtils.cancel();
        ShadowToast.reset();
    }

    /** Waits for the next screen the app opens, skipping intents without a component (permission requests). */
    protected static Intent screenOpenedBy(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            do {
                next[0] = shadowOf(activity).getNextStartedActivity();
            } while (next[0] != null && next[0].getComponent() == null);
            return next[0] != null;
        });
        return next[0];
    }

    /** Scrolls list to one end and drags 300 px on the refresh layout around it: down refreshes, up loads more. */
    protected static void pull(RecyclerView list, boolean down) {
        list.scrollToPosition(down ? 0 : Math.max(0, list.getAdapter().getItemCount() - 1));
        waitFor(() -> !list.canScrollVertically(down ? -1 : 1));
        View layout = (View) list.getParent();
        float from = down ? 100 : 400, to = 500 - from;
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under view has exactly this text. */
    protected static boolean showsText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
