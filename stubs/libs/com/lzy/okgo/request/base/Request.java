// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): the request chain, sent with OkHttp.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * T is what the callback gets as body, R the concrete request type the chain methods return.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    private final HttpHeaders headers = new HttpHeaders();
    private Object tag;

    public Request(String url) {
        this.url = url;
    }

    public R headers(HttpHeaders httpHeaders) {
        headers.headersMap.putAll(httpHeaders.headersMap);
        return (R) this;
    }

    public R params(HttpParams httpParams) {
        params.urlParamsMap.putAll(httpParams.urlParamsMap);
        for (Map.Entry<String, List<File>> entry : httpParams.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                params.put(entry.getKey(), file);
            }
        }
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * The OkHttp request for this method, built on requestBuilder().
     */
    protected abstract okhttp3.Request generateRequest();

    /**
     * A builder with the headers and the tag set.
     */
    protected okhttp3.Request.Builder requestBuilder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /**
     * Sends the request on OkGo's client. Every callback runs on the main thread: onStart, then
     * onSuccess (any HTTP status) or onError (code -1 when no reply could be had), then onFinish.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            // e.g. a malformed url
            deliverError(main, callback, e);
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(main, callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    final Response<T> result = new Response<>(response.code(), response.message(),
                            callback.convertResponse(response));
                    main.post(() -> {
                        callback.onSuccess(result);
                        callback.onFinish();
                    });
                } catch (Exception e) {
                    deliverError(main, callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliverError(Handler main, final Callback<T> callback, Exception e) {
        final Response<T> result = new Response<>(-1,
                e.getMessage() != null ? e.getMessage() : e.toString(), null);
        main.post(() -> {
            callback.onError(result);
            callback.onFinish();
        });
    }
}
