/*
 * Sends GET, form POST, multipart upload and file download requests through OkGo, each with the
 * saved token header. String requests go to paths joined onto BaseURL.baseUrl. The constructor
 * installs an OkHttpClient with ten-second timeouts on the shared MyApplication.okGo, and the
 * loading and parse setters affect the requests sent after them. Each string request's callback
 * hides the dialog, turns a 200 body into an object chosen by the parse type, and passes either
 * that object or an error RequestMessage to a MyCallBack. Downloads show no dialog and report
 * progress and the saved File to a DownLoadCallBack.
 */
package com.rennorio.net;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.rennorio.application.MyApplication;
import com.rennorio.base.BaseConstant;
import com.rennorio.base.BaseURL;
import com.rennorio.util.ProgressDialogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * The loading and parse settings apply to every request this instance sends. Callbacks read the
 * loading setting when the response arrives; the parse setting is taken when the request is made.
 */
public class HttpRequestTool {

    /**
     * Used only to show the progress dialog.
     */
    private Context context;
    /**
     * Ten seconds in milliseconds, used for the connect, read and write timeouts alike.
     */
    private static final long time_out = 10000;
    /**
     * If this is switched off while a request is pending, that request's callbacks skip hiding the
     * dialog it showed.
     */
    private boolean isLoadding = false;
    private String progressStr = "";
    /**
     * Any other value hands the raw body string to the callback. With 1, tclass must be an
     * instance of the target class; with 2, it must be a java.lang.reflect.Type.
     */
    private int parseType = 0; //标识解析方式  0:RequestMessage 1:实体类  2:Type

    /**
     * Each construction replaces the client on the shared MyApplication.okGo, so these timeouts
     * and this interceptor apply to everything sent through it, including requests from other
     * instances.
     */
    public HttpRequestTool(Context context) {
        this.context = context;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        // NONE: the token header and the bodies (passwords, tokens, personal data) stay out of
        // the device log.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);
        builder.readTimeout(time_out, TimeUnit.MILLISECONDS);
        builder.writeTimeout(time_out, TimeUnit.MILLISECONDS);
        builder.connectTimeout(time_out, TimeUnit.MILLISECONDS);
        MyApplication.okGo.setOkHttpClient(builder.build());
    }

    public String getProgressStr() {
        return progressStr;
    }

    public void setProgressStr(String progressStr) {
        this.progressStr = progressStr;
    }

    public boolean isLoadding() {
        return isLoadding;
    }

    public void setLoadding(boolean loadding) {
        isLoadding = loadding;
    }

    public int getParseType() {
        return parseType;
    }

    public void setParseType(int parseType) {
        this.parseType = parseType;
    }

