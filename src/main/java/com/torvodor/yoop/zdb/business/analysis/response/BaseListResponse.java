/*
 * Adds to BaseNewResponse's envelope a typed list result; callers such as the area picker check it
 * for null before use.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 * Answer of the registration server that carries a list as its result.
 */
public class BaseListResponse<T> extends BaseNewResponse {
    private List<T> result;

    public List<T> getResult() {
        return result;
    }
}
