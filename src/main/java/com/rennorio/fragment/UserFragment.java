package com.rennorio.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.activity.LoginActivity;
import com.rennorio.activity.MonthDetailActivity;
import com.rennorio.activity.PresonalInfoActivity;
import com.rennorio.activity.RealNameActivity;
import com.rennorio.activity.WalletActivity;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseFragment;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.PersonalInfoBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * User tab: the worker's info, wallet, income and real-name state from getUserInfo, rows to the
 * matching screens and the log-out button. Views are bound by UserFragment_ViewBinding.
 */
public class UserFragment extends BaseFragment {
    CircleImageView circleImageView;
    TextView tv_user_name;
    TextView renstatus;
    TextView walletNum;
    TextView ruNum;
    TextView phoneNum;
    TextView invite;
    ConstraintLayout v_user_info;
    ConstraintLayout walletBackV;
    ConstraintLayout ruBackV;
    ConstraintLayout renBackV;
    Button sinOutAccount;
    private HttpRequestTool requestTool;
    /**
     * Set by the last successful load; the info row passes it on to PresonalInfoActivity.
     */
    private PersonalInfoBean.UserBean user = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_user;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        requestTool = new HttpRequestTool(getContext());
        requestTool.setParseType(1);
    }

    /**
     * Loads on every resume, so edits made in the opened screens show when coming back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        requestTool.get(BaseURL.getUserInfo, null, new PersonalInfoBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                PersonalInfoBean bean = (PersonalInfoBean) response;
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                user = bean.getData().getUser();
                // Without a nickname the phone number stands in for the name.
                tv_user_name.setText(CheckStrUtils.checkStrIsEmpty(user.getNickname()) ? user.getPhone() : user.getNickname());
                ImageLoader.loadCircleImg(UserFragment.this, user.getHead_portrait(), circleImageView);
                // State 2 means the real-name check is done, as LoginActivity reads it.
                renstatus.setText(user.getState() == 2 ? "已实名" : "未实名");
                phoneNum.setText(user.getPhone());
                walletNum.setText(bean.getData().getWallet());
                ruNum.setText(bean.getData().getIncome());
                invite.setText(bean.getData().getInvite());
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());
            }
        });
    }

    void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.v_user_info:
                // Nothing to edit until the info has loaded.
                if (user == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", user);
                startActivity(bundle, PresonalInfoActivity.class);
                break;
            case R.id.walletBackV:
                startActivity(null, WalletActivity.class);
                break;
            case R.id.ruBackV:
                startActivity(null, MonthDetailActivity.class);
                break;
            case R.id.renBackV:
                startActivity(null, RealNameActivity.class);
                break;
            case R.id.sinOutAccount:
                // Log out: drop everything LoginActivity saved, then back to the login screen.
                BaseActivity.clearLogin();
                startActivity(null, LoginActivity.class);
                getActivity().finish();
                break;
        }
    }
}
