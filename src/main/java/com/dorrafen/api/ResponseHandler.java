package com.dorrafen.api;

/**
 * Turns a successful reply into a result and hands on the outcome. parse runs on the worker
 * thread, onSuccess and onError on the main thread.
 */
public interface ResponseHandler<T> {

    T parse(ApiResponse response);

    void onError(ApiError error);

    void onSuccess(T t);
}
