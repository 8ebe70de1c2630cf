// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): the base of the request callbacks.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * All methods but convertResponse run on the main thread.
 */
public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }

    /**
     * Turns the OkHttp reply into the body; runs on OkHttp's thread.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
