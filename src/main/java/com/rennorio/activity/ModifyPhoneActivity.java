/*
 * Changes the account phone number through two server calls. The code button validates the number,
 * starts a 60-second countdown that locks the button, and posts the number to the code endpoint.
 * The confirm button posts the number, the code and a type field to the change endpoint, and on
 * success returns the new number to the caller in a "phone" extra. Both responses get the same
 * check: a token-timeout code goes to the base-class handler, any other nonzero code shows the
 * server message, and only zero counts as success. countDownTimer is shared with onDestroy, which
 * stops it.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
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
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

public class ModifyPhoneActivity extends BaseActivity {
    @BindView(R.id.topView)
    TopBarViewLayout topView;
    @BindView(R.id.btn_forget_next)
    Button btnNext;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.getCode)
    TextView getCode;
    private CountDownTimer countDownTimer;
    private HttpRequestTool httpRequestTool;

    @Override
    public int bindLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Both click actions use this tool, so a click that arrives before initData would find it
        // null.
        httpRequestTool=new HttpRequestTool(this);
    }

    @Override
    public void initView(Bundle savedInstanceState,View contentView) {
    }

    @Override
    public void initEvent() {
        topView.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                ModifyPhoneActivity.this.finish();
            }
        });
    }
    /**
     * Clicks on both bound views land here. Any view other than getCode is treated as the confirm
     * button.
     */
    @OnClick({R.id.getCode, R.id.btn_forget_next})
    public  void onClickView(View view) {
        if (view.getId() != R.id.getCode) {//确定
            sureClickAction();
        } else {
            getCodeClickAction();
        }
    }

    private void getCodeClickAction() {
        // Empty input and malformed input get separate prompts. Checking stops at the first
        // failure, and no request is sent.
        if (CheckStrUtils.checkStrIsEmpty(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        if (!CheckStrUtils.isMobileNo(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }
        // The button is disabled before the request goes out, so the countdown, not the server's
        // reply, decides when a new code can be requested.
        getCode.setEnabled(false);
// 需要产生倒计时效果
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {// 倒计时过程
                getCode.setTextColor(ContextCompat.getColor(mContext, R.color
                        .gary_nine));
                getCode.setEnabled(false);
                getCode.setText(millisUntilFinished / 1000 + "s后获取");
            }

            @Override
            public void onFinish() {// 倒计时结束
                getCode.setEnabled(true);
                getCode.setTextColor(ContextCompat.getColor(mContext, com.amap.api.navi.R.color
                        .amap_navi_color_forbidden_yellow_line));
                getCode.setText(getString(R.string.forget_give_code));
            }
        }.start();
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("phone", et_phone.getText().toString());
        httpRequestTool.post(BaseURL.getPhoneCode, params, null, new MyCallBack() {
            @Override
            public void requestSuccess(Object response) {
                RequestMessage requestMessage = (RequestMessage) response;
                // tokentimeout is compared here as a code and then called as a handler on
                // mActivity. Both come from the base class.
                if (requestMessage.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                } else if (requestMessage.getErrcode() != 0) {
                    ToastUtils.showLong(requestMessage.getErrmsg());
                    return;
                }
                ToastUtils.showLong("验证码已发送");

            }

            // These callbacks are empty, so failures reported through them show no message, and
            // the countdown keeps running.
            @Override
            public void requestSuccessError(RequestMessage requestMessage) {

            }

            @Override
            public void showErrorMessage(int error) {

            }
        });
    }

    void sureClickAction() {
        if (CheckStrUtils.checkStrIsEmpty(et_phone.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }
        // Only the length is checked here, so a 10-digit number gets the 11-digit prompt. The code
        // field only needs to be non-empty.
        if (et_phone.getText().toString().length() != 11) {
            ToastUtils.showLong("请输入11位手机号");
            return;
        }
        if (CheckStrUtils.checkStrIsEmpty(et_code.getText().toString())) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("phone", et_phone.getText().toString());
        params.put("code", et_code.getText().toString());
        params.put("type", "2");
        httpRequestTool.post(BaseURL.changePhone, params, null, new MyCallBack() {
            @Override
            public void requestSuccess(Object response) {
                RequestMessage requestMessage = (RequestMessage) response;
                if (requestMessage.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                } else if (requestMessage.getErrcode() != 0) {
                    ToastUtils.showLong(requestMessage.getErrmsg());
                    return;
                }
                ToastUtils.showLong("修改成功");
                Intent intent = new Intent();
                // Reads the input box again when the reply arrives, so the returned number is
                // whatever the field holds at that moment.
                intent.putExtra("phone",et_phone.getText().toString());
                setResult(RESULT_OK,intent);
                finish();

            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {

            }

            @Override
            public void showErrorMessage(int error) {

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so the timer does not update the views of a destroyed
        // activity. The null check covers the case where no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {

    }
}
