/*
 * Lets the worker view one open order and grab it. initData reads the order's identifiers from the
 * extras, sets up the one HttpRequestTool and calls getOrder. getOrder fetches the first page of
 * open orders and keeps only the entry whose id matches. The grab button then posts the same
 * extras to grabOrder. Both replies check errcode: the token-timeout code ends the session, and
 * any other non-zero code is toasted.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.adapter.ReceiverOrderAdpater;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.BaseBean;
import com.rennorio.bean.ReceiverOrderBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the order MainPageFragment offers (String extras "id", "orderId", "latitude",
 * "longitude") and grabs it with grabOrder. Success closes the screen; a refusal is toasted.
 */
public class QiangDanActivity extends BaseActivity {
    @BindView(R.id.qiangDanRecyclerView)
    RecyclerView qiangDanRecyclerView;
    @BindView(R.id.grabBtn)
    Button grabBtn;
    private ReceiverOrderAdpater adpater;
    /**
     * The adapter receives this list object in initView, and getOrder refills it in place.
     */
    private List<ReceiverOrderBean.DataBean> listData = new ArrayList<>();
    private HttpRequestTool requestTool;
    /**
     * Set once from the extras in initData. grabOrder sends them back as received, with latitude
     * and longitude kept as strings.
     */
    private String id, orderId, latitude, longitude;

    @Override
    public int bindLayout() {
        return R.layout.activity_qiang_dan;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        adpater = new ReceiverOrderAdpater(this, listData);
        qiangDanRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Must run in initView, before initData calls getOrder, so a fast reply finds the adapter
        // in place.
        qiangDanRecyclerView.setAdapter(adpater);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        id = bundle.getString("id");
        orderId = bundle.getString("orderId");
        latitude = bundle.getString("latitude");
        longitude = bundle.getString("longitude");
        requestTool = new HttpRequestTool(this);
        // These settings hold for both getOrder and grabOrder, because both share this one tool.
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在加载...");
        getOrder();
    }

    /**
     * The extras carry no details, so the open orders are fetched as MainPageFragment does and
     * the one with this id is shown.
     */
    private void getOrder() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Only page 0 with up to 10 entries is asked for, so an order outside that page leaves the
        // list empty.
        map.put("page", "0");
        map.put("size", "10");
        requestTool.post(BaseURL.getAccessOrderList, map, new ReceiverOrderBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                ReceiverOrderBean bean = (ReceiverOrderBean) response;
                // Checked before the general error branch. The timeout code is also non-zero, so
                // otherwise it would only be toasted.
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                // Cleared first so that a repeated call never shows the order twice. A null data
                // list leaves the screen empty.
                listData.clear();
                if (bean.getData() != null) {
                    for (ReceiverOrderBean.DataBean order : bean.getData()) {
                        // id is the receiver of equals, so an entry with a null id is skipped.
                        // With extra id "7", only entries whose getId() is "7" are kept.
                        if (id.equals(order.getId())) {
                            listData.add(order);
                        }
                    }
                }
                // Hands the filtered list to the adapter so the shown rows match it.
                adpater.setList_data(listData);
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());
            }
        });
    }

    @Override
    public void initEvent() {
        grabBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                grabOrder();
            }
        });
    }

    private void grabOrder() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // The four extras are sent exactly as initData read them.
        map.put("id", id);
        map.put("orderId", orderId);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // The reply is parsed into a bare BaseBean, because only errcode and errmsg are read.
        requestTool.post(BaseURL.grabOrder, map, new BaseBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                BaseBean bean = (BaseBean) response;
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                }
                // A refusal, e.g. the order was taken by someone else.
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                ToastUtils.showShort("抢单成功");
                // finish is reached only on errcode 0. On any error the screen stays open so the
                // worker can tap again.
                finish();
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());
            }
        });
    }

    /**
     * Left empty, so the window's bars keep their default look.
     */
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
