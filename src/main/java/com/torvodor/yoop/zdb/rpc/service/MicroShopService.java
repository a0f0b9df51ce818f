/*
 * Declares a Retrofit interface in which each method builds one form-encoded POST. Retrofit
 * generates the implementation from the annotations, and calling a method only returns an unsent
 * Call that the caller runs with execute() or enqueue(). Every method takes the same two
 * arguments: cmd goes into the URL query string and param into the form body. Almost all of them
 * share micromall/jsonsrv, so the cmd value the caller supplies chooses the operation, and the
 * declared reply type only decides how the body is converted. Methods share no state and need no
 * calling order among themselves.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.AddStorePromGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.CreateDeliveryOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.DeleteMicOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadMircoShopResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadShopManagerResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadStorePromGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadWscOrgCateListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.ModifyStorePromGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryAccessQtyReportResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryDeliveryReportResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryExpiryListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryExpiryResultResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicBillResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicSettleOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicVenderGoodsDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMicVenderGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreGoodsDataResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStorePromGoodsDetailsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStorePromGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryWscMemberListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths carry no leading slash, so each is appended to the path of the base URL the Retrofit
 * instance was built with. A null cmd or param is dropped from the request rather than sent as an
 * empty value.
 */
public interface MicroShopService {
    /**
     * The reply is parsed as LoadMircoShopResponse. modifySetting below posts to the same path
     * with the same arguments and gets back only a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<LoadMircoShopResponse> querySetting(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<BaseResponse> modifySetting(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * searchGoods and searchGoodsDetails differ only in reply type, so each must be given the cmd
     * whose reply fits its declared class.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryStoreGoodsDataResponse> searchGoods(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<LoadStorePromGoodsResponse> searchGoodsDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * addPromGood and modifyPromGood have their own reply classes, while delShelfPromGood, on the
     * same path, returns a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<AddStorePromGoodsResponse> addPromGood(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<ModifyStorePromGoodsResponse> modifyPromGood(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<BaseResponse> delShelfPromGood(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryStorePromGoodsListResponse> queryPromGoods(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * QueryMicOrderDetailsResponse, the reply type of queryMicroOrderDetails, is reused by
     * queryTakeOrderDetails further down.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicOrderListResponse> queryMicOrders(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicOrderDetailsResponse> queryMicroOrderDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryDeliveryReportResponse> queryDeliveryReport(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryAccessQtyReportResponse> queryAccessQtyReport(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * submitSettle returns only BaseResponse. querySettleOrders and queryMicSettleOrder both parse
     * into QueryMicSettleOrderResponse and are told apart only by the cmd passed in.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<BaseResponse> submitSettle(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicSettleOrderResponse> querySettleOrders(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicSettleOrderResponse> queryMicSettleOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicBillResponse> queryMicBill(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicVenderGoodsListResponse> queryVenderGoods(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicVenderGoodsDetailsResponse> queryVenderPromGoodDetals(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryStorePromGoodsDetailsResponse> queryShopPromGoodDetals(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * createMicTakeOrder gets a CreateDeliveryOrderResponse, while the take-order queries below
     * use QueryMicOrderResponse and the shared order-detail class.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<CreateDeliveryOrderResponse> createMicTakeOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicOrderResponse> queryMicTakeOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryMicOrderDetailsResponse> queryTakeOrderDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * delMicOrder is the one deletion here with its own reply class. delGood and delShelfPromGood
     * return BaseResponse.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<DeleteMicOrderResponse> delMicOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<QueryWscMemberListResponse> queryMenbers(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<LoadWscOrgCateListResponse> queryLabels(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<LoadShopManagerResponse> queryMicroShopInfo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<BaseResponse> delGood(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * This query and queryIsPrizes post to yoop/jsonsrv instead of micromall/jsonsrv, so they
     * reach a different path under the same base URL. The cmd values given to them must be ones
     * that path accepts.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryExpiryListResponse> queryExpiryList(
            @Query("cmd") String cmd,
            @Field("param") String param);

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryExpiryResultResponse> queryIsPrizes(
            @Query("cmd") String cmd,
            @Field("param") String param);


    /**
     * goToExpiry posts to micromall/jsonsrv, although the two expiry queries above use
     * yoop/jsonsrv. Its reply is a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("micromall/jsonsrv")
    Call<BaseResponse> goToExpiry(
            @Query("cmd") String cmd,
            @Field("param") String param);

}
