/*
 * Confirms a pay password by sending the password, a token and a verification code in a signed
 * POST. The reply reaches the listener through ConfirmPayPwdCallback as a field-less
 * ConfirmPayPwdResult.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.ConfirmPayPwdResult;

/**
 * 确认设置支付密码请求
 * 
 * 使用本接口来设置用户的支付密码。
 * 
 * 
 */
public final class ConfirmPayPwdRequest {

	/**
	 * 确认支付密码设置。
	 * 
	 * @param payPassword
	 * @param token
	 * @param verifyCode
	 * @param listener
	 */
	public static void confirmPayPwd(String payPassword, String token, final String verifyCode, final ApiListener<ConfirmPayPwdResult> listener) {
		final ConfirmPayPwdCallback confirmPayPwdCallback = new ConfirmPayPwdCallback(listener);

		// Read from OpenApiConfig on every call. The key is used only for signing and is not added
		// as a parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask task = new OpenApiTask<>(confirmPayPwdCallback);
		task.setExtras(OpenApiConfig.getInstance().getExtras());
		task.setSignKey(partnerKeyVar);
		task.setDebug(false);

		// fill the parameters
		final ApiRequest request = task.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		// The service name decides what the server does with the three values. The token is passed
		// as given.
		request.addParam("service", "mpaySureFindbackPayPwd");
		request.addParam("partnerId", partnerIdVar);
		request.addParam("payPassword", payPassword);
		request.addParam("token", token);
		request.addParam("verifyCode", verifyCode);

		// make the api call
		task.execute();
		// BaseApiCallback listeners are notified once execute returns; others are not.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
