/*
 * Queries a user's bound cards. Purpose and user id go into a signed POST, and
 * QueryBindCardCallback turns the reply into a QueryBindCard with the card list and default
 * agreement number.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.QueryBindCard;

/**
 * 获取用户绑卡信息的请求
 * 
 * <p>
 * 获取用户绑定的银行卡列表，以及默认银行卡
 * </p>
 * 
 */
public final class QueryBindCardRequest {

    /**
     * <p>
     * 获取用户绑定的银行卡列表，以及默认银行卡。具体如下： <br>
     * 1、用户绑卡列表 <br>
     * 2、用户默认协议号。
     * </p>
     * 
     * @param purpose
     * @param userId
     * @param listener
     */
    public static void queryBindCards(final String purpose, final String userId,
            final ApiListener<QueryBindCard> listener) {
        // init callback
        final QueryBindCardCallback callback = new QueryBindCardCallback(listener);

        // Values come from OpenApiConfig at call time, so configuration changes apply to the next
        // query. The key only signs and is not added as a parameter.
        final String urlVar = OpenApiConfig.getInstance().getUrl();
        final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
        final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

        // create task
        final OpenApiTask task = new OpenApiTask<>(callback);
        task.setExtras(OpenApiConfig.getInstance().getExtras());
        task.setSignKey(partnerKeyVar);
        task.setDebug(false);

        // fill parameters
        final ApiRequest request = task.getRequest();
        request.setPost(true);
        request.setUrl(urlVar);
        // The service name selects the card-list query on the shared URL.
        request.addParam("service", "queryMpayUserBindCardList");
        request.addParam("partnerId", partnerIdVar);
        request.addParam("purpose", purpose);
        request.addParam("userId", userId);

        // make api call
        task.execute();
        // Only a BaseApiCallback listener learns the request was sent, and only after execute
        // returns.
        if (null != listener && listener instanceof BaseApiCallback) {
            ((BaseApiCallback) listener).onRequestSent();
        }
    }
}
