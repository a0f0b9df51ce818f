/*
 * Declares the Retrofit form posts for an order's payments; each call returns a Call that the
 * caller enqueues.
 */
package com.torvodor.yoop.zdb.business.mg.mgpay;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgpay.bean.MgPayDetilsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The trade mall's payment calls on an order: its payments, the shop's confirmation of the
 * payments that wait for it, and the change of its payment status. The pay screen's own calls
 * (pay types, pay url, pay result) are pay.entity.MGPayService.
 */
public interface MGPayService {

    /**
     * Lists the payments of one order of the given seller; the order number goes as a long.
     */
    @FormUrlEncoded
    @POST("mall/pay/query/paydetail")
    Call<MgPayDetilsResponse> querryMgPayDetils(@Field("sellereid") int sellereid, @Field("orderno") long orderno);

    /**
     * 易极付打款确认: the shop confirms that the payments of the order have reached it.
     */
    @FormUrlEncoded
    @POST("mall/pay/yjf/confirm")
    Call<BaseNewResponse> yjfConfirmPay(@Field("eid") int eid, @Field("orderno") long orderno);

    /**
     * Unlike the two calls above, the order number here is posted as text and the status as a
     * short.
     */
    @FormUrlEncoded
    @POST("mall/pay/order/status/change")
    Call<BaseNewResponse> changeOrderStatus(@Field("mgid") int mgid, @Field("orderno") String orderno, @Field("status") short status);
}
