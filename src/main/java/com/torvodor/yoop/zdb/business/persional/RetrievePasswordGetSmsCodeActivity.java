/*
 * Runs the first step of password recovery: the user enters a phone number, requests an SMS code,
 * submits it, and on a confirmed code moves to the set-password screen. Tapping get-code validates
 * the phone, looks up the site for that number, saves the resulting enterprise id and only then
 * requests the code. The returned count starts a countdown: a Timer thread decrements the shared
 * ms field and posts to handler, which updates tv_getcode on the main thread. Tapping next
 * validates both fields and checks the code with the server before passing the phone, _eid and
 * code onward.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.analysis.request.CheckPhoneCodeBean;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoByMobileResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.model.FileServiceRequest;
import com.torvodor.yoop.zdb.model.common.RetrievePasswordSetPasswordValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GetMsgCodeService;
import com.torvodor.yoop.zdb.rpc.service.GetSiteInfoService;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class RetrievePasswordGetSmsCodeActivity extends BaseActivity implements View.OnClickListener, GetsMsCodeUtil.onGetMsgCodeListener{
	private AutoCompleteTextView phone,code;
	private Button button_next;

	private TextView tv_getcode;
    /**
     * Seconds left in the resend countdown, -1 until onGetMsg supplies a value; the timer thread
     * writes it and handler reads it.
     */
    private int ms = -1;
    
    private Timer timer = null;
    private TimerTask task = null;

	@BindView(R.id.header)
	Header mHeader;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.retrieve_password_getcode);
        // Binding must happen before init(), which uses mHeader.
        ButterKnife.bind(this);
		init();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown thread so it no longer decrements ms or posts ticks after the screen
		// is gone.
		if (timer != null) {
			timer.cancel();
		}
	}

	private void init() {
		phone = (AutoCompleteTextView) findViewById(R.id.act_login_et_login_name);
		code = (AutoCompleteTextView) findViewById(R.id.act_forget_password_et_login_code);

		tv_getcode =  (TextView) findViewById(R.id.frm_registeshop_imageview_getcode);
		tv_getcode.setOnClickListener(this);
		
		button_next =  (Button) findViewById(R.id.frm_registeshop_button_next);
		button_next.setOnClickListener(this);

		//头部按钮相应事件
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			@Override
			public void onButtonClick(int clickButton) {
				// Only the left header button is handled, and it closes this screen.
				switch (clickButton) {
					case Header.BUTTON_LEFT:
						finish();
						break;
				}
			}
		});
	}
	@Override
    public void onClick(View v)
    {
		switch (v.getId()) {
				case R.id.frm_registeshop_imageview_getcode:{
				if (validatePhone()) {
					phone.getText().toString();
					GetServiceIP();
				}
			} break;
			case R.id.frm_registeshop_button_next:{
				// The && in validateData stops at the first failing field, so at most one toast
				// appears.
				if (validateData()) {
					String phoneNo = phone.getText().toString();
					String codeNo = code.getText().toString();
					checkSmsCode(phoneNo, codeNo, GetsMsCodeUtil.reqtype_bind);
				}
			} break;
		}
    }

	/**
	 * 验证短信验证码
	 */
	private void checkSmsCode(String mobilePhone, final String smsCode, int reqtype){
		CheckPhoneCodeBean request = new CheckPhoneCodeBean();
		request.setMobilePhone(mobilePhone);
		request.setSmsCode(smsCode);
		request.setReqtype(reqtype);
		checkMsgCodeCall = Engine.getRetrofitCutsMGInstance().create(GetMsgCodeService.class)
				.checkMessageCode(request.getMobilePhone(), request.getSmsCode());
		Engine.request(this, checkMsgCodeCall, new HttpInterface() {
			@Override
			public <T> void onSeccess(Response<T> response) {
				CheackMsgCodeResponse baseResponse = (CheackMsgCodeResponse)response.body();
				if (baseResponse.isSuccess()) {
					// A successful response still needs a result of YES, compared ignoring case,
					// before moving on; any other result is treated as a wrong code.
					if ("YES".equalsIgnoreCase(baseResponse.getResult())){
						Intent intent = new Intent(RetrievePasswordGetSmsCodeActivity.this, RetrievePasswordSetPasswordActivity.class);
						// _eid holds whatever the last site lookup stored, so it is -1 if no
						// get-code lookup succeeded in this activity.
						RetrievePasswordSetPasswordValue value = new RetrievePasswordSetPasswordValue(phone.getText().toString(), _eid);
						value.setSmsCode(smsCode);
						intent.putExtra("key_rpsp", value);
						startActivity(intent);
					}else {
						ToastShow.showToast(RetrievePasswordGetSmsCodeActivity.this, "验证码错误，请确认输入了正确的验证码",Toast.LENGTH_SHORT);
					}
				}else {
					// When the server reports failure, the countdown stops and the get-code button
					// is re-enabled so a new code can be requested; then the server's message is
					// shown.
					if (timer != null) {
                        timer.cancel();
                        tv_getcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
                        tv_getcode.setClickable(true);
                        tv_getcode.setText("获取验证码");
					}
					ToastShow.showToast(RetrievePasswordGetSmsCodeActivity.this,baseResponse.getRetMsg(),Toast.LENGTH_SHORT);
				}
			}
		});
	}
	private boolean validateData() {
		return validatePhone() && validateCode();
	}
	private boolean validatePhone() {
		boolean status = false;
		// Checks run in order (empty, then StringUtil.isMobileNO, then fewer than 11 characters),
		// and the first failure shows a centred toast and returns false; trimming first means
		// surrounding spaces do not fail the number.
		String PN = phone.getText().toString().trim();
		if (null == PN || PN.equalsIgnoreCase("")) {
			Toast toast = Toast.makeText(this, "新电话不能为空！",
					Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			status = false;
		} else if (!StringUtil.isMobileNO(PN)) {
			Toast toast = Toast.makeText(this, "不是有效的手机号码", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			status = false;
		} else if (PN.length() < 11) {
			Toast toast = Toast.makeText(this, "手机号码位数不对", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			status = false;
		} else {
			status = true;
		}
		return status;
	}

	private boolean validateCode() {
		boolean status = false;
		// The code is not trimmed, so only a truly empty field is rejected and a field of spaces
		// passes.
		String CODE = code.getText().toString();
		if ("".equals(CODE)|| CODE == null) {
			Toast toast = Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			status = false;
		} else {
			status = true;
		}
		return status;
	}
	private Call<CheackMsgCodeResponse> checkMsgCodeCall;

	/**
	 * Requests the SMS code and forwards the listener's count to this activity's onGetMsg, which
	 * starts the countdown.
	 */
	public void getIdentCode(String phoneNumberString){
		GetsMsCodeUtil.getsMsCode(this, phoneNumberString, new GetsMsCodeUtil.onGetMsgCodeListener() {
			@Override
			public void onGetMsg(int ms) {
				RetrievePasswordGetSmsCodeActivity.this.onGetMsg(ms);
			}
		});
	}
	
	//Handler让定时器运行在主线程更新UI
	  Handler handler = new Handler(){
			    @Override
			    public void handleMessage(Message msg) {
			     // The no-argument Handler is tied to the thread that creates the activity, so
			     // ticks from the Timer thread are handled here on the UI thread. For a count of
			     // 60, the first tick at delay 0 shows 59. Once ms reaches 0, the timer is
			     // cancelled and the button is restored.
			     switch(msg.what){
			     case 1:
					if(ms > 0)
				     tv_getcode.setText("重新发送("+String.valueOf(ms) +")");
					else
					{
				     timer.cancel();
				     tv_getcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
				     tv_getcode.setClickable(true);
				     tv_getcode.setText("获取验证码");
					}
			     }   
			     super.handleMessage(msg);   
			   }
			    
			  };

	@Override
	public void onGetMsg(int mms) {
		// The count is stored even when it is 0 or negative, but only a positive count starts the
		// countdown.
		ms = mms;
		if(mms > 0)
		{
			LogUtils.dBug(TAG, "ms:" + ms);
			try {  
				 tv_getcode.setText("");
				 LogUtils.dBug(TAG, "ms:" + ms);
					if(ms!=-1)
					{
						// Disabling the view blocks a second request while the countdown runs.
						tv_getcode.setClickable(false);
						tv_getcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton_bg);
						//重置定时器
						if (timer != null && task != null)
						{
							// Cancelling the previous task stops it from decrementing ms, so a
							// restarted countdown is not driven by two tasks.
							task.cancel();
						}
						task = new TimerTask() {   
						 @Override   
						 public void run() {   
							 ms--;
						     Message message = new Message();  
						     message.what = 1;  
						     handler.sendMessage(message);  
						} 
						};
						// A daemon Timer runs the task at once and then every 1000 ms; each run
						// decrements ms and sends message 1 to handler.
						timer = new Timer(true);  
						timer.schedule(task, 0, 1000);//延时0ms后执行，1000ms执行一次        
					}
		     }catch (Exception e) {   
		        System.out.println(e.toString());   
		      }   
		}

	}

	private int _eid = -1;	//用户所属企业编号
	private String _jsonStr = "";

	private void GetServiceIP() {
		//接口变量声明
		String reqeustParam;
		//获取用户信息
		FileServiceRequest request = new FileServiceRequest();
		request.setMobileNo(phone.getText().toString().trim());
		request.setUseType("U");

		final HttpDataInterface lisnter  = new HttpDataInterface() {
			@Override
			public void onSeccess(Object response) {
				QuerySiteInfoResponse.SiteInfo siteInfo = (QuerySiteInfoResponse.SiteInfo)response;
				// The enterprise id comes from the site info and the trimmed phone, and it is
				// saved under eid in the private user preferences. The SMS code is requested only
				// after this, so it follows a successful lookup.
				_eid =  FileServiceUtil.doAfterQuerySiteByMobileno(RetrievePasswordGetSmsCodeActivity.this, siteInfo, phone.getText().toString().trim());
				//根据传来的siteinfo中的site新的企业号
				SharedPreferences sharedPreferences = getSharedPreferences("user",
						Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("eid", String.valueOf(_eid));// 所属企业ID
				editor.commit();
				getIdentCode(phone.getText().toString().trim());
			}

			@Override
			public void onFail(String message) {
				// On lookup failure no SMS code is requested, and the countdown never starts.
				ToastShow.showToast(RetrievePasswordGetSmsCodeActivity.this,"获取服务器地址失败!", 1000);
			}
		};
		// The request goes out as one JSON string, and FileServiceUtil.querySiteByMobileNo runs
		// the call and reports to lisnter.
		reqeustParam = new Gson().toJson(request);
		mobileCall = Engine.getRetrofitMobileInstance().create(GetSiteInfoService.class).querySiteInfoByMobile(reqeustParam);
		FileServiceUtil.querySiteByMobileNo(this, mobileCall, phone.getText().toString().trim(), request, lisnter);
	}
	private Call<QuerySiteInfoByMobileResponse> mobileCall;
}
