/*
 * Login screen. When data is initialised it asks for runtime permissions, and the forgot-password
 * and register links open their screens. The login button validates the phone and password before
 * posting them. A successful reply is saved into SPStaticUtils as the logged-in session, and a
 * push alias is set before the main screen replaces this one. Any failure only shows a message and
 * leaves the user here.
 */
package com.rennorio.activity;

import android.Manifest;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.UserInfoBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.NoDoubleClickListener;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.btn_login_register)
    TextView btn_login_register;
    @BindView(R.id.btn_login)
    Button btn_login;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_name)
    EditText et_name;
    /**
     * Created in initData with parse type 1, so the login reply is parsed into a UserInfoBean.
     * onClick needs initData to have run.
     */
    private HttpRequestTool httpRequestTool;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Logs the push registration id at error level.
        Log.e("数据", "initView: =====RegistrationID=====" + JPushInterface.getRegistrationID(this));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        httpRequestTool = new HttpRequestTool(this);
        httpRequestTool.setParseType(1);
        getPermission();
    }

    @Override
    public void initEvent() {
        // Both links pass null as the first startActivity argument along with the target class.
        tvForgetPwd.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(null, ForgetPwdActivity.class);
            }
        });
        btn_login_register.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(null, RegisterActivity.class);
            }
        });
        // Only the login button uses this class's onClick, so onClick handles login without
        // checking which view was tapped.
        btn_login.setOnClickListener(this);
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View widgetView) {

    }

    @Override
    public void onClick(View v) {
        // Validation stops at the first failure. It rejects an empty phone, then a phone that is
        // not exactly 11 characters (10 or 12 both fail), then a password under 6 characters such
        // as "12345".
        if (CheckStrUtils.checkStrIsEmpty(et_name.getText().toString())) {
            ToastUtils.showLong("请输入手机号");
            return;
        }

        if (et_name.getText().toString().length() != 11) {
            ToastUtils.showLong("请输入11位手机号");
            return;
        }

        if (et_pwd.getText().toString().length() < 6) {
            ToastUtils.showLong("密码长度不能少于6位");
            return;
        }

        // Phone and password are posted exactly as typed, with no trimming.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("phone", et_name.getText().toString());
        map.put("password", et_pwd.getText().toString());
        httpRequestTool.post(BaseURL.login, map, new UserInfoBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorType) {
                Log.d("错误信息", "showErrorMessage: " + errorType);
            }

            @Override
            public void requestSuccess(Object responseObj) {
                UserInfoBean result = (UserInfoBean) responseObj;
                // A non-zero errcode shows the server message, and nothing is stored.
                if (result.getErrcode() != 0) {
                    ToastUtils.showLong(result.getErrmsg());
                    return;
                }
                if (result.getData() == null)
                    return;
                // After this log, session values are written before LoginState is set true.
                // isRealName records whether the user's state equals 2, and the typed phone is
                // saved apart from the server's phone. The push alias uses the token's user id
                // with sequence 0.
                Log.e("数据", "requestSuccess: " + responseObj);

                //记录是否已实名认证
                SPStaticUtils.put(BaseConstant.isRealName, Integer.valueOf(result.getData().getUser().getState())==2);
                //登录账号
                SPStaticUtils.put(BaseConstant.LOGIN_PHONE, et_name.getText().toString());
                //用户id
                SPStaticUtils.put(BaseConstant.USER_ID, result.getData().getUser().getId());
                //登录刷新Token
                SPStaticUtils.put(BaseConstant.REFRESH_TOKEN, result.getData().getUser().getRefresh_token());
                //登录Token
                SPStaticUtils.put(BaseConstant.USER_TOKEN, result.getData().getUser().getToken());
                //用户手机号码
                SPStaticUtils.put(BaseConstant.userphone, result.getData().getUser().getPhone());

                //记录登录状态
                SPStaticUtils.put(BaseConstant.LoginState, true);
                //设置别名
                JPushInterface.setAlias(mContext,0,result.getData().getToken().getUserId());
                startActivity(null, MainActivity.class);
                // finish removes the login screen, so going back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            public void requestSuccessError(RequestMessage result_error) {
                ToastUtils.showLong("错误");
            }
        });
    }
    /**
     * Request code that identifies this permission request in the result callback.
     */
    private int permissionRequestCode = 3;
    private void getPermission() {
        // INTERNET is granted at install time. ACCESS_COARSE_LOCATION and CALL_PHONE are runtime
        // permissions, so they bring up the system prompt.
        String[] mPermissionList = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE};
        ActivityCompat.requestPermissions(mActivity, mPermissionList, permissionRequestCode);
    }
}
