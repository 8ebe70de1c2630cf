/*
 * Address search: typing schedules an AMap input-tips query 500 ms later, limited to the city
 * string set by LocationUtils. Tips that have a point fill the list, and tapping one returns its
 * name to the caller with RESULT_OK. State is shared through fields: content holds the latest
 * text, city the located address, and listData is the same list the adapter displays and
 * selectItem indexes. doBusiness builds a fresh query from content and city on each call.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.example.rennorio.R;
import com.rennorio.adapter.SearchAddressAdpater;
import com.rennorio.base.BaseActivity;
import com.rennorio.util.LocationUtils;
import com.rennorio.util.MainHandler;
import com.rennorio.widget.TopBarViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends  BaseActivity implements Inputtips.InputtipsListener, SearchAddressAdpater.AdapaterSelectItem {

    /**
     * The adapter gets this same list, so adapter positions match indexes into listData.
     */
    List<Tip> listData;
    SearchAddressAdpater adpater;

    /**
     * Updated on every text change and read when the delayed query runs.
     */
    private String content="";
    /**
     * Stays empty until a location fix supplies an address.
     */
    private String city="";
    private Inputtips inputTips;
    private InputtipsQuery inputquery;

    @BindView(R.id.tv_top_bar_left)
    TextView tv_top_bar_left;
    @BindView(R.id.tv_top_bar_center)
    TextView tv_top_bar_center;
    @BindView(R.id.topSearchBar)
    TopBarViewLayout topSearchBar;

    @BindView(R.id.search_recycle)
    RecyclerView search_recycle;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_city)
    TextView tv_city;


    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        topSearchBar.setLeftTv(getResources().getString(R.string.left_return));
        topSearchBar.setCenterTv("地址搜索");

        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first.
        Drawable drawable = getResources().getDrawable(R.mipmap.back);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_top_bar_left.setCompoundDrawables(drawable, null, null, null);

        listData=new ArrayList<>();
        adpater=new SearchAddressAdpater(this,listData);
        adpater.setAdapaterSelectItem(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        search_recycle.setLayoutManager(linearLayoutManager);
        search_recycle.setAdapter(adpater);

        // The watcher field is initialized when the object is built, so it is non-null here.
        et_search.addTextChangedListener(watcher);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        LocationUtils.getInstance(1,100L)
                .getLoacattion(new LocationUtils.OnLocationChangedListener() {
                    @Override
                    public void onSuccess(double latitude, double longitude, String address) {
                    Log.e("数据", "onSuccess: =======" + address);
                    // The full address string becomes the city; location stops after the first
                    // non-null fix. Only queries built later use the new city.
                    if (address!=null){

                        city=address;
                        tv_city.setText(city);
                        LocationUtils.destroyLocation();
                    }
                }

                @Override
                public void onFail(int errorCode, String errorMsg) {
                    Log.e("数据", "onSuccess: =======" + errorMsg);
                }
            });


    }

    @Override
    public void initEvent() {

    }

    @Override
    public void doBusiness() {
        inputquery = new InputtipsQuery(content, city);
        // Tips are limited to the given city instead of merely favoring it.
        inputquery.setCityLimit(true);//限制在当前城市
        inputTips = new Inputtips(this, inputquery);
        inputTips.setInputtipsListener(this);
        // Asynchronous; results arrive in onGetInputtips.
        inputTips.requestInputtipsAsyn();
    }

    @OnClick({R.id.tv_top_bar_left})
    @Override
    public void onWidgetClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top_bar_left:
                finish();
                break;
        }
    }


    @Override
    public int bindLayout() {

        return R.layout.search_address_layout;
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void onGetInputtips(List<Tip> list, int rcode) {
        Log.e("数据", "onGetInputtips: ========"+rcode);
        // Any other code leaves the current list as it is.
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            if (list!=null){
                // Tips without a point are dropped: 5 tips with 2 null points give 3 rows.
                listData.clear();
            for (int i=0;i<list.size();i++){
                if (list.get(i).getPoint()!=null){
                listData.add(list.get(i));
                }
            }
            // Hands the same list object back to the adapter.
            adpater.setList_data(listData);
            }
        }
    }

    @Override
    public void selectItem(int position, View view) {
        // The caller reads the picked tip's name from the extra "name".
        Intent intent = new Intent();
        // position comes from the adapter and indexes listData directly.
        intent.putExtra("name", listData.get(position).getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 监听文字变化
     */
    TextWatcher watcher = new TextWatcher() {

        /**
         * 改变前
         * @param s 未改变前的文字
         * @param start 开始改变的位置
         * @param count 改变的文字的个数（指的是被改变后原文字的个数）
         * @param after 改变后的文字的个数
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * 文字改变过程中
         * @param s
         * @param start 开始改变的位置
         * @param before  改变前原文字的个数
         * @param count 改变后文字的个数 after
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole text from the view rather than using s.
            content=et_search.getText().toString();

            // Each change posts its own delayed run and none is cancelled; typing "abc" quickly
            // runs three queries, each using content as it is when it runs.
            MainHandler.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doBusiness();
                    Log.e("数据", "run: =======执行");
                }
            }, 500);


        }

        /**
         * 改变后
         * @param s
         */
        @Override
        public void afterTextChanged(Editable s) {

        }
    };


}
