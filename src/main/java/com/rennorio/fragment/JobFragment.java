/*
 * Shows a paged list of jobs from the server, sorted by the chosen radio button and sent with the
 * device position when one is known. initView asks for location permission, binds the adapter to
 * listData and hooks up the sort buttons; initData builds the request tool, registers
 * pull-to-refresh and load-more, and starts a location request whose success or failure makes the
 * first fetch. getData sends the current page, size, coordinates and sort key; page 0 replaces the
 * list and later pages append to it. The fields page, type, latitude and longitude are shared by
 * all these paths, so each request uses whatever values were last set.
 */
package com.rennorio.fragment;

import android.Manifest;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.activity.JobDetailsActivity;
import com.rennorio.adapter.JobListAdpater;
import com.rennorio.base.BaseFragment;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.JobBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.LocationUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class JobFragment extends BaseFragment implements JobListAdpater.AdapaterSelectItem {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refrsh)
    SmartRefreshLayout refrsh;
    /**
     * The adapter is built over listData, and selectItem reads ids from listData by position, so
     * rows and list entries must stay in step.
     */
    JobListAdpater adpater;
    List<JobBean.DataBean> listData;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private HttpRequestTool requestTool;
    LocationUtils locationUtils = null;
    /**
     * Both stay 0.0 until a fix with positive coordinates arrives, so earlier requests send "0.0"
     * for each.
     */
    private double latitude, longitude;
    /**
     * Zero-based page index; 0 means a fresh first page that replaces the list when it returns.
     */
    private int page = 0;
    private int permissionRequestCode = 3;
    private String size = "10";
    /**
     * Sort key sent to the server; it starts empty, the same as the first radio button.
     */
    private String type = "";

    @Override
    protected void initView() {
        // The permission request is asynchronous, so the location request in initData can start
        // before the user has answered.
        getPermission();
        listData = new ArrayList<>();
        adpater = new JobListAdpater(getActivity(), listData);
        adpater.setAdapaterSelectItem(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adpater);

        // The checked button decides the "sort" value, and then the list is fetched again from
        // page 0. The first button sends an empty string.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id resets the page, but only the three known buttons trigger a
                // fetch; the old rows stay until a page-0 reply clears them.
                page = 0;
                switch (checkedId) {
                    case R.id.job_radio:
                        type = "";
                        getData();
                        break;
                    case R.id.job_radio1:
                        type = "distance";
                        getData();
                        break;
                    case R.id.job_radio2:
                        type = "lowMoney";
                        getData();
                        break;
                }
            }
        });

    }

    @Override
    protected void initData() {
        requestTool = new HttpRequestTool(getContext());
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在加载...");
        // Only registers the pull and load-more listeners; no request is sent here.
        refresh();
        if (locationUtils == null) {
            // Created once per fragment life; onDestroy sets it back to null.
            locationUtils = LocationUtils.getInstance(1, 500);
        }
        locationUtils.getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String locationMsg) {
                // Logs the fields before they are updated, so on the first fix it prints the old
                // values, 0.0 and 0.0.
                Log.e("数据", "onSuccess: =======" + JobFragment.this.latitude + "===" + JobFragment.this.longitude);
                // A fix counts only when both coordinates are positive and the message is not
                // empty; for example a latitude of -33.9 returns here without fetching and leaves
                // the listener attached.
                if (!(latitude > 0 && longitude > 0) || CheckStrUtils.checkStrIsEmpty(locationMsg)) {
                    return;
                }
                JobFragment.this.latitude = latitude;
                JobFragment.this.longitude = longitude;
                Log.e("数据", "onSuccess: =======" + JobFragment.this.latitude + "===" + JobFragment.this.longitude);
                // The listener is detached and the utility destroyed before fetching, so the first
                // accepted fix leads to one fetch rather than one per later update.
                locationUtils.getLoacattion(null);
                locationUtils.destroyLocationUtils();
                getData();
            }
            @Override
            public void onFail(int errorCode, String errorMsg) {
                Log.e("数据", "onFail: ==========" + errorCode + "===" + errorMsg);
                // Without a fix (no permission, say) the list loads without the coordinates.
                locationUtils.getLoacattion(null);
                locationUtils.destroyLocationUtils();
                getData();
            }
        });

    }

    private void refresh() {
        refrsh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and the view told at once, so old rows vanish while page 0
                // loads.
                listData.clear();
                adpater.notifyDataSetChanged();
                page = 0;
                getData();
            }
        });
        refrsh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request is sent, and back if it fails.
                page = page + 1;
                getData();
            }
        });
    }

    public void getData() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Numbers are turned into strings for the form map; with no fix the coordinates go as
        // "0.0".
        map.put("page", page + "");
        map.put("size", size);
        map.put("latitude", latitude + "");
        map.put("longitude", longitude + "");
        map.put("sort", type);
        Log.e("数据", "getData: ===============" + type);
        // The JobBean instance tells the request tool what to parse into; requestSuccess casts the
        // result back to JobBean.
        requestTool.post(BaseURL.getWorkerList, map, new JobBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                // A transport error is only logged here.
                Log.d("错误信息", "showErrorMessage: " + errorCode);
            }

            @Override
            public void requestSuccess(Object response) {
                JobBean bean = (JobBean) response;
                // When errcode is not zero, the pull ends, a load-more gives its page back, the
                // server message is shown and the list is left unchanged.
                if (bean.getErrcode() != 0) {
                    refrsh.finishRefresh();
                    refrsh.finishLoadMore();
                    if (page > 0) page--;
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                // Example: after a pull, page 0 clears the list and adds 10 rows; a load-more then
                // asks page 1 and appends to make 20.
                if (page == 0) {
                    listData.clear();
                    refrsh.finishRefresh();
                }
                List<JobBean.DataBean> data = bean.getData();
                listData.addAll(data);
                // The same list object is handed back to the adapter after adding.
                adpater.setList_data(listData);
                // Called on every good reply, page 0 included.
                refrsh.finishLoadMore();
                Log.d("数据", "requestSuccess: " + response);
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                refrsh.finishRefresh();
                refrsh.finishLoadMore();
                // Same rollback as the errcode path: if page 2 fails the index returns to 1, so
                // the next load-more asks for page 2 again.
                if (page > 0) page--;
                ToastUtils.showLong("错误");
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.job_layout;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void selectItem(int position, View view) {
        // The tapped position indexes listData directly and that item's id opens the details
        // screen.
        JobDetailsActivity.startArc(getActivity(), listData.get(position).getId());
    }

    private void getPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Uses request code 3 from the field above.
        ActivityCompat.requestPermissions(getActivity(), perms, permissionRequestCode);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to EasyPermissions with this fragment as receiver, whatever the
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener and frees the utility; resetting to null lets a later initData
        // build a new one.
        if (locationUtils != null) {
            locationUtils.getLoacattion(null);
            locationUtils.destroyLocationUtils();
            locationUtils = null;
        }
    }
}
