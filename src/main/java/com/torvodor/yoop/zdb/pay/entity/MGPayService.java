/*
 * Declares the Retrofit form-POST calls for querying a vendor's pay types, creating a pay URL and
 * querying pay status by trade number.
 */
package com.torvodor.yoop.zdb.pay.entity;

import com.torvodor.yoop.zdb.pay.response.QueryPayStatusResponse;
import com.torvodor.yoop.zdb.pay.response.ReqPayUrlResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MGPayService {

    @FormUrlEncoded
    @POST("mall/pay/query/paytype")
    Call<QueryPayTypeResponse> getPaytype(@Field("mgid") int mgid, @Field("vendeid") long vendeid);

    @FormUrlEncoded
    @POST("mall/pay/create/pay/url")
    Call<ReqPayUrlResponse> reqPayUrl(@Field("mgid") int mgid, @Field("vendeid") long vendeid, @Field("paytype") String paytype, @Field("orderno") long orderno);

    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, unlike the
     * two relative paths above.
     */
    @FormUrlEncoded
    @POST("/mall/pay/query/status")
    Call<QueryPayStatusResponse> reqPayResult(@Field("tradeNo") String tradeNo);
}
