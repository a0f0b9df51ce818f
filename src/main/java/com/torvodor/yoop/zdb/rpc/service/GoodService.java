/*
 * Declares the goods, category, brand, shelf and stock-record calls as Retrofit methods. Every
 * method is form-encoded and posts to the same relative path yoop/jsonsrv, with the caller's cmd
 * string in the URL query and the param string in the body. On the wire, only those two values
 * tell one operation from another, so each cmd must match the response type its method declares.
 * Each method returns an unexecuted Call, and nothing is sent until the caller runs execute or
 * enqueue on it. The reply body is then turned into the declared type by the Retrofit converter,
 * and the path resolves against the base URL of the Retrofit instance that creates this interface.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.QueryRankGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadMyBrandListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadMyCategoryBrandListServiceResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadMyCategoryListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryBrandListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryConcernGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsDetailResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryLeakStockWarnListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMidCatResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryNewGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.StrockRunningWaterResponse;
import com.torvodor.yoop.zdb.business.analysis.result.GoodDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoadBrandResult;
import com.torvodor.yoop.zdb.business.goodscategory.bean.CategorysResponse;
import com.torvodor.yoop.zdb.business.goodscategory.bean.LoadBigCategoryListResponse;
import com.torvodor.yoop.zdb.business.goodscategory.bean.QueryMidCategoryListResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.LoadVenderBigCatResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.LoadVenderBrandResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.LoadVenderMidCatResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatCateGoryResponse;
import com.torvodor.yoop.zdb.business.goodssearch.bean.QueryPlatMidCateResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 商品api接口
 */
public interface GoodService {

    /**
     * Returns the QueryGoodsListResponse from the business.analysis package. It is written out in
     * full because the imported QueryGoodsListResponse from business.analysis.response is a
     * different class, used by queryGoodListForShopManagement. Shortening it to the simple name
     * would still compile but would switch the parsed type. For cmd A and param P, the request is
     * POST yoop/jsonsrv?cmd=A with the form body param=P, and Retrofit URL-encodes both values. A
     * null cmd or param is left out of the request rather than sent as text.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<com.torvodor.yoop.zdb.business.analysis.QueryGoodsListResponse> queryGoodsWithFilter(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 查询商品详情
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<GoodDetailsResponse> queryGoodDetails(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 供应商大分类列表
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<CategorysResponse> loadBigCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * Shares its path and parameters with loadBigCategory but parses the reply as
     * LoadBigCategoryListResponse instead of CategorysResponse. Because the two requests have an
     * identical shape, only the cmd and param passed in decide what the server returns. The caller
     * must therefore pair this method with a cmd whose reply fits LoadBigCategoryListResponse.
     * Retrofit checks only the annotations when it builds the call, so a mismatched cmd is not
     * rejected at that point.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadBigCategoryListResponse> queryBigCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );


    /**
     * 获取供应商中分类
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<CategorysResponse> loadMidCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * Counterpart of loadMidCategory, with the same endpoint and arguments but a
     * QueryMidCategoryListResponse result. queryVenderMidCategory and
     * queryMidCategoryForShopManagement also post the same two values to the same path, each with
     * its own response class. The choice among these four calls therefore rests entirely on the
     * cmd and param the caller supplies and on the response type the caller wants to read.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryMidCategoryListResponse> queryMidCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 获取品牌列表
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadBrandResult> queryBrand(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * Loads a brand list and parses it as QueryBrandListResponse. queryBrand (LoadBrandResult),
     * queryBandsOfVender (LoadMyBrandListResponse), queryVenderBrand and queryVenderBrands post
     * the same two form values to yoop/jsonsrv. Since param is a single String, any paging or
     * filter data must already be serialized into that one string by the caller before the call is
     * made. Retrofit then form-encodes it as the one field named param.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryBrandListResponse> queryBrandInHalfListPopup(
            @Query("cmd") String cmd,
            @Field("param") String param
    );


    /**
     * 获取热销商品
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryRankGoodsListResponse> queryHotGoods(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 获取新品上市商品
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryNewGoodsListResponse> queryNewGoods(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 关注商品
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> attentionGoods(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /***
     * 取消关注
     */

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> cancelAttentionGoods(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 获取关注的商品的列表
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryConcernGoodsListResponse> queryConcernGoodsList(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 到货提醒
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> arrivalReminder(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载品牌列表接口分页
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadMyBrandListResponse> queryBandsOfVender(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载供应商大分类列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadVenderBigCatResponse> queryVenderBigCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载供应商中分类列表
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadVenderMidCatResponse> queryVenderMidCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载供应商品牌列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadVenderBrandResponse> queryVenderBrand(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载商家品类列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadMyCategoryListResponse> queryVenderCategorys(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载商家品牌列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<LoadMyCategoryBrandListServiceResponse> queryVenderBrands(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载商家商品列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryGoodsListResponse> queryGoodListForShopManagement(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载平台品类列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryPlatCateGoryResponse> queryPlatBigCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 加载平台中品类列表接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryPlatMidCateResponse> queryPlatMidCategory(
            @Query("cmd") String cmd,
            @Field("param") String param
    );


    /**
     * 加载商品详情接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryGoodsDetailResponse> queryGoodsDetalsForShopManagement(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 上下架接口
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> oprateShelf(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 修改商品信息
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> modifyGoodInfo(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 保存出库流水
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> saveOutPutRecordForShopManagement(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 购买的时候保存入库流水
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> saveInPutRecordForShopManagementWhenBuy(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 保存盘点流水
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> saveInventoryRecordForShopManagement(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 库存流水
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<StrockRunningWaterResponse> queryStockWater(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 缺货提醒列表
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryLeakStockWarnListResponse> queryLeakStockWarnList(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

    /**
     * 供应商中分类列表接口(商家管理使用)
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryMidCatResponse> queryMidCategoryForShopManagement(
            @Query("cmd") String cmd,
            @Field("param") String param
    );


}
