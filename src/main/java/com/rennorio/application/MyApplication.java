package com.rennorio.application;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;

import cn.jpush.android.api.JPushInterface;

/**
 * Starts what the libraries need before any screen: blankj's utilities, the shared OkGo that
 * HttpRequestTool sends through, and the push service.
 */
public class MyApplication extends Application {

    public static OkGo okGo;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        okGo = OkGo.getInstance().init(this);
        JPushInterface.init(this);
    }
}
