package com.dorrafen.api;

/**
 * Receives the outcome of an API call, on the main thread.
 */
public interface ApiListener<T> {

    void onSuccess(T result);

    void onError(ApiError error);
}
