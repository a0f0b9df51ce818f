/*
 * Declares the Retrofit endpoints for shopping-cart operations. Every method posts a form-encoded
 * request to the same relative path "yoop/jsonsrv". The operation name goes in the "cmd" query
 * parameter and all of its arguments go in a single "param" form field. The server therefore picks
 * the action from the caller's cmd value; the Java method only fixes which response type the reply
 * is converted into. Each method returns a Retrofit Call, and nothing is sent until the caller
 * executes or enqueues it.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.QueryCartCountResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.response.QueryGoodPromsResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.response.QueryShoppingcartGoodsResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.response.SubmitResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 购物车相关服务
 */
public interface ShoppingCartService {

    /**
     * The reply is converted only into the generic BaseResponse type, as with the other
     * cart-changing calls here. Any cart data the server returns beyond that type's fields is not
     * available to the caller.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> addToShopCart(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * Sends the same kind of request as adding to the cart. The two differ only in the cmd value
     * the caller supplies, so the wrong cmd here would run a different server command without any
     * error from this interface.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> modifyGoodQty(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * The count reply is parsed into QueryCartCountResponse from the analysis package, not into a
     * type from the cart model package.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryCartCountResponse> queryShopcarGoodsNums(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 到货通知
     * @param cmd
     * @param param
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> setGoodArriveNotice(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 查询购物车商品列表
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryShoppingcartGoodsResponse> querGoods(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 条件式查询商品可用促销活动
     * @param cmd
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<QueryGoodPromsResponse> queryPromsOfGood(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 更新购物车中商品选择状态
     * @param cmd
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> changeCheckedStaduOfGood(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 修改购物车中单个商品使用的促销活动
     * @param cmd
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> modifyPromOfGood(@Query("cmd") String cmd, @Field("param") String param);

    /**
     * 删除购物车中商品
     * @param cmd
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<BaseResponse> delGoods(@Query("cmd") String cmd, @Field("param") String param);


    /**
     * The reply is parsed into SubmitResponse whatever cmd is passed. A caller that sends another
     * command through this method still gets its reply read as a SubmitResponse.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    public Call<SubmitResponse> submit(@Query("cmd") String cmd, @Field("param") String param);
}
