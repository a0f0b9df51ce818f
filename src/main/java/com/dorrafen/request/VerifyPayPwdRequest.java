/*
 * Checks a user's pay password. The password, user id and user type go into a signed POST, and
 * VerifyPayPwdCallback reports the outcome to the listener as an empty VerifyPayPwdResult.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.VerifyPayPwdResult;

/**
 * 校验支付密码请求
 * 
 * 
 */
public final class VerifyPayPwdRequest {

	/**
	 * 校验支付密码，返回的结果中只有结果，没有内容。
	 * 
	 * @param payPwd
	 * @param userId
	 * @param userType
	 * @param listener
	 */
	public static void verifyPayPwd(String payPwd, final String userId, final String userType, final ApiListener<VerifyPayPwdResult> listener) {
		final VerifyPayPwdCallback verifyPayPwdCallback = new VerifyPayPwdCallback(listener);

		// Read from OpenApiConfig on each call. The key signs the request and is not added as a
		// parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask task = new OpenApiTask<>(verifyPayPwdCallback);
		task.setExtras(OpenApiConfig.getInstance().getExtras());
		task.setSignKey(partnerKeyVar);
		task.setDebug(false);

		// fill parameters
		final ApiRequest request = task.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		// The service name selects the check. The password goes under payPassword as given.
		request.addParam("service", "mpayVerifyPayPwd");
		request.addParam("partnerId", partnerIdVar);
		request.addParam("payPassword", payPwd);
		request.addParam("userId", userId);
		request.addParam("userType", userType);

		// make api request
		task.execute();
		// BaseApiCallback listeners hear onRequestSent after execute returns.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
