/*
 * Declares Retrofit calls for rebates, arrival reminders, goods details, theme pages, promotion
 * details, cart counts, adding to the cart and time-limited promotions. All nine post a cmd query
 * value and a param form field to yoop/jsonsrv, so only cmd tells the operations apart. The
 * interface keeps no state and imposes no call order.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.QueryCartCountResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.GoodsDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LimitTimeZoneResponse;
import com.torvodor.yoop.zdb.business.analysis.response.MyRebetaApplyResponse;
import com.torvodor.yoop.zdb.business.analysis.response.PromotionThemeDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyRebetaResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryProThemeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A null cmd or param is omitted from the request rather than sent empty.
 */
public interface PromotionService {

    //查询我的返利
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryMyRebetaResponse> queryMyRebate(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //申请返利
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<MyRebetaApplyResponse> applyMyRebate(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //到货提醒
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> arrivalReminder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //商品详情查询
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<GoodsDetailsResponse> queryGoodsDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询主题街
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryProThemeResponse> queryThemeStreet(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * Replies come back as PromotionThemeDetailsResponse, a different class from the
     * QueryProThemeResponse returned by queryThemeStreet above.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<PromotionThemeDetailsResponse> queryPromotionDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * QueryCartCountResponse comes from the analysis package, not analysis.response like the other
     * reply types here. addToShopCart below returns only BaseResponse.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryCartCountResponse> queryShopcarGoodsNums(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> addToShopCart(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LimitTimeZoneResponse> queryTimeLimitProms(
            @Query("cmd") String cmd,
            @Field("param") String param);
}
