/*
 * Hosts five fragment pages in a pager that is switched by a radio-button bar rather than by
 * swiping, and turns the back key into a press-twice-to-exit gesture. initView builds the empty
 * page list, the adapter and the tab listener. initData then fills the list in the order home,
 * order, message, job, user and refreshes the adapter. The tab switch maps each button to a
 * position in that list, so the two must change together. Successive back presses share the
 * firstTime timestamp.
 */
package com.rennorio.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.adapter.MainViewPageAdapter;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.CustomViewPager;
import com.rennorio.fragment.JobFragment;
import com.rennorio.fragment.MainPageFragment;
import com.rennorio.fragment.MessageFragment;
import com.rennorio.fragment.OrderFragment;
import com.rennorio.fragment.UserFragment;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private MainViewPageAdapter adapter;

    private ArrayList<Fragment> arrayList;

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    /**
     * Relies on initView having run first, because arrayList and adapter are created there and are
     * null before it. The add order fixes each page's index, and the tab listener in initView
     * depends on those indexes.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        MainPageFragment mainPageFragment = new MainPageFragment();
        OrderFragment orderFragment = new OrderFragment();
        MessageFragment messageFragment = new MessageFragment();
        JobFragment jobFragment = new JobFragment();
        UserFragment userFragment = new UserFragment();
        arrayList.add(mainPageFragment);
        arrayList.add(orderFragment);
        arrayList.add(messageFragment);
        arrayList.add(jobFragment);
        arrayList.add(userFragment);
        adapter.setArrayList(arrayList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        arrayList = new ArrayList<>();
        FragmentManager fragmentManager = getSupportFragmentManager();
        // With this behavior constant the adapter keeps the older fragment lifecycle, in which the
        // current page receives setUserVisibleHint calls.
        adapter = new MainViewPageAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, arrayList);
        adapter.notifyDataSetChanged();
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(false);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Indexes must match the add order in initData: home is 0, order 1, message 2 and
                // job 3. Any other checked id, including -1 when the selection is cleared, lands
                // on the user page at 4. Passing false switches pages without the slide animation.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_home:
                        viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_job:
                        viewPager.setCurrentItem(3, false);
                        break;
                    case R.id.rb_message:
                        viewPager.setCurrentItem(2, false);
                        break;
                    case R.id.rb_order:
                        viewPager.setCurrentItem(1, false);
                        break;
                    default:
                        viewPager.setCurrentItem(4, false);
                }
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void onWidgetClick(View view) {
    }

    @Override
    @SuppressLint("CheckResult")
    public void doBusiness() {

    }


    /**
     * Holds the time of the last back press that showed the prompt. It starts at 0, so the first
     * press always takes the prompt branch.
     */
    private long firstTime =0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: the prompt shows at t=10000, and a press at 11500 gives 1500, which is not
            // over 2000, so the app exits. A press at 12500 instead gives 2500, which shows the
            // prompt again and restarts the window.
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                ToastUtils.showLong("再按一次退出程序");
                firstTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
                System.exit(0);
            }
            // Returning true consumes the back press, so the default handling, which would finish
            // only this activity, does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
