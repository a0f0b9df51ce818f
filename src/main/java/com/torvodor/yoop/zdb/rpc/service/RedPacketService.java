/*
 * Declares one Retrofit call that posts a cmd query value and a param form field to yoop/jsonsrv
 * and parses the reply as RedPacketRecordResponse.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.response.RedPacketRecordResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RedPacketService {

    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<RedPacketRecordResponse> querRedPackets(
            @Query("cmd") String cmd,
            @Field("param") String param);
}
