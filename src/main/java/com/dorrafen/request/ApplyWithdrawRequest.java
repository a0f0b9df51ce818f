/*
 * Sends a withdrawal application as a signed POST task whose reply goes through
 * ApplyWithdrawCallback to the listener. Connection settings are read from the OpenApiConfig
 * singleton at call time, so configuration changes apply to later calls.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.ApplyWithdraw;

/**
 * 申请提现请求
 * 
 * 
 */
public final class ApplyWithdrawRequest {

	/**
	 * 申请提现，获取提现的token，手续费信息，预计到账信息和真实到账金额。
	 * 
	 * @param applyAmount
	 * @param pactNo
	 * @param userId
	 * @param listener
	 */
	public static void applyWithdraw(final String applyAmount, final String pactNo, final String userId, final ApiListener<ApplyWithdraw> listener) {
		final ApplyWithdrawCallback applyWithdrawCallback = new ApplyWithdrawCallback(listener);

		// Read fresh on each call. The partner key goes to the task as the signing key and is not
		// added as a parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask task = new OpenApiTask<>(applyWithdrawCallback);
		task.setExtras(OpenApiConfig.getInstance().getExtras());
		task.setSignKey(partnerKeyVar);
		task.setDebug(false);

		// fill parameters
		final ApiRequest request = task.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		// The service name selects the operation at the shared URL. The caller's applyAmount is
		// sent under the key amount.
		request.addParam("service", "mpayApplyWithdraw");
		request.addParam("partnerId", partnerIdVar);
		request.addParam("amount", applyAmount);
		request.addParam("pactNo", pactNo);
		request.addParam("userId", userId);

		task.execute();
		// Here only listeners that extend BaseApiCallback are told the request was sent, and only
		// after execute returns.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
