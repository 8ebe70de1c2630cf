// Stand-in for the OkGo 3 HTTP library (com.lzy.okgo): a reply handed to a callback.
package com.lzy.okgo.model;

/**
 * An HTTP reply (any status), or a transport failure with code -1 and the exception's message.
 */
public class Response<T> {

    private final int code;
    private final String message;
    private final T body;

    public Response(int code, String message, T body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String message() {
        return message;
    }

    public T body() {
        return body;
    }
}
