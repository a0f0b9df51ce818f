/*
 * Callback that gets the whole Retrofit Response on success or an error string on failure.
 */
package com.torvodor.yoop.zdb.rpc;

import retrofit2.Response;

public interface HttpLoginInterFace {
    <T> void onSuccess(Response<T> response);
    void onFail(String error);
}
