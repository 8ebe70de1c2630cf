/*
 * Shows a camera preview with a capture button. When CameraSurfaceView reports a photo path, the
 * activity returns that path to its caller under the extra "path" and closes. The int extra "type"
 * (default 0) is used as the result code, so the caller tells results apart by that code.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.view.CameraSurfaceView;

public class CastomCamerActivity extends BaseActivity {
    @BindView(R.id.cameraSurfaceView)
    CameraSurfaceView mCameraSurfaceView;
    @BindView(R.id.takePic)
    Button takePic;
    private  int type;

    @Override

    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override

    public void initData(@Nullable Bundle bundle) {
        type=getIntent().getIntExtra("type",0);

    }

    @Override

    public void initEvent() {
        // The tap handler only starts a capture; the resulting file path comes back through this
        // listener.
        mCameraSurfaceView.setOnPathChangedListener(new CameraSurfaceView.OnPathChangedListener() {

            @Override
            public void onValueChange(String path) {
                Log.d("","-----拍摄的照片路径："+path);
                Intent intent=new Intent();
                intent.putExtra("path",path);
                // type is passed as the result code; with the default 0 this equals
                // Activity.RESULT_CANCELED.
                setResult(type,intent);
                finish();
            }
        });
        takePic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hardware is checked on every tap; without a camera only a toast appears and
                // nothing is captured.
                if(!mCameraSurfaceView.checkCameraHardware(mContext)){
                    ToastUtils.showShort("没有相机");
                }else {
                    mCameraSurfaceView.takePicture();
                }
            }
        });
    }

    @Override

    public void doBusiness() {

    }

    @Override

    public void onWidgetClick(View v) {

    }
    @Override

    protected void onDestroy() {
        super.onDestroy();

    }

    @Override

    public int bindLayout() {
        return R.layout.activity_castom_camer;
    }

    @Override
    protected void changeAppTar() {

    }
}
