/*
 * Shows the wallet balance and leads on to the transaction list and to withdrawal. The balance is
 * fetched in every onStart, so it is read again after the user returns from the withdrawal or
 * binding screens. The last reply is kept in walletBean, and the withdraw label reads it to choose
 * between BindingAlipayActivity with type "0" and TiXianActivity.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.WalletBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

/**
 * 钱包
 */


public class WalletActivity extends BaseActivity {

    @BindView(R.id.wallet_top)
    TopBarViewLayout wallet_top;
    /**
     * Null until the first reply arrives, then replaced by each later reply, including replies
     * with a nonzero errcode.
     */
    private WalletBean walletBean=null;

    @BindView(R.id.blancelb)
    TextView blancelb;
    @BindView(R.id.tixianLb)
    TextView tixianLb;
    @BindView(R.id.jiaoyiBackV)
    ConstraintLayout jiaoyiBackV;
    @BindView(R.id.ruleBackV)
    ConstraintLayout ruleBackV;
    private HttpRequestTool requestTool;



    @Override
    public int bindLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }


    @Override
    public void initData(@Nullable Bundle bundle) {
        requestTool=new HttpRequestTool(this);
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("");

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen becomes visible, so a balance changed by a withdrawal is
        // fetched again.
        getData();
    }

    private void getData(){
        requestTool.get(BaseURL.myWalletUrl,null,new WalletBean(),new MyCallBack() {
            @Override
            public void showErrorMessage(int errorType) {

            }

            @Override
            public void requestSuccess(Object response) {
                // Stored before the errcode checks, so even a failed reply replaces the kept bean;
                // the withdraw tap then returns early if its data is null.
                walletBean=(WalletBean)response;
                if (walletBean.getErrcode()==tokentimeout){
                    tokentimeout(mActivity);
                    return;
                }
                if (walletBean.getErrcode()!=0){
                    ToastUtils.showShort(walletBean.getErrmsg());
                    return;
                }
                // Only errcode 0 updates the label; on failure the previously shown balance stays.
                blancelb.setText(walletBean.getData().getWallet());

            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                ToastUtils.showShort(requestMessage.getErrmsg());
            }
        });
    }

    @Override
    public void initEvent() {
        wallet_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });

        jiaoyiBackV.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Opens the transaction list without passing any extras.
                startActivity(null, TransactionDetailsActivity.class);
            }
        });
        tixianLb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Taps are ignored until a wallet answer with data has arrived.
                if (walletBean==null||walletBean.getData()==null){return;}
                // A false binding flag sends the user to bind an account first with type "0";
                // TiXianActivity's top bar opens the same screen with "1".
                if (!walletBean.getData().getBinding()){
                    //未绑定支付宝
                    intent=new Intent(mContext,BindingAlipayActivity.class);
                    intent.putExtra("type","0");
                    startActivity(intent);
                    return;
                }
                 intent = new Intent(mContext, TiXianActivity.class);
                startActivity(intent);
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
