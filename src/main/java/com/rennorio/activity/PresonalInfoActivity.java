/*
 * Lets the user view and edit their profile, starting from a PersonalInfoBean.UserBean passed in
 * the launch intent. Name, phone and city are edited in other activities and return through
 * onActivityResult under codes 100 to 102, and the birthday comes from an in-screen date picker. A
 * new avatar goes through a permission request (3 camera, 4 storage), then capture or gallery pick
 * (161 or 160), then a square crop (162). That crop leaves cropImageUri and head set. Every edit
 * is written into the shared bean, and sureModifyData sends the bean's fields, the selected city
 * code and any cropped image in one upload request.
 */
package com.rennorio.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.PersonalInfoBean;
import com.rennorio.dialog.GjjDialog;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.CheckStrUtils;
import com.rennorio.util.ImageLoader;
import com.rennorio.util.NoDoubleClickListener;
import com.rennorio.util.PhotoUtils;
import com.rennorio.util.TimeUtils;
import com.rennorio.util.UtilsApp;
import com.rennorio.widget.CustomDatePicker;
import com.rennorio.widget.TopBarViewLayout;
import com.lzy.okgo.model.HttpParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PresonalInfoActivity extends BaseActivity {

    @BindView(R.id.personalinfo_top)
    TopBarViewLayout personalinfo_top;

    @BindView(R.id.headerImg)
    CircleImageView headerImg;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.cardId)
    TextView cardId;

    @BindView(R.id.phoneNum)
    TextView phoneNum;

    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.birthDay)
    TextView birthDay;

    @BindView(R.id.headerImgBackV)
    ConstraintLayout headerImgBackV;

    @BindView(R.id.phoneBackV)
    ConstraintLayout phoneBackV;

    @BindView(R.id.birthDayBackV)
    ConstraintLayout birthDayBackV;

    @BindView(R.id.cityBackV)
    ConstraintLayout cityBackV;

    @BindView(R.id.nameBackV)
    ConstraintLayout nameBackV;

    @BindView(R.id.sureModify)
    Button sureModify;

    /**
     * Shared edit state: every editor writes into it, and sureModifyData reads nickname and
     * birthday from it.
     */
    private PersonalInfoBean.UserBean bean;
    private CustomDatePicker customDatePicker;
    private PhotoUtils photoUtils;
    private Uri imageUri;
    /**
     * Target file of the crop step. It is set from photoUtils.fileUri in the 160 and 161 branches
     * and read back in 162 and when uploading.
     */
    private Uri cropImageUri;
    /**
     * Non-null only after a crop result has been read back in case 162.
     */
    private Bitmap head;
    private HttpRequestTool requestTool;
    /**
     * Stays empty until the address selector returns. While empty, sureModifyData omits
     * serviceCity.
     */
    private String cityCode = "";

    @Override
    public int bindLayout() {
        return R.layout.activity_presonal_info;
    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        initDatePicker();
        photoUtils = new PhotoUtils(this);


    }


    /**
     * Builds the birthday picker. It shows dates only, does not loop, and takes any date from
     * 1900-01-01 to now.
     */
    private void initDatePicker() {
        // `now` uses the same "yyyy-MM-dd HH:mm" pattern the picker takes, giving a range from
        // 1900-01-01 up to the current minute.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Splitting on the space keeps only the date part, so "1990-05-12 00:00" becomes
                // "1990-05-12". The same text is then stored in bean.
                birthDay.setText(time.split(" ")[0]);
                bean.setBirthday(birthDay.getText().toString());
            }
        }, "1900-01-01 00:00", now); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored entirely, so a cancelled editor leaves bean and
        // the views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    bean.setNickname(data.getStringExtra("name"));
                    name.setText(bean.getNickname());
                    break;
                case 101:
                    bean.setPhone(data.getStringExtra("phone"));
                    phoneNum.setText(bean.getPhone());
                    break;
                case 102:
                    bean.setService_city(data.getStringExtra("city"));
                    // The display name goes into bean, and the code is kept separately because
                    // only the code is uploaded.
                    cityCode = data.getStringExtra("code");
                    address.setText(bean.getService_city());
                    break;
                // 162 is the request code handed to cropImageUri below. The cropped image is read
                // back from cropImageUri.
                case 162:
                    head = PhotoUtils.getBitmapFromUri(cropImageUri, this);
                    boolean hasHead = PhotoUtils.setPicToView(head);
                    if (hasHead) {
                        headerImg.setImageBitmap(head);
                    } else {
                        ToastUtils.showShort("更换失败4!");
                        return;
                    }
                    break;
                // Gallery pick (requested with 160). The picked content is resolved to a path and
                // wrapped as a Uri, then cropped 1:1 to 480x480 into photoUtils.fileUri with
                // result code 162.
                case 160:
                    if (PhotoUtils.hasSdcard()) {
                        cropImageUri = Uri.fromFile(photoUtils.fileUri);
                        String picPath = PhotoUtils.getPath(PresonalInfoActivity.this,
                                data.getData());
                        Uri uri = Uri.parse(picPath);
                        Uri imageUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            imageUri = FileProvider.getUriForFile(PresonalInfoActivity.this
                                    , UtilsApp.getFileProviderName(PresonalInfoActivity.this), new File(uri.getPath()));
                        } else {
                            imageUri = uri;
                        }
                        PhotoUtils.cropImageUri(PresonalInfoActivity.this, imageUri,
                                cropImageUri, 1, 1,
                                OUTPUT_X, OUTPUT_Y, 162, false);
                    } else {

                        ToastUtils.showShort("设备没有SD卡！");
                    }
                    break;
                // Camera capture (requested with 161). The photo was written to
                // photoUtils.fileUri, and that same file serves as both the crop source and the
                // crop destination.
                case 161:
                    cropImageUri = Uri.fromFile(photoUtils.fileUri);
                    imageUri = Uri.fromFile(photoUtils.fileUri);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(PresonalInfoActivity.this,
                                UtilsApp.getFileProviderName(this), photoUtils.fileUri);
                    }
                    PhotoUtils.cropImageUri(PresonalInfoActivity.this, imageUri, cropImageUri,
                            1, 1,
                            OUTPUT_X, OUTPUT_Y, 162, true);
                    break;
                default:
                    Log.d("hahhahaha", "onActivityResult: ");
                    break;
            }


        }
    }

    /**
     * Pixel size of the cropped avatar, used together with the 1:1 aspect passed to cropImageUri.
     */
    private static final int OUTPUT_X = 480;
    private static final int OUTPUT_Y = 480;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 3 and 4 match the camera and storage requests made from the avatar dialog in
        // OnClickView.
        switch (requestCode) {
            case 3://用户动态权限申请结果，判断是否有权限
                // An empty grantResults array, as when the request is interrupted, counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (PhotoUtils.hasSdcard()) {
                        imageUri = Uri.fromFile(photoUtils.fileUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //通过FileProvider创建一个content类型的Uri
                            imageUri = FileProvider.getUriForFile(this, UtilsApp.getFileProviderName(this), photoUtils.fileUri);
                        }
                        // The capture result comes back to onActivityResult as code 161 and is
                        // then cropped.
                        PhotoUtils.takePicture(this, imageUri, 161);
                    } else {
                        ToastUtils.showShort("设备没有SD卡！");
                    }
                } else {
                    ToastUtils.showShort("请允许打开相机！！");
                }
                break;


            case 4://用户动态权限申请结果，判断是否有权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The picked image comes back as code 160.
                    PhotoUtils.openPic(this, 160);
                } else {
                    ToastUtils.showShort("请允许打操作SDCard！！");
                }
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The launcher must put a serializable UserBean under "bean", because every later step
        // dereferences it.
        bean = (PersonalInfoBean.UserBean) getIntent().getSerializableExtra("bean");
        name.setText(bean.getNickname() == null ? "暂无昵称" : bean.getNickname());
        ImageLoader.loadCircleImg(this, bean.getHead_portrait(), headerImg);
        String cityName = bean.getService_city();
        address.setText(cityName);
        phoneNum.setText(bean.getPhone());
        // With no stored birthday, the date part of created_at is shown instead. For example,
        // "2020-03-04 10:11:12" shows as "2020-03-04". Only the view is filled; bean's birthday
        // stays null until the picker sets it.
        if (bean.getBirthday() == null) {
            try {
                Date date = TimeUtils.stringToDate(bean.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
                String format = TimeUtils.dateToString(date, "yyyy-MM-dd");
                birthDay.setText(format);
            } catch (ParseException e) {
                Log.d("错误", "initData: " + e);
                birthDay.setText("");
            }

        } else {
            birthDay.setText(bean.getBirthday());
        }
        cardId.setText(bean.getCard_id());

        // This tool is used only by sureModifyData, which shows the progress text while the upload
        // runs.
        requestTool = new HttpRequestTool(this);
        requestTool.setProgressStr("正在提交");
        requestTool.setLoadding(true);
    }


    @Override
    public void initEvent() {
        personalinfo_top.setLeftImgOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness() {

    }


    /**
     * Click handler for every editable row and the submit button. Each editor returns through a
     * distinct request code.
     */
    @OnClick({
            R.id.nameBackV, R.id.phoneBackV, R.id.headerImgBackV
            , R.id.cityBackV, R.id.birthDayBackV, R.id.sureModify})
    public void OnClickView(View v) {

        switch (v.getId()) {
            case R.id.nameBackV:
                Intent intent = new Intent(this, ModifyNickNameActivity.class);
                Bundle bundle = new Bundle();
                // The current nickname is passed for editing, or an empty string when none is set.
                bundle.putString("name", bean.getNickname() == null ? "" : bean.getNickname());
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.phoneBackV:
                Intent intent1 = new Intent(this, ModifyPhoneActivity.class);
                startActivityForResult(intent1, 101);
                break;
            case R.id.headerImgBackV:
                // Camera or gallery; the permission results (3 and 4) start the capture or pick.
                final GjjDialog dialog = new GjjDialog(this);
                dialog.setTitilStr("更换头像");
                dialog.setConcentStr("选择图片来源");
                dialog.setSureStr("拍照");
                dialog.setCancelStr("相册");
                dialog.setAlertDialogCick(new GjjDialog.AlertDialogCick() {
                    @Override public void sureDialog() {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(PresonalInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 3);
                    }

                    @Override public void cancelDialog() {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(PresonalInfoActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                    }
                });
                dialog.show();
                break;
            case R.id.cityBackV:
                Intent intent2 = new Intent(PresonalInfoActivity.this, AddressSelectActivity.class);
                startActivityForResult(intent2, 102);
                break;
            case R.id.birthDayBackV:
                // " 00:00" is appended to match the picker's yyyy-MM-dd HH:mm format, so
                // "1990-05-12" becomes "1990-05-12 00:00".
                customDatePicker.show(birthDay.getText().toString() + " 00:00");
                break;
            case R.id.sureModify:
                sureModifyData();
                break;
            default:
                break;
        }


    }

    /**
     * Sends the edited profile as one multipart request. Nickname and birthday always come from
     * bean, and serviceCity and headPortrait are added only when set.
     */
    private void sureModifyData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("nickname", bean.getNickname());
        httpParams.put("birthday", bean.getBirthday());
        if (!CheckStrUtils.checkStrIsEmpty(cityCode)) {
            httpParams.put("serviceCity", cityCode);
        }
        // The file at cropImageUri is attached only once a crop has been read back as head.
        if (cropImageUri != null && head != null) {
            httpParams.put("headPortrait", new File(cropImageUri.getPath()));
        }
        requestTool.uploadImage(BaseURL.updataPresenalInfo, httpParams, "headportrait",
                new MyCallBack() {
                    @Override
                    public void showErrorMessage(int code) {
                        ToastUtils.showLong("错误码" + String.valueOf(code));
                    }

                    @Override
                    public void requestSuccess(Object data) {
                        RequestMessage msg = (RequestMessage) data;
                        // A token timeout is handled before the error-code check, so it never
                        // shows as a plain error toast.
                        if (msg.getErrcode() == tokentimeout) {
                            tokentimeout(mContext);
                            return;
                        }
                        if (msg.getErrcode() != 0) {
                            ToastUtils.showShort(msg.getErrmsg());
                            return;
                        }
                        // On success the screen closes.
                        ToastUtils.showLong("修改成功");
                        finish();
                    }

                    @Override
                    public void requestSuccessError(RequestMessage requestMessage) {
                        ToastUtils.showShort(requestMessage.getErrmsg());
                    }
                }

        );


    }

    @Override
    public void onWidgetClick(View v) {

    }
}
