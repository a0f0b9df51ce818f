/*
 * Declares the Retrofit endpoints of the mall module, each a form-encoded POST whose @Field keys
 * become the body fields.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MGMallService {
    @FormUrlEncoded
    @POST("mall/bd/search")
    Call<SearchMGResponse> search(@Field("searchword") String searchword);

    /**
     * mgid is sent as its decimal text, while contact and mobile are sent as given.
     */
    @FormUrlEncoded
    @POST("mall/bd/joinapply")
    Call<BaseNewResponse> joinApply(@Field("mgid") int mgId, @Field("contact") String contact, @Field("mobile") String mobile);


    /**
     * Takes only the id and expects the common BaseNewResponse envelope back.
     */
    @FormUrlEncoded
    @POST("mall/bd/updatehits")
    Call<BaseNewResponse> updatehits(@Field("mgid") int mgID);

    /**
     * 退出MG商城
     *
     * @param mgid
     * @param msgcode
     */
    @FormUrlEncoded
    @POST("mall/bd/exit")
    Call<BaseNewResponse> exitMGMall(@Field("mgid") int mgid, @Field("msgcode") String msgcode);
}
