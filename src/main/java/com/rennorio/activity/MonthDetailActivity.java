/*
 * Shows the user's income entries in a RecyclerView, filled from one POST request and reloaded on
 * pull-to-refresh. initView creates listData and the adapter over it, and initData then builds the
 * HTTP tool, installs the refresh listener and makes the first request. getData therefore must run
 * only after both methods. Each successful reply is checked for a token timeout and then a nonzero
 * error code before its entries reach the list. The page field decides whether the list is emptied
 * before new entries are appended.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.adapter.MonthDetailsAdpater;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.IncomeBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MonthDetailActivity extends BaseActivity implements MonthDetailsAdpater.AdapaterSelectItem {
    @BindView(R.id.monthdetail_top)
    TopBarViewLayout month_top;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list for the adapter. onRefresh and first-page replies empty it, and each accepted
     * reply appends to it.
     */
    List<IncomeBean.DataBean> listData;

    MonthDetailsAdpater adpater;


    @Override
    public int bindLayout() {
        return R.layout.activity_month_detail1;
    }

    @Override
    protected void changeAppTar() {

    }


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        listData = new ArrayList<>();
        // The adapter is built over listData here, and getData hands the filled list to it again
        // through setList_data after every accepted reply.
        adpater = new MonthDetailsAdpater(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adpater);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        requestTool = new HttpRequestTool(MonthDetailActivity.this);
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在加载...");
        // refresh only registers the pull listener. The initial load comes from the direct getData
        // call that follows.
        refresh();
        getData();


    }

    @BindView(R.id.refrsh)
    SmartRefreshLayout refrsh;

    private HttpRequestTool requestTool;
    /**
     * onRefresh resets this to 0, and nothing in this class raises it. At 0 an accepted reply
     * clears listData before appending.
     */
    private int page = 0;
    private int tip = 3;
    private String size = "10";
    private String type = "";

    /**
     * Installs the pull-to-refresh listener. It must run after initView, because the listener uses
     * listData and adpater.
     */
    private void refresh() {
        refrsh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and page is reset so the response takes the first-page
                // branch. Every reply, a failed one too, stops the refresh indicator.
                listData.clear();
                adpater.notifyDataSetChanged();
                page = 0;
                getData();

            }
        });

    }

    public void getData() {
        // The request body is an empty map, so the server receives no page or size here.
        ArrayMap<String, String> map = new ArrayMap<>();
        requestTool.post(BaseURL.shouRuDetailList, map, new IncomeBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int code) {
                Log.d("错误信息", "showErrorMessage: " + code);
            }

            @Override
            public void requestSuccess(Object data) {
                // The cast holds because an IncomeBean was passed to post as the parse template.
                IncomeBean bean = (IncomeBean) data;
                // A token timeout and a server error each stop the refresh spinner and return
                // before the list is touched, so the old entries stay visible.
                if (bean.getErrcode() == tokentimeout) {
                    refrsh.finishRefresh();
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    refrsh.finishRefresh();
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                // For example, a pull on a 10-entry list clears it in onRefresh. The 10-entry
                // reply then clears it again (already empty), appends its 10 entries and ends with
                // 10 rather than 20.
                if (page == 0) {
                    listData.clear();
                    refrsh.finishRefresh();
                }
                List<IncomeBean.DataBean> list = bean.getData();
                listData.addAll(list);
                adpater.setList_data(listData);
                // Stops the load-more indicator on every accepted reply, including first-page
                // ones.
                refrsh.finishLoadMore();
                Log.d("数据", "requestSuccess: " + data);
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                refrsh.finishRefresh();
                ToastUtils.showLong("错误");
            }
        });
    }

    @Override
    public void initEvent() {
        // The top bar's left icon closes the screen. NoDoubleClickListener routes the click to
        // onMultiClick.
        month_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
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
    public void selectItem(int position, View view) {

    }

    @Override
    public void onWidgetClick(View v) {

    }
}
