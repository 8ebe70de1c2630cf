/*
 * Lets a user enter an Alipay account and send it to the server, either to bind it for the first
 * time or to change a bound one. The "type" extra read in initView picks the mode: "0" means first
 * binding and any other value means a change. initData then uses type to set the title and the
 * progress text, and the success toast uses it again. initData therefore needs type to be set by
 * initView beforehand.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

public class BindingAlipayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.binding_top)
    TopBarViewLayout binding_top;
    @BindView(R.id.cardNumEt)
    EditText cardNumEt;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    /**
     * Mode string from the launching intent; it is compared with "0" in initData and again in the
     * success callback.
     */
    private String type;
    private HttpRequestTool requestTool;

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        type = getIntent().getStringExtra("type");

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        requestTool = new HttpRequestTool(this);
        // A loading indicator is shown during requests, with the text chosen below.
        requestTool.setLoadding(true);
        String str;
        if (type.equals("0")) {
            str = "正在绑定";
            binding_top.setCenterTv("绑定支付宝账号");
        } else {
            str = "正在换绑";
            binding_top.setCenterTv("换绑支付宝账号");
        }
        requestTool.setProgressStr(str);
    }

    @Override
    public void initEvent() {
        // The top bar's left image only closes the screen; the double-click guard keeps repeated
        // taps from firing it twice.
        binding_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
        sureBtn.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }


    @Override
    public int bindLayout() {
        return R.layout.activity_binding_alipay;
    }

    @Override
    public void onClick(View v) {
        // An absent text and an empty string get the same toast, and in both cases no request is
        // sent.
        if (cardNumEt.getText() == null) {
            ToastUtils.showShort("输入的账号不能为空");
            return;
        }
        if (CheckStrUtils.checkStrIsEmpty(cardNumEt.getText().toString())) {
            ToastUtils.showShort("输入的账号不能为空");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<>();
        // The text is sent exactly as typed, as the only parameter "aliNum".
        params.put("aliNum",cardNumEt.getText().toString());
        requestTool.get(BaseURL.bindAlipayAccount, params, null, new MyCallBack() {

            @Override
            public void requestSuccess(Object result) {
                RequestMessage message= (RequestMessage) result;
                // An expired token is handed to the inherited tokentimeout handler before any
                // other error code is checked.
                if (message.getErrcode()==tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                // Errcode 0 is success: the toast wording follows the mode and the screen closes.
                // Any other code shows the server's message and the screen stays open for another
                // try.
                if (message.getErrcode()==0) {
                    if (type.equals("0")) {
                        ToastUtils.showShort("绑定成功");
                    } else {
                        ToastUtils.showShort("更换成功");
                    }
                    finish();

                } else {
                    ToastUtils.showShort(message.getErrmsg());
                }

            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());
            }

            // A status other than 200 is shown by its code.
            @Override
            public void showErrorMessage(int code) {
                ToastUtils.showShort("错误码" + code);
            }
        });
    }
}
