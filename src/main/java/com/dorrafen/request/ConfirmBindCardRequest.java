/*
 * Sends the agreement number, pay password and verification code in one signed POST.
 * ConfirmBindCardCallback turns the reply into a ConfirmSign for the listener.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.ConfirmSign;

/**
 * 确认绑卡请求
 * 
 * 
 */
public final class ConfirmBindCardRequest {

	/**
	 * 确认绑卡
	 * 
	 * @param pactNo
	 * @param payPassword
	 * @param verifyCode
	 * @param listener
	 */
	public static void confirmBindCard(final String pactNo, final String payPassword, final String verifyCode, final ApiListener<ConfirmSign> listener) {
		final ConfirmBindCardCallback confirmBindCardCallback = new ConfirmBindCardCallback(listener);

		// Settings come from OpenApiConfig at call time. The partner key signs the request and is
		// not added as a parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask task = new OpenApiTask<>(confirmBindCardCallback);
		task.setExtras(OpenApiConfig.getInstance().getExtras());
		task.setSignKey(partnerKeyVar);
		task.setDebug(false);

		// fill parameters
		final ApiRequest request = task.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		// The service name selects the operation. No userId is sent, only the agreement number,
		// password and code.
		request.addParam("service", "mpayBindCardAndSetPwd");
		request.addParam("partnerId", partnerIdVar);
		request.addParam("pactNo", pactNo);
		request.addParam("payPassword", payPassword);
		request.addParam("verifyCode", verifyCode);

		// make api request
		task.execute();

		// Only BaseApiCallback listeners get the sent notice, and only after execute returns.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
