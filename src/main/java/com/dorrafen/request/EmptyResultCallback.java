/*
 * Ignores the reply body, so the one object given at construction reaches the listener on every
 * success. That object may be null, as the Void calls use.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;

/**
 * Reply handler for calls whose success carries no data: the listener gets the given empty
 * result.
 */
final class EmptyResultCallback<T> extends ListenerCallback<T> {

    final T result;

    EmptyResultCallback(final ApiListener<T> listener, final T result) {
        super(listener);
        this.result = result;
    }

    @Override
    public T parse(ApiResponse response) {
        return result;
    }
}