    /**
     * paramMap becomes query parameters and may be null. A 200 reply is parsed and passed to
     * requestSuccess. Any other status reaching onSuccess goes to showErrorMessage with only the
     * code, unlike post, and a transport failure goes to requestSuccessError.
     */
    public void get(String path, final ArrayMap<String, String> paramMap, final Object tclass, final MyCallBack myCallBack) {
        if (isLoadding) {
            ProgressDialogUtils.showProgressDialog(context, progressStr);
        }
        final String url = BaseURL.baseUrl + path;
        // Without a target class the reply is a RequestMessage, whatever the shared setting says.
        final int type = tclass == null ? 0 : parseType;
        HttpParams params = new HttpParams();
        if (paramMap != null) {
            // With replace set, each key is sent with a single value.
            params.put(paramMap, true);
        }
        MyApplication.okGo.<String>get(url)
                .headers(getRequestHeaders())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        Log.d("接口请求数据", "onSuccess: " + response.code() + "接口:" + url);
                        //获取服务器响应数据
                        if (response.code() == 200) {
                            Object data = null;
                            // Example: with parseType 1 and tclass an instance of some bean class,
                            // Gson fills a new object of that runtime class; the passed instance
                            // is only used for getClass(). With parseType 2 and a tclass that is
                            // not a Type, the cast throws ClassCastException.
                            switch (type) {
                                case 0:
                                    // Gson returns null for an empty body, so requestSuccess can
                                    // receive null.
                                    data = new Gson().fromJson(response.body(), RequestMessage.class);
                                    break;
                                case 1:
                                    data = new Gson().fromJson(response.body(), tclass.getClass());
                                    break;
                                case 2:
                                    data = new Gson().fromJson(response.body(), (Type) tclass);
                                    break;

                                default:
                                    data = response.body();
                                    break;
                            }
                            myCallBack.requestSuccess(data);
                        } else {
                            myCallBack.showErrorMessage(response.code());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        // A failure may carry no body to parse, so the callback gets a
                        // RequestMessage built from the response's message and code, and never
                        // requestSuccess.
                        RequestMessage requestMessage = new RequestMessage();
                        requestMessage.setErrmsg(response.message());
                        requestMessage.setErrcode(response.code());
                        myCallBack.requestSuccessError(requestMessage);
                    }
                });
    }


    /**
     * Same flow as get, but paramMap is sent as form fields, and a non-200 reply goes to
     * requestSuccessError through errorMessage instead of showErrorMessage.
     */
    public void post(String url, final ArrayMap<String, String> paramMap, final Object tclass, final MyCallBack myCallBack) {
        if (isLoadding) {
            ProgressDialogUtils.showProgressDialog(context, progressStr);
        }
        // The parameter is reused to hold the full address that is logged and requested.
        url = BaseURL.baseUrl + url;
        Log.d("url", url);
        final int type = tclass == null ? 0 : parseType;
        HttpParams params = new HttpParams();
        if (paramMap != null) {
            params.put(paramMap, true);
        }
        MyApplication.okGo.<String>post(url)
                .headers(getRequestHeaders())
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        //获取服务器响应数据
                        if (response.code() == 200) {
                            Object data = null;
                            switch (type) {
                                case 0:
                                    data = new Gson().fromJson(response.body(), RequestMessage.class);
                                    break;
                                case 1:
                                    data = new Gson().fromJson(response.body(), tclass.getClass());
                                    break;
                                case 2:
                                    data = new Gson().fromJson(response.body(), (Type) tclass);
                                    break;

                                default:
                                    data = response.body();
                                    break;
                            }
                            myCallBack.requestSuccess(data);
                        } else {
                            myCallBack.requestSuccessError(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        RequestMessage requestMessage = new RequestMessage();
                        requestMessage.setErrmsg(response.message());
                        requestMessage.setErrcode(response.code());
                        myCallBack.requestSuccessError(requestMessage);
                    }
                });
    }


    /**
     * Sends the caller's HttpParams, including any files put in them, as a multipart POST. A null
     * paramMap sends a multipart body with no fields. Result handling matches post.
     */
    public void uploadImage(String url, HttpParams paramMap, final Object tclass, final MyCallBack myCallBack) {
        if (isLoadding) {
            ProgressDialogUtils.showProgressDialog(context, progressStr);
        }
        url = BaseURL.baseUrl + url;
        Log.d("url", url);
        final int type = tclass == null ? 0 : parseType;
        HttpParams params;
        if (paramMap == null) {
            params = new HttpParams();
        } else {
            params = paramMap;
        }
        // Requests tagged "image" can be cancelled together through OkGo's cancel-by-tag.
        MyApplication.okGo.<String>post(url).tag("image")
                .params(params)
                .headers(getRequestHeaders())
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        //获取服务器响应数据
                        if (response.code() == 200) {
                            Object data = null;
                            switch (type) {
                                case 0:
                                    data = new Gson().fromJson(response.body(), RequestMessage.class);
                                    break;
                                case 1:
                                    data = new Gson().fromJson(response.body(), tclass.getClass());
                                    break;
                                case 2:
                                    data = new Gson().fromJson(response.body(), (Type) tclass);
                                    break;

                                default:
                                    data = response.body();
                                    break;
                            }
                            myCallBack.requestSuccess(data);
                        } else {
                            myCallBack.requestSuccessError(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        Log.d("", "onError: " + response.message());
                        RequestMessage requestMessage = new RequestMessage();
                        requestMessage.setErrmsg(response.message());
                        requestMessage.setErrcode(response.code());
                        myCallBack.requestSuccessError(requestMessage);
                    }

                    // Only defers to super, so upload progress is never passed to myCallBack.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }
                });
    }

    /**
     * Text fields from paramMap and every file in files go in one multipart POST, all files under
     * the same field name key. For example, key "file" with three files sends three parts named
     * "file". Result handling matches post.
     */
    public void uploadImages(String url, final ArrayMap<String, String> paramMap, String key, ArrayList<File> files, final Object tclass, final MyCallBack myCallBack) {
        if (isLoadding) {
            ProgressDialogUtils.showProgressDialog(context, progressStr);
        }
        url = BaseURL.baseUrl + url;
        Log.d("url", url);
        final int type = tclass == null ? 0 : parseType;
        HttpParams params = new HttpParams();
        if (paramMap != null) {
            params.put(paramMap, true);
        }
        MyApplication.okGo.<String>post(url).tag("image")
                .params(params)
                .addFileParams(key, files)
                .headers(getRequestHeaders())
                .isMultipart(true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        //获取服务器响应数据
                        if (response.code() == 200) {
                            Object data = null;
                            switch (type) {
                                case 0:
                                    data = new Gson().fromJson(response.body(), RequestMessage.class);
                                    break;
                                case 1:
                                    data = new Gson().fromJson(response.body(), tclass.getClass());
                                    break;
                                case 2:
                                    data = new Gson().fromJson(response.body(), (Type) tclass);
                                    break;

                                default:
                                    data = response.body();
                                    break;
                            }
                            myCallBack.requestSuccess(data);
                        } else {
                            myCallBack.requestSuccessError(errorMessage(response));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (isLoadding) {
                            ProgressDialogUtils.hideProgressDialog();
                        }
                        Log.d("", "onError: " + response.message());
                        RequestMessage requestMessage = new RequestMessage();
                        requestMessage.setErrmsg(response.message());
                        requestMessage.setErrcode(response.code());
                        myCallBack.requestSuccessError(requestMessage);
                    }

                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                    }
                });
    }

    // 参数1是下载的网址,参数2是文件的存储路径,参数3是文件名
    public void downLoad(String url, String fileDir, String fileName, final DownLoadCallBack myCallBack) {
        // url is used as given, without BaseURL.baseUrl. The request goes through the static
        // OkGo.get rather than MyApplication.okGo, and no loading dialog is shown.
        OkGo.<File>get(url)
                .headers(getRequestHeaders())
                .execute(new FileCallback(fileDir, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The File is passed as an Object, so it reaches requestSuccess(Object),
                        // not the Progress overload.
                        if (response.code() != 200) {
                            myCallBack.showErrorMessage(response.code());
                        } else
                            myCallBack.requestSuccess(response.body());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // progress is typed Progress, so this calls DownLoadCallBack's
                        // requestSuccess(Progress) on each update, separately from the final File.
                        myCallBack.requestSuccess(progress);
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        RequestMessage requestMessage = new RequestMessage();
                        requestMessage.setErrmsg(response.message());
                        requestMessage.setErrcode(response.code());
                        myCallBack.requestSuccessError(requestMessage);
                    }
                });
    }

    /**
     * The RequestMessage of a reply other than 200. A body that is empty or not JSON gives one
     * with the status code and message instead.
     */
    private static RequestMessage errorMessage(Response<String> response) {
        try {
            RequestMessage requestMessage = new Gson().fromJson(response.body(), RequestMessage.class);
            if (requestMessage != null) {
                return requestMessage;
            }
        } catch (JsonSyntaxException e) {
            // Only a JsonSyntaxException is caught; its trace is printed and the fallback below is
            // used.
            e.printStackTrace();
        }
        RequestMessage requestMessage = new RequestMessage();
        requestMessage.setErrmsg(response.message());
        requestMessage.setErrcode(response.code());
        return requestMessage;
    }

    /**
     * Reads BaseConstant.USER_TOKEN at send time; when no token is saved, the header is still
     * sent, with the default value.
     */
    private HttpHeaders getRequestHeaders() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", SPStaticUtils.getString(BaseConstant.USER_TOKEN,""));
        return headers;
    }
}
