/*
 * Robolectric tests of the worker's order tab, the order track screen, its review and its cost
 * details, run against the backend stub. Orders are put into the needed state over plain HTTP
 * through call and grab, using the saved token. Screens are then built with an "id" extra and
 * polled until the backend's data shows. confirmSubmit steps an order through its states by way of
 * confirm dialogs, while nextScreen, row, rowText and texts read results out of started intents
 * and views. The map's device position comes from the amap.* system properties, which
 * clearDevicePosition removes after every test.
 */
package com.rennorio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.rennorio.R;
import com.google.gson.JsonParser;
import com.rennorio.BackendTest;
import com.rennorio.base.BaseConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The order tab, an order's track screen, its review and its cost details. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackTest extends BackendTest {
    @Test
    @Config(qualifiers = "h1000dp") // room for all four rows
    public void orderTabListsTheOrdersAndOpensTrackAndCostDetails() throws Exception {
        // Order 4 becomes this worker's, so the tab shows it as in progress in the first row.
        grab("4");
        call("getBannerList", ""); // the employer confirms the grabbed order
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_order).performClick();
        RecyclerView list = main.findViewById(R.id.orderRecyclerView);
        // Rows are bound asynchronously after the request returns, so the test waits for all four.
        waitFor(() -> list.getChildCount() == 4);
        assertEquals("进行中", rowText(list, 0, R.id.statusText));
        assertEquals("杭州市西湖区天目山路300号", rowText(list, 0, R.id.addressText));
        assertEquals("¥240.00", rowText(list, 0, R.id.priceText));
        assertEquals("待评价", rowText(list, 1, R.id.statusText));
        assertEquals("待收款", rowText(list, 2, R.id.statusText));
        assertEquals("已完成", rowText(list, 3, R.id.statusText));
        // the cost entry is offered for finished orders only
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_details).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.tv_details).getVisibility());

        // Row 1 carries id "3" and row 2 id "2", so the extra is the row's order id and not its
        // position.
        row(list, 1).performClick();
        Intent track = nextScreen(main);
        assertEquals(EmployeeTrackActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("3", track.getStringExtra("id"));
        row(list, 2).findViewById(R.id.tv_details).performClick();
        Intent cost = nextScreen(main);
        assertEquals(CostDetailActivity.class.getName(), cost.getComponent().getClassName());
        assertEquals("2", cost.getStringExtra("id"));
    }

    @Test
    public void trackShowsTheOrderAndDrawsTheRouteToIt() throws Exception {
        // The device position for the map is read from these properties; @After clears them.
        System.setProperty("amap.latitude", "30.25");
        System.setProperty("amap.longitude", "120.10");
        grab("4");
        EmployeeTrackActivity track = openTrack("4");
        assertEquals("联系人: 张老板", text(track, R.id.nickName));
        assertEquals("工作地点: 杭州市西湖区天目山路300号", text(track, R.id.work_address));
        assertEquals("出发", text(track, R.id.btn_submit));
        assertEquals("取消订单", text(track, R.id.tv_top_bar_right));

        AMap map = ((MapView) track.findViewById(R.id.v_map)).getMap();
        // The route is drawn only after the route search answers, so the test waits for a polyline
        // before reading the markers.
        waitFor(() -> !map.getPolylines().isEmpty());
        assertEquals(2, map.getMarkers().size());
        // Marker 0 sits at the device position and marker 1 at the order's place.
        assertLatLng(30.25, 120.10, map.getMarkers().get(0).getPosition());
        assertLatLng(30.2745, 120.1263, map.getMarkers().get(1).getPosition());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        assertLatLng(30.25, 120.10, route.get(0));
        // The route runs from the device position to the order's place.
        assertLatLng(30.2745, 120.1263, route.get(route.size() - 1));
    }

    @Test
    public void workerDepartsStartsAndFinishesTheOrder() throws Exception {
        grab("4");
        EmployeeTrackActivity track = openTrack("4");
        RecyclerView trail = track.findViewById(R.id.recycle);

        // Each step checks the confirm title, then waits for the next button label: 出发 → 开始工作 →
        // 确认完成 → 评价.
        confirmSubmit(track, "确认现在出发吗？", "开始工作");
        // Once the worker has departed, the cancel action is hidden.
        assertEquals(View.GONE, track.findViewById(R.id.tv_top_bar_right).getVisibility());
        // The trail gains one row per confirmed step.
        waitFor(() -> trail.getChildCount() == 1);
        assertEquals("已出发", rowText(trail, 0, R.id.tv_des));

        confirmSubmit(track, "确认已到达并开始工作吗？", "确认完成");
        waitFor(() -> trail.getChildCount() == 2);

        confirmSubmit(track, "确认工作已经完成吗？", "评价");
        waitFor(() -> trail.getChildCount() == 3);
        assertEquals("工作完成", rowText(trail, 2, R.id.tv_des));
        // After the work is finished, the top-right action becomes cost details.
        assertEquals("费用详情", text(track, R.id.tv_top_bar_right));
    }

    @Test
    public void cancellingReloadsTheOrderInItsNewState() throws Exception {
        grab("4");
        EmployeeTrackActivity track = openTrack("4");
        // While the order is not yet started, the top-right action is 取消订单, as
        // trackShowsTheOrderAndDrawsTheRouteToIt checks.
        track.findViewById(R.id.tv_top_bar_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要取消这个订单吗？", text(dialog, R.id.title_tv));
        assertEquals("坚持取消", text(dialog, R.id.confirm_bt));
        dialog.findViewById(R.id.confirm_bt).performClick();
        waitForToast("订单已取消！");
        // the reloaded order is cancelled: nothing is left to do on it
        waitFor(() -> track.findViewById(R.id.btn_submit).getVisibility() == View.GONE);
        assertEquals(View.GONE, track.findViewById(R.id.tv_top_bar_right).getVisibility());
        assertEquals(View.GONE, track.findViewById(R.id.v_info).getVisibility());
    }

    @Test
    public void refusalsOfAStaleScreenAreToasted() throws Exception {
        grab("4");
        EmployeeTrackActivity track = openTrack("4");
        call("getWorkerUpdateState", "id=4&state=0"); // departed meanwhile, e.g. on another phone

        track.findViewById(R.id.tv_top_bar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        // The screen still offers cancel, but the backend sees a departed order and refuses.
        waitForToast("订单已开始,无法取消");

        // Idles so the debounce lets this second click through.
        shadowOf(Looper.getMainLooper()).idle();
        track.findViewById(R.id.btn_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_bt).performClick();
        waitForToast("订单状态已变化");
        // After the refusal the button keeps its old label.
        assertEquals("出发", text(track, R.id.btn_submit));
    }

    @Test
    public void reviewOfAFinishedOrderIsSentAndTheOrderMovesOn() throws Exception {
        // Seeded order 3 is already waiting for a review (待评价 in the order tab).
        logIn(WORKER);
        EmployeeTrackActivity track = openTrack("3");
        assertEquals("评价", text(track, R.id.btn_submit));
        track.findViewById(R.id.btn_submit).performClick();
        Intent intent = nextScreen(track);
        assertEquals(GjjCommentActivity.class.getName(), intent.getComponent().getClassName());

        // The review screen is built from the track screen's own intent, so the employer's name,
        // age and order count come through its extras.
        GjjCommentActivity comment = Robolectric.buildActivity(GjjCommentActivity.class, intent).setup().get();
        assertEquals("刘经理", text(comment, R.id.namelb));
        assertEquals("41岁", text(comment, R.id.agelb));
        assertEquals("共接2单", text(comment, R.id.number));
        ((RatingBar) comment.findViewById(R.id.speedRatingBar)).setRating(4);
        ((RatingBar) comment.findViewById(R.id.serviceBar)).setRating(5);
        ((RatingBar) comment.findViewById(R.id.qualityBar)).setRating(3);
        ((EditText) comment.findViewById(R.id.editText)).setText("准时付款");
        comment.findViewById(R.id.tv_top_bar_right).performClick();
        waitFor(comment::isFinishing);
        // The review's toast is a custom view, so its texts are gathered rather than read from a
        // message.
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("评价成功"));

        // reviewed: the order is done, only its costs are left to see
        EmployeeTrackActivity again = openTrack("3");
        // The reloaded order has no next step, so submit is hidden.
        waitFor(() -> again.findViewById(R.id.btn_submit).getVisibility() == View.GONE);
        assertEquals("费用详情", text(again, R.id.tv_top_bar_right));
    }

    @Test
    public void costDetailsShowWhatTheBackendComputes() throws Exception {
        logIn(WORKER);
        // Order 1 is finished, so no submit step is offered.
        EmployeeTrackActivity track = openTrack("1");
        assertEquals(View.GONE, track.findViewById(R.id.btn_submit).getVisibility());
        track.findViewById(R.id.tv_top_bar_right).performClick();
        Intent intent = nextScreen(track);
        assertEquals(CostDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The track screen finishes itself when it opens the cost details.
        assertTrue(track.isFinishing());

        CostDetailActivity cost = Robolectric.buildActivity(CostDetailActivity.class, intent).setup().get();
        // Waits on the total, then checks the parts: 13:00 to 16:00 is 3 hours, 1 hour over, so
        // 200.00 + 1 × 60.00 = 260.00.
        waitFor(() -> "¥260.00".equals(text(cost, R.id.moneylb)));
        assertEquals("200.00元", text(cost, R.id.startMoney));
        assertEquals("60.00元/小时", text(cost, R.id.overMoney));
        assertEquals("2024-05-02 13:00:00", text(cost, R.id.start_time));
        assertEquals("2024-05-02 16:00:00", text(cost, R.id.end_time));
        assertEquals("3小时0分钟", text(cost, R.id.total_time));
        assertEquals("超出1小时0分钟", text(cost, R.id.overTime));
        assertEquals("60.00元", text(cost, R.id.overMoneyLb));
        assertEquals("260.00元", text(cost, R.id.realPayMoney));
    }

    @After
    public void clearDevicePosition() {
        // Runs even when a test fails, so the position does not leak into the next test.
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    // ---------------------------------------------------------------- helpers

    /** Logs the worker in, turns receiving on and grabs the offered order id over HTTP. */
    private void grab(String id) throws Exception {
        // Turns receiving on, checks the order is on offer, then grabs it. The trailing comma in
        // the match keeps id 4 from matching 40.
        logIn(WORKER);
        call("getOnOffReceipt", "receipt=1");
        assertTrue(call("getAccessOrderList", "").contains("\"id\":" + id + ","));
        call("grabOrder", "id=" + id);
    }

    /** Calls the backend with the saved token; fails unless it answers errcode 0. */
    private String call(String path, String query) throws Exception {
        // Uses a fresh OkHttpClient instead of the app's, with the token the login saved.
        String token = SPStaticUtils.getString(BaseConstant.USER_TOKEN);
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + path + "?" + query).header("token", token).build())
                .execute().body().string();
        // The body is the failure message, so a refusal shows the server's reply.
        assertEquals(body, 0, JsonParser.parseString(body).getAsJsonObject().get("errcode").getAsInt());
        return body;
    }

    private static EmployeeTrackActivity openTrack(String id) {
        Intent intent = new Intent().putExtra("id", id);
        EmployeeTrackActivity track = Robolectric.buildActivity(EmployeeTrackActivity.class, intent).setup().get();
        // The contact name ends with 老板 only once the order's data has loaded.
        waitFor(() -> text(track, R.id.nickName).endsWith("老板"));
        return track;
    }

    /** Clicks btn_submit, checks the confirm dialog's title, confirms and waits for the reload. */
    private static void confirmSubmit(EmployeeTrackActivity track, String title, String nextButton) {
        // Idles before clicking so the debounce from the previous step lets this click through.
        shadowOf(Looper.getMainLooper()).idle();
        track.findViewById(R.id.btn_submit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog, R.id.title_tv));
        dialog.findViewById(R.id.confirm_bt).performClick();
        waitForToast("修改状态成功！");
        // Waits for the reload to relabel the submit button with the next step.
        waitFor(() -> nextButton.equals(text(track, R.id.btn_submit)));
    }

    private static Intent nextScreen(Activity activity) {
        Intent intent;
        // Skips started intents without a component; returns null once the queue is empty.
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, which is why a test
        // uses a taller screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** All texts shown in a view tree (the review's custom toast has no message id). */
    private static String texts(View view) {
        // A TextView gives its text and a ViewGroup joins its children's texts, each followed by a
        // newline; any other view gives an empty string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    private static void assertLatLng(double latitude, double longitude, LatLng point) {
        // Allows 1e-6 degrees of difference in each coordinate.
        assertEquals(latitude, point.latitude, 1e-6);
        assertEquals(longitude, point.longitude, 1e-6);
    }
}
