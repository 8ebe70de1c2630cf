/*
 * Fetches the cost details of one order, given by the "id" extra, and fills the screen with the
 * amount paid, start price, hourly price, start and end times, total time, overtime and overtime
 * charge. The request is sent in initData. requestSuccess handles token expiry and error codes
 * first, and fills the views only when errcode is 0. Two helpers turn the server's total seconds
 * into text: one gives the total duration, and the other gives the time beyond 120 minutes, both
 * rounded up to whole minutes.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.base.CostDetailBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

public class CostDetailActivity extends BaseActivity {
    @BindView(R.id.costDetailTop)
    TopBarViewLayout costDetailTop;
    @BindView(R.id.moneylb)
    TextView moneylb;
    @BindView(R.id.startMoney)
    TextView startMoney;
    @BindView(R.id.overMoney)
    TextView overMoney;
    @BindView(R.id.start_time)
    TextView start_time;
    @BindView(R.id.end_time)
    TextView end_time;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.overTime)
    TextView overTime;
    @BindView(R.id.overMoneyLb)
    TextView overMoneyLb;
    @BindView(R.id.realPayMoney)
    TextView realPayMoney;

    private String orderId;
    private HttpRequestTool httpRequestTool;
    /**
     * Holds the last parsed response; it stays null until the request returns.
     */
    private CostDetailBean costDetailBean = null;
    @Override
    public void initData(@Nullable Bundle bundle) {
        orderId = getIntent().getStringExtra("id");
        httpRequestTool = new HttpRequestTool(this);
        httpRequestTool.setParseType(1);
        httpRequestTool.setProgressStr("正在获取...");
        httpRequestTool.setLoadding(true);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", orderId);
        // The result is cast to CostDetailBean below; a null result ends the callback without any
        // message.
        httpRequestTool.get(BaseURL.costDetailUrl, params, new CostDetailBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int code) {
                ToastUtils.showLong("错误码" + String.valueOf(code));
            }
            @Override
            public void requestSuccess(Object result) {
                costDetailBean = (CostDetailBean) result;
                if (costDetailBean == null)
                    return;
                if (costDetailBean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (costDetailBean.getErrcode() != 0) {
                    ToastUtils.showShort(costDetailBean.getErrmsg());
                    return;
                }
                // Money values are shown as the server sends them, with only a currency sign or
                // unit added; no arithmetic is done on them.
                moneylb.setText("¥"+costDetailBean.getData().getActualMoney());
                realPayMoney.setText(costDetailBean.getData().getActualMoney()+"元");
                startMoney.setText(costDetailBean.getData().getStartPrice()+"元");
                overMoney.setText(costDetailBean.getData().getUnitPrice()+"元/小时");
                start_time.setText(costDetailBean.getData().getBeginTime());
                end_time.setText(costDetailBean.getData().getEndTime());
                // The same total seconds feed both the duration text and the overtime text.
                total_time.setText(exchangeSecondsTimeToMinOrHours(Long.valueOf(costDetailBean.getData().getTotalTime())));
                overMoneyLb.setText(costDetailBean.getData().getBeyondMoney()+"元");
                overTime.setText(calculateOverTime(Long.valueOf(costDetailBean.getData().getTotalTime())));
            }
            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showLong("获取失败");
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initEvent() {
        costDetailTop.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }

    /**
     * 秒转换成分钟和小时
     */
    private String exchangeSecondsTimeToMinOrHours(Long times) {

        String backTime = "0";
        // Every value up to 60 seconds, including zero, reads as 1 minute.
        if (times <= 60) {
            backTime = "1分钟";//不到一分钟返回1分钟
        } else if (60 < times && times < 3600) {//不到一小时返回分钟
            // Partial minutes round up: 61 s leaves a remainder of 1, so 61/60 + 1 = 2 minutes,
            // while 120 s gives exactly 2.
            long minuteInt = times.longValue() % 60 == 0 ? (times.longValue() / 60) : (times.longValue() / 60 + 1);

            backTime = String.valueOf(minuteInt) + "分钟";
        } else if (times >= 3600) {//超过一小时
            // times % 3600 % 60 equals times % 60, the seconds past the last whole minute.
            long remainSeconds = times.longValue() % 3600 % 60;//不足一分钟的剩余秒数
            // Example: 3661 s gives 3661 % 3600 = 61, so 61/60 = 1 minute, plus 1 for the leftover
            // second, giving "1小时2分钟".
            long remainMinutes = remainSeconds == 0 ? (times.longValue() % 3600 / 60) : (times.longValue() % 3600 / 60 + 1);//剩余的分钟数

            backTime = String.valueOf(times / 3600) + "小时" + String.valueOf(remainMinutes) + "分钟";
        }

        return backTime;

    }

    /**
     * 计算超出时间
     */
    private String calculateOverTime(Long totalSeconds){
        String reTime="未超出";


            // Up to 7200 seconds (120 minutes) counts as not exceeded.
            if (totalSeconds<=120*60){
                reTime="未超出";
            }else {
                Long surplusTime= totalSeconds-(120*60);
                if (surplusTime<3600){
                    // Overtime under an hour rounds up to whole minutes: 7261 s leaves 61 s of
                    // surplus, so 1 + 1 = 2 and the text is "超出2分钟".
                    long m=surplusTime.longValue()%60==0?(surplusTime.longValue()/60):(surplusTime.longValue()/60+1);
                    reTime="超出"+m+"分钟";
                }else if (totalSeconds>=3600){
                    long remain=surplusTime%3600;
                    long m=remain%60==0?(remain/60):(remain/60+1);
                    reTime="超出"+surplusTime/3600+"小时"+m+"分钟";

                }
            }

        return reTime;
    }
    @Override
    public int bindLayout() {
        return R.layout.activity_cost_detail;
    }

    @Override
    protected void changeAppTar() {

    }
}
