// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): a callback that gets the body as text.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
