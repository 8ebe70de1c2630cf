/*
 * Exercises the wallet, account binding, withdrawal, transactions and income screens against the
 * test backend, logged in as the worker. The usual path opens the wallet, waits for its loading
 * dialog to close and then runs the screen the wallet started. Meanwhile the wallet's controller
 * is paused and stopped, then restarted and resumed, so the wallet asks for its balance again on
 * return. Helpers bind an account with a direct HTTP POST carrying the stored token, type into the
 * shared input and tap the shared confirm button, and read a list row as title, time and amount
 * joined by spaces. Storing a stale token makes the server refuse, which several tests use for
 * failure handling.
 */
package com.rennorio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.rennorio.R;
import com.rennorio.BackendTest;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends BackendTest {

    /** Binds an Alipay account for the logged-in worker straight on the backend. */
    private void bindAlipay() throws Exception {
        // The token header is read from the same preference the app uses, so the binding is made
        // for the logged-in worker; the response is closed without being checked.
        new OkHttpClient().newCall(new Request.Builder().url(BaseURL.baseUrl + BaseURL.bindAlipayAccount)
                .header("token", SPStaticUtils.getString(BaseConstant.USER_TOKEN))
                .post(new FormBody.Builder().add("aliNum", "worker@example.com").build()).build()).execute().close();
    }

    /** The wallet shows a loading dialog while it asks for the balance. */
    private static void waitForLoading() {
        // Expects the wallet to have shown its dialog already, since the latest dialog is read
        // without a null check; waits until that dialog is hidden.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The binding and withdrawal screens share the input id and confirm button id, so one helper
     * serves both.
     */
    private static void submit(Activity activity, String typed) {
        ((EditText) activity.findViewById(R.id.cardNumEt)).setText(typed);
        activity.findViewById(R.id.sureBtn).performClick();
    }

    @Test
    public void withdrawingWithoutAnAccountBindsOneFirst() throws Exception {
        logIn(WORKER);
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        waitForLoading();
        // The balance the backend starts the worker with.
        assertEquals("100.00", text(wallet.get(), R.id.blancelb));
        wallet.get().findViewById(R.id.tixianLb).performClick();
        // With no account bound, the withdraw tap opens the binding screen instead of the
        // withdrawal screen.
        Intent next = shadowOf(wallet.get()).getNextStartedActivity();
        assertEquals(BindingAlipayActivity.class.getName(), next.getComponent().getClassName());

        // Pausing and stopping lets the later restart and resume run the wallet's return path.
        wallet.pause().stop();
        BindingAlipayActivity binding = Robolectric.buildActivity(BindingAlipayActivity.class, next).setup().get();
        // A lone space is refused with the empty-account message, like empty input.
        submit(binding, " ");
        waitForToast("输入的账号不能为空");
        submit(binding, "worker@example.com");
        waitForToast("绑定成功");
        assertTrue(binding.isFinishing());

        // On return the wallet loads again, sees the bound account, and the same tap now opens the
        // withdrawal screen.
        wallet.restart().resume();
        waitForLoading();
        wallet.get().findViewById(R.id.tixianLb).performClick();
        assertEquals(TiXianActivity.class.getName(),
                shadowOf(wallet.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWalletReplyWithoutDataLeavesTheWithdrawTapAlone() throws Exception {
        logIn(WORKER);
        // With the stale token the balance request is refused and the login screen is opened, so
        // the wallet never receives data.
        SPStaticUtils.put(BaseConstant.USER_TOKEN, "stale");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitForToast("登录已过期，请重新登录");
        assertEquals(LoginActivity.class.getName(), screenOpenedBy(wallet).getComponent().getClassName());
        wallet.findViewById(R.id.tixianLb).performClick();
        // With no data loaded, the withdraw tap starts no screen at all.
        assertNull(shadowOf(wallet).getNextStartedActivity());
    }

    @Test
    public void aValidWithdrawalLowersTheBalance() throws Exception {
        logIn(WORKER);
        // Binding first lets the withdraw tap go straight to the withdrawal screen.
        bindAlipay();
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        waitForLoading();
        wallet.get().findViewById(R.id.tixianLb).performClick();
        Intent next = shadowOf(wallet.get()).getNextStartedActivity();
        wallet.pause().stop();

        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class, next).setup().get();
        // Withdrawing 30.5 from 100.00 leaves 69.50, which the wallet shows once it reloads after
        // the restart.
        submit(tiXian, "30.5");
        waitForToast("申请提现成功,请耐心等待");
        assertTrue(tiXian.isFinishing());
        wallet.restart().resume();
        waitFor(() -> "69.50".equals(text(wallet.get(), R.id.blancelb)));
    }

    @Test
    public void withdrawalsAreCheckedHereAndRefusedByTheServer() throws Exception {
        logIn(WORKER);
        // Opened on its own, without the wallet's intent.
        TiXianActivity tiXian = Robolectric.buildActivity(TiXianActivity.class).setup().get();
        // Empty, zero, three decimals and a lone dot are each refused on the screen; zero gets a
        // message of its own.
        submit(tiXian, "");
        waitForToast("请输入提现金额");
        submit(tiXian, "0");
        waitForToast("提现金额不能为空");
        submit(tiXian, "1.234");
        waitForToast("请输入合法的金额格式");
        submit(tiXian, ".");
        waitForToast("请输入合法的金额格式");
        // A well-formed amount with no account bound is refused by the server's reply.
        submit(tiXian, "10");
        waitForToast("请先绑定支付宝账号");
        bindAlipay();
        // With an account bound, 100.01 exceeds the 100.00 balance and the server refuses it.
        submit(tiXian, "100.01");
        waitForToast("余额不足");
        // No refusal finishes the screen.
        assertFalse(tiXian.isFinishing());
    }

    @Test
    public void theTransactionsRowListsEveryMovement() throws Exception {
        logIn(WORKER);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.jiaoyiBackV).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        assertEquals(TransactionDetailsActivity.class.getName(), next.getComponent().getClassName());

        TransactionDetailsActivity details = Robolectric.buildActivity(TransactionDetailsActivity.class, next).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // The backend holds three movements; row 0 is a withdrawal with a minus sign, row 2 an
        // order income with a plus.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals("提现 2024-05-13 09:00:00 -420.00", row(list, 0));
        assertEquals("订单收入 2024-05-02 16:00:00 +260.00", row(list, 2));
    }

    @Test
    public void theIncomeScreenListsTheOrderIncomes() throws Exception {
        logIn(WORKER);
        MonthDetailActivity income = Robolectric.buildActivity(MonthDetailActivity.class).setup().get();
        RecyclerView list = income.findViewById(R.id.recyclerView);
        // Only order incomes are listed here: two rows.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("订单收入 2024-05-12 18:00:00 +260.00", row(list, 0));
    }

    @Test
    public void aFailedRefreshOfTheTransactionsOrIncomesEndsSoTheNextPullReloads() throws Exception {
        logIn(WORKER);
        String token = SPStaticUtils.getString(BaseConstant.USER_TOKEN);
        // The same failure-then-reload sequence runs on both list screens.
        for (Class<? extends Activity> screen : Arrays.asList(TransactionDetailsActivity.class, MonthDetailActivity.class)) {
            RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recyclerView);
            waitFor(() -> list.getChildCount() > 0);
            // Remembered so the reload after the token is restored must bring back the same number
            // of rows.
            int rows = list.getChildCount();
            SPStaticUtils.put(BaseConstant.USER_TOKEN, "stale");
            // The refresh with the stale token is refused and the list is emptied.
            pull(list, true);
            waitForToast("登录已过期，请重新登录");
            waitFor(() -> list.getChildCount() == 0);
            SPStaticUtils.put(BaseConstant.USER_TOKEN, token);
            // This second pull reloading the list shows the failed refresh was ended and not left
            // running.
            pull(list, true);
            waitFor(() -> list.getChildCount() == rows);
        }
    }

    /** What a row of the transactions or the income list shows. */
    private static String row(RecyclerView list, int position) {
        // Positions count the views the list has attached, so the row must already be laid out.
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.tv_tixian)).getText() + " " + ((TextView) row.findViewById(R.id.tv_time)).getText()
                + " " + ((TextView) row.findViewById(R.id.tv_money)).getText();
    }
}
