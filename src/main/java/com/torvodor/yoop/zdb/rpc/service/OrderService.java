/*
 * Declares the Retrofit calls for store purchasing: placing, cancelling and reordering orders,
 * return orders, order and operating statistics, vendor data and payment checks. Every method
 * except queryVenderInfoForPay posts a cmd query value and a param form field to yoop/jsonsrv. For
 * those, the cmd value picks the operation and the declared type only sets how the reply is
 * parsed. Nothing is sent until the returned Call is executed or enqueued, and a Call runs once,
 * so a retry needs clone().
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.CreateStoreRetOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadStroeOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryGoodsListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryInquiryDetailResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOperateInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrderCountInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrderReportResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryOrdersTypeListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreOrderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryStoreRetOrderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryVenderInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.response.RetOrderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderDetailResp;
import com.torvodor.yoop.zdb.business.analysis.response.YijipayConfirmResponse;
import com.torvodor.yoop.zdb.business.analysis.result.CashpayCustomerInfoResult;
import com.torvodor.yoop.zdb.business.analysis.result.CreateStoreOrderResult;
import com.torvodor.yoop.zdb.business.analysis.result.PayDetailResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so they extend the base URL's path. A null cmd or param is skipped,
 * which leaves the request without that value.
 */
public interface OrderService{

	//提交订单
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<CreateStoreOrderResult> orderCollect(
            @Query("cmd") String cmd,
            @Field("param") String param);

	//取消订单
	@FormUrlEncoded
	@POST("yoop/jsonsrv")
	Call<BaseResponse> cancelOrder(
			@Query("cmd") String cmd,
			@Field("param") String param);

	//查询供应商的某时间段内的代售商品信息
	@FormUrlEncoded
	@POST("yoop/jsonsrv")
	Call<QueryInquiryDetailResponse> QueryGoodsInOrderForInStockWhenBuy(
			@Query("cmd") String cmd,
			@Field("param") String param);

	//查询供应商的某时间段内的可下单时间
	@FormUrlEncoded
	@POST("yoop/jsonsrv")
	Call<QueryOrdersTypeListResponse> QueryOrdersForInStockWhenBuy(
			@Query("cmd") String cmd,
			@Field("param") String param);

    //查询门店订单
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryStoreOrderListResponse> queryStoreOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

	//单个商品的订单刷新
	@FormUrlEncoded
	@POST("yoop/jsonsrv")
	Call<QueryStoreOrderListResponse> refreshSingleItem(
			@Query("cmd") String cmd,
			@Field("param") String param);

    //查询门店采购退货单列表
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryStoreRetOrderListResponse> queryReturnOrderList(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询门店采购订单详情
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<StoreOrderDetailResp> queryOrderDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询门店采购退货单详情
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<RetOrderResponse> queryReturnOrderDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

	//查询门店采购退货单数据
	@FormUrlEncoded
	@POST("yoop/jsonsrv")
	Call<LoadStroeOrderResponse> queryReturnOrderData(
			@Query("cmd") String cmd,
			@Field("param") String param);

	//订单统计分析
	@FormUrlEncoded
	@POST("yoop/jsonsrv")
	Call<QueryOrderReportResponse> orderAnalysis(
			@Query("cmd") String cmd,
			@Field("param") String param);

    //订单统计分析
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryOrderReportResponse> queryOrderAnalasisData(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * submitRetrunOrder and cancelReturnOrder both parse their reply as
     * CreateStoreRetOrderResponse, so both calls expose the same fields. Only the cmd decides
     * which operation is requested.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<CreateStoreRetOrderResponse> submitRetrunOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * Same path, arguments and reply class as submitRetrunOrder above. Only the cmd value the
     * caller passes sets it apart.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<CreateStoreRetOrderResponse> cancelReturnOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * Unlike submit and cancel, deleting a return order is typed as a plain BaseResponse.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> delReturnOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //供应商信息
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryVenderInfoResponse> queryVenderInfo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //再次下单
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> reOrder(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //货到付款
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<BaseResponse> payAfterGoodsArraive(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //扫描商品
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryGoodsListResponse> scanGoods(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //支付信息查询接口
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<PayDetailResult> queryPayDetails(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询门店经营信息
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryOperateInfoResponse> queryStoreOperateInfo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    //查询订单数量
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<QueryOrderCountInfoResponse> queryOrderCountInfo(
            @Query("cmd") String cmd,
            @Field("param") String param);

    /**
     * The only call here that leaves yoop/jsonsrv: it posts to mall/bd/cus with eid and coeid as
     * two form fields instead of a cmd and param pair. Both are primitive long, so they can never
     * be null and are always sent, written as decimal text; for example, 42 becomes eid=42.
     */
    @FormUrlEncoded
    @POST("mall/bd/cus")
    Call<CashpayCustomerInfoResult> queryVenderInfoForPay(
            @Field("eid") long eid,
            @Field("coeid") long coeid
    );

    //易极付信息确认接口
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<YijipayConfirmResponse> YijipayConfirm(
            @Query("cmd") String cmd,
            @Field("param") String param);

}
