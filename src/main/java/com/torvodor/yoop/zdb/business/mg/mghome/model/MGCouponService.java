/*
 * Declares for Retrofit the form-encoded POST that searches wholesale coupon offers;
 * MGCouponsModel fills all nine fields from an MGCouponsRequest and enqueues the returned Call.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model;

import com.torvodor.yoop.zdb.business.mg.mghome.model.bean.MGCouponsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Each parameter is sent as one form field under its quoted name; the primitive ones are never
 * null, so an unset page number still goes out as 0.
 */
public interface MGCouponService {
    /**
     * 批发优惠信息查询
     */
    @FormUrlEncoded
    @POST("mall/bd/prefer/search")
    Call<MGCouponsResponse> requCouponsList(@Field("eid") int eid, @Field("promType") short promType,
                                           @Field("searchword") String searchword, @Field("searchdate") String searchdate,
                                           @Field("sorttype") short sorttype, @Field("mgid") int mgid,
                                           @Field("pageSize") int pageSize, @Field("pageNum") int pageNum,
                                           @Field("totalRecord") long totalRecord);
}
