/*
 * Runs the first step of store registration, in which the user picks a three-level district,
 * enters a mobile number, requests an SMS code and then submits that code. Requesting a code first
 * looks up the site server by phone number, falls back to a lookup by the chosen district if that
 * fails, and then asks for the SMS, whose listener callback starts a one-second countdown on the
 * button. Pressing Next checks the code with an HTTP POST, loads the store over RPC, saves the
 * store and its eid, and switches to the step-two fragment. The static appServerInfo picks the
 * server URL for every request, and _eid together with isFirst decides which eid the store load
 * sends.
 */
package com.torvodor.yoop.zdb.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.proto.YoopResponse;
import com.torvodor.yoop.proto.zdb.common.request.LoadStoreRequest;
import com.torvodor.yoop.proto.zdb.common.response.LoadStoreResponse;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.request.CheckPhoneCodeBean;
import com.torvodor.yoop.zdb.analysis.request.RequestServerIdByAreaIdBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.BaseResult;
import com.torvodor.yoop.zdb.analysis.result.DistrictsResult;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.ChooseRegisteDistrictDialog;
import com.torvodor.yoop.zdb.model.FileServiceRequest;
import com.torvodor.yoop.zdb.model.InterfaceFileServiceResponse;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.SmsCodeUtil;
import com.torvodor.yoop.zdb.util.StringUtil;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;
import com.torvodor.zdb.common.exception.HobbyException;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the SMS-code listener so the code request reports its countdown length back through
 * onGetMsg.
 */
public class RegisteShopStepOneFragment extends BaseFragment implements View.OnClickListener, GetsMsCodeUtil.onGetMsgCodeListener {
	private Button					frm_registeshop_button_next;
	private ClearEditText			frm_registeshop_edittext_mobilephone;
	private ClearEditText			frm_registeshop_edittext_code;

	private TextView				frm_registeshop_imageview_getcode;// 获取验证码

	/**
	 * Seconds left in the resend countdown; -1 until onGetMsg sets it; the timer thread decrements
	 * it and the UI thread reads it through the handler.
	 */
	private int						ms		= -1;
	private Timer					timer	= null;
	private TimerTask				task	= null;
	/**
	 * Store id found by the phone-number lookup; reset to -1 when that lookup fails; sent only by
	 * the first store load.
	 */
	private int						_eid	= -1;
	private String					_jsonStr= "";
	/**
	 * Filled when the third district level is chosen; used to fill in the store's area if the
	 * server returns none.
	 */
	private String					areaName = ""; //地区名称
	// 验证码倒计时的handler
	Handler			handler	= new Handler() {

								// Receives one message with what == 1 per timer tick. For example,
								// after onGetMsg(60) the first tick leaves ms at 59 and the label
								// reads 重新发送(59); the sixtieth tick leaves ms at 0, which stops
								// the timer and makes the button clickable again.
								@Override
								public void handleMessage(Message msg) {
									switch (msg.what) {
										case 1:
											if (ms > 0) {
												frm_registeshop_imageview_getcode.setText("重新发送(" + String.valueOf(ms) + ")");
											}
											else {
												timer.cancel();
												frm_registeshop_imageview_getcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
												frm_registeshop_imageview_getcode.setClickable(true);
												frm_registeshop_imageview_getcode.setText("获取验证码");
											}
									}
									super.handleMessage(msg);
								}
							};

	/**
	 * Filled by ViewUtils.inject in onCreateView, which must run before init because init attaches
	 * a listener to this row.
	 */
	@ViewInject(R.id.address_ll)
	private LinearLayout				address_ll;

