/*
 * Password-setting screen that supplies only its layout id; every lifecycle hook and click handler
 * is empty.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;

/**
 * 设置密码
 */
public class SetPwdActivity extends BaseActivity {


    @Override
    protected void changeAppTar() {

    }

    @Override
    public int bindLayout() {
        // The layout id is the only value this class provides.
        return R.layout.activity_set_pwd;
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
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }





}
