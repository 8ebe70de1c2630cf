/*
 * Shows the user's money transactions as a paged list with pull-to-refresh and load-more. initView
 * creates listData and hands it to the adapter, and initData sets up the request tool, attaches
 * the listeners and asks for the first page. getData posts the current page and size to the
 * money-list URL. Its callbacks merge the rows into listData, stop the refresh or load-more
 * animation, and roll page back when a later page fails. page is the state that both listeners and
 * all callbacks change.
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
import com.rennorio.adapter.TransitionDetailsAdpater;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.MoneyBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the month adapter's item callback, but selectItem below does nothing.
 */
public class TransactionDetailsActivity extends BaseActivity implements MonthDetailsAdpater.AdapaterSelectItem {


    @BindView(R.id.monthdetail_top)
    TopBarViewLayout month_top;
    @BindView(R.id.refrsh)
    SmartRefreshLayout refrsh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the same listData list it was built with; requestSuccess also passes that list back
     * through setList_data.
     */
    TransitionDetailsAdpater adpater;
    List<MoneyBean.DataBean> listData;
    private HttpRequestTool requestTool;
    /**
     * Zero-based page number sent to the server; 0 is the first page and also makes a successful
     * reply replace the list rather than append to it.
     */
    private int page = 0;
    /**
     * Kept as a string because it goes straight into the request map.
     */
    private String size = "10";

    @Override
    public int bindLayout() {
        return R.layout.activity_month_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        month_top.setCenterTv("明细");
        listData = new ArrayList<>();
        adpater = new TransitionDetailsAdpater(this, listData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adpater);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        requestTool = new HttpRequestTool(this);
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在加载...");
        // refresh only registers the two listeners; the getData call that follows loads page 0.
        refresh();
        getData();

    }


    private void refresh() {
        refrsh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied at once so old rows disappear while page 0 loads;
                // requestSuccess clears it again when page 0 arrives.
                listData.clear();
                adpater.notifyDataSetChanged();
                page = 0;
                getData();
            }
        });
        refrsh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request is sent, and given back if the request fails.
                page++;
                getData();
            }
        });
    }

    public void getData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Example: the first load-more sends page "1" and the third sends page "3", each with size
        // "10".
        map.put("page", page + "");
        map.put("size", size);
        requestTool.post(BaseURL.getMoneyList, map, new MoneyBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorType) {
                Log.d("错误信息", "showErrorMessage: " + errorType);
            }

            @Override
            public void requestSuccess(Object response) {
                MoneyBean bean = (MoneyBean) response;
                // Both animations are stopped because this callback cannot tell whether a refresh
                // or a load-more started the request.
                if (bean.getErrcode() == tokentimeout) {
                    refrsh.finishRefresh();
                    refrsh.finishLoadMore();
                    tokentimeout(mActivity);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    refrsh.finishRefresh();
                    refrsh.finishLoadMore();
                    // Undoes the advance made in onLoadMore so the next load-more asks for the
                    // same page again; page 0 is never lowered below zero.
                    if (page > 0) page--;
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                // For page 0 the list is replaced and the refresh animation ends; later pages are
                // only appended.
                if (page == 0) {
                    listData.clear();
                    refrsh.finishRefresh();
                }
                List<MoneyBean.DataBean> data = bean.getData();
                listData.addAll(data);
                adpater.setList_data(listData);
                // finishLoadMore is called on every success, while finishRefresh is called only
                // for page 0.
                refrsh.finishLoadMore();
                Log.d("数据", "requestSuccess: " + response);
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                refrsh.finishRefresh();
                refrsh.finishLoadMore();
                if (page > 0) page--;
                // Shows a fixed text; the message carried by requestMessage is not used.
                ToastUtils.showLong("错误");

            }
        });
    }

    @Override
    public void initEvent() {
        month_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onWidgetClick(View v) {

    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void selectItem(int position, View view) {

    }
}