	@ViewInject(R.id.frm_registe_address)
	private TextView				frm_registe_address;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/** 区域选择弹框 */
	ChooseRegisteDistrictDialog	dialogDistrictOne, dialogDistrictTwo, dialogDistrictThree;
	/**
	 * Id of the chosen third-level district; 0 until a choice is made.
	 */
	private int					areaId;
	private DistrictsResult		districtlv1;
	private DistrictsResult		districtlv2;
	private DistrictsResult		districtlv3;
	/**
	 * Static, so the values outlive this fragment instance. While appServerInfo is null, requests
	 * go to the default site URL; otherwise the URL is built from it. In this file only the
	 * district fallback lookup sets these two fields.
	 */
	public static int siteId;
	public static String appServerInfo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.frm_registershop_step_one, container, false);
		// 增加触控穿透屏障
		view.setOnTouchListener(new View.OnTouchListener() {

			// Consumes every touch on the root view so that touches do not reach the views beneath
			// this fragment.
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// 使用ViewUtils绑定视图中的控件
		ViewUtils.inject(this, view);
		Base.getInstance().initHeadView(this, view, "门店注册", false, true, null, null);
		// Must run after inject, since it uses address_ll.
		init(view);

		// 隐藏底部栏
		HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);

		return view;
	}

	@Override
	public void onResume() {

		super.onResume();
		HomeActivity.getInstance_2().setCurrentFragment(this);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();

		// Stops the countdown so its task no longer posts messages to a fragment that has been
		// destroyed.
		if (this.timer != null) {
			this.timer.cancel();
		}
	}

	public void init(View view) {

		frm_registeshop_button_next = (Button) view.findViewById(R.id.frm_registeshop_button_next);
		frm_registeshop_edittext_mobilephone = (ClearEditText) view.findViewById(R.id.frm_registeshop_edittext_mobilephone);
		frm_registeshop_edittext_code = (ClearEditText) view.findViewById(R.id.frm_registeshop_edittext_code);

		frm_registeshop_imageview_getcode = (TextView) view.findViewById(R.id.frm_registeshop_imageview_getcode);
		frm_registeshop_imageview_getcode.setOnClickListener(this);
		address_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				choiseAddress();
			}
		});
		frm_registeshop_button_next.setOnClickListener(this);

	}

	/** 选择地区 */
	private void choiseAddress() {

		// Opens the first dialog with parent id 0. Each pick opens the next level, using the
		// chosen id as its parent, and all three dialogs stay open until the third pick.
		dialogDistrictOne = new ChooseRegisteDistrictDialog(HomeActivity.getInstance_2(), 0, "一级区域", new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				districtlv1 = (DistrictsResult) parent.getItemAtPosition(position);
				// 选择二级区域
				showDistrictTwo();
			}

		});
		dialogDistrictOne.show();

	}

	private void showDistrictTwo() {

		// Lists the children of the chosen first-level district.
		dialogDistrictTwo = new ChooseRegisteDistrictDialog(HomeActivity.getInstance_2(), districtlv1.getId(), "二级区域", new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				districtlv2 = (DistrictsResult) parent.getItemAtPosition(position);
				// 选择三级区域
				showDistrictThree();

			}

		});
		dialogDistrictTwo.show();
	}

	private void showDistrictThree() {

		dialogDistrictThree = new ChooseRegisteDistrictDialog(HomeActivity.getInstance_2(), districtlv2.getId(), "三级区域", new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				districtlv3 = (DistrictsResult) parent.getItemAtPosition(position);
				// Closes the whole stack, newest dialog first.
				dialogDistrictThree.dismiss();
				dialogDistrictTwo.dismiss();
				dialogDistrictOne.dismiss();
				// The label shows the three names joined by dashes, e.g. "A-B-C". Because
				// validatePhone later requires this label to be non-empty, a district must be
				// chosen before a code can be requested.
				frm_registe_address.setText(districtlv1.getName() + "-" + districtlv2.getName() + "-" + districtlv3.getName());
				areaName = districtlv1.getName() + "-" + districtlv2.getName() + "-" + districtlv3.getName();
				areaId = districtlv3.getId();
			}
		});
		dialogDistrictThree.show();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.frm_registeshop_imageview_getcode:
				// Only requests a code when the number is valid and an address has been chosen,
				// since the fallback server lookup needs the third-level district.
				boolean isRight = validatePhone();
				if (isRight == true) {
					GetServiceIP();
				}
				break;
			case R.id.frm_registeshop_button_next: // 下一步
				String code = frm_registeshop_edittext_code.getText().toString();
				if (validatePhone() && validateCode()) {
					final String mobilePhone = frm_registeshop_edittext_mobilephone.getText().toString();
					// The phone number is stored in HomeActivity before the code is checked, so it
					// is set even if the check then fails.
					HomeActivity.getInstance_2().setMobilePhone(mobilePhone);
					checkPhoneCode(mobilePhone, code, SmsCodeUtil.reqtype_zc); // 验证短信验证码
				}
				break;
		}
	}

	/**
	 * Checks only that the code field is not empty, and shows a toast when it is.
	 */
	private boolean validateCode() {
		boolean isRigth;
		String CODE = frm_registeshop_edittext_code.getText().toString();
		if ("".equals(CODE) || CODE == null) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "验证码不能为空", 1000);
			isRigth = false;
		}
		else {
			isRigth = true;
		}
		return isRigth;
	}

	/***
	 * 检测输入的手机号码和注册地址是否有效
	 * 
	 * @return 输入无误，返回true；否则，给出相应的错误弹框提醒并返回false
	 */
	public boolean validatePhone() {

		// Checks in order: empty input, format via StringUtil.isMobileNO, fewer than 11
		// characters, then an empty address label. The first failing check shows its toast and the
		// method returns false.
		boolean isRigth = false;
		String PN = frm_registeshop_edittext_mobilephone.getText().toString().trim();
		if (PN == null || PN.equalsIgnoreCase("")) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "新电话不能为空！", 1000);
		}
		else if (!StringUtil.isMobileNO(PN)) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "不是有效的手机号码！", 1000);
		}
		else if (PN.length() < 11) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "手机号码位数不对！", 1000);
		}
		else {
			String dis = frm_registe_address.getText().toString().trim();
			if (dis.equals("") || dis == null) {
				ToastShow.showToast(HomeActivity.getInstance_2(), "请选择注册地址！", 1000);
			}
			else {
				isRigth = true;
			}
		}
		return isRigth;
	}

	/**
	 * 获取验证码
	 * 
	 * @param mobilePhone
	 */
	public void getIdentCode(String mobilePhone) {
		// Sends the SMS request to the server chosen by appServerInfo; the countdown length comes
		// back through onGetMsg.
		GetsMsCodeUtil.getsMsCode(HomeActivity.getInstance_2(), appServerInfo, mobilePhone, SmsCodeUtil.reqtype_zc, this);
		CodeUtil.dBug("BaseFragment", "ms:" + ms);
	}

	/***
	 * 检测短信验证码是否正确
	 * 
	 * @param smsCode
	 *            短信验证码
	 */
	private void checkPhoneCode(final String mobilePhone, String smsCode, int reqtype) {
		// The progress dialog is closed on each failure path below; on success it stays open while
		// loadShopMsg runs.
		Base.getInstance().showProgressDialog();
		CheckPhoneCodeBean request = new CheckPhoneCodeBean();
		request.setMobilePhone(mobilePhone);
		request.setSmsCode(smsCode);
		request.setReqtype(1);

		String url = Constant.createRequestParam("cmd=checksmscode&param=", request);// 拼接请求参数

		// Uses the default site URL when appServerInfo is null, otherwise the URL built from
		// appServerInfo.
		StringRequest sr = Base.getInstance()
				.getStringPostRequest((appServerInfo==null?ShopRemoteService.instance().getSiteServiceUrl():ShopRemoteService.instance().getSiteServiceUrlByAppServer(appServerInfo)), url, new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						BaseResult cpresult = new Gson()
								.fromJson(response, new TypeToken<BaseResult>() {

								}.getType());
						// Only a successful code check moves on to loading the store.
						if (cpresult.isSuccess()) {
							loadShopMsg(mobilePhone);
						}
						else {
							Base.getInstance().closeProgressDialog();
							ToastShow.showToast(HomeActivity.getInstance_2(), cpresult.getMessage(), 1000);
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Base.getInstance().closeProgressDialog();
						Base.getInstance().onErrorResponse("login", error);
					}
				});

		Base.getInstance().getRequestQueue().add(sr);
	}

	// 加载门店信息
	private boolean	isFirst	= true;

	/**
	 * The first load sends _eid from the phone lookup. Later loads, such as pressing Next again
	 * after a successful load, send the eid of the store that an earlier load saved in
	 * HomeActivity.
	 */
	private void loadShopMsg(String mobilePhone) {
		LoadStoreRequest lsRequest = new LoadStoreRequest();
		if (isFirst) {
			lsRequest.setEid(_eid);
		}
		else {
			int eid = HomeActivity.getInstance_2().getRegisteShopInfo().getStore().getEid();
			lsRequest.setEid(eid);
		}
		lsRequest.setMobilePhone(mobilePhone);
		lsRequest.setUserId(Session.getInstance().getUser().getUserId());
		RPCEngine.getInstance().sendRPCRequest(HomeActivity.getInstance_2(), lsRequest, new RPCEngine.YoopResponseListener() {

			@Override
			public void onResponse(YoopResponse response) {
				LoadStoreResponse cpresult = (LoadStoreResponse) response;
				// A retCode of 0 means the store was loaded.
				if (response.getRetCode() == 0) {
					// 获取门店信息成功
					if (timer != null) {
						timer.cancel();
					}
					// 设置地区id
					if (cpresult.getStore().getAreaId() == 0 || cpresult.getStore().getAreaName() == null || cpresult.getStore().getAreaName().equals("")) {
						// When the server's store has area id 0 or an empty area name, the user's
						// district selection is used instead.
						cpresult.getStore().setAreaId(areaId);
						cpresult.getStore().setAreaName(areaName);
					}

					HomeActivity.getInstance_2().setRegisteShopInfo(cpresult);
					// From now on, store loads use the eid saved in HomeActivity.
					isFirst = false;
					try {
						int eid = cpresult.getStore().getEid();
						// Links this eid to the current app server and saves the eid under key
						// "eid" in the "user" preferences. A HobbyException is only printed, and
						// navigation to step two still happens.
						ShopServerStorage.instance().setCurrentAppServer(String.valueOf(eid), appServerInfo);
						SharedPreferences sharedPreferences= HomeActivity.getInstance_2().getSharedPreferences("user", Context.MODE_PRIVATE); 
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("eid", String.valueOf(eid));
						editor.commit();
					} catch (HobbyException e) {
						e.printStackTrace();
					}

					// Loads the step-two fragment by name into act_hm_main_content.
					Command cmd = new Command(0);
					cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME + ".fragment.RegisteShopStepTwoFragment";
					Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
					Operation.getInstance().sendTurnFragmentCmd(cmd);
				}
				else {
					Base.getInstance().closeProgressDialog();
					ToastShow.showToast(HomeActivity.getInstance_2(), cpresult.getMessage(), 1000);
				}
			}
		}, (appServerInfo==null?ShopRemoteService.instance().getSiteServiceUrl():ShopRemoteService.instance().getSiteServiceUrlByAppServer(appServerInfo)));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back returns to LoginFragment. Every key returns true, so this fragment consumes all key
		// events.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Base.getInstance().goBack(HomeActivity.getInstance_2(), "LoginFragment");
		}
		return true;
	}

	@Override
	public void onGetMsg(int mms) {

		// mms is the countdown length in seconds; a value of 0 or less leaves the button
		// unchanged.
		ms = mms;
		if (ms > 0) {
			try {
				frm_registeshop_edittext_code.setText("");
				CodeUtil.dBug("BaseFragment", "ms:" + ms);
				if (ms != -1) {
					frm_registeshop_imageview_getcode.setClickable(false);
					frm_registeshop_imageview_getcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton_bg);
					// The earlier task is cancelled so that two tasks do not both decrement ms.
					if (this.timer != null && this.task != null) {
						this.task.cancel();
					}
					this.task = new TimerTask() {

						@Override
						public void run() {

							ms--;
							Message message = new Message();
							message.what = 1;
							handler.sendMessage(message);
						}
					};
					// A daemon timer ticks first after one second and then every second. Its task
					// runs off the UI thread, so the label is updated through the handler.
					timer = new Timer(true);
					timer.schedule(task, 1000, 1000);
				}
			}
			catch (Exception e) {
				System.out.println(e.toString());
			}

		}

	}

 
	/**
	 * Looks up the site by phone number with use type "O". When the lookup succeeds, it stores and
	 * saves the returned eid and then requests the code; when is is false, it only shows a toast;
	 * when the lookup fails, it falls back to a lookup by district.
	 */
	private void GetServiceIP() {
		final FileServiceRequest request = new FileServiceRequest();
		final String mobilephone = frm_registeshop_edittext_mobilephone.getText().toString().trim();
		request.setMobileNo(mobilephone);
		request.setUseType("O");
		FileServiceUtil.querySiteByMobileNo(HomeActivity.getInstance_2(), frm_registeshop_edittext_mobilephone.getText().toString().trim(), request,
				new InterfaceFileServiceResponse() {

					@Override
					public void success(boolean is, String jsonStr) {
						if (is) {
							_jsonStr = jsonStr;
							// The eid taken from the lookup JSON is kept for the first store load
							// and also saved in the "user" preferences.
							_eid = FileServiceUtil.doAfterQuerySiteByMobileno(HomeActivity.getInstance_2(), jsonStr, mobilephone);
							SharedPreferences sharedPreferences= HomeActivity.getInstance_2().getSharedPreferences("user", Context.MODE_PRIVATE); 
							SharedPreferences.Editor editor = sharedPreferences.edit();
							editor.putString("eid", String.valueOf(_eid));
							editor.commit();
							getIdentCode(frm_registeshop_edittext_mobilephone.getText().toString().trim());
						}
						else {
							ToastShow.showToast(HomeActivity.getInstance_2(), "获取服务器地址失败!", 1000);
						}
					}

					@Override
					public void onFail(String JsonStr) {
						//通过手机号获取appserverinfo失败时，通过地区获取服务器信息
						_eid = -1;

						// Relies on a third-level district already being chosen, which the address
						// check in validatePhone enforces before this path runs.
						int areaid = districtlv3.getId();
						RequestServerIdByAreaIdBean request = new RequestServerIdByAreaIdBean();
						request.setAreaid(areaid);
						FileServiceUtil.querySiteByAreaid(HomeActivity.getInstance_2(), request, new InterfaceFileServiceResponse() {

							@Override
							public void success(boolean is, String JsonStr) {
								try {
									JSONObject responseObj = new JSONObject(JsonStr);
									String retCode = responseObj.getString("retCode");
									if ("S0000".equalsIgnoreCase(retCode)) {
									}
									JSONObject obj = responseObj.getJSONObject("obj");
									// Sets the static server info, so the SMS, code-check and
									// store-load requests that follow all go to this site's
									// server.
									appServerInfo = obj.getString("appServerInfo");
									siteId = obj.getInt("siteId");

								}
								catch (JSONException e) {
									e.printStackTrace();
								}
								// Runs after the try block, so the code is requested even when
								// parsing fails, using whatever appServerInfo then holds.
								getIdentCode(frm_registeshop_edittext_mobilephone.getText().toString().trim());
							}

							@Override
							public void onFail(String JsonStr) {
								
							}
						},appServerInfo);
					}
				});
	}

}
