/*
 * Declares the Retrofit endpoints for supplier screens: listing suppliers, checking a supplier,
 * browsing and searching its goods, saving a supplier, reviewing recent orders and reading
 * promotions. Like the other services, every method posts a form-encoded request to
 * "yoop/jsonsrv". The caller-supplied "cmd" query parameter selects the server action, and the
 * "param" form field carries the arguments as one string. Each method differs only in the response
 * class that the reply is converted into. Callers must execute or enqueue the returned Call for
 * any request to be made.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.IsSupportRPResponse;
import com.torvodor.yoop.zdb.business.analysis.response.LoadRankVenderListResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryLastFiveOrderGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryMyVenderResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QueryPreGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.response.SupplierGoodsResponse;
import com.torvodor.yoop.zdb.business.analysis.result.QuickOrderCovendersResult;
import com.torvodor.yoop.zdb.business.suppliers.bean.QueryProVenderThemeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 供货商列表信息相关网络服务
 */
public interface SupplierService {

    // 获取我的供货商列表
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryMyVenderResponse> queryVendersForStoreManagment(@Query("cmd") String cmd, @Field("param") String param);

    //获取热门供货商列表
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<LoadRankVenderListResponse> queryHotVenders(@Query("cmd") String cmd, @Field("param") String param);

    //检查供货商是否支持在线订货
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<IsSupportRPResponse> checkVenderInfo(@Query("cmd") String cmd, @Field("param") String param);

    //按条件查询供货商商品列表
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<SupplierGoodsResponse> queryAllGoods(@Query("cmd") String cmd, @Field("param") String param);

    //按品类查询或搜索商品列表
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryPreGoodsResponse> queryGoodsByPre(@Query("cmd") String cmd, @Field("param") String param);

    //收藏供货商
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> creatCooprate(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * Unlike its neighbours, this reply is converted into QuickOrderCovendersResult, a result
     * class, rather than a response class. Code reading it must use that type's fields.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QuickOrderCovendersResult> queryCoVenders(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 最近5次我的订货回顾
     *
     * @param cmd
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryLastFiveOrderGoodsResponse> queryLastFiveOrderGoods(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 查询供应商促销活动接口
     *
     * @param cmd
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryProVenderThemeResponse> queryVenderProms(@Query("cmd") String cmd, @Field("param") String param);
}
