/*
 * Lets the user pick a city and hands it back to the calling screen. serchCity posts the search
 * box text, if there is any, to the city endpoint. It refills a three-column hot-city grid and a
 * full city list from the reply. Tapping a row in either list returns that row's name and code as
 * the activity result and closes the screen. Separately, an AMap location fix writes the current
 * city's name into tvLocalCity, and the refresh button asks for another fix.
 */
package com.rennorio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.adapter.CityAdapter;
import com.rennorio.adapter.HotCityAdapter;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.CityBean;
import com.rennorio.bean.CityHotBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.GridDividerItemDecoration;
import com.rennorio.widget.TopBarViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity implements HotCityAdapter.OnSelectHotCityListener,
        CityAdapter.OnSelectCityListener {

    @BindView(R.id.v_address_top)
    TopBarViewLayout vTop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_local_city)
    TextView tvLocalCity;
    @BindView(R.id.tv_refresh_city)
    TextView tvRefreshCity;
    @BindView(R.id.rcy_hot_city)
    RecyclerView rcyHotCity;
    @BindView(R.id.rcy_all_address)
    RecyclerView rcyAllAddress;
    private HotCityAdapter mHotCityAdapter;
    private CityAdapter mCityAdapter;
    private CityBean mCityBean;
    /**
     * Backing lists for the two adapters. Positions reported by the adapters index into these
     * lists, so they must hold the same items the adapters were last given.
     */
    private List<CityHotBean> hotArr;
    private List<CityHotBean> cityArr;
    private HttpRequestTool requestTool;
    /**
     * Index of the last picked row, with -1 meaning none yet. Every successful reply passes it to
     * the matching adapter's initData.
     */
    private int hotCityItem = -1;
    private int cityItem = -1;

    @Override
    public int bindLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void initView(Bundle bundle, View root) {
        vTop.setLeftImg(mContext, R.mipmap.close);
        // Hot cities show three per row, separated by a divider of width 20 in the gray_ftwo
        // color.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        rcyHotCity.setLayoutManager(manager);
        rcyHotCity.addItemDecoration(new GridDividerItemDecoration(20,
                ContextCompat.getColor(mContext, R.color.gray_ftwo)));
        mHotCityAdapter = new HotCityAdapter();
        mHotCityAdapter.setmOnSelectCityListener(this);
        rcyHotCity.setAdapter(mHotCityAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        rcyAllAddress.setLayoutManager(manager1);
        mCityAdapter = new CityAdapter();
        mCityAdapter.setmOnSelectCityListener(this);
        rcyAllAddress.setAdapter(mCityAdapter);
        // This call creates mLocationClient, and both the refresh button and onDestroy use that
        // client.
        startLocaion();

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        hotArr = new ArrayList<>();
        cityArr = new ArrayList<>();
        // One request tool is reused for every search, with a loading indicator and this progress
        // text. Parse type 1 is kept for each call.
        requestTool = new HttpRequestTool(this);
        requestTool.setLoadding(true);
        requestTool.setParseType(1);
        requestTool.setProgressStr("正在获取数据...");
        // The first load runs while the search box is still empty, so the request carries an empty
        // map.
        serchCity();
    }

    @Override
    public void initEvent() {
        vTop.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        // The keyboard's search action asks again with the typed name.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                serchCity();
                return true;
            }
        });
        tvRefreshCity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The client is set to once-only mode, so each start yields a single fix. A fresh
                // start is therefore needed for every refresh.
                mLocationClient.startLocation();
            }
        });
    }


    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void onItem(int listItem) {
        hotCityItem = listItem;
        // Reads from hotArr, so the position must fall within the list the last reply produced.
        CityHotBean cityHotBean = hotArr.get(listItem);
        selectCityInfo(cityHotBean.getName(), cityHotBean.getCode());
    }

    @Override
    public void onCityClick(int listItem) {
        cityItem = listItem;
        CityHotBean cityHotBean = cityArr.get(listItem);
        selectCityInfo(cityHotBean.getName(), cityHotBean.getCode());
    }

    /**
     * The caller gets RESULT_OK with the extras "city" and "code". The screen closes right after,
     * so only one pick is ever returned.
     */
    private void selectCityInfo(String city, String cityCode) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        intent.putExtra("code", cityCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void serchCity() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // When the check finds text, the name key is added; for input "abc" the map is {name=abc}.
        // Otherwise the key is left out entirely.
        if (!CheckStrUtils.checkStrIsEmpty(etSearch.getText().toString())) {
            map.put("name", etSearch.getText().toString());
        }
        requestTool.post(BaseURL.findCity, map, new CityBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errcode) {
                ToastUtils.showShort("错误码" + String.valueOf(errcode));
            }

            @Override
            public void requestSuccess(Object dataobject) {
                CityBean cityBean = (CityBean) dataobject;
                // An errcode equal to the base class's tokentimeout value goes to its tokentimeout
                // handler instead of updating the lists.
                if (cityBean.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                } else if (cityBean.getErrcode() == 0) {

                    // Each reply replaces the lists, so a search by name shows its matches only.
                    cityArr.clear();
                    hotArr.clear();
                    // A null list in the reply leaves that list empty instead of failing. The
                    // adapter is still refreshed with the empty list.
                    if (cityBean.getData().getCitys() != null) {
                        cityArr.addAll(cityBean.getData().getCitys());
                    }
                    mCityAdapter.initData(cityArr, cityItem);
                    if (cityBean.getData().getHotCity() != null) {
                        hotArr.addAll(cityBean.getData().getHotCity());
                    }
                    mHotCityAdapter.initData(hotArr, hotCityItem);
                } else {
                    // Any other nonzero errcode shows the server's errmsg as a toast.
                    ToastUtils.showShort(cityBean.getErrmsg());
                }

            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());

            }
        });
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Null results are ignored. Error code 0 marks a good fix, and the city name is
            // present because setNeedAddress(true) requests address data.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    tvLocalCity.setText(aMapLocation.getCity());
                } else {
                    //定位失败
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    public void startLocaion() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // One fix per start; setMockEnable(false) rejects mock locations.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client after the base class has cleaned up.
        mLocationClient.onDestroy();
    }
}
