/*
 * Sends a pull-message request asynchronously through MessageService on the Retrofit instance from
 * Engine, and relays the outcome to a caller-supplied listener; cancel() aborts the call still
 * held.
 */
package com.torvodor.yoop.zdb.business.message.mscm.model;

import com.torvodor.yoop.zdb.base.BaseModel;
import com.torvodor.yoop.zdb.business.message.mscm.bean.PullMessageRequest;
import com.torvodor.yoop.zdb.business.message.mscm.bean.PullMessageResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import retrofit2.Call;

public class MessageModel implements BaseModel {
    /**
     * Holds only the latest call, so cancel() reaches just the most recent pullMessage request.
     */
    private Call<PullMessageResponse> pullMessageResponseCall;

    public void pullMessage(PullMessageRequest pullMessageRequest, final HttpDataInterface<PullMessageResponse> listener) {
        // Each call replaces the stored Call, leaving any earlier request running beyond the reach
        // of cancel().
        pullMessageResponseCall = Engine.getRetrofitMGInstance().create(MessageService.class).pullMessage(pullMessageRequest);
        pullMessageResponseCall.enqueue(new HttpCallback<PullMessageResponse>() {
            @Override
            public void onSuccess(PullMessageResponse response) {
                // Forwards the parsed response unchanged; the listener's method name is onSeccess.
                listener.onSeccess(response);
            }

            @Override
            public void onFail(String e) {
                listener.onFail(e);

            }


        });
    }

    @Override
    public void cancel() {
        // Guards against cancel() arriving before any pullMessage call has created a Call.
        if (pullMessageResponseCall != null) {
            pullMessageResponseCall.cancel();
        }
    }
}
