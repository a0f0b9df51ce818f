/*
 * Declares the single Retrofit call that pulls messages: it posts the cmd query value and the
 * form-encoded param field to yoop/jsonsrv and parses the reply as PullMessageResult.
 */
package com.torvodor.yoop.zdb.rpc.service;

import com.torvodor.yoop.zdb.business.analysis.result.PullMessageResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageService {

    /**
     * 拉取消息的服务.
     */
    @FormUrlEncoded
    @POST("yoop/jsonsrv")
    Call<PullMessageResult> pullMessage(
            @Query("cmd") String cmd,
            @Field("param") String param
    );

}
