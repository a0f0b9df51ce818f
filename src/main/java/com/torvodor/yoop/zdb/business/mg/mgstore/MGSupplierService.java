/*
 * Declares the Retrofit endpoints for the supplier screens: merchant search with paging, supplier
 * details, per-supplier goods order counts and red-packet activity lists. Each method posts
 * form-encoded fields named by its @Field annotations. Each returns a Call that does nothing until
 * the caller executes or enqueues it.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.RedpackactResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SearchGoodsaCountResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierDetilsResponse;
import com.torvodor.yoop.zdb.business.mg.mgstore.bean.SupplierResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The field name in the annotation is what goes on the wire, so searchRedpackacts sends its eid
 * argument under the name salereid.
 */
public interface MGSupplierService {
    //搜索供应商
    @FormUrlEncoded
    @POST("mall/bd/merchant/search")
    Call<SupplierResponse> searchMerchant(
            @Field("mgid")int mgid,
            @Field("searchword")String searchword,
            @Field("pageNum")int pageNum,
            @Field("pageSize")int pageSize
    );

    //获取供应商详细资料
    @FormUrlEncoded
    @POST("mall/bd/mystore/detail")
    Call<SupplierDetilsResponse> searchSupplierDetils(
            @Field("sellereid")int sellereid,
            @Field("mgid")int mgid
    );

    //获取供应商频次列表
    @FormUrlEncoded
    @POST("mall/bd/mystore/goodsacount/search")
    Call<SearchGoodsaCountResponse> searchGoodsaCount(
            @Field("mgid")int mgid,
            @Field("eid")int eid
    );

    //获取红包活动列表
    @FormUrlEncoded
    @POST("mall/redpackact/saleractivitis/search")
    Call<RedpackactResponse> searchRedpackacts(
            @Field("salereid")int eid
    );
}
