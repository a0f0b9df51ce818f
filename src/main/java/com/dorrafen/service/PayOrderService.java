/*
 * Creates a payment order in two chained calls: the partner's config first, then "fastPaySDKPay"
 * with the trade, the channel code and three fields of the order info. The order result is stored
 * before finish shows the view. An error in either call ends the chain in fail, and nothing is
 * stored under "FAST_PAY_SDK_PAY_RESULT".
 */
package com.dorrafen.service;

import android.content.Context;

import com.dorrafen.actions.ActionContract;
import com.dorrafen.actions.DataView;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.store.GlobalDataStore;
import com.dorrafen.superpayment.model.FastPaySDKPayResult;
import com.dorrafen.superpayment.model.PayBankOrderInfo;

/**
 * An order for a payment through a plug-in (WeChat, UnionPay): the partner's config
 * ("partnerConfig"), then the order, whose forward info starts the plug-in
 * ("FAST_PAY_SDK_PAY_RESULT").
 */
public class PayOrderService extends GatewayService {

    public PayOrderService(Context context, DataView<Void> view, ActionContract action) {
        super(context, view, action);
    }

    public void createOrder(final String tradeNo, final String channelCode, final PayBankOrderInfo orderInfo) {
        begin();
        queryPartnerConfig(config -> {
            // The order task is built inside the config step, so the order is only requested after
            // "partnerConfig" is stored.
            OpenApiTask<FastPaySDKPayResult> task = call("fastPaySDKPay", response -> {
                FastPaySDKPayResult result = new FastPaySDKPayResult();
                result.setTradeNo(response.getString("tradeNo"));
                result.setForwardInfo(response.getString("forwardInfo"));
                return result;
            }, result -> {
                GlobalDataStore.getInstance().put("FAST_PAY_SDK_PAY_RESULT", result);
                finish();
            });
            ApiRequest request = task.getRequest();
            request.addParam("tradeNo", tradeNo);
            request.addParam("channelCode", channelCode);
            // orderInfo is only read here, after the config call has succeeded; a null orderInfo
            // fails at this point, not when createOrder is called.
            request.addParam("payChannel", orderInfo.getPayChannel());
            request.addParam("wxAppid", orderInfo.getWxAppid());
            request.addParam("deviceType", orderInfo.getDeviceType());
            task.execute();
        });
    }
}
