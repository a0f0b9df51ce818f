package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;

/**
 * Reply handler for calls whose success carries no data: the listener gets the given empty
 * result.
 */
final class EmptyResultCallback<T> extends BaseCallback<T> {

    final ApiListener<T> listener;
    final T result;

    EmptyResultCallback(final ApiListener<T> listener, final T result) {
        this.listener = listener;
        this.result = result;
    }

    @Override
    public T parse(ApiResponse response) {
        return result;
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
