/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, then submits the
 * phone number, the code and a new password. getCodeClickAction checks the number, locks the code
 * button for a 60-second countdown and posts the number to BaseURL.getPhoneCode. sureClickAction
 * checks all three inputs, posts them to BaseURL.updatePwd and closes the screen when errcode is
 * 0. The HTTP helper is created in initData, so both actions depend on that lifecycle step having
 * run, and onDestroy cancels any running countdown.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.ColorUtils;

/**
 * 功能描述：忘记密码
 */

public class ForgetPwdActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.btn_forget_next)
    Button btnNext;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.getCode)
    TextView getCode;
    @BindView(R.id.et_pw)
    EditText et_pw;
    /**
     * Holds the running countdown so onDestroy can cancel it; each code request replaces it with a
     * new one.
     */
    private CountDownTimer countDownTimer;
    private HttpRequestTool httpRequestTool;

    @Override
    public int bindLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Both request actions share this instance, which is built here with the activity passed
        // in as its context.
        httpRequestTool = new HttpRequestTool(this);
    }

    @Override
    public void initEvent() {

    }

    /**
     * One handler serves all three bound views and picks the action by view id.
     */
    @OnClick({R.id.tv_back, R.id.btn_forget_next, R.id.getCode})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_forget_next:
                sureClickAction();
                break;
            case R.id.getCode:
                getCodeClickAction();
                break;
        }
    }

    private void getCodeClickAction() {
        // The empty check runs before the format check, so each failure shows its own toast and
        // returns before any countdown or request starts.
        if (CheckStrUtils.checkStrIsEmpty(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!CheckStrUtils.isMobileNo(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        // The button is disabled before the request goes out, so the countdown runs whether or not
        // the request succeeds; only onFinish enables it again.
        getCode.setEnabled(false);
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setTextColor(ColorUtils.getColor(mContext, R.color.gary_nine));
                getCode.setEnabled(false);
                // Integer division truncates the remaining time, so 42750 ms shows as "42s后获取".
                getCode.setText((millisUntilFinished / 1000) + "s后获取");

            }

            @Override
            public void onFinish() {
                getCode.setEnabled(true);
                // When the timer ends, the button gets back an active colour and its original
                // label, so the user can request a new code.
                getCode.setTextColor(ColorUtils.getColor(mContext, com.amap.api.navi.R.color.amap_navi_color_forbidden_yellow_line));
                getCode.setText(getString(R.string.forget_give_code));
            }
        }.start();
        //获取验证码
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", et_phone.getText().toString());
        httpRequestTool.post(BaseURL.getPhoneCode, map, null, new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                RequestMessage message = (RequestMessage) response;
                // A non-zero errcode means the server rejected the request, and its errmsg is
                // shown unchanged.
                if (message.getErrcode() != 0) {
                    ToastUtils.showShort(message.getErrmsg());
                    return;
                }
                ToastUtils.showShort("验证码已发送");
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort("验证码发送失败");
            }


        });
    }


    //完成点击
    void sureClickAction() {
        if (CheckStrUtils.checkStrIsEmpty(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        // Unlike getCodeClickAction, this step checks only that the number is exactly 11
        // characters long; it does not call isMobileNo.
        if (et_phone.getText().toString().length() != 11) {
            ToastUtils.showLong("请输入11位手机号");
            return;
        }
        // A password of 6 or more characters passes; 5 characters shows the toast and stops.
        if (et_pw.getText().toString().length() < 6) {
            ToastUtils.showLong("密码长度不能少于6位");
            return;
        }
        if (CheckStrUtils.checkStrIsEmpty(et_code.getText().toString())) {
            ToastUtils.showLong("请输入验证码");
            return;
        }

        //修改密码
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", et_phone.getText().toString());
        map.put("code", et_code.getText().toString());
        map.put("password", et_pw.getText().toString());
        // Sends the phone number, the code and the new password in a single POST; the code is not
        // checked locally beyond being non-empty.
        httpRequestTool.post(BaseURL.updatePwd, map, null, new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                RequestMessage message = (RequestMessage) response;
                if (message.getErrcode() != 0) {
                    ToastUtils.showLong(message.getErrmsg());
                    return;
                }
                ToastUtils.showLong("已成功找回密码");
                // The screen closes only on errcode 0; any other code leaves the fields filled in
                // so the user can try again.
                finish();
            }

            @Override
            public void requestSuccessError(RequestMessage message) {

            }

        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls from updating getCode after the screen is gone;
        // the null check covers a visit in which no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
