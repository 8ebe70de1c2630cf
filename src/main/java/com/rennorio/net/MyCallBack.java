package com.rennorio.net;

/**
 * Receives one request's outcome: the parsed body, a server error message, or a bare status code.
 */
public interface MyCallBack {
    void requestSuccessError(RequestMessage message);

    void requestSuccess(Object body);

    void showErrorMessage(int statusCode);

}
