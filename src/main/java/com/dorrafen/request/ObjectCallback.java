/*
 * Passes outcomes to a listener without reading the response. Any reply counts as success and
 * carries a new placeholder Object.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;

final class ObjectCallback extends BaseCallback<Object> {

    final ApiListener listener;

    ObjectCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        // The response is ignored; every success delivers a fresh Object.
        return new Object();
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (listener != null) {
            listener.onSuccess(result);
        }
    }
}
