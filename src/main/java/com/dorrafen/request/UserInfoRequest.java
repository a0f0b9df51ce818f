package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.UserInfo;

/**
 * 获取用户信息。
 * 
 * <p>
 * 使用{@link #queryUserInfo(String, String, ApiListener)}获取用户的实名认证信息等。具体包括： <br>
 * 1、用户是否有支付密码<br>
 * 2、用户身份认证状态 <br>
 * 3、用户身份证号 <br>
 * 4、用户身份证有效期 <br>
 * 5、用户手机号
 * </p>
 * 
 * @see {@link OpenApiConfig}
 * @see {@link ApiListener}
 * 
 */
public final class UserInfoRequest {

	/**
	 * 获取用户信息。
	 * 
	 * @param userId
	 * @param userType
	 * @param listener
	 */
	public static void queryUserInfo(final String userId, final String userType, final ApiListener<UserInfo> listener) {
		final UserInfoCallback callback = new UserInfoCallback(listener);

		// All OpenApi services share this one URL and pick their action through the service
		// parameter.
		final String urlVar = OpenApiConfig.getInstance().getUrl();
		final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
		final String partnerKey = OpenApiConfig.getInstance().getPartnerKey();

		// create task
		final OpenApiTask envBuilder = new OpenApiTask<>(callback);
		envBuilder.setExtras(OpenApiConfig.getInstance().getExtras());
		// The partner key signs the request and is never sent as a parameter.
		envBuilder.setSignKey(partnerKey);
		envBuilder.setDebug(false);

		// fill parameters
		final ApiRequest request = envBuilder.getRequest();
		request.setPost(true);
		request.setUrl(urlVar);
		// The service name selects the server action; the reply is parsed by UserInfoCallback.
		request.addParam("service", "queryMpayUserInfo");
		request.addParam("partnerId", partnerIdVar);
		// userId and userType go as given, with no check for null or empty.
		request.addParam("userId", userId);
		request.addParam("userType", userType);

		envBuilder.execute();

		// The listener learns the request has gone out, not that a reply has come.
		if (null != listener && listener instanceof BaseApiCallback) {
			((BaseApiCallback) listener).onRequestSent();
		}
	}
}
