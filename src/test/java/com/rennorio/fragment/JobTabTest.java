/*
 * Tests the main screen's jobs tab: first page at the location fix, paging, pay sorting, failed
 * pulls and job details. openJobTab logs in, switches to the jobs tab and waits for a first page
 * of 10 with a row laid out. pullRefused stores a stale token and scrolls to the edge it pulls
 * from. It pulls, idles the main looper until the login-expired toast shows, then clears toasts
 * and restores the token. rows reads the adapter's data directly, so ids and pay are checked
 * without layout.
 */
package com.rennorio.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.BackendTest;
import com.rennorio.activity.JobDetailsActivity;
import com.rennorio.activity.MainActivity;
import com.rennorio.adapter.JobListAdpater;
import com.rennorio.base.BaseConstant;
import com.rennorio.bean.JobBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JobTabTest extends BackendTest {
    private MainActivity main;
    private RecyclerView list;

    /** Opens the jobs tab and waits for the first page, which waits for a location fix (or its failure). */
    private void openJobTab() throws Exception {
        logIn(WORKER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_job).performClick();
        list = main.findViewById(R.id.recyclerView);
        // Pages hold 10 jobs; a second page brings the count to 20.
        waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
    }

    @Test
    public void withoutLocationPermissionTheJobsLoadWithoutCoordinates() throws Exception {
        // Denied before the tab opens, so no fix is ever available.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openJobTab();
        // Measured from 0, 0.
        assertEquals("距离: 12858.35km", text(list.getChildAt(0), R.id.distancetv));
    }

    /**
     * Pulls while the saved token is stale, up to the server's refusal. The clock stands still
     * meanwhile, so no poll of the home tab goes out with that token.
     */
    private void pullRefused(boolean down) throws Exception {
        String token = SPStaticUtils.getString(BaseConstant.USER_TOKEN);
        // Scrolls to the top for a refresh or to the last item for loading more, and waits until
        // the list cannot scroll further that way.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        waitFor(() -> !list.canScrollVertically(down ? -1 : 1));
        SPStaticUtils.put(BaseConstant.USER_TOKEN, "stale");
        pull(list, down);
        // Idles the main looper by hand, every 5 ms, with a 10-second wall-clock limit.
        long end = System.currentTimeMillis() + 10000;
        while (!"登录已过期,请重新登录".equals(latestToast())) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Clears this toast so later checks cannot match it.
        ToastUtils.cancel();
        ShadowToast.reset();
        SPStaticUtils.put(BaseConstant.USER_TOKEN, token);
    }

    @Test
    public void aFailedPullEndsSoTheNextPullAsksForTheSamePageAgain() throws Exception {
        openJobTab();
        // After the failed load-more, the next pull asks for the same second page: 20 items, the
        // eleventh with id 11.
        pullRefused(false);
        pull(list, false);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("11", rows().get(10).getId());

        // The failed refresh empties the list.
        pullRefused(true);
        // The emptied list was announced, so it can be laid out and scrolled.
        list.scrollBy(0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        // No rows are laid out after scrolling, so the list is truly empty.
        assertEquals(0, list.getChildCount());
        pull(list, true);
        // The refresh brings back the first page, starting at id 1.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("1", rows().get(0).getId());
    }

    private List<JobBean.DataBean> rows() {
        return ((JobListAdpater) list.getAdapter()).getList_data();
    }

    @Test
    public void loadsJobsAtTheFixThenLoadsMoreAndRefreshes() throws Exception {
        openJobTab();
        View first = list.getChildAt(0);
        assertEquals("西湖餐厅服务员", text(first, R.id.tv_title));
        assertEquals("5000-6500", text(first, R.id.tv_money));
        // Measured from the fix (30.27, 120.15), not from 0, 0.
        assertEquals("距离: 8.88km", text(first, R.id.distancetv));

        pull(list, false);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("11", rows().get(10).getId());
        // Pulling down replaces the two pages with the first page again.
        pull(list, true);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("1", rows().get(0).getId());
    }

    @Test
    public void sortingByPayStartsAgainFromPageZeroInPayOrder() throws Exception {
        openJobTab();
        pull(list, false);
        waitFor(() -> list.getAdapter().getItemCount() == 20);

        // Choosing pay sorting reloads from page zero: 10 rows, lowest pay ascending, first id 4,
        // the last at 4800.
        main.findViewById(R.id.job_radio2).performClick();
        waitFor(() -> "4".equals(rows().get(0).getId()));
        List<JobBean.DataBean> sorted = rows();
        assertEquals(10, sorted.size());
        for (int i = 1; i < sorted.size(); i++) {
            // Low pay must parse as an integer for this ordering check.
            assertTrue(Integer.parseInt(sorted.get(i - 1).getLowMoney()) <= Integer.parseInt(sorted.get(i).getLowMoney()));
        }
        assertEquals("4800", sorted.get(9).getLowMoney());
    }

    /** The sign-up toast is a custom view: does the latest toast hold this text? */
    private static boolean toastShows(String text) {
        ArrayList<View> found = new ArrayList<>();
        // Handles both no toast yet and a toast without a custom view, which leave nothing found.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        if (view != null) {
            // Matches the text shown by any view in the toast's view tree.
            view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return !found.isEmpty();
    }

    @Test
    public void aTappedJobShowsItsDetailsAndHotlineAndSignsUpOnce() throws Exception {
        openJobTab();
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());

        JobDetailsActivity details = Robolectric.buildActivity(JobDetailsActivity.class, next).setup().get();
        View screen = details.getWindow().getDecorView();
        waitFor(() -> "西湖餐厅服务员".equals(text(screen, R.id.tv_company_name)));
        assertEquals("5000-6500", text(screen, R.id.tv_money));

        // The hotline comes in a reply of its own: ask until the prompt shows it, then dial.
        waitFor(() -> {
            details.findViewById(R.id.tv_phone).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog prompt = ShadowDialog.getLatestDialog();
            boolean shown = text(prompt, R.id.title_tv).contains("400-800-1234");
            prompt.findViewById(shown ? R.id.confirm_bt : R.id.cancel_bt).performClick();
            return shown;
        });
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        details.findViewById(R.id.btn_bm).performClick();
        waitFor(() -> toastShows("报名成功"));
        // Lets the first sign-up's work settle before the second tap, which the server refuses as
        // already signed up.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.btn_bm).performClick();
        waitForToast("您已报名该职位");
    }
}
