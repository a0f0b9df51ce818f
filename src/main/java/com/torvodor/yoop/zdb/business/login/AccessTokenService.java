package com.torvodor.yoop.zdb.business.login;

import com.torvodor.yoop.zdb.business.login.bean.AccessTokenResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 创建请求token接口的Service
 */
public interface AccessTokenService {
    //获取token的接口
    @FormUrlEncoded
    @POST("common/token/get")
    Call<AccessTokenResponse> getAccountToken(
            @Field("token") String token,
            @Field("validtime") long validtime);
}
