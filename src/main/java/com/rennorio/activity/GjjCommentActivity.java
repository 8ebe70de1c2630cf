/*
 * Rating screen for a worker. initData reads an id, name, order count, photo URL and age from the
 * launch bundle and fills the header, and the top bar's right text sends three star ratings, a
 * free-text message and that id to BaseURL.getWorkerAccess as a GET request. A token-timeout
 * errcode is passed to tokentimeout, any other non-zero errcode shows the server's message, and
 * errcode 0 shows a centred confirmation view and closes the screen. pj sends the id that initData
 * stored, so initData must run before a submit.
 */
package com.rennorio.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.widget.TopBarViewLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @Description:雇家家评价
 */
public class GjjCommentActivity extends BaseActivity {

    @BindView(R.id.tv_top_bar_left)
    TextView tv_top_bar_left;
    @BindView(R.id.topPjBar)
    TopBarViewLayout topPjBar;
    @BindView(R.id.tv_top_bar_right)
    TextView tv_top_bar_right;

    @BindView(R.id.namelb)
    TextView namelb;
    @BindView(R.id.agelb)
    TextView agelb;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.headerimg)
    CircleImageView headerimg;
    @BindView(R.id.speedRatingBar)
    AppCompatRatingBar speedRatingBar;
    @BindView(R.id.serviceBar)
    AppCompatRatingBar serviceBar;
    @BindView(R.id.qualityBar)
    AppCompatRatingBar qualityBar;
    @BindView(R.id.editText)
    EditText editText;

    /**
     * Filled from the launch bundle in initData; only id is sent with the rating, and the other
     * three only fill the header labels.
     */
    private String id, name, orderCount, age;
    private HttpRequestTool requestTool;

    @Override
    public int bindLayout() {
        return R.layout.activity_gjj_comment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        topPjBar.setLeftTv(getResources().getString(R.string.left_return));
        topPjBar.setCenterTv("评价");
        topPjBar.setRightTv("发布");
        Drawable drawable = getResources().getDrawable(R.mipmap.back);
        // setCompoundDrawables draws nothing unless bounds are set, so the back icon is given its
        // minimum size before it is placed left of the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_top_bar_left.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        id = bundle.getString("id");
        name = bundle.getString("name");
        orderCount = bundle.getString("orderCount");
        String imgUrl = bundle.getString("img");
        age = bundle.getString("age");
        namelb.setText(CheckStrUtils.checkStrIsEmpty(name) ? "" : name);
        // A suffix is added only when CheckStrUtils treats the value as non-empty; for example, an
        // orderCount of "12" becomes "共接12单".
        agelb.setText(CheckStrUtils.checkStrIsEmpty(age) ? "" : age + "岁");
        number.setText(CheckStrUtils.checkStrIsEmpty(orderCount) ? "" : "共接" + orderCount + "单");
        Glide.with(this).load(imgUrl).placeholder(R.mipmap.headerplaceholder).into(headerimg);
        Log.e("数据", "initData: =====" + id);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Only the two top-bar text views are bound to this method; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.tv_top_bar_left, R.id.tv_top_bar_right})
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_bar_left:
                finish();
                break;
            case R.id.tv_top_bar_right:
                pj();
                break;
        }
    }

    public void pj() {
        // A new helper with a loading indicator is built on every submit, so each tap shows
        // progress while its request runs.
        requestTool = new HttpRequestTool(this);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在加载...");
        //发起网络请求
        ArrayMap<String, String> map = new ArrayMap<>();
        // getRating returns a float, so each score is sent as text such as "3.5" or "4.0".
        map.put("workEnvironment", String.valueOf(speedRatingBar.getRating()));//速度
        map.put("workIntensity", String.valueOf(serviceBar.getRating()));//服务
        map.put("workAttitude", String.valueOf(qualityBar.getRating()));//质量
        map.put("message", editText.getText().toString());//发布的信息
        map.put("id", id);//id;
        requestTool.get(BaseURL.getWorkerAccess, map, null, new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                Log.d("错误信息", "showErrorMessage: " + errorCode);
            }

            @Override
            public void requestSuccess(Object response) {
                RequestMessage message = (RequestMessage) response;
                // The token-timeout code is checked before the general non-zero branch, because it
                // is also non-zero and needs its own handling.
                if (message.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (message.getErrcode() != 0) {
                    ToastUtils.showShort(message.getErrmsg());
                    return;
                }
                // On success, the inflated order-info layout is shown as a centred toast view, and
                // then the screen closes.
                ToastUtils.make().setGravity(Gravity.CENTER_VERTICAL, 0, 0).show(View.inflate(mContext, R.layout.layout_dialog_order_info, null));
                finish();
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showLong("错误");
            }

        });


    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void changeAppTar() {

    }
}
