package com.rennorio.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rennorio.activity.LoginActivity;

/**
 * Base of every screen. onCreate sets the layout, binds the views (the X_ViewBinding class), then
 * runs initView, initData (with the intent's extras), initEvent and doBusiness in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * errcode of a reply whose login token is unknown or expired; the backend stand-in sends the
     * same value.
     */
    public static final int tokentimeout = 401;

    protected Context mContext;
    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        changeAppTar();
        setContentView(bindLayout());
        View contentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        unbinder = ButterKnife.bind(this);
        initView(savedInstanceState, contentView);
        initData(getIntent().getExtras());
        initEvent();
        doBusiness();
    }

    public abstract int bindLayout();

    public abstract void initView(Bundle savedInstanceState, View contentView);

    /**
     * bundle holds the intent's extras (null when there are none).
     */
    public abstract void initData(@Nullable Bundle bundle);

    public abstract void initEvent();

    public abstract void doBusiness();

    public abstract void onWidgetClick(View view);

    /**
     * Runs before the layout is set, for changes to the window's bars.
     */
    protected abstract void changeAppTar();

    /**
     * Opens cls with bundle as its extras (none when bundle is null).
     */
    public void startActivity(@Nullable Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The login has expired: ends the session and opens the login screen.
     */
    public void tokentimeout(Context context) {
        endSession(context);
    }

    /**
     * Removes what LoginActivity saved and opens LoginActivity as a new task.
     */
    static void endSession(Context context) {
        clearLogin();
        ToastUtils.showShort("登录已过期，请重新登录");
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Removes what LoginActivity saved.
     */
    public static void clearLogin() {
        SPStaticUtils.remove(BaseConstant.LoginState);
        SPStaticUtils.remove(BaseConstant.isRealName);
        SPStaticUtils.remove(BaseConstant.LOGIN_PHONE);
        SPStaticUtils.remove(BaseConstant.LOGIN_PWD);
        SPStaticUtils.remove(BaseConstant.USER_ID);
        SPStaticUtils.remove(BaseConstant.REFRESH_TOKEN);
        SPStaticUtils.remove(BaseConstant.USER_TOKEN);
        SPStaticUtils.remove(BaseConstant.userphone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
