/*
 * Runs after the SMS for a large payment has been sent. It opens the SMS verification page with
 * the host's payment type and with the password and device id captured at construction.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.content.Context;

import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.superpayment.model.SendMassTradeMsgResult;

/**
 * 发送批量交易短信回调<br/>
 */
class SendMassTradeMsgCallback extends BaseApiCallback<SendMassTradeMsgResult> {

	final PaymentHostActivity host;
	final String password;
	final String deviceId;

	/**
	 * @param host
	 *            Activity或封装了此方法的Fragment本身
	 */
	SendMassTradeMsgCallback(PaymentHostActivity host, Context context, String password, String deviceId) {
		super(context);
		this.host = host;
		this.password = password;
		this.deviceId = deviceId;
	}

	@Override
	public void onSuccess(SendMassTradeMsgResult result) {
		// The base success handling runs before the page changes.
		super.onSuccess(result);
		host.forwardFragment(VerifyBigMoneySmsFragment.newInstance(host.paymentType,password,deviceId));
	}

}
