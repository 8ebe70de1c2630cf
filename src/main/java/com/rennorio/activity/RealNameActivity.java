/*
 * Collects a real name, an ID-card number and photos of both card sides, then uploads them in one
 * multipart request. Each photo button starts CastomCamerActivity with type 1 or 2.
 * onActivityResult stores the returned path by result code in frontPath or backPath and shows a
 * preview. submit checks all four inputs, shrinks both photos into the cache folder and posts
 * them. It stores the real-name flag only on errcode 0.
 */
package com.rennorio.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.BaseBean;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.ImageLoader;
import com.rennorio.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Real-name check: name, ID-card number and the card's two sides taken with CastomCamerActivity,
 * sent to realNameAuth. Success stores BaseConstant.isRealName = true and closes the screen.
 */
public class RealNameActivity extends BaseActivity {
    @BindView(R.id.realNameEt)
    EditText realNameEt;
    @BindView(R.id.cardIdEt)
    EditText cardIdEt;
    @BindView(R.id.frontBtn)
    Button frontBtn;
    @BindView(R.id.backBtn)
    Button backBtn;
    @BindView(R.id.frontImg)
    ImageView frontImg;
    @BindView(R.id.backImg)
    ImageView backImg;
    @BindView(R.id.submitBtn)
    Button submitBtn;
    /**
     * Created in initData. Its progress text shows while the upload runs.
     */
    private HttpRequestTool requestTool;
    /**
     * Paths of the taken photos, null until taken: 1 the front side, 2 the back side.
     */
    private String frontPath, backPath;

    @Override
    public int bindLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        requestTool = new HttpRequestTool(this);
        requestTool.setParseType(1);
        requestTool.setLoadding(true);
        requestTool.setProgressStr("正在提交...");
    }

    @Override
    public void initEvent() {
        frontBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(1);
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto(2);
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * CastomCamerActivity returns the type as the result code, with the photo's "path".
     */
    private void takePhoto(int type) {
        Intent intent = new Intent(mContext, CastomCamerActivity.class);
        intent.putExtra("type", type);
        // The request code equals type, but onActivityResult chooses the side from resultCode.
        startActivityForResult(intent, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result returns early and keeps any earlier photo and preview.
        if (data == null || CheckStrUtils.checkStrIsEmpty(data.getStringExtra("path"))) {
            return;
        }
        String path = data.getStringExtra("path");
        // resultCode 1 fills the front side and 2 the back; any other code is ignored. Taking a
        // side again replaces its path and preview.
        if (resultCode == 1) {
            frontPath = path;
            ImageLoader.loadImg(this, new File(path), frontImg);
        } else if (resultCode == 2) {
            backPath = path;
            ImageLoader.loadImg(this, new File(path), backImg);
        }
    }

    private void submit() {
        // Because of trim, input of only spaces counts as empty.
        String name = realNameEt.getText().toString().trim();
        String cardId = cardIdEt.getText().toString().trim();
        if (CheckStrUtils.checkStrIsEmpty(name)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }
        if (CheckStrUtils.checkStrIsEmpty(cardId)) {
            ToastUtils.showShort("请输入身份证号");
            return;
        }
        // Checked after the text fields, so only the first missing input is toasted.
        if (frontPath == null || backPath == null) {
            ToastUtils.showShort("请拍摄身份证正反面");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("name", name);
        map.put("cardId", cardId);
        ArrayList<File> files = new ArrayList<>();
        // Front goes first, then back, and both are sent under the part name "files". shrink runs
        // here, on the click's thread, before the upload starts.
        files.add(shrink(frontPath, "front"));
        files.add(shrink(backPath, "back"));
        requestTool.uploadImages(BaseURL.realNameAuth, map, "files", files, new BaseBean(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {

            }

            @Override
            public void requestSuccess(Object response) {
                BaseBean bean = (BaseBean) response;
                // Checked before the general error branch, because the timeout code is non-zero
                // too.
                if (bean.getErrcode() == tokentimeout) {
                    tokentimeout(mActivity);
                    return;
                }
                if (bean.getErrcode() != 0) {
                    ToastUtils.showShort(bean.getErrmsg());
                    return;
                }
                // MainPageFragment reads this before it lets receiving start.
                SPStaticUtils.put(BaseConstant.isRealName, true);
                ToastUtils.showShort("实名认证已提交");
                finish();
            }

            @Override
            public void requestSuccessError(RequestMessage message) {
                ToastUtils.showShort(message.getErrmsg());
            }
        });
    }

    /**
     * A low-quality JPEG copy in the cache folder; the photo itself if it cannot be decoded.
     */
    private File shrink(String path, String name) {
        // decodeFile gives null when the file is missing or is not an image, and then the original
        // file is sent.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return new File(path);
        }
        // Each side has a fixed file name, so every submit overwrites the earlier copies instead
        // of adding files.
        File outFile = new File(getCacheDir(), "realname_" + name + ".jpg");
        ImageUtils.qualityCompress(bitmap, outFile);
        return outFile;
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View v) {

    }
}
