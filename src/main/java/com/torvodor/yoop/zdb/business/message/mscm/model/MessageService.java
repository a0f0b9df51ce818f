/*
 * Retrofit interface describing the single HTTP endpoint used to pull message reminders.
 */
package com.torvodor.yoop.zdb.business.message.mscm.model;

import com.torvodor.yoop.zdb.business.message.mscm.bean.PullMessageRequest;
import com.torvodor.yoop.zdb.business.message.mscm.bean.PullMessageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {
    /**
     * Path is relative to the Retrofit base URL; the request object is serialized as the POST
     * body.
     */
    @POST("mall/bd/message/reminderslist")
    Call<PullMessageResponse> pullMessage(@Body PullMessageRequest pullMessageRequest);
}
