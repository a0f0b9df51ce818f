/*
 * Checks a card number with the payment service. The card number, purpose and user id go into a
 * signed POST, and BindCardBinCallback answers it with a BindCardBin. Each call creates its own
 * callback and task, so concurrent checks share only the OpenApiConfig singleton.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.BindCardBin;

/**
 * 检查卡号请求
 * 
 * <p>
 * 使用{@link #checkCardBin(String, String, String, ApiListener)}提供包括卡bin的信息以及卡的单笔限额、日总额限额等信息。
 * </p>
 * 
 */
public final class BindCardBinRequest {

    /**
     * 校验卡bin
     * 
     * @param cardNo
     * @param purpose
     * @param userId
     * @param listener
     */
    public static void checkCardBin(final String cardNo, final String purpose, final String userId,
            final ApiListener<BindCardBin> listener) {
        // init api callback
        final BindCardBinCallback callback = new BindCardBinCallback(listener);

        // Url, partner id and key are taken from the configuration at call time. The key goes only
        // to setSignKey and is not added as a parameter.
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
        // mpayCardNoCheck is the service name that selects this operation at the shared URL.
        request.addParam("service", "mpayCardNoCheck");
        request.addParam("partnerId", partnerIdVar);
        request.addParam("cardNo", cardNo);
        request.addParam("purpose", purpose);
        request.addParam("userId", userId);

        // make api call
        task.execute();
        // Callers whose listener extends BaseApiCallback get onRequestSent once execute has
        // returned. Other listeners see only success or error.
        if (null != listener && listener instanceof BaseApiCallback) {
            ((BaseApiCallback) listener).onRequestSent();
        }
    }
}
