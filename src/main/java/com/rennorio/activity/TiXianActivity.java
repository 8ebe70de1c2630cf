/*
 * Lets the user request a withdrawal of the amount typed into one field. initData builds the
 * HttpRequestTool that the confirm button's handler uses later. The handler checks the amount
 * locally and sends it as the single query parameter "money" in a GET to the withdrawal URL. The
 * reply then leads to the token-expiry handler, a toast of the server's message, or a success
 * toast followed by closing the screen.
 */
package com.rennorio.activity;

import android.content.Intent;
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

public class TiXianActivity extends BaseActivity {

    @BindView(R.id.tiXianLb_top)
    TopBarViewLayout tiXianLb_top;
    @BindView(R.id.cardNumEt)
    EditText cardNumEt;
    @BindView(R.id.sureBtn)
    Button sureBtn;
    /**
     * Created once in initData and reused for every withdrawal request made from this screen.
     */
    private HttpRequestTool requestTool;

    @Override
    public int bindLayout() {
        return R.layout.activity_ti_xian;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        requestTool=new HttpRequestTool(this);
        requestTool.setProgressStr("正在申请");
        requestTool.setLoadding(true);
    }

    @Override
    public void initEvent() {
        tiXianLb_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        // The right top-bar action opens the binding screen with type "1", while WalletActivity
        // passes "0" when no account is bound yet.
        tiXianLb_top.setRightTvOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                Intent   intent = new Intent(mContext, BindingAlipayActivity.class);
                intent.putExtra("type","1");
                startActivity(intent);
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and each returns at the first failure, so one tap shows at
                // most one toast, and the format check comes before the zero check, so text that
                // is no number is refused before it is parsed.
                if (cardNumEt.getText() == null) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                } else if (CheckStrUtils.checkStrIsEmpty(cardNumEt.getText().toString())) {
                    ToastUtils.showShort("请输入提现金额");
                    return;
                } else if (!CheckStrUtils.isAvailableMoney(cardNumEt.getText().toString())) {
                    ToastUtils.showShort("请输入合法的金额格式");
                    return;
                } else if (Float.valueOf(cardNumEt.getText().toString()) == 0) {
                    ToastUtils.showShort("提现金额不能为空");
                    return;
                }
                ArrayMap<String,String> map=new ArrayMap<>();
                // The field text is sent exactly as typed, not the parsed float, so the server
                // receives for example "12.50" rather than 12.5.
                map.put("money",cardNumEt.getText().toString());
                requestTool.get(BaseURL.tixianUrl,map,null, new MyCallBack() {
                    @Override
                    public void showErrorMessage(int errorType) {

                    }

                    @Override
                    public void requestSuccess(Object response) {
                        RequestMessage requestMessage=(RequestMessage)response;
                        // The expired-token code is tested before the general nonzero check; in
                        // the other order it would only be shown as a toast and never reach the
                        // token-expiry handler.
                        if (requestMessage.getErrcode()==tokentimeout){
                            tokentimeout(mActivity);
                            return;
                        }
                        if (requestMessage.getErrcode()!=0){
                            ToastUtils.showShort(requestMessage.getErrmsg());
                            return;
                        }
                        // Only errcode 0 reaches this point; closing the screen returns the user
                        // to the one that opened it.
                        ToastUtils.showShort("申请提现成功,请耐心等待");
                        finish();
                    }

                    @Override
                    public void requestSuccessError(RequestMessage requestMessage) {
                        // Unlike requestSuccess, this path keeps the screen open, so the amount
                        // can be corrected and sent again.
                        ToastUtils.showShort(requestMessage.getErrmsg());
                    }
                });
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
