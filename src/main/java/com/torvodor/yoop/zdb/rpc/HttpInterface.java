/*
 * Callback whose generic method receives the whole Retrofit Response.
 */
package com.torvodor.yoop.zdb.rpc;

import retrofit2.Response;

public interface HttpInterface {
    <T> void onSeccess(Response<T> response);
}
