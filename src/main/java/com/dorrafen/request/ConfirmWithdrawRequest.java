/*
 * Confirms a withdrawal. The pay password and token go into a signed POST that is passed through
 * RequestEncryptor before sending. ConfirmWithdrawCallback then delivers the reply to the listener
 * as a ConfirmWithdraw.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.ConfirmWithdraw;
import com.dorrafen.superpayment.utils.RequestEncryptor;

/**
 * 确认付款请求
 * 
 * 
 */
public final class ConfirmWithdrawRequest {

	/**
	 * 确认付款
	 * 
	 * @param payPwd
	 * @param token
	 * @param listener
	 */
	public static void confirmWithdraw(final String payPwd, final String token, final ApiListener<ConfirmWithdraw> listener) {

		final ConfirmWithdrawCallback confirmWithdrawCallback = new ConfirmWithdrawCallback(listener);

		// All connection values come from OpenApiConfig at call time. The key signs the task and
		// is not added as a parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask task = new OpenApiTask<>(confirmWithdrawCallback);
		task.setExtras(OpenApiConfig.getInstance().getExtras());
		task.setSignKey(partnerKeyVar);
		task.setDebug(false);

		// fill parameters
		final ApiRequest request = task.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		request.addParam("service", "mpayConfirmWithdraw");
		request.addParam("partnerId", partnerIdVar);
		request.addParam("payPassword", payPwd);
		request.addParam("token", token);
		// Called once all parameters are in place and before execute, so it sees the complete
		// request.
		RequestEncryptor.encrypt(request);

		// make api call
		task.execute();
		// Listeners extending BaseApiCallback hear onRequestSent after execute returns.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
