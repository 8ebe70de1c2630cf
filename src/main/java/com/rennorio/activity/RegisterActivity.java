/*
 * Registration screen: the user asks for an SMS code, then submits phone, code, password and an
 * optional invite code. getCodeClickAction checks the phone, starts a 60-second countdown on the
 * code button and posts the phone to BaseURL.getPhoneCode. sureClickAction checks every field and
 * the agreement box, posts to BaseURL.registerInfo and closes the screen when errcode is 0. Both
 * requests use the HttpRequestTool created in initData, so that must run before any click is
 * handled; onDestroy cancels a running countdown.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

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

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.invite_pw)
    EditText invite_pw;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.agreenBox)
    CheckBox agreenBox;

    private HttpRequestTool httpRequestTool;
    /**
     * Holds the latest countdown so onDestroy can cancel it; each new code request replaces it.
     */
    private CountDownTimer countDownTimer;


    @Override
    protected void changeAppTar() {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        httpRequestTool = new HttpRequestTool(this);
    }

    @Override
    public void initEvent() {
        // The terms link is wired by hand here rather than through the @OnClick method below.
        tv_register.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(RegisterActivity.this, UserProtocolActivity.class);
                 startActivity(intent);
             }
        });
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {
    }

    /**
     * The binding class routes the three listed ids to this method; onWidgetClick above stays
     * empty.
     */
    @OnClick({R.id.getCode,R.id.btn_forget_next,R.id.tv_back})
    void onClick(View v){
        switch (v.getId()){
            case R.id.getCode:
                getCodeClickAction();
                break;
            case R.id.btn_forget_next:
                sureClickAction();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void getCodeClickAction() {

        // The empty check runs first so a blank field gets its own message before the format
        // check.
        if (CheckStrUtils.checkStrIsEmpty(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!CheckStrUtils.isMobileNo(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }


        // The button is disabled and the countdown started before the request is sent, whatever
        // the request's outcome.
        getCode.setEnabled(false);
        //60秒倒计时
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCode.setTextColor(ContextCompat.getColor(mContext, R.color.gary_nine));
                getCode.setEnabled(false);
                getCode.setText(millisUntilFinished / 1000 + "s后获取");
            }

            @Override
            public void onFinish() {
                // Only onFinish re-enables the button and restores its color and original label.
                getCode.setEnabled(true);
                getCode.setTextColor(ContextCompat.getColor(mContext, com.amap.api.navi.R.color.amap_navi_color_forbidden_yellow_line));
                getCode.setText(getString(R.string.forget_give_code));
            }
        }.start();
        // 请求验证码
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", et_phone.getText().toString());
        httpRequestTool.post(BaseURL.getPhoneCode, params, null, new MyCallBack() {
            @Override
            public void requestSuccess(Object response) {
                RequestMessage message = (RequestMessage) response;
                // A nonzero errcode shows the server's message instead of the sent notice.
                if (message.getErrcode() != 0) {
                    ToastUtils.showLong(message.getErrmsg());
                    return;
                }
                ToastUtils.showLong("验证码已发送");
            }

            // These two callbacks are empty, so those outcomes show nothing on this screen.
            @Override
            public void requestSuccessError(RequestMessage message) {

            }

            @Override
            public void showErrorMessage(int code) {

            }
        });
    }

    void sureClickAction() {

        if (CheckStrUtils.checkStrIsEmpty(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        // Only the length is checked here, not the isMobileNo format used when requesting the
        // code.
        if (et_phone.getText().toString().length()!=11) {
            ToastUtils.showLong("请输入11位手机号");
            return;
        }
        // Passwords need at least 6 characters; no upper limit is checked.
        if (et_pw.getText().toString().length() < 6) {
            ToastUtils.showLong("密码长度不能少于6位");
            return;
        }
        if (CheckStrUtils.checkStrIsEmpty(et_code.getText().toString())) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        if (!agreenBox.isChecked()) {
            ToastUtils.showLong("请阅读并同意用户注册协议");
            return;
        }

        //请求注册
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phone", et_phone.getText().toString());
        params.put("code", et_code.getText().toString());
        params.put("password", et_pw.getText().toString());
        params.put("type","2");
        // The invite key is added only when that field has text, so otherwise it is absent rather
        // than blank.
        if (!CheckStrUtils.checkStrIsEmpty(invite_pw.getText().toString())) {
            params.put("invite",invite_pw.getText().toString());
        }
        httpRequestTool.post(BaseURL.registerInfo, params, null, new MyCallBack() {
            @Override
            public void requestSuccess(Object response) {
                RequestMessage message = (RequestMessage) response;
                if (message.getErrcode() != 0) {
                    ToastUtils.showLong(message.getErrmsg());
                    return;
                }
                // On success the screen closes and returns to whatever opened it.
                ToastUtils.showLong("注册成功");
                finish();
            }

            @Override
            public void requestSuccessError(RequestMessage message) {

            }

            @Override
            public void showErrorMessage(int code) {

            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to getCode after destroy; the null check
        // covers a visit where no code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
