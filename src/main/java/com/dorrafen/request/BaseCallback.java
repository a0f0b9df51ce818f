/*
 * Base for the response handlers in this package, whose default parse returns null for any
 * response.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiResponse;
import com.dorrafen.api.ResponseHandler;

abstract class BaseCallback<T> implements ResponseHandler<T> {

    @Override
    public T parse(ApiResponse response) {
        return null;
    }

}
