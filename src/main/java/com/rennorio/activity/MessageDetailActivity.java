/*
 * Shows one message handed over by the caller. initData reads the serialized bean from the launch
 * intent and fills the title and content, and Glide loads the picture. initEvent wires the top
 * bar's left image to close the screen.
 */
package com.rennorio.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.bean.MessageBean;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.widget.TopBarViewLayout;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.message_detile_top)
    TopBarViewLayout message_detile_top;
    @BindView(R.id.title_lb)
    TextView title_lb;
    @BindView(R.id.content_lb)
    TextView content_lb;
    @BindView(R.id.detailImg)
    ImageView detailImg;
    private MessageBean.MessageModelBean bean = null;
    @Override
    public int bindLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The launching intent must carry a serializable "bean" extra of type MessageModelBean.
        // Without it bean is null and the next line throws.
        bean = (MessageBean.MessageModelBean) getIntent().getSerializableExtra("bean");
        title_lb.setText(bean.getTitle());
        Glide.with(this).load(bean.getPicture()).into(detailImg) ;
        content_lb.setText(bean.getContent());
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initEvent() {
        // NoDoubleClickListener routes clicks to onMultiClick, and finish returns to the previous
        // screen.
        message_detile_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void onWidgetClick(View view) {

    }

    @Override
    public void doBusiness() {

    }
}
