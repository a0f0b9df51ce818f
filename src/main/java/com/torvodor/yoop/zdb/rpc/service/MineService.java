/*
 * Declares Retrofit calls for store details, phone number and password changes, phone binding and
 * password reset. All but retrivePassword send a cmd query value and a param form field to
 * yoop/jsonsrv. retrivePassword instead posts mobile, smscode and newpwd as separate form fields
 * to common/password/reset and gets a BaseNewResponse.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreInfoResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineService {

    //查询门店信息
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryStoreInfoResponse> queryShopInfo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //修改门店信息
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> changeShopInfo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * Any of the three arguments left null is omitted from the form body rather than sent as an
     * empty field.
     */
    @FormUrlEncoded
    @POST("common/password/reset")
    Call<BaseNewResponse> retrivePassword(
            @Field("mobile") String mobile,
            @Field("smscode") String smscode,
            @Field("newpwd") String newpwd
    );

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> changnPhoneNo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> changnPassword(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> bindPhoneNo(
            @Query("cmd") String cmd,
            @Field("param") String param);
}
