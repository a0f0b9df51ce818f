/*
 * Two gateway calls whose success carries no data, both built with GatewayRequest and an
 * EmptyResultCallback and sent through the shared execute helper.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

/**
 * 短信验证码请求
 */
public final class SmsCodeRequest {

	private SmsCodeRequest() {
	}

	/**
	 * 大额支付：向用户的手机发送交易短信验证码（多笔以逗号分隔）。
	 *
	 * @param tradeNos
	 * @param userId
	 * @param listener
	 */
	public static void sendMassTradeMsg(final String tradeNos, final String userId, final ApiListener<SendMassTradeMsgResult> listener) {
		final OpenApiTask<SendMassTradeMsgResult> task = GatewayRequest.create("mpaySendMassTradeMsg",
				new EmptyResultCallback<>(listener, new SendMassTradeMsgResult()));
		final ApiRequest request = task.getRequest();
		request.addParam("tradeNos", tradeNos);
		request.addParam("userId", userId);
		execute(task, listener);
	}

	/**
	 * 重发四要素校验（token）对应的短信验证码。
	 *
	 * @param token
	 * @param listener
	 */
	public static void resendVerifyCode(final String token, final ApiListener<Void> listener) {
		// The result type is Void, so the listener's onSuccess always gets null.
		final OpenApiTask<Void> task = GatewayRequest.create("mpayResendVerifyCode", new EmptyResultCallback<Void>(listener, null));
		task.getRequest().addParam("token", token);
		execute(task, listener);
	}

	/**
	 * Starts the task, then tells a BaseApiCallback listener that the request is out; the wildcard
	 * types let both calls share this helper.
	 */
	private static void execute(OpenApiTask<?> task, ApiListener<?> listener) {
		task.execute();
		if (listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
