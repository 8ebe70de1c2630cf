/*
 * Home screen for a worker: a rotating banner of notices, a button that turns order receiving on
 * or off, and a status line. initView asks for location permission and starts location updates
 * that store each fix and upload it; initData loads the banner reply. Between onStart and onStop a
 * Handler runs MyRunnable every time milliseconds, and each run reloads that reply, whose state
 * and receipt values drive the button and the status line. When receiving is on and the state is
 * 3, getOrderList fetches orders and opens QiangDanActivity for the first one. The reciver flag
 * keeps that fetch to one request per start.
 */
package com.rennorio.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.activity.BanaerDetailsActivity;
import com.rennorio.activity.QiangDanActivity;
import com.rennorio.activity.RealNameActivity;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseFragment;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.BannerBean;
import com.rennorio.bean.BaseBean;
import com.rennorio.bean.ReceiverOrderBean;
import com.rennorio.dialog.GjjDialog;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.GlideImageLoader;
import com.rennorio.util.LocationUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import pub.devrel.easypermissions.EasyPermissions;

public class MainPageFragment extends BaseFragment {
    @BindView(R.id.banner_home_manager)
    Banner banner;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.reciverOrderState)
    TextView reciverOrderState;
    private HttpRequestTool requestTool;
    private String orderId = "";
    /**
     * Null until the first reply with errcode 0; replaced by each later one.
     */
    private BannerBean bean;
    /**
     * Order state parsed from the reply: 1 and 2 hide the button, and 3 with receiving on triggers
     * the order fetch.
     */
    private Integer state;
    /**
     * Filled once from the first reply that has notices; onStart reuses it to restart the banner.
     */
    private ArrayList<String> images = new ArrayList<>();
    /**
     * Handler and runnable are created in onStart and removed and set to null in onStop and
     * onDestroy, so a null handler means no polling.
     */
    private Handler handler = null;
    private Boolean reciverState = false;
    private MyRunnable runnable = null;
    private LocationUtils locationUtils = null;
    /**
     * Last location fix, 0 until one arrives; passed on as strings to the order screen.
     */
    private double mylatitude = 0, mylongitude = 0;
    /**
     * Delay between banner polls in milliseconds.
     */
    private long time = 3000;
    /**
     * True while an order fetch is running or after one has succeeded; only the two failure
     * callbacks and onStart set it back to false.
     */
    private boolean reciver = false;
    /**
     * Sends the position as GET parameters; a good reply is only logged and failures are ignored.
     */
    void uploadLocation(String latitude, String longitude) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        requestTool.get(BaseURL.uploadUserLoction, map, new BaseBean(), new MyCallBack() {

            @Override
            public void requestSuccess(Object response) {

                Log.d("查看经纬度上传成功", "requestSuccess: " + response.toString());
            }


            @Override
            public void requestSuccessError(RequestMessage message) {

            }

            @Override
            public void showErrorMessage(int errorCode) {

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.mainpage_layout;
    }

    @Override
    protected void initView() {
        requestTool = new HttpRequestTool(getContext());
        requestTool.setParseType(1);
        setBanner();
        // Starts unselected, meaning receiving is off, until a banner reply says otherwise.
        button.setSelected(false);
        getPermission();
        if (locationUtils == null) {
            locationUtils = LocationUtils.getInstance(1, 5 * 1000);
        }
        // The listener stays attached for the fragment's life, so each fix updates the stored
        // position and is uploaded; a failure only logs and keeps the last position.
        locationUtils.getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String locationMsg) {

                mylatitude = latitude;
                mylongitude = longitude;
                uploadLocation(String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Log.d("定位失败信息", "onFail: " + errorMsg);


            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets the order check run again after the fragment comes back.
        reciver = false;
        // Restarts the banner with the cached pictures without waiting for a new reply.
        if (images != null && images.size() > 0) {
            banner.setImages(images);
            banner.start();
        }
        if (runnable == null) {
            runnable = new MyRunnable();
        }
        if (handler == null) {
            handler = new Handler();
        }
        // The first poll runs after the delay, not at once.
        handler.postDelayed(runnable, time);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        if (handler != null) {
            // Clearing the fields is what startReciverAndStop checks before posting again.
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setBanner() {
        //设置样式，里面有很多种样式可以自己都看看效果
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(2000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(7);
        // Index i is read from the stored reply's notice list, in the same order used to build the
        // images.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getData().getNotice().get(i).getId());
                startActivity(bundle, BanaerDetailsActivity.class);
            }
        });

    }

    @Override
    protected void initData() {
        reciverOrderState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckStrUtils.checkStrIsEmpty(orderId)) {
                    return;
                }

            }
        });
        // The first banner reply also sets the button and status line.
        getBanaer();
    }

    @OnClick(R.id.button)
    void onClick(View view) {
        // The button stays disabled until a dialog choice or the receiving request finishes; each
        // branch below turns it back on.
        button.setEnabled(false);
        // Selected means receiving is on: the dialog asks whether to keep waiting, and the cancel
        // choice turns receiving off with "0".
        if (button.isSelected()) {
            GjjDialog dialog = new GjjDialog(mContext);
            dialog.setTitilStr("提示");
            dialog.setConcentStr("是否在等一会?");
            dialog.setSureStr("确定");
            dialog.setCancelStr("不等了");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setAlertDialogCick(new GjjDialog.AlertDialogCick() {
                @Override
                public void sureDialog() {
                    dialog.dismiss();
                    button.setEnabled(true);
                }

                @Override
                public void cancelDialog() {
                    dialog.dismiss();
                    startReciverAndStop("0");
                }
            });
            dialog.show();
            return;
        }
        // The real-name flag is read from shared preferences and defaults to false; unverified
        // users are offered RealNameActivity instead.
        if (!SPStaticUtils.getBoolean(BaseConstant.isRealName, false)) {
            button.setEnabled(true);
            GjjDialog dialog = new GjjDialog(mContext);
            dialog.setTitilStr("提示");
            dialog.setConcentStr("请先进行实名认证!");
            dialog.setSureStr("去认证");
            dialog.setCancelStr("取消");
            dialog.setCanceledOnTouchOutside(false);
            dialog.setAlertDialogCick(new GjjDialog.AlertDialogCick() {
                @Override
                public void sureDialog() {
                    dialog.dismiss();
                    Intent intent = new Intent(mContext, RealNameActivity.class);
                    startActivity(intent);

                }

                @Override
                public void cancelDialog() {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return;
        }

        // Verified and not receiving, so ask the server to turn receiving on.
        startReciverAndStop("1");


    }

    /**
     * talg "1" turns receiving on and "0" turns it off; the button changes only after the server
     * answers with errcode 0.
     */
    public void startReciverAndStop(String talg) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("receipt", talg);

        requestTool.get(BaseURL.getOnOffReceipt, map, new BaseBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                button.setEnabled(true);
            }

            @Override
            public void requestSuccess(Object response) {

                BaseBean bean = (BaseBean) response;
                button.setEnabled(true);
                // The token-timeout code is handed to the base class's tokentimeout handling
                // before any other error check.
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }

                if (talg.equals("1")) {
                    button.setSelected(true);
                    button.setText("停止接单");
                    // Turning on resumes polling. Turning off stops polling and reloads the banner
                    // once so the status line is updated. After onStop there is no handler:
                    // onStart polls again.
                    if (handler != null) {
                        handler.postDelayed(runnable, time);
                    }

                } else {
                    button.setSelected(false);
                    button.setText("开始接单");
                    if (handler != null) {
                        handler.removeCallbacks(runnable);
                    }
                    getBanaer();
                }


            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                button.setEnabled(true);

            }
        });
    }

    public void getBanaer() {

        // The banner list takes no parameters.
        requestTool.get(BaseURL.getBannerList, null, new BannerBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                Log.d("错误信息", "showErrorMessage: " + errorCode);
            }

            @Override
            public void requestSuccess(Object response) {

                Log.d("数据:", response.toString());
                // A reply without errors is kept in the field because banner clicks read notice
                // ids from it.
                BannerBean bean = (BannerBean) response;
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                MainPageFragment.this.bean = bean;

                if (bean.getData() != null) {
                    // Pictures are built only while images is empty, so later replies update bean
                    // and the status but not the banner images.
                    if (images.size() == 0 && bean.getData().getNotice().size() > 0) {
                        for (int i = 0; i < bean.getData().getNotice().size(); i++) {
                            images.add(bean.getData().getNotice().get(i).getPicture());
                        }
                        banner.setImages(images);
                        banner.start();
                    }
                    // The state arrives as a string; a non-numeric value makes Integer.valueOf
                    // throw NumberFormatException.
                    state = Integer.valueOf(bean.getData().getState());
                    // States 1 and 2 mean an order is already under way: the button is hidden, and
                    // the status line shows either waiting for the employer to confirm or an order
                    // in progress.
                    if (state == 1 || state == 2) {
                        reciverOrderState.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                        if (state == 1) {
                            reciverOrderState.setText("等待雇主确认");
                        } else if (state == 2) {
                            reciverOrderState.setText("一个订单正在进行");
                        }
                    } else {
                        reciverOrderState.setVisibility(View.VISIBLE);
                        button.setVisibility(View.VISIBLE);
                        // With no receipt value the method returns, leaving the button's selected
                        // state and text as they were.
                        if (bean.getData().getReceipt() == null) {
                            return;
                        }
                        // Boolean.valueOf is true only for "true" in any letter case, so a receipt
                        // of "1" counts as off.
                        reciverState = Boolean.valueOf(bean.getData().getReceipt());
                        if (reciverState) {

                            reciverOrderState.setText("正在听单中...");
                        } else {

                            reciverOrderState.setText("");
                            reciverOrderState.setVisibility(View.GONE);
                        }
                        button.setSelected(Boolean.valueOf(bean.getData().getReceipt()));
                        button.setText(button.isSelected() ? "停止接单" : "开始接单");

                        // Orders are fetched only when receiving is on and the state is exactly 3;
                        // for example state 0 with receiving on only shows the listening text.
                        if (button.isSelected() && state == 3) {
                            getOrderList();
                        }

                    }

                }
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showLong("错误");
            }
        });
    }

    void getOrderList() {
        // Skips the fetch while one is running or after one has already succeeded during this
        // start.
        if (reciver) {
            return;
        }
        reciver = true;
        ArrayMap<String, String> map = new ArrayMap<>();
        // Always asks for the first page of 10 orders.
        map.put("page", "0");
        map.put("size", "10");

        requestTool.post(BaseURL.getAccessOrderList, map, new ReceiverOrderBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                Log.d("错误信息", "showErrorMessage: " + errorCode);
                reciver = false;
            }

            @Override
            public void requestSuccess(Object response) {

                Log.d("查看数据:", "requestSuccess: " + response.toString());
                ReceiverOrderBean bean = (ReceiverOrderBean) response;
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mContext);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }

                // An empty list returns with reciver still true, so no further fetch happens until
                // the next onStart.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    return;
                }


                // Only the first order is used; the stored position goes along as strings, "0.0"
                // if no fix has come.
                ReceiverOrderBean.DataBean firstOrder = bean.getData().get(0);
                Bundle bundle = new Bundle();
                bundle.putString("id", firstOrder.getId());
                bundle.putString("orderId", firstOrder.getOrderId());
                bundle.putString("latitude", String.valueOf(mylatitude));
                bundle.putString("longitude", String.valueOf(mylongitude));
                Intent intent = new Intent(mContext, QiangDanActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showLong("错误");
                reciver = false;
            }
        });

    }

    private void getPermission() {
        String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Code 200 is the value onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(getActivity(), perms, 200);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's own request code is passed to EasyPermissions.
        if (requestCode == 200) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops polling, then frees the location utility without first detaching its listener.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
        }
        if (locationUtils != null) {
            locationUtils.destroyLocationUtils();
            locationUtils = null;
        }
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Reloads the banner reply and then schedules itself again, so polling goes on every
            // 3000 ms until its callbacks are removed.
            getBanaer();

            handler.postDelayed(this, time);
        }
    }
}
