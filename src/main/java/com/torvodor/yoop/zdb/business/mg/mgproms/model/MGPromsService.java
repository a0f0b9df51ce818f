/*
 * Retrofit definition of the promotion detail endpoint: a form-encoded POST to mall/detail/prom,
 * resolved against the base URL of the MG Retrofit instance.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.model;

import com.torvodor.yoop.zdb.business.mg.mgproms.bean.MgPromsDetilsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MGPromsService {
    @FormUrlEncoded
    @POST("mall/detail/prom")
    Call<MgPromsDetilsResponse> querryPromsDetils(@Field("mgid") int mgid,@Field("sellereid")int sellereid, @Field("promid")long promid,@Field("firstsearch")short firstsearch,@Field("pageSize") int pageSize,
                                                 @Field("pageNum") int pageNum,@Field("totalRecord") long totalRecord);
}
