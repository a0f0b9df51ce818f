/*
 * Declares two form-encoded POST endpoints used by GoodsDetilsModel; Retrofit turns each method
 * into a Call whose arguments are sent as the named form fields.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model;

import com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean.TradeAreaGoodsDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoodsDetilsService {

    /**
     * GoodsDetilsModel always sends groupid as 0. goodsid is a long here, so int ids widen to it
     * without loss.
     */
    @FormUrlEncoded
    @POST("mall/detail/goods")
    Call<TradeAreaGoodsDetilsResponse> querryGoods(@Field("mgid") int mgid,
                                                   @Field("sellereid") int sellereid,
                                                   @Field("goodsid") long goodsid,
                                                   @Field("groupid") int groupid);

    /**
     * 获取当前买手的红包活动
     * @param salereid 买手id
     * @param goodsid 商品id
     */
    @FormUrlEncoded
    @POST("mall/redpackact/goodsactivitis/search")
    Call<RedpackactResponse> searchGoodRedpackacts(@Field("salereid") int salereid, @Field("goodsid") long goodsid);

}
