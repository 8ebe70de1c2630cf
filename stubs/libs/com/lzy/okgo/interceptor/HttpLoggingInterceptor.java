// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): an OkHttp interceptor that logs each call.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs request and reply lines and headers through java.util.logging, and at BODY a text reply's
 * body (peeked, so the caller still reads all of it).
 */
public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, HEADERS, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log(colorLevel, "--> " + request.method() + " " + request.url() + "\n" + request.headers());
        Response response = chain.proceed(request);
        logger.log(colorLevel, "<-- " + response.code() + " " + response.message() + " "
                + response.request().url() + "\n" + response.headers());
        MediaType type = response.body() != null ? response.body().contentType() : null;
        if (printLevel == Level.BODY && type != null
                && (type.type().equals("text") || type.subtype().contains("json"))) {
            logger.log(colorLevel, response.peekBody(64 * 1024).string());
        }
        return response;
    }
}
