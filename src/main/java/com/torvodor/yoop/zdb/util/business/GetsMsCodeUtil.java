/*
 * Asks a backend to send an SMS verification code to a phone number and reports a countdown length
 * to an onGetMsgCodeListener: 60 seconds on success and -1 on failure. Each entry point uses a
 * different service: PlatInterfaceService on the register Retrofit instance, sendSms on the CutsMG
 * instance, or accountSMsQuery on the MG instance. Every path writes the one static expiredtime
 * field and passes it straight to the listener. Messages are shown as toasts on the given Context.
 */
package com.torvodor.yoop.zdb.util.business;

import android.content.Context;
import android.widget.Toast;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.response.BaseMapResponse;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.ui.ToastShow;

import retrofit2.Call;
import retrofit2.Response;

public class GetsMsCodeUtil {

	public static int reqtype_zc = 1;// 注册
	public static int reqtype_zhmm = 2;// 找回密码
	public static int reqtype_zhzh = 3;// 账号置换
	public static int reqtype_ldzx = 4;// 离店自修
	public static int reqtype_ywtz = 5;// 业务调整
	public static int reqtype_zxtz = 6;// 在线调账
	public static int reqtype_srzf = 7;// 收入支付
	public static int reqtype_jrwh = 8;// 会员积分维护
	public static int reqtype_sjxg = 9;// 修改手机号
	public static int reqtype_qt = 10;// 其他业务
	public static int reqtype_bind = 11;//绑定门店账号

	public static String TAG = "GetsMsCodeUtil";

	/**
	 * Always routes to sendSms on the CutsMG instance.
	 */
	public static void getsMsCode(Context mContext, String mobilePhone, onGetMsgCodeListener listener) {
			mgGetsMsCode(mContext, mobilePhone, listener);
	}

	/**
	 * When type is false nothing is sent and the listener is never called.
	 */
	public static void getsMsCode(Context mContext, String mobilePhone, onGetMsgCodeListener listener,boolean type){
		if(type){
			MgGetsAccountMsCode(mContext,mobilePhone,listener);
		}
	}

	//注册用的获取验证码
	public static void baseGetsMsCodeForRegister(final Context context, String mobile, final GetsMsCodeUtil.onGetMsgCodeListener listener) {
		Call<BaseMapResponse<String>> call = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).
				getMsgCode(mobile);
		// Only onSeccess is overridden here, so the listener is called only when that callback
		// runs.
		Engine.request(context, call, new HttpInterface() {

			@Override
			public <T> void onSeccess(Response<T> response) {
				BaseMapResponse<String> result = (BaseMapResponse<String>) response.body();
				// On failure the server's message goes through ToastShow rather than a plain
				// Toast, and the listener gets -1.
				if(result.isSuccess()){
					expiredtime = 60;
				}else{
					expiredtime = -1;
					ToastShow.showToast(context,result.getRetMsg(),Toast.LENGTH_SHORT);
				}
				listener.onGetMsg(expiredtime);
			}

		});

	}

	//店宝Mg
	private static int expiredtime = -1;
	/**
	 * expiredtime is shared by every request in this class; each callback sets it and passes it on
	 * in the same step.
	 */
	private static void mgGetsMsCode(final Context context, String mobilePhone, final onGetMsgCodeListener listener) {
		Call<BaseNewResponse> sendSmsCall = Engine.getRetrofitCutsMGInstance().create(MgMineService.class).sendSms(mobilePhone);
		sendSmsCall.enqueue(new HttpCallback<BaseNewResponse>() {
			@Override
			public void onSuccess(BaseNewResponse response) {
				// If this block throws, the listener still runs with whatever value expiredtime
				// already held from an earlier request, which starts at -1.
				try {
					if (response.isSuccess()) {
						expiredtime = 60;
						Toast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, response.getRetMsg(), Toast.LENGTH_SHORT).show();
						expiredtime = -1;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				listener.onGetMsg(expiredtime);// 回传倒计时秒数
			}

			@Override
			public void onFail(String message) {
				// Network or HTTP failures show the given message and report -1.
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				expiredtime = -1;
				listener.onGetMsg(expiredtime);
			}

		});

	}

	/**
	 * Receives 60 after a successful request and -1 otherwise, so a positive value marks success.
	 */
	public interface onGetMsgCodeListener {
		void onGetMsg(int expiredtime);
	}

	private static void MgGetsAccountMsCode(final Context context, String mobilePhone, final onGetMsgCodeListener listener) {
		// Handles the result like mgGetsMsCode, but calls accountSMsQuery on the MG instance.
		Call<BaseNewResponse> sendSmsCall = Engine.getRetrofitMGInstance().create(MgMineService.class).accountSMsQuery(mobilePhone);
		sendSmsCall.enqueue(new HttpCallback<BaseNewResponse>() {
			@Override
			public void onSuccess(BaseNewResponse response) {
				try {
					if (response.isSuccess()) {
						expiredtime = 60;
						Toast.makeText(context, "获取验证码成功", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context, response.getRetMsg(), Toast.LENGTH_SHORT).show();
						expiredtime = -1;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				listener.onGetMsg(expiredtime);// 回传倒计时秒数
			}

			@Override
			public void onFail(String message) {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				expiredtime = -1;
				listener.onGetMsg(expiredtime);
			}

		});

	}


}
