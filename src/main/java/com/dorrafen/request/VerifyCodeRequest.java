/*
 * Sends the gateway call "mpayVerifyCodeAndPay" with the token, the trade numbers and the SMS
 * code, and hands the reply to the listener through a PaymentResultCallback.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.model.PaymentResult;

/**
 * 验证短信验证码并支付请求
 */
public final class VerifyCodeRequest {

	/**
	 * 以四要素校验得到的 token 和短信验证码支付交易（多笔以逗号分隔）。
	 *
	 * @param token
	 * @param tradeNos
	 * @param verifyCode
	 * @param listener
	 */
	public static void verifyAndPay(final String token, final String tradeNos, final String verifyCode,
			final ApiListener<PaymentResult> listener) {
		final OpenApiTask<PaymentResult> task = GatewayRequest.create("mpayVerifyCodeAndPay", new PaymentResultCallback(listener));
		final ApiRequest request = task.getRequest();
		request.addParam("token", token);
		request.addParam("tradeNos", tradeNos);
		request.addParam("verifyCode", verifyCode);

		// The request is sent before the listener hears onRequestSent. Only a BaseApiCallback gets
		// that notice; any other listener gets just the result or the error.
		task.execute();
		if (listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
