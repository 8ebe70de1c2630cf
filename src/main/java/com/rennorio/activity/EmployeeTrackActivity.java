/*
 * Shows one order's progress and lets the user advance it, while drawing a driving route from the
 * device's current location to the order's destination on an AMap map. Every onStart, and every
 * successful state change or cancellation, calls getDetails, which fills the trail list, contact
 * and address labels and the destination, and picks the submit button's mode (type) and the
 * top-right action from the order state. Location fixes only start a route search once getDetails
 * has stored a non-zero destination, and each search result clears the map and redraws the
 * markers, line and camera. The fields id, state, type, phone and the start/end coordinates are
 * shared between the network callbacks, the location listener and the click handlers, so the click
 * branches depend on the last details reply.
 */
package com.rennorio.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.adapter.OrderDetailsAdpater;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.BaseBean;
import com.rennorio.bean.OrderInfoBean;
import com.rennorio.bean.SuccessChangeOrderBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.DialogUtil;
import com.rennorio.util.LocationUtils;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the order id from the launch bundle and the state last read from the server; the map
 * view's lifecycle is forwarded from this activity's own callbacks.
 */
public class EmployeeTrackActivity extends BaseActivity {
    private MyLocationStyle myLocationStyle;
    private AMap aMap;
    @BindView(R.id.v_employee_track_top)
    TopBarViewLayout vTop;
    @BindView(R.id.v_map)
    MapView mMapView;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.work_address)
    TextView work_address;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.tv_top_bar_right)
    TextView tv_top_bar_right;
    @BindView(R.id.v_info)
    ConstraintLayout v_info;

    private HttpRequestTool requestTool;
    /**
     * Null until the first successful details reply, which is why the comment branch in
     * onWidgetClick checks it before use.
     */
    private OrderInfoBean orderInfoBean = null;
    /**
     * Read from the launch bundle key "id" and sent as the "id" parameter of every request, and
     * passed on to the cost details and comment screens.
     */
    private String id = ""; //订单id
    /**
     * Empty until details arrive; with an empty value the call intent's data is just "tel:".
     */
    private String phone = ""; //用户手机号
    /**
     * The server's order state string, compared against "1", "2", "3" and "5". It starts empty, so
     * a top-right click before any reply takes the cancel branch.
     */
    private String state = ""; //订单状态

    /**
     * 0 to 3, set by getDetails and read by the submit click. It keeps its default of 0, or its
     * last value, in the branches that hide the button instead of setting it.
     */
    private int type; //按钮点击类型

    @BindView(R.id.recycle)
    RecyclerView recycle;
    OrderDetailsAdpater adpater;
    /**
     * Replaced by the reply's own list in getDetails; the adapter is first built around this empty
     * list.
     */
    ArrayList<OrderInfoBean.TrailBean> listData = new ArrayList<>();
    private Dialog dialog;
    private LocationUtils locationUtils;
    /**
     * The end point stays 0 until getDetails parses the order's destination, and 0 is treated as
     * no destination. The start point is the latest fix, used both for the query and for the start
     * marker.
     */
    private double endLatitude = 0.00, endLongitude = 0.00, startLatitude, startLongitude;
    private RouteSearch mRouteSearch;



    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

        }
    };

    @Override
    public int bindLayout() {
        return R.layout.activity_employee_track;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The launch bundle must be non-null and carry "id"; it is dereferenced directly.
        id = bundle.getString("id");
        Log.e("数据", "initData: ========"+id);
        locationUtils = LocationUtils.getInstance(1, 2000L);
        // The listener keeps receiving fixes until onDestroy destroys the location utility.
        locationUtils.getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addr) {
                // The end is the order's destination, filled by getDetails. Fixes that arrive
                // before the details load, or for an order with no destination (stored as 0),
                // start no search. Once both are set, every fix runs a new search.
                if (endLatitude!=0.00&&endLongitude!=0.00){
                    startLatitude = latitude;
                    startLongitude = longitude;
                    initSearch();
                }
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                Log.e("数据", "onFail: =========="+errCode+"==="+errInfo );
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Set here, then hidden by the first details reply and shown again only by the state
        // branches that need it.
        vTop.setRightTv("取消订单");

        requestTool = new HttpRequestTool(this);
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在加载...");

        adpater = new OrderDetailsAdpater(EmployeeTrackActivity.this, listData);
        LinearLayoutManager mManager = new LinearLayoutManager(mContext);
        recycle.setLayoutManager(mManager);
        recycle.setAdapter(adpater);


        // MapView must receive onCreate with the saved state before getMap is used. onResume,
        // onPause and onDestroy forward the other lifecycle calls.
        mMapView.onCreate(savedInstanceState);

        // Obtained once; the route callback draws onto this map.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }





    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here refreshes the state and buttons each time the activity returns to the
        // foreground, for example after coming back from another screen.
        getDetails();

    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Requests the order detail for id and, on success, updates the trail panel, the destination
     * used by route searches, the phone and labels, and the button mode. Error replies stop early
     * after a toast and leave the earlier values in place.
     */
    public void getDetails() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        requestTool.get(BaseURL.getOrderDetailInfo, params, new OrderInfoBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                Log.d("错误信息", "showErrorMessage: " + errorCode);
            }

            @Override
            public void requestSuccess(Object response) {
                orderInfoBean = (OrderInfoBean) response;
                // Hidden before the error checks, so a failed reply leaves the top-right action
                // hidden until a later successful reply shows it again.
                vTop.setShowRightTv(false);

                // An expired-token code goes to tokentimeout and nothing else is updated.
                if (orderInfoBean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }

                if (orderInfoBean.getErrcode() != 0) {
                    ToastUtils.showShort(orderInfoBean.getErrmsg());
                    return;
                }
                // An empty or missing trail hides the info panel; the adapter is given a new list
                // only when there are steps.
                if (orderInfoBean.getData().getTrail() != null && orderInfoBean.getData().getTrail().size() > 0) {
                    listData = (ArrayList<OrderInfoBean.TrailBean>) orderInfoBean.getData().getTrail();

                    adpater.setList_data(listData);
                    v_info.setVisibility(View.VISIBLE);
                } else {
                    v_info.setVisibility(View.GONE);
                }
                state = orderInfoBean.getData().getState();

                Log.e("数据", "requestSuccess: =========="+state+"latitude==="+endLatitude+"longitude==="+endLongitude );
                // A missing end latitude becomes "0", giving 0.0, which the location listener
                // treats as no destination. Text that is not a number makes Double.valueOf throw
                // NumberFormatException.
                String AddressLatitude = CheckStrUtils.checkStrIsEmpty(orderInfoBean.getData().getOrderItem().getLatitude_end()) ? "0" : orderInfoBean.getData().getOrderItem().getLatitude_end();
                endLatitude = Double.valueOf(AddressLatitude);
                String AddressLongitude = CheckStrUtils.checkStrIsEmpty(orderInfoBean.getData().getOrderItem().getLongitude_end()) ? "0" : orderInfoBean.getData().getOrderItem().getLongitude_end();
                endLongitude = Double.valueOf(AddressLongitude);
                phone = CheckStrUtils.checkStrIsEmpty(orderInfoBean.getData().getEmployUser().getPhone()) ? "" : orderInfoBean.getData().getEmployUser().getPhone();
                String addr = CheckStrUtils.checkStrIsEmpty(orderInfoBean.getData().getOrder().getAddress()) ? "" : orderInfoBean.getData().getOrder().getAddress();
                work_address.setText("工作地点: " + addr);
                // Shows the nickname's first character plus "老板". For example, "ABC" gives "A老板",
                // and an empty nickname gives an empty name.
                String name = CheckStrUtils.checkStrIsEmpty(orderInfoBean.getData().getEmployUser().getNickname()) ? "" : orderInfoBean.getData().getEmployUser().getNickname().substring(0, 1) + "老板";
                nickName.setText("联系人: " + name);


                // States "5" and "3" show cost details and hide the button. State "2" shows "评价"
                // with type 3. State "1" uses the trail length: 0 steps gives type 0, 1 gives type
                // 1 and 2 gives type 2. For example, state "1" with 3 steps matches none of these
                // and hides both controls.
                if (orderInfoBean.getData().getState().equals("5")){
                    tv_top_bar_right.setVisibility(View.VISIBLE);
                    tv_top_bar_right.setText("费用详情");
                    btn_submit.setVisibility(View.GONE);
                } else if (state.equals("2")) {
                    btn_submit.setText("评价");
                    tv_top_bar_right.setVisibility(View.VISIBLE);

                    tv_top_bar_right.setText("费用详情");

                    type = 3;
                } else {
                    // A reply without a trail list counts as no steps yet.
                    int trailSize = orderInfoBean.getData().getTrail() == null ? 0 : orderInfoBean.getData().getTrail().size();
                    // Cancelling is offered only in this case: state "1" with no trail steps,
                    // where the button reads "出发".
                    if (trailSize == 0 && state.equals("1")) {
                        type = 0;
                        btn_submit.setText("出发");
                        tv_top_bar_right.setVisibility(View.VISIBLE);
                        tv_top_bar_right.setText("取消订单");
                    } else if (trailSize == 1 && state.equals("1")) {
                        type = 1;
                        btn_submit.setText("开始工作");
                        tv_top_bar_right.setVisibility(View.GONE);
                    } else if (trailSize == 2 && state.equals("1")) {
                        type = 2;
                        btn_submit.setText("确认完成");
                        tv_top_bar_right.setVisibility(View.GONE);

                    } else if (state.equals("3")) {
                        tv_top_bar_right.setVisibility(View.VISIBLE);

                        tv_top_bar_right.setText("费用详情");
                        btn_submit.setVisibility(View.GONE);
                    } else {
                        btn_submit.setVisibility(View.GONE);
                        tv_top_bar_right.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                ToastUtils.showLong("错误");
            }
        });
    }

    /**
     * Tears down the map view and stops the location updates that drive initSearch.
     */
    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        mMapView.onDestroy();
        super.onDestroy();
        //销毁定位客户端实例
        locationUtils.destroyLocationUtils();
        if (locationUtils !=null){
            locationUtils = null;
        }

    }

    @Override
    public void doBusiness() {

    }



    /**
     * Builds a fresh RouteSearch for every qualifying fix and issues an asynchronous driving query
     * from the latest fix to the destination. The result arrives in
     * OnRouteSearchListener.onDriveRouteSearched on the listener set here.
     */
    private void initSearch() {


        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(new EmployeeTrackActivity.OnRouteSearchListener());
        LatLonPoint mStartPoint = new LatLonPoint(startLatitude, startLongitude);
        LatLonPoint mEndPoint = new LatLonPoint(endLatitude, endLongitude);
        RouteSearch.FromAndTo mFromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);

        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(mFromAndTo, RouteSearch.DrivingDefault, null, null, "");// 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询

    }

    /**
     * An inner (non-static) class, so it reads the activity's map and coordinate fields directly.
     * Only the drive callback does work, because initSearch only issues driving queries.
     */
    class OnRouteSearchListener implements RouteSearch.OnRouteSearchListener {
        @Override
        public void onBusRouteSearched(BusRouteResult result, int errorCode) {

        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {


            // Only CODE_AMAP_SUCCESS draws anything; any other code leaves the map as it was.
            if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                // Every step polyline of every returned path is appended to one list, so multiple
                // paths are joined into a single line. For example, 2 paths of 3 steps with 4
                // points each give 24 points.
                List<DrivePath> list = result.getPaths();
                DrivePath drivePath;
                List<LatLng> latLngs = new ArrayList<>();

                for (int i = 0; i < list.size(); i++) {
                    drivePath = list.get(i);
                    List<DriveStep> steps = drivePath.getSteps();

                    for (DriveStep driveStep : steps) {

                        List<LatLonPoint> polyline = driveStep.getPolyline();
                        for (LatLonPoint latLonPoint : polyline) {
                            LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
                            latLngs.add(latLng);
                        }


                    }

                }


                // Removes the previous route and markers, so each new fix redraws the route
                // instead of stacking lines.
                aMap.clear();

                // The start and end markers use the coordinate fields as they are when the
                // callback runs.
                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.trackstartpointimg)).position(new LatLng(startLatitude, startLongitude)));

                aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.trackendpointimg)).position(new LatLng(endLatitude, endLongitude)));


                aMap.addPolyline(new PolylineOptions().addAll(latLngs).width(30).color(getResources().getColor(R.color.forgetback)));


                // The camera bounds come only from the route points; the two markers are not added
                // separately.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (int i = 0; i < latLngs.size(); i++) {
                    builder.include(latLngs.get(i));
                }

                // Fits the whole route on screen, with 200 of padding around the bounds.
                aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 200));


            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int errorCode) {

        }

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

        }


    }

    @Override
    public void initEvent() {
        vTop.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });

        imgPhone.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The dialog shows the stored phone number; only the confirm button places the
                // call.
                DialogUtil.create2BtnInfoDialog(EmployeeTrackActivity.this, "提示" + "\n\n" + phone, "取消", "拨打", new DialogUtil.OnComfirmListening() {
                    @Override
                    public void confirm() {
                        userPhone();
                    }
                });
            }
        });

    }

    /**
     * ButterKnife routes clicks on both the submit button and the top-right text here.
     */
    @OnClick({R.id.btn_submit, R.id.tv_top_bar_right})
    @Override
    public void onWidgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_top_bar_right:
                //取消订单或查看费用详情
                if (state.equals("3") || state.equals("2") || state.equals("5")) {
                    Intent intent = new Intent(mContext, CostDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    finish();
                } else {
                    DialogUtil.create2BtnInfoDialog(this, getResources().getString(R.string.order_cancel), "返回", "坚持取消", new DialogUtil.OnComfirmListening() {
                        @Override
                        public void confirm() {
                            cancelOrder();
                        }
                    });
                }
                break;
            case R.id.btn_submit:
                // The value sent to changeStatus equals type: 0 to depart, 1 to start work, 2 to
                // confirm completion. Type 3 opens the comment screen instead.
                switch (type) {
                    case 0:
                        dialog = DialogUtil.create2BtnInfoDialog(this, getResources().getString(R.string.order_cf), "取消", "确定", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                changeStatus("0");
                            }
                        });
                        // Relies on the dialog's layout containing title_content, whose text is
                        // replaced with the extra order warning.
                        TextView titleContent = dialog.findViewById(R.id.title_content);
                        titleContent.setText(R.string.order_waring);
                        titleContent.setVisibility(View.VISIBLE);

                        break;
                    case 1:
                        dialog = DialogUtil.create2BtnInfoDialog(this,
                                getResources().getString(R.string.order_daoda), "取消", "确定", new DialogUtil.OnComfirmListening() {
                                    @Override
                                    public void confirm() {
                                        changeStatus("1");
                                    }
                                });
                        break;
                    case 2:
                        dialog = DialogUtil.create2BtnInfoDialog(this, getResources().getString(R.string.order_finish), "取消", "确定", new DialogUtil.OnComfirmListening() {
                            @Override
                            public void confirm() {
                                changeStatus("2");
                            }
                        });
                        TextView finishWarning = dialog.findViewById(R.id.title_content);
                        finishWarning.setText(R.string.order_waring);
                        finishWarning.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        // Before the first successful reply there is nothing to pass to the
                        // comment screen, so the click does nothing.
                        if (orderInfoBean == null) return;
                        Bundle bundle = new Bundle();
                        bundle.putString("id", id);
                        bundle.putString("name", orderInfoBean.getData().getUser().getNickname());
                        bundle.putString("age", orderInfoBean.getData().getAge());
                        bundle.putString("img", orderInfoBean.getData().getUser().getHead_portrait());
                        bundle.putString("orderCount", orderInfoBean.getData().getOrderNumber());
                        startActivity(bundle, GjjCommentActivity.class);
                        break;
                }
                break;
        }
    }

    /**
     * ACTION_CALL dials directly, which Android allows only when the app holds the CALL_PHONE
     * permission.
     */
    private void userPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    /**
     * Sends the fixed state "2" to the cancel endpoint. On success it reloads details, so the
     * labels and buttons follow the server's new state.
     */
    public void cancelOrder() {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("state", "2");
        requestTool.get(BaseURL.cancelOrder, params, new BaseBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                Log.d("错误信息", "showErrorMessage: " + errorCode);
            }

            @Override
            public void requestSuccess(Object response) {
                BaseBean bean = (BaseBean) response;
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }

                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());

                    return;
                }
                ToastUtils.showShort("订单已取消！");
                getDetails();
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                ToastUtils.showLong("错误");
            }
        });
    }

    /**
     * The parameter hides the field of the same name. It is only the value sent, and the field
     * changes when the getDetails reload returns.
     */
    public void changeStatus(String state) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("id", id);
        params.put("state", state);
        requestTool.get(BaseURL.getWorkerUpdateState, params, new SuccessChangeOrderBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                Log.d("错误信息", "showErrorMessage: " + errorCode);
            }

            @Override
            public void requestSuccess(Object response) {
                SuccessChangeOrderBean bean = (SuccessChangeOrderBean) response;
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }

                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());

                    return;
                }
                ToastUtils.showShort("修改状态成功！");
                // Reloading recomputes the trail length and type, which moves the button on to its
                // next step.
                getDetails();
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                ToastUtils.showLong("错误");
            }
        });
    }


}
