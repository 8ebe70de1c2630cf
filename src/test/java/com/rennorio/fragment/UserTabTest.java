package com.rennorio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.rennorio.R;
import com.rennorio.BackendTest;
import com.rennorio.activity.LoginActivity;
import com.rennorio.activity.MainActivity;
import com.rennorio.activity.MessageDetailActivity;
import com.rennorio.activity.MonthDetailActivity;
import com.rennorio.activity.PresonalInfoActivity;
import com.rennorio.activity.RealNameActivity;
import com.rennorio.activity.WalletActivity;
import com.rennorio.base.BaseConstant;
import com.rennorio.bean.PersonalInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTabTest extends BackendTest {
    private MainActivity main;

    /** Logs in, opens the main screen and picks a tab with its bottom button. */
    private void openTab(String phone, int tabButton) throws Exception {
        logIn(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tabButton).performClick();
    }

    private void openMeTab() throws Exception {
        openTab(WORKER, R.id.rb_user);
        waitFor(() -> "小王".equals(text(main, R.id.tv_user_name)));
    }

    @Test
    public void theMeTabShowsTheLoggedInWorker() throws Exception {
        openMeTab();
        assertEquals(WORKER, text(main, R.id.phoneNum));
        assertEquals("100.00", text(main, R.id.walletNum));
        assertEquals("520.00", text(main, R.id.ruNum));
        assertEquals("RN0001", text(main, R.id.invite));
        assertEquals("已实名", text(main, R.id.renstatus));
    }

    @Test
    public void eachRowOfTheMeTabOpensItsScreen() throws Exception {
        openMeTab();
        main.findViewById(R.id.v_user_info).performClick();
        Intent info = screenOpenedBy(main);
        assertEquals(PresonalInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("小王", ((PersonalInfoBean.UserBean) info.getSerializableExtra("bean")).getNickname());
        assertEquals(WalletActivity.class.getName(), openRow(R.id.walletBackV));
        assertEquals(MonthDetailActivity.class.getName(), openRow(R.id.ruBackV));
        assertEquals(RealNameActivity.class.getName(), openRow(R.id.renBackV));
    }

    private String openRow(int row) {
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(row).performClick();
        return screenOpenedBy(main).getComponent().getClassName();
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        openMeTab();
        main.findViewById(R.id.sinOutAccount).performClick();
        assertEquals(LoginActivity.class.getName(), screenOpenedBy(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(SPStaticUtils.getBoolean(BaseConstant.LoginState, false));
        assertFalse(SPStaticUtils.contains(BaseConstant.USER_TOKEN));
        assertFalse(SPStaticUtils.contains(BaseConstant.userphone));
    }

    @Test
    public void theMessageTabListsTheMessagesAndATapOpensOne() throws Exception {
        openTab(WORKER, R.id.rb_message);
        RecyclerView list = main.findViewById(R.id.messageRecyclerView);
        waitFor(() -> showsText(list, "系统通知") && showsText(list, "活动消息") && showsText(list, "提现到账"));
        list.getChildAt(1).performClick();
        Intent detail = screenOpenedBy(main);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("活动消息", text(screen, R.id.title_lb));
        assertEquals("五一期间完成订单可获得双倍积分。", text(screen, R.id.content_lb));
    }
}
