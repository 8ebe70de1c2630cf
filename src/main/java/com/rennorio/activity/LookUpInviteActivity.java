/*
 * Displays the activity_look_up_invite layout and nothing more. Every lifecycle hook and the click
 * handler are empty, so the screen loads no data and reacts to no taps.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;

/**
 * 邀请码查看页面
 */
public class LookUpInviteActivity extends BaseActivity {



    @Override
    public int bindLayout() {
        return R.layout.activity_look_up_invite;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View widgetView) {

    }
}
