/*
 * Retrofit declarations for three form-encoded POSTs to the same relative path "login", resolved
 * against the base URL of whichever Retrofit instance creates this service. They differ only in
 * the fields sent.
 */
package com.torvodor.yoop.zdb.business.login;

import com.torvodor.yoop.zdb.business.login.bean.TokenResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginCenterService {
    /**
     * Sends whatever keys the map holds as form fields, so the caller chooses the field set.
     */
    @FormUrlEncoded
    @POST("login")
    Call<TokenResponse> login(
            @FieldMap Map<String, Object> params);

    //手机登录
    @FormUrlEncoded
    @POST("login")
    Call<TokenResponse> phoneLogin(
            @Field("eid") int eid,
            @Field("account") String loginName,
            @Field("mobileNo") String mobileNo,
            @Field("password") String password,
            @Field("mobileToken") String mobileToken,
            @Field("appType") String appType,
            @Field("validtime") long validtime);

    //获取token
    @FormUrlEncoded
    @POST("login")
    Call<TokenResponse> accountLogin(
            @Field("eid") int eid,
            @Field("account") String loginName,
            @Field("password") String password,
            @Field("appType") String appType,
            @Field("validtime") long validtime);
}
