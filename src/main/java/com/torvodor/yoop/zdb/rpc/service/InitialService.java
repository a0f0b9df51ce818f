/*
 * Declares Retrofit calls in two styles. Vender recommendations, vender lists and details, shop
 * info, registration and category goods go through the form-encoded yoop/jsonsrv endpoint as a cmd
 * query value plus a param field. Goods import and goods query post whole request objects to
 * mall/bd/init paths. reqCategory also targets mall/bd/init but sends eid and userId as two
 * integer form fields.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.ImportAllGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.ImportGoodsRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsInfoRequest;
import com.torvodor.yoop.zdb.business.analysis.request.QueryGoodsInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.InitCategoryResponse;
import com.torvodor.yoop.zdb.business.analysis.response.InitVendersResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ReqRecmmentResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ReqVenderDetalsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 初始化相关的API接口
 */
public interface InitialService {

    /**
     * 供应商推荐
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<ReqRecmmentResponse> queryRecmondVenders(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 获取店铺信息
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryStoreInfoResponse> getShopInfo(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * Unlike the cmd/param methods, the ImportGoodsRequest is written whole into the POST body by
     * the Retrofit converter, with no form encoding and no cmd. The reply maps to BaseNewResponse
     * rather than BaseResponse.
     */
    @POST("mall/bd/init/import/goods")
    Call<BaseNewResponse> goodsIntroduce(@Body ImportGoodsRequest param);

    /**
     * Uses the same body style as goodsIntroduce but takes an ImportAllGoodsRequest and posts to
     * the import/all/goods path.
     */
    @POST("mall/bd/init/import/all/goods")
    Call<BaseNewResponse> allIntroduce(@Body ImportAllGoodsRequest param);

    /**
     * Returns the same QueryGoodsInfoResponse class as queryCategoryGoods, so one response type
     * serves both this body-based path and the cmd/param endpoint.
     */
    @POST("mall/bd/init/query/goods")
    Call<QueryGoodsInfoResponse> queryGoods(@Body QueryGoodsInfoRequest param);

    /**
     * 获取品类下的商品
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryGoodsInfoResponse> queryCategoryGoods(
            @Query("cmd") String cmd,
            @Field("param") String param
    );


    /**
     * 执行注册操作
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> reqCorprate(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 请求供应商列表
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<InitVendersResponse> reqVenders(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 请求供应商详情
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<ReqVenderDetalsResponse> reqVenderDetailsData(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 请求品类的相关数据
     */
    @FormUrlEncoded
    @POST("mall/bd/init/query/custom")
    Call<InitCategoryResponse> reqCategory(
            @Field("eid") int eid,
            @Field("userId") int userId
    );
}
