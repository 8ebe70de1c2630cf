package com.rennorio.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the main screen's tabs. onCreateView inflates getLayoutResId(), binds the views (the
 * X_ViewBinding class), then runs initBundleData, initView and initData in that order.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Same value as BaseActivity.tokentimeout.
     */
    public static final int tokentimeout = BaseActivity.tokentimeout;

    protected Context mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        // A pager recreates the view of a tab it comes back to: the newest binding replaces the
        // fields; it is released in onDestroy, so late replies still find their views.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initBundleData();
        initView();
        initData();
        return view;
    }

    protected abstract int getLayoutResId();

    protected abstract void initBundleData();

    protected abstract void initView();

    protected abstract void initData();

    /**
     * Opens cls with bundle as its extras (none when bundle is null).
     */
    public void startActivity(@Nullable Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The login has expired: ends the session and opens the login screen.
     */
    public void tokentimeout(Context context) {
        BaseActivity.endSession(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
