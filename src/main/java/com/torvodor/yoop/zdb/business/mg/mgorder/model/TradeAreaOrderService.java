/*
 * Declares the Retrofit endpoints for the order screens. Every method is @FormUrlEncoded, so each
 * @Field becomes a name=value pair in a POST body, and each returns an unexecuted Call that the
 * caller must enqueue or execute. Paths are relative, so the host comes from whichever Retrofit
 * instance creates the proxy.
 */
package com.torvodor.yoop.zdb.business.mg.mgorder.model;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.HistoryOrderbyCountsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgorder.model.bean.TradeAreaOrderResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TradeAreaOrderService {
    /**
     * 获取交易区订单列表
     *
     * @param searchword  搜索关键字
     * @param providereid 供应商
     * @param status      订单状态
     * @param paystatus   支付状态
     * @param orderno     订单编号
     * @param enddate     结束时间
     * @param pageSize    每页显示数量
     * @param pageNum     查询第几页
     * @param totalRecord 总记录数
     */
    @FormUrlEncoded
    @POST("mall/bd/platorder/list/query")
    Call<TradeAreaOrderResponse> querOrderList(@Field("mgid") int mgid, @Field("searchword") String searchword,
                                               @Field("providereid") int providereid, @Field("status") short status,
                                               @Field("paystatus") short paystatus,
                                               @Field("orderno") long orderno, @Field("datetype") short datetype,
                                               @Field("begindate") String begindate, @Field("enddate") String enddate,
                                               @Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                               @Field("totalRecord") long totalRecord);

    /**
     * 取消订单
     *
     * @param orderno 订单编号
     */
    @FormUrlEncoded
    @POST("mall/bd/order/cancel")
    Call<BaseNewResponse> cancleOrder(@Field("mgid") int mgid, @Field("orderno") long orderno);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("mall/bd/platorder/detail")
    Call<TradeAreaOrderDetilsResponse> querOrderDetils(@Field("mgid") int mgid, @Field("orderno") long orderno);

    /**
     * Takes the same mgid and orderno pair as cancleOrder, posts it to the again path, and is
     * typed to return only the plain BaseNewResponse. Both annotations still apply to this method
     * even though the block comment sits between them and the declaration.
     */
    @FormUrlEncoded
    @POST("mall/bd/order/again")
         /*
    * 重新下单
    * */
    Call<BaseNewResponse> reOrderGoods(@Field("mgid") int mgid, @Field("orderno") long orderno);

    /**
     * 查询历史订单
     *
     * @param sellereid 供货商eid
     */
    @FormUrlEncoded
    @POST("mall/bd/order/history/query")
    Call<HistoryOrderResponse> queryHistoryOrder(@Field("mgid") int mgid, @Field("sellereid") int sellereid);

    /**
     * 根据历史订单历史订单纬度下单情况
     */
    @FormUrlEncoded
    @POST("mall/bd/order/history/count/query")
    Call<HistoryOrderbyCountsResponse> queryHistoryOrderbyCount(@Field("mgid") int mgid, @Field("pageSize") int pageSize,
                                                                @Field("sellereid") int sellereid, @Field("pageNum") int pageNum,
                                                                @Field("totalRecord") long totalRecord);
}
