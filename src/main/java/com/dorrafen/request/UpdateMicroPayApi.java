/*
 * Sends mpayUpdateMicroPay with the limit, status, pay password and user id, and marks a pending
 * change on AppState. On success the listener gets an empty UpdateMicroPayResult.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.state.AppState;
import com.dorrafen.superpayment.model.UpdateMicroPayResult;

/**
 * 更新小额免密支付设置请求
 */
public final class UpdateMicroPayApi {

	/**
	 * 开通（microPayStatus "1"）或关闭（"0"）小额免密支付，money 为免密的单笔上限。
	 *
	 * @param money
	 * @param microPayStatus
	 * @param payPassword
	 * @param userId
	 * @param listener
	 */
	public static void update(final String money, final String microPayStatus, final String payPassword, final String userId,
			final ApiListener<UpdateMicroPayResult> listener) {
		final OpenApiTask<UpdateMicroPayResult> task = GatewayRequest.create("mpayUpdateMicroPay",
				new EmptyResultCallback<>(listener, new UpdateMicroPayResult()));
		final ApiRequest request = task.getRequest();
		// The money argument is sent under the key microMaxAmount.
		request.addParam("microMaxAmount", money);
		request.addParam("microPayStatus", microPayStatus);
		request.addParam("payPassword", payPassword);
		request.addParam("userId", userId);

		// cleared by the listener once the gateway has accepted the change
		AppState.microPayPending = true;
		// The flag is set before execute, so it is already true when the request goes out and when
		// any reply arrives.
		task.execute();
		if (listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
