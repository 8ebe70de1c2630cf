/*
 * Tests the main screen's home tab: the banner, the receive switch, and the offer and grab flow.
 * openHome logs in, builds the main screen, keeps its controller, receive button and status line
 * in fields, and waits for the banner's first reply. startReceiving taps the button and waits
 * until it is enabled again with the stop label and the status shows listening, then runs the main
 * looper's queue. The screen keeps polling the server while it runs; a stale token makes a poll
 * fail with a login-expired toast and opens login. Dialogs are read as the latest one ShadowDialog
 * recorded.
 */
package com.rennorio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.example.rennorio.R;
import com.rennorio.BackendTest;
import com.rennorio.activity.BanaerDetailsActivity;
import com.rennorio.activity.LoginActivity;
import com.rennorio.activity.MainActivity;
import com.rennorio.activity.QiangDanActivity;
import com.rennorio.activity.RealNameActivity;
import com.rennorio.base.BaseConstant;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends BackendTest {
    /**
     * Kept so tests can pause, stop, restart and resume the same screen.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private Button button;
    private TextView status;

    /** Opens the main screen on its home tab once the first banner reply has arrived. */
    private void openHome(String phone) throws Exception {
        logIn(phone);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        button = main.findViewById(R.id.button);
        status = main.findViewById(R.id.reciverOrderState);
        Banner banner = main.findViewById(R.id.banner_home_manager);
        // The banner has pages only after the server's banner reply has arrived.
        waitFor(() -> banner.getChildCount() > 0);
    }

    private void startReceiving() {
        button.performClick();
        waitFor(() -> button.isEnabled() && "停止接单".equals(button.getText().toString())
                && "正在听单中...".equals(status.getText().toString()));
        // Runs the work queued on the main looper before the test acts further.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsTheServersPicturesAndATapOpensItsDetails() throws Exception {
        openHome(WORKER);
        Banner banner = main.findViewById(R.id.banner_home_manager);
        assertEquals(3, banner.getChildCount());
        for (int i = 0; i < 3; i++) {
            ImageView page = (ImageView) banner.getChildAt(i);
            // The Glide request's text must name the server's base URL plus img/bannerN.png, N
            // counting from 1; page 0 expects banner1.png.
            String picture = "model=" + server.baseUrl() + "img/banner" + (i + 1) + ".png,";
            // Each page's image load must complete before its request text is read.
            waitFor(() -> new DrawableImageViewTarget(page).getRequest().isComplete());
            Request request = new DrawableImageViewTarget(page).getRequest();
            assertTrue(request.toString(), request.toString().contains(picture));
        }

        // A tap on the second page opens its details, whose content arrives in a later reply.
        banner.getChildAt(1).performClick();
        Intent details = screenOpenedBy(main);
        assertEquals(BanaerDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(BanaerDetailsActivity.class, details).setup().get();
        TextView content = screen.findViewById(R.id.tv_content);
        waitFor(() -> content.getText().length() > 0);
        assertEquals("新人奖励", text(screen, R.id.tv_top_bar_center));
        assertEquals("新用户完成首单可获得额外奖励。", content.getText().toString());
    }

    @Test
    public void aBannerTapAfterAFailedPollStillOpensTheDetails() throws Exception {
        openHome(WORKER);
        // The next poll uses the stale token, fails and opens login, but the banner keeps its
        // pages.
        SPStaticUtils.put(BaseConstant.USER_TOKEN, "stale");
        waitForToast("登录已过期，请重新登录");
        assertEquals(LoginActivity.class.getName(), screenOpenedBy(main).getComponent().getClassName());
        ((Banner) main.findViewById(R.id.banner_home_manager)).getChildAt(0).performClick();
        assertEquals(BanaerDetailsActivity.class.getName(), screenOpenedBy(main).getComponent().getClassName());
    }

    @Test
    public void theSwitchsReplyAfterTheScreenStoppedIsShownAndPollingGoesOnAtRestart() throws Exception {
        openHome(WORKER);
        // Tapping and then stopping at once makes the switch's reply arrive while the screen is
        // stopped; it still updates the button.
        button.performClick();
        controller.pause().stop();
        waitFor(() -> button.isEnabled());
        assertEquals("停止接单", button.getText().toString());
        controller.restart().resume();
        // After the restart polling resumes and finds the offer, opening the grab screen.
        assertEquals(QiangDanActivity.class.getName(), screenOpenedBy(main).getComponent().getClassName());
    }

    @Test
    public void anUnverifiedWorkerIsSentToTheRealNameCheck() throws Exception {
        openHome(UNVERIFIED);
        // An unverified tap shows the verification dialog instead of asking the server; confirming
        // closes it and opens verification, leaving the button on the start label.
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先进行实名认证!", text(dialog, R.id.title_content));
        dialog.findViewById(R.id.confirm_bt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(RealNameActivity.class.getName(), screenOpenedBy(main).getComponent().getClassName());
        assertEquals("开始接单", button.getText().toString());
    }

    @Test
    public void aVerifiedWorkerReceivesGrabsAnOfferAndSeesItInProgress() throws Exception {
        openHome(WORKER);
        startReceiving();
        // The offer arrives by a poll and carries id, order number and coordinates as string
        // extras.
        Intent offer = screenOpenedBy(main);
        assertEquals(QiangDanActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("4", offer.getStringExtra("id"));
        assertEquals("240520001", offer.getStringExtra("orderId"));
        assertEquals("30.27", offer.getStringExtra("latitude"));
        assertEquals("120.15", offer.getStringExtra("longitude"));

        List<String> statusLines = new ArrayList<>();
        // Records each text the status line takes, since two polls in one step could replace an
        // intermediate line before it is read.
        status.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                statusLines.add(s.toString());
            }
        });
        Activity grab = Robolectric.buildActivity(QiangDanActivity.class, offer).setup().get();
        // The grab screen loads the order, so the test waits until its address is listed.
        waitFor(() -> showsText(grab.findViewById(R.id.qiangDanRecyclerView), "地址:杭州市西湖区天目山路300号"));
        grab.findViewById(R.id.grabBtn).performClick();
        waitForToast("抢单成功");
        assertTrue(grab.isFinishing());

        // Two polls may answer within one step: the watcher keeps every line the status showed.
        waitFor(() -> statusLines.contains("等待雇主确认"));
        waitFor(() -> "一个订单正在进行".equals(status.getText().toString()));
        // While an order is in progress the receive button is hidden.
        assertEquals(View.GONE, button.getVisibility());
        // The orders tab lists the grabbed order once its reply arrives.
        main.findViewById(R.id.rb_order).performClick();
        waitFor(() -> showsText(main.findViewById(R.id.orderRecyclerView), "杭州市西湖区天目山路300号"));
    }

    @Test
    public void anOrderAlreadyGrabbedIsRefusedWithTheServersMessage() throws Exception {
        logIn(WORKER);
        Intent offer = new Intent(RuntimeEnvironment.getApplication(), QiangDanActivity.class)
                .putExtra("id", "4").putExtra("orderId", "240520001")
                .putExtra("latitude", "30.27").putExtra("longitude", "120.15");
        Activity first = Robolectric.buildActivity(QiangDanActivity.class, offer).setup().get();
        first.findViewById(R.id.grabBtn).performClick();
        waitForToast("抢单成功");

        Activity second = Robolectric.buildActivity(QiangDanActivity.class, offer).setup().get();
        second.findViewById(R.id.grabBtn).performClick();
        waitForToast("订单已被抢");
        assertFalse(second.isFinishing());
    }

    @Test
    public void stopReceivingAsksFirstAndTurnsReceivingOffOnNotWaiting() throws Exception {
        openHome(WORKER);
        startReceiving();
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否在等一会?", text(dialog, R.id.title_content));
        // Confirming the first dialog keeps receiving on: the button stays enabled with the stop
        // label.
        dialog.findViewById(R.id.confirm_bt).performClick();
        assertTrue(button.isEnabled());
        assertEquals("停止接单", button.getText().toString());

        // Lets the confirm's queued work finish before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("不等了", text(dialog, R.id.cancel_bt));
        // The cancel button of the second dialog turns receiving off.
        dialog.findViewById(R.id.cancel_bt).performClick();
        // The button comes back with the switch's reply; the status line goes once a banner reply
        // reads receiving as off on the server (a poll may bring that first).
        waitFor(() -> button.isEnabled() && status.getVisibility() == View.GONE);
        assertEquals("开始接单", button.getText().toString());
    }

    @Test
    public void theServersRefusalToStartReceivingIsToasted() throws Exception {
        openHome(UNVERIFIED);
        // Saved as verified on this device while the server still says otherwise.
        SPStaticUtils.put(BaseConstant.isRealName, true);
        // The server refuses with its own message; the button returns enabled on the start label.
        button.performClick();
        waitForToast("请先进行实名认证");
        assertEquals("开始接单", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
