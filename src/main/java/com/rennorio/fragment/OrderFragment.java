/*
 * Lists the worker's orders in pages of ten, with pull-to-refresh and load-more. page holds the
 * page to ask for: refresh, resume and the tab becoming visible reset it to 0, and load-more adds
 * one. Each of these paths ends in getData, whose reply either replaces or extends listData. The
 * adapter shares that list, and taps use its positions to pass the order id to the track or cost
 * screen.
 */
package com.rennorio.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.activity.CostDetailActivity;
import com.rennorio.activity.EmployeeTrackActivity;
import com.rennorio.adapter.OrderListAdpater;
import com.rennorio.base.BaseFragment;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.OrderDataModelBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

/**
 * Order tab: the worker's orders from getMyOrderList, paged. A row opens the order's track
 * screen, its cost entry the cost details. Reloads from page 0 whenever the tab is shown again.
 */
public class OrderFragment extends BaseFragment implements OrderListAdpater.AdapaterSelectItem {
    @BindView(R.id.orderRefresh)
    SmartRefreshLayout orderRefresh;
    @BindView(R.id.orderRecyclerView)
    RecyclerView orderRecyclerView;
    private OrderListAdpater adpater;
    /**
     * The adapter reads this same list, so the positions passed to selectItem and seeCostDetail
     * index into it.
     */
    private ArrayList<OrderDataModelBean.DataBean> listData;
    private HttpRequestTool requestTool;
    /**
     * Zero-based page index, sent with every request; the reply handler reads it again to choose
     * between replacing and appending.
     */
    private int page = 0;
    /**
     * The page size, held as a string because the query map takes strings.
     */
    private String size = "10";

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void initView() {
        listData = new ArrayList<>();
        adpater = new OrderListAdpater(getActivity(), listData);
        adpater.setAdapaterSelectItem(this);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        orderRecyclerView.setAdapter(adpater);
        orderRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull resets to the first page, so its reply replaces the whole list.
                page = 0;
                getData();
            }
        });
        orderRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For example, once page 0 has loaded, a load-more sets page to 1, and that reply
                // is appended after the rows already shown.
                page = page + 1;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        // The request tool is created only here, and getData uses it without a null check, so
        // initData must run before the first load.
        requestTool = new HttpRequestTool(getContext());
        requestTool.setParseType(1);
    }

    /**
     * Back from another screen (e.g. after grabbing or finishing an order): reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        getData();
    }

    /**
     * The pager (BEHAVIOR_SET_USER_VISIBLE_HINT) calls this when the tab is selected; the order states may have
     * changed meanwhile. Before initData there is nothing to load with, and onResume loads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && requestTool != null) {
            page = 0;
            getData();
        }
    }

    /**
     * A page-0 reply replaces the list, later pages are appended.
     */
    private void getData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // page goes out as its decimal text; for example, 2 becomes "2".
        map.put("page", page + "");
        map.put("size", size);
        requestTool.get(BaseURL.getMyOrderList, map, new OrderDataModelBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                OrderDataModelBean bean = (OrderDataModelBean) response;
                // Both indicators are stopped first, whichever gesture started the load, so
                // neither keeps spinning after an error reply.
                orderRefresh.finishRefresh();
                orderRefresh.finishLoadMore();
                if (bean.getErrcode() == tokentimeout) {
                    // An expired token hands over to tokentimeout(mContext) without touching the
                    // list.
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                if (page == 0) {
                    listData.clear();
                }
                // Null data adds nothing; on page 0 the list has just been cleared, so the screen
                // goes empty.
                if (bean.getData() != null) {
                    listData.addAll(bean.getData());
                }
                // The adapter gets the same list object after it has changed in place.
                adpater.setList_data(listData);
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                // A failed request also stops both indicators and leaves the list as it was.
                orderRefresh.finishRefresh();
                orderRefresh.finishLoadMore();
                ToastUtils.showShort(message.getErrmsg());
            }
        });
    }

    @Override
    public void selectItem(int position, View view) {
        // EmployeeTrackActivity reads "id" from the extras initData gets.
        Bundle bundle = new Bundle();
        bundle.putString("id", listData.get(position).getId());
        startActivity(bundle, EmployeeTrackActivity.class);
    }

    @Override
    public void seeCostDetail(int position) {
        // CostDetailActivity reads it with getIntent().getStringExtra("id").
        Bundle bundle = new Bundle();
        bundle.putString("id", listData.get(position).getId());
        startActivity(bundle, CostDetailActivity.class);
    }
}
