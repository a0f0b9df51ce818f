/*
 * Declares three Retrofit calls for partner vendors, vendor delivery support and store limit
 * areas. Each posts a cmd query value and a param form field to yoop/jsonsrv and parses the reply
 * into its own response class.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.CooperationSupplierListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LimitTimeZoneResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryIsDisResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * LimitTimeZoneResponse, the reply type of queryLimitStreet, is also the reply type of
 * queryTimeLimitProms in PromotionService.
 */
public interface PlatOfTrade {

    //查询合作供应商列表
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<CooperationSupplierListResponse> queryMyVender(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询供应商是否支持配送
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryIsDisResponse> isVenderSupportSend(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询门店限定区域
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LimitTimeZoneResponse> queryLimitStreet(
            @Query("cmd") String cmd,
            @Field("param") String param);
}
