/*
 * Sends the mpayPay call through GatewayRequest with eight string parameters in a fixed order and
 * a PaymentResultCallback for the reply.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.model.PaymentResult;

/**
 * 余额或绑卡支付请求
 */
public final class PayRequest {

	/**
	 * 以余额或协议号对应的绑卡支付交易（多笔以逗号分隔）；大额支付时带短信验证码。
	 *
	 * @param tradeNos
	 * @param tradeAmount
	 * @param userId
	 * @param payType
	 * @param pactNo
	 * @param verifyCode
	 * @param payPassword
	 * @param deviceId
	 * @param listener
	 */
	public static void pay(final String tradeNos, final String tradeAmount, final String userId, final String payType, final String pactNo,
			final String verifyCode, final String payPassword, final String deviceId, final ApiListener<PaymentResult> listener) {
		// The listener is wrapped in PaymentResultCallback, which parses the reply before
		// forwarding it.
		final OpenApiTask<PaymentResult> task = GatewayRequest.create("mpayPay", new PaymentResultCallback(listener));
		final ApiRequest request = task.getRequest();
		request.addParam("tradeNos", tradeNos);
		request.addParam("tradeAmount", tradeAmount);
		request.addParam("userId", userId);
		request.addParam("payType", payType);
		request.addParam("pactNo", pactNo);
		request.addParam("verifyCode", verifyCode);
		request.addParam("payPassword", payPassword);
		request.addParam("deviceId", deviceId);

		// onRequestSent runs right after execute starts, and only for BaseApiCallback listeners;
		// other listeners hear nothing until the outcome arrives.
		task.execute();
		if (listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
