/*
 * Click listener that forwards a click to onMultiClick only when at least 1000 ms have passed
 * since the last accepted click. lastClickTime is static, so the gap spans all instances: clicks
 * at 5000 and 5600 on different buttons let only the first through.
 */
package com.rennorio.util;

import android.view.View;

/**
 * @des 防止快速重复点击
 *
 **/

public abstract class NoDoubleClickListener implements View.OnClickListener {
    private static final int MIN_CLICK_DELAY_TIME = 1000; // 1秒内不能连续点击

    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long curClickTime = System.currentTimeMillis();
        // A dropped click leaves lastClickTime unchanged, so after the example a click at 6000
        // passes.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            // 超过点击间隔后再将lastClickTime重置为当前点击时间
            lastClickTime = curClickTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
