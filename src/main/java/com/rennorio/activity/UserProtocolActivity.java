/*
 * Shows a bundled HTML agreement page in a WebView, with a text back button that closes the
 * screen.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;

/**协议
 */
public class UserProtocolActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public int bindLayout() {
        return R.layout.activity_user_protocol;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // The page is loaded from the app's assets folder, so no network request is needed to show
        // it.
        webView.loadUrl("file:///android_asset/rennoRioProtocol.html");
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }

    @Override
    public void initEvent() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }
}
