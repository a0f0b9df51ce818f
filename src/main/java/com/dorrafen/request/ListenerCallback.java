/*
 * Base of this package's reply handlers: success and error go straight to the listener given at
 * construction, and both are dropped when that listener is null.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;

/**
 * Hands a call's outcome to the caller's listener, which may be null; subclasses make the result
 * in parse.
 */
abstract class ListenerCallback<T> extends BaseCallback<T> {

    final ApiListener<T> listener;

    ListenerCallback(final ApiListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (listener != null) {
            listener.onSuccess(t);
        }
    }
}
