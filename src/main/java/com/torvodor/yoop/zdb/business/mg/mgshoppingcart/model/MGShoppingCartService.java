/*
 * Declares the Retrofit endpoints behind MGShoppingCartModel: every method POSTs a form-encoded
 * body to a path relative to the creating Retrofit instance's base URL and yields a Call typed
 * with the response bean to parse. Each @Field name is the wire key and values go as their string
 * form, so a double bulkqty of 1.5 becomes bulkqty=1.5.
 */
package com.torvodor.yoop.zdb.business.mg.mgshoppingcart.model;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.AddCartResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.OrderSubmitResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.QueryCartGoodsQtyResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchCartGoodsListResponse;
import com.torvodor.yoop.zdb.business.mg.mgshoppingcart.bean.SearchGoodsPromListResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MGShoppingCartService {
    @POST("mall/bd/shoppingcart/add")
    @FormUrlEncoded
    Call<AddCartResponse> addCart(
            @Field("mgid") int mgid,
            @Field("serllereid") int serllereid,
            @Field("promid") long promid,
            @Field("promtype") short promtype,
            @Field("goodsid") long goodsid,
            @Field("bulkqty") double bulkqty,
            @Field("packqty") double packqty
    );

    @POST("mall/bd/shoppingcart/goods/list")
    @FormUrlEncoded
    Call<SearchCartGoodsListResponse> searchCartGoodsList(
            @Field("mgid") int mgid,
            @Field("serllereid") int serllereid
    );

    @POST("mall/bd/shoppingcart/qty/update")
    @FormUrlEncoded
    Call<BaseNewResponse> updateCartGoodsQty(
            @Field("mgid") int mgid,
            @Field("serllereid") int serllereid,
            @Field("cartid") long cartid,
            @Field("bulkqty") double bulkqty,
            @Field("packqty") double packqty
    );

    /**
     * Takes cartids as one String; Retrofit omits a null field value, so the body would then hold
     * only mgid.
     */
    @POST("mall/bd/shoppingcart/goods/delete")
    @FormUrlEncoded
    Call<BaseNewResponse> deleteCartGoods(
            @Field("mgid") int mgid,
            @Field("cartids") String cartids
    );

    @POST("mall/bd/shoppingcart/prom/list")
    @FormUrlEncoded
    Call<SearchGoodsPromListResponse> searchGoodsPromList(
            @Field("mgid") int mgid,
            @Field("serllereid") int serllereid,
            @Field("goodsid") long goodsid
    );

    @POST("mall/bd/shoppingcart/prom/update")
    @FormUrlEncoded
    Call<BaseNewResponse> updateGoodsProm(
            @Field("mgid") int mgid,
            @Field("serllereid") int serllereid,
            @Field("cartid") long cartid,
            @Field("goodsid") long goodsid,
            @Field("promid") long promid,
            @Field("promtype") short promtype
    );

    @POST("mall/bd/shoppingcart/select/change")
    @FormUrlEncoded
    Call<BaseNewResponse> changeGoodsSelect(
            @Field("mgid") int mgid,
            @Field("serllereid") int serllereid,
            @Field("cartid") long cartid,
            @Field("isselect") short isselect,
            @Field("stype") short stype
    );

    @POST("mall/bd/shoppingcart/goodsqty/query")
    @FormUrlEncoded
    Call<QueryCartGoodsQtyResponse> queryCartGoodsQty(@Field("mgid") int mgid);

    /**
     * Shares no path prefix with the cart endpoints; the JSON text in param is percent-encoded
     * like any form value, so quotes and braces arrive escaped until the server decodes the form.
     */
    @POST("mall/bd/order/submit")
    @FormUrlEncoded
    Call<OrderSubmitResponse> submitOrder(@Field("param") String param);
}
