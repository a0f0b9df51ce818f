/*
 * Sends mpayUnbindCard with the pact number, pay password and user id. Success carries no data, so
 * the listener gets a new empty UnSignResult.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.model.UnSignResult;

/**
 * 解约（解绑银行卡）请求
 */
public final class UnSignApi {

	/**
	 * 解除协议号对应的绑卡，需要已编码的支付密码。
	 *
	 * @param pactNo
	 * @param payPassword
	 * @param userId
	 * @param listener
	 */
	public static void unSign(final String pactNo, final String payPassword, final String userId, final ApiListener<UnSignResult> listener) {
		final OpenApiTask<UnSignResult> task = GatewayRequest.create("mpayUnbindCard",
				new EmptyResultCallback<>(listener, new UnSignResult()));
		final ApiRequest request = task.getRequest();
		request.addParam("pactNo", pactNo);
		request.addParam("payPassword", payPassword);
		request.addParam("userId", userId);

		// execute comes before onRequestSent, the same order the other request classes use.
		task.execute();
		if (listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
