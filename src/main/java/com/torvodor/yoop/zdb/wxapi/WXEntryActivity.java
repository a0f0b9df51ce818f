/*
 * Receives WeChat share callbacks: onCreate hands the launching intent to the SDK, which calls
 * back onResp with the outcome. onResp maps the error code to a toast message and then finishes
 * the activity.
 */
package com.torvodor.yoop.zdb.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

	private IWXAPI api;
	// 分享成功
	private static final String SHARED_SUCCESS = "分享成功！";
	// 分享失败
	private static final String SHARED_FAILED = "分享失败！";
	// 分享取消
	private static final String SHARED_CANCEL = "取消分享！";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The third argument turns on the SDK's signature check.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
		// Passing this as the handler routes the parsed request or response to onReq or onResp.
		api.handleIntent(getIntent(), this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onReq(BaseReq request) {
		
	}

	@Override
	public void onResp(BaseResp response) {
		switch (response.errCode) {
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				ToastShow.showToast(this, "", 1000);
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				ToastShow.showToast(this, SHARED_CANCEL, 1000);
				break;
			case BaseResp.ErrCode.ERR_OK:
				ToastShow.showToast(this, SHARED_SUCCESS, 1000);
				break;
			default:
				ToastShow.showToast(this, SHARED_FAILED, 1000);
				break;
		}
		// Runs after every branch, including the default one for any other error code.
		finish();
	}

}
