/*
 * Shows the details of one banner, fetched by its id. initData reads the id from the launch
 * bundle, and initEvent builds the request tool and calls getDetails. A successful reply fills the
 * top bar title, the body text and the banner image.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.BannerDetailsBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.ImageLoader;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

public class BanaerDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_top_bar_left)
    TextView tv_top_bar_left;
    @BindView(R.id.img_banner)
    ImageView img_banner;
    @BindView(R.id.topBar)
    TopBarViewLayout topBar;
    @BindView(R.id.tv_content)
    TextView tv_content;

    private HttpRequestTool requestTool;
    private String id;

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // The top bar's left image closes the screen.
        topBar.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The id stays a String, and getDetails sends it as the query value.
        id =bundle.getString("id");
    }

    @Override
    public void initEvent() {
         // The request starts here, so it relies on id having already been set by initData.
         requestTool=new HttpRequestTool(this);
         requestTool.setParseType(1);
         requestTool.setLoadding(true);
         requestTool.setProgressStr("正在加载...");
         getDetails();
    }

    @Override
    public int bindLayout() {
        return R.layout.banner_details_layout;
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

    /**
     * Sends a GET request with a single id parameter and fills the views from the callback.
     */
    public void getDetails(){
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("id", "" + id);
        requestTool.get(BaseURL.getBannerDetail, map, new BannerDetailsBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errcode) {
                // Transport error codes are only logged and nothing is shown to the user.
                Log.d("错误信息", "showErrorMessage: "+errcode);
            }

            @Override
            public void requestSuccess(Object dataobject) {
                BannerDetailsBean detailsBean=(BannerDetailsBean) dataobject;
                // An errcode of 0 means success, and any other value shows the server's errmsg as
                // a toast.
                if(detailsBean.getErrcode()==0){
                    topBar.setCenterTv(detailsBean.getData().getTitle());
                    tv_content.setText(detailsBean.getData().getContent());
                    ImageLoader.loadImg(BanaerDetailsActivity.this,detailsBean.getData().getPicture(),img_banner);
                    Log.d("数据", "requestSuccess: "+dataobject);
                }else{
                    ToastUtils.showShort(detailsBean.getErrmsg());
                }
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                // This path shows a fixed toast and ignores the message object.
                ToastUtils.showLong("错误");
            }
        });
    }
}
