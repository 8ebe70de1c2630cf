/*
 * Runs the startup check for a newer app version, then sends the user to the login or main screen.
 * initData asks the server for the latest edition. If that edition is numerically newer than the
 * installed version name, the code removes any earlier downloaded APK, asks for storage
 * permission, offers an update dialog, downloads with a progress dialog and opens the system
 * installer. Every other outcome ends in gotoMainPageOrLogion: no update, a network or parse
 * error, a refused permission, a declined dialog or a failed download. The fields model, filePath,
 * appFile and httpRequestTool are set during the check and read later by the download, so the
 * check must run first.
 */
package com.rennorio.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.rennorio.R;
import com.rennorio.base.BaseActivity;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;
import com.rennorio.bean.CheckModel;
import com.rennorio.dialog.GjjDialog;
import com.rennorio.net.DownLoadCallBack;
import com.rennorio.net.HttpRequestTool;
import com.rennorio.net.MyCallBack;
import com.rennorio.net.RequestMessage;
import com.rennorio.util.UtilsApp;
import com.lzy.okgo.model.Progress;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity {
    /**
     * Set by the version check's success callback; downloadApkUpdateApp later reads the download
     * address from it.
     */
    private CheckModel model = null;
    private int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    /**
     * Installed version name, compared part by part with the server's edition in requestSuccess.
     */
    private String versionName;
    private int versionCode;
    /**
     * Created in checkAppVersionUpdate and reused by downloadApkUpdateApp for the APK download.
     */
    private HttpRequestTool httpRequestTool;
    /**
     * Created only when the user confirms the update; the download callbacks update its bar and
     * dismiss it.
     */
    private ProgressDialog pd;
    /**
     * Set only once a newer version is found, and passed unchanged to the download, so the stale
     * file deleted there is the same path the new APK is written to.
     */
    private String filePath;
    private String appFile;
    private String newVersion;

    @Override
    public int bindLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {

    }

    /**
     * Chooses the next screen from the stored LoginState flag, then closes this screen so Back
     * from the next screen does not return here.
     */
    private void gotoMainPageOrLogion() {
        Thread welThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The second's wait runs here, off the UI thread.
                SystemClock.sleep(1000);
                // Hands navigation back to the main thread once the delay is over.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // With no stored flag the default false applies, so a first launch
                            // goes to the login screen.
                            if (!SPStaticUtils
                                    .getBoolean(BaseConstant.LoginState, false)) {
                                Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
        welThread.start();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Every path out of the version check ends in either the update flow or navigation.
        checkAppVersionUpdate();
    }

    private void checkAppVersionUpdate() {
        versionCode = UtilsApp.getPackageVersionCode(this);
        versionName = UtilsApp.getPackageVersionName(this);
        Log.d("版本号", versionName + "版本民称" + versionCode);
        httpRequestTool = new HttpRequestTool(this);
        httpRequestTool.setLoadding(false);
        httpRequestTool.setParseType(1);
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("type", "1");
        params.put("versionType", "1");
        // Both error callbacks navigate onward, so a failed check never holds the user on this
        // screen.
        httpRequestTool.get(BaseURL.getCheckUpdataAppVersion, params, new CheckModel(), new MyCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                gotoMainPageOrLogion();
            }

            @Override
            public void requestSuccess(Object data) {
                // The result is the parsed CheckModel built from the prototype passed to get; if
                // it is null, the app simply continues.
                model = (CheckModel) data;
                if (model == null) {
                    gotoMainPageOrLogion();
                    return;
                }
                newVersion = model.getData()
                        .getEdition();
                //新版本大于当前版本
                if (compareVersion(newVersion, versionName) > 0) {
                    // The target is the app-specific external Downloads directory plus a
                    // "/download" subfolder.
                    filePath = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath() + "/download";
                    appFile = "铃铃超人.apk";
                    File file = new File(filePath + "/" + appFile);
                    if (file.exists()) {
                        // The result of delete is not checked; the download then writes to the
                        // same name.
                        file.delete();
                    }
                    // Continues to showUpdateDialog either at once or, after a prompt, through
                    // onRequestPermissionsResult.
                    requestPermission();
                } else {
                    gotoMainPageOrLogion();
                }
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                gotoMainPageOrLogion();
            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9; a missing part
     * counts as 0.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        // The loop runs to the longer length; for example, "1.2" against "1.2.1" compares 0 with 1
        // at index 2 and returns a negative value.
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    /**
     * 升级操作
     */
    private void showUpdateDialog() {
        // Touches outside the dialog do not dismiss it, so the user leaves it through one of its
        // two buttons.
        final GjjDialog dialog = new GjjDialog(mContext);
        dialog.setTitilStr("升级提醒");
        dialog.setConcentStr("有新的版本可以升级?");
        dialog.setSureStr("立即升级");
        dialog.setCancelStr("下次再说");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setAlertDialogCick(new GjjDialog.AlertDialogCick() {
            @Override public void sureDialog() {
                dialog.dismiss();
                //显示进度并开始下载
                pd = new ProgressDialog(WelcomeActivity.this);
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pd.setTitle("正在下载...");
                pd.show();
                downloadApkUpdateApp();
            }

            // Declining skips the update and continues to the usual next screen.
            @Override public void cancelDialog() {
                dialog.dismiss();
                gotoMainPageOrLogion();
            }
        });
        dialog.show();
    }

    void downloadApkUpdateApp() {
        Log.d("下载的url", model.getData()
                .getDown_address() + "下载储存的路径" + appFile);
        // Downloads from the server's address into filePath/appFile; on success the callback
        // receives the written File.
        httpRequestTool.downLoad(model.getData()
                .getDown_address(), filePath, appFile, new DownLoadCallBack() {
            @Override
            public void showErrorMessage(int errorCode) {
                // Each failure path dismisses the progress dialog, shows a toast and continues
                // without updating.
                pd.dismiss();
                ToastUtils.showLong("下载失败");
                gotoMainPageOrLogion();
            }

            @Override
            public void requestSuccess(Object data) {
                pd.dismiss();
                File file = (File) data;
                Log.d("appuri", Uri.fromFile(file) + "");
                updateApp(file);
            }

            @Override
            public void requestSuccessError(RequestMessage requestMessage) {
                pd.dismiss();
                ToastUtils.showLong("下载失败");
                gotoMainPageOrLogion();
            }

            @Override
            public void requestSuccess(Progress progress) {
                pd.setMax(100);
                // fraction runs from 0 to 1; for example, 0.375 becomes 37.5 and is cut to 37 by
                // the int cast.
                pd.setProgress((int) (progress.fraction * 100));
            }
        });
    }

    /**
     * 跳转到安装界面
     *
     * @param file 文件
     */
    private void updateApp(File file) {
        String path = file.getAbsolutePath();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, UtilsApp.getFileProviderName(this), new File(path));
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Below API 24 a plain file URI is accepted.
            uri = Uri.fromFile(file);
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        // The APK MIME type lets the system package installer handle the intent.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
        // The welcome screen closes once the installer has been launched.
        finish();
    }

    /**
     * Links the request made in requestPermission to the matching case in
     * onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 0;

    private void requestPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // EasyPermissions shows the rationale string and requests both permissions; the answer
            // arrives in onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, getString(R.string.rationale), WRITE_EXTERNAL_STORAGE_REQUEST_CODE, perms);
        } else {
            //有权限
            showUpdateDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // Only the first result is checked, which belongs to WRITE_EXTERNAL_STORAGE as
                // listed first. An empty result array, as from an interrupted request, counts as
                // refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUpdateDialog();
                } else {
                    //权限被拒绝
                    ToastUtils.showShort("请在设置中打开读写权限!");
                    gotoMainPageOrLogion();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void changeAppTar() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onWidgetClick(View v) {

    }
}
