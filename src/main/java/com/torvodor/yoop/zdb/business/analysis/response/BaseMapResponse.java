/*
 * Adds to BaseNewResponse's envelope one typed result, which getResult returns as it was filled.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * Answer of the registration server that carries one object (or a plain value) as its result.
 */
public class BaseMapResponse<T> extends BaseNewResponse {
    private T result;

    public T getResult() {
        return result;
    }
}
