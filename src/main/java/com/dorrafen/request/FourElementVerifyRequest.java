/*
 * Submits card number, certificate number, mobile number, real name and trade number for
 * four-element verification in a signed POST. RequestEncryptor processes the request before it is
 * sent, and FourElementVerifyCallback returns a VerifyCardResult to the listener.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.VerifyCardResult;
import com.dorrafen.superpayment.utils.RequestEncryptor;

/**
 * 四要素校验请求
 * 
 * 
 */
public final class FourElementVerifyRequest {
	/**
	 * 四要素校验<br>
	 * 
	 * @param cardNo
	 * @param certNo
	 * @param mobileNo
	 * @param realName
	 * @param tradeNo
	 * @param listener
	 */
	public static void verifyFourElements(final String cardNo, final String certNo, final String mobileNo,
			final String realName, String tradeNo, final ApiListener<VerifyCardResult> listener) {
		final FourElementVerifyCallback fourElementVerifyCallback = new FourElementVerifyCallback(listener);

		// Url, partner id and signing key are read from OpenApiConfig on each call. The key is not
		// added as a parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask task = new OpenApiTask<>(fourElementVerifyCallback);
		task.setExtras(OpenApiConfig.getInstance().getExtras());
		task.setSignKey(partnerKeyVar);
		task.setDebug(false);

		// fill parameters
		final ApiRequest request = task.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		// The service name selects verification. The five caller values below are sent under keys
		// matching their parameter names.
		request.addParam("service", "mpayFourElementVerify");
		request.addParam("partnerId", partnerIdVar);
		request.addParam("cardNo", cardNo);
		request.addParam("certNo", certNo);
		request.addParam("mobileNo", mobileNo);
		request.addParam("realName", realName);
		request.addParam("tradeNo", tradeNo);
		// Comes after the last addParam and before execute, so it acts on the full parameter set.
		RequestEncryptor.encrypt(request);

		// make api call
		task.execute();
		// onRequestSent reaches only BaseApiCallback listeners, after execute returns.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
