/*
 * Shows one job's details. startArc puts a job id into the intent, and bindLayout reads it back.
 * initData posts that id to the job-detail endpoint, fills the top bar, texts and picture from the
 * reply, then fetches a contact number. One HttpRequestTool serves all three requests, and its
 * parse type is mutable state on that tool, so each request sets it first. The number fetched into
 * phone feeds a dialog that opens the dialer, and the sign-up button posts the same id to its own
 * endpoint.
 */
package com.rennorio.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.JobDetailsBean;
import com.rennorio.bean.PhoneBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.DialogUtil;
import com.rennorio.util.ImageLoader;
import com.rennorio.widget.TopBarViewLayout;

public class JobDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top_bar_left)
    TextView tv_top_bar_left;
    @BindView(R.id.tv_top_bar_center)
    TextView tv_top_bar_center;
    @BindView(R.id.job_topBar)
    TopBarViewLayout job_topBar;
    @BindView(R.id.img_job)
    ImageView img_job;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_fxr)
    TextView tv_fxr;
    @BindView(R.id.tv_dx)
    TextView tv_dx;
    @BindView(R.id.tv_xzjg)
    TextView tv_xzjg;
    @BindView(R.id.tv_gzhj)
    TextView tv_gzhj;
    @BindView(R.id.tv_gznr)
    TextView tv_gznr;
    /**
     * Job id taken from the launching intent. It is null when the "id" extra is absent, and it
     * goes into both request maps as it is.
     */
    private String id;

    private HttpRequestTool httpRequestTool;

    /**
     * Starting the screen through this method puts the id under the "id" key that bindLayout
     * reads.
     */
    public static void startArc(Context context,String id){
        Intent intent = new Intent(context,JobDetailsActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    @Override
    public int bindLayout() {
        // The id is captured here because initData and sinUp both put it into their request
        // bodies, so they rely on this having run first.
        id = getIntent().getStringExtra("id");
        Log.e("数据", "bindLayout: ===========" + id);
        return R.layout.job_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        job_topBar.setLeftTv(getResources().getString(R.string.left_return));
        // Placeholder title, shown until the detail reply replaces it with the job's name.
        job_topBar.setCenterTv("示例公司");
        Drawable img_back = getResources().getDrawable(R.mipmap.back);
        // setCompoundDrawables draws with the drawable's own bounds, so without this the back icon
        // would have zero size and not appear.
        img_back.setBounds(0, 0, img_back.getMinimumWidth(), img_back.getMinimumHeight());
        tv_top_bar_left.setCompoundDrawables(img_back, null, null, null);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        httpRequestTool = new HttpRequestTool(this);
        // Parse type 1 goes with a bean instance to parse into. sinUp switches the shared tool to
        // 0 with no bean, and getPhone sets it back to 1.
        httpRequestTool.setParseType(1);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", id);
        httpRequestTool.post(BaseURL.getWorkerDetail, map, new JobDetailsBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorType) {
                Log.d("错误信息", "showErrorMessage: " + errorType);
            }

            @Override
            public void requestSuccess(Object responseObj) {
                // Checks run in order. A token timeout hands off to the base class and stops, any
                // other non-zero errcode shows the server message, and null data leaves the screen
                // unchanged.
                JobDetailsBean result = (JobDetailsBean) responseObj;
                if (result.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                }
                if (result.getErrcode() != 0) {
                    ToastUtils.showShort(result.getErrmsg());
                    return;
                }
                if (result.getData() == null)
                    return;
                // Each view gets an empty string when checkStrIsEmpty reports the value empty, so
                // a missing field blanks the view, the placeholder title included.
                job_topBar.setCenterTv(CheckStrUtils.checkStrIsEmpty(result.getData().getName())?"":result.getData().getName());
                tv_company_name.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getName())?"":result.getData().getName());
                // The salary shows as low-high: low "3000" and high "5000" give "3000-5000". An
                // empty high gives "3000-", and an empty low blanks the field whatever high holds.
                tv_money.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getLow_money())?""
                        : result.getData().getLow_money() + "-" +
                        (CheckStrUtils.checkStrIsEmpty(result.getData().getHigh_money())?"":result.getData().getHigh_money()));
                tv_fxr.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getPay_day())?"":result.getData().getPay_day());
                tv_dx.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getBase_salary())?"":result.getData().getBase_salary());
                tv_xzjg.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getSalary_structure())?"":result.getData().getSalary_structure());
                tv_gzhj.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getWork_environment())?"":result.getData().getWork_environment());
                tv_gznr.setText(CheckStrUtils.checkStrIsEmpty(result.getData().getContent())?"":result.getData().getContent());
                ImageLoader.loadImg(JobDetailsActivity.this, result.getData().getInfo_picture(), img_job);
            }

            @Override
            public void requestSuccessError(RequestMessage result_error) {
                ToastUtils.showLong("错误");
            }
        });
        // getPhone starts as soon as post returns, without waiting for the detail callback. The
        // two replies write separate views and state.
        getPhone();
    }

    @Override
    public void initEvent() {

    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    @OnClick(value = {R.id.tv_top_bar_left, R.id.tv_top_bar_right,R.id.tv_phone ,R.id.btn_bm})
    public void onWidgetClick(View widgetView) {
        switch (widgetView.getId()) {
            case R.id.tv_top_bar_left:
                finish();
                break;
            case R.id.tv_top_bar_right:

                break;
            case R.id.tv_phone:
                // The dialog text is built from phone at click time. Before getPhone's reply
                // stores a number, or if that reply carried no data, phone is still the empty
                // string.
                DialogUtil.create2BtnInfoDialog(this, "提示\n\n"+phone, "取消", "确认", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        // ACTION_DIAL only opens the dialer with the number filled in; it does not
                        // place the call.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" + phone));//前缀记得带上 ：tel
                        startActivity(dialIntent);
                    }
                });
                break;
            case R.id.btn_bm:
                sinUp();
                break;
        }
    }

    void sinUp(){
        httpRequestTool.setParseType(0);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", id);
        // With parse type 0 and no bean, the callback receives a RequestMessage, which is cast
        // below.
        httpRequestTool.post(BaseURL.getBaoMing, map, null, new MyCallBack() {
            @Override
            public void showErrorMessage(int errorType) {
                Log.d("错误信息", "showErrorMessage: " + errorType);
            }

            @Override
            public void requestSuccess(Object responseObj) {

                RequestMessage result = (RequestMessage) responseObj;
                if (result.getErrcode()==tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                }

                if (result.getErrcode() != 0) {
                    ToastUtils.showShort(result.getErrmsg());
                    return;
                }
                    // On success, a custom layout is shown as a vertically centred toast instead
                    // of a text message.
                    ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, 0).show(View.inflate(mContext, R.layout.layout_dialog_bm_info, null));

            }

            @Override
            public void requestSuccessError(RequestMessage result_error) {
                ToastUtils.showLong("错误");
            }
        });
    }

    /**
     * Contact number, starting empty. It is replaced only when getPhone's reply has a zero errcode
     * and non-null data.
     */
    private String phone = "";

    public void getPhone(){
        httpRequestTool.setParseType(1);
        ArrayMap<String, String> map = new ArrayMap<>();
        // GET with an empty parameter map; the number is read from the data's str_val.
        httpRequestTool.get(BaseURL.link, map,new PhoneBean(),new MyCallBack() {
            @Override
            public void showErrorMessage(int errorType) {
                Log.d("错误信息", "showErrorMessage: " + errorType);
            }

            @Override
            public void requestSuccess(Object responseObj) {
                PhoneBean result = (PhoneBean) responseObj;
                if (result.getErrcode()==tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                }

                if (result.getErrcode()!=0) {
                    ToastUtils.showShort(result.getErrmsg());
                    return;
                }

                if (result.getData()==null)
                    return;
                        phone = result.getData().getStr_val();
            }

            @Override
            public void requestSuccessError(RequestMessage result_error) {
                ToastUtils.showLong("错误");
            }
        });
    }
}
