/*
 * Shows the login screen: it fills in the login name from the "user" SharedPreferences, hides the
 * host activity's bottom bar and records which fragment to open once login succeeds. login()
 * checks the company key, the input and the "A" server in turn, then goToLogin() sends an HTTP
 * POST and parses the JSON reply into a LoginResponse. On success it stores the user in Session,
 * saves the login values and the header image URL, switches the main content to the recorded
 * fragment and binds the message service. testYoopRPCRequest() and onYoopResponse() do the same
 * login through RPCEngine, ending in the same navigation. Every step reaches the activity through
 * HomeActivity.getInstance_2().
 */
package com.torvodor.yoop.zdb.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.proto.YoopResponse;
import com.torvodor.yoop.proto.zdb.common.request.UserLoginRequest;
import com.torvodor.yoop.proto.zdb.common.response.UserLoginResponse;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.SaveComanyKeyActivity;
import com.torvodor.yoop.zdb.TempletApplication;
import com.torvodor.yoop.zdb.analysis.request.LoginBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.rpc.RPCEngine;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.CustomView;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.ImageHelperUtils;
import com.torvodor.yoop.zdb.util.PreferManagerUtil;
import com.torvodor.yoop.zdb.util.StringUtil;
import com.torvodor.yoop.zdb.util.business.MessageSetUtil;
import com.torvodor.zdb.common.storage.entity.ServerInfo;
import com.torvodor.zdb.common.storage.impl.ServerStorage;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

/**
 * 登录界面
 */
public class LoginFragment extends BaseFragment{
    /**
     * Tag passed to Base.onErrorResponse by both the HTTP error listener and the RPC failure
     * branch.
     */
    private String TAG = "LoginFragment";
    @ViewInject(R.id.act_login_et_login_name)
    private ClearEditText login_name;
    @ViewInject(R.id.act_login_et_login_password)
    private ClearEditText login_pwd;
    @ViewInject(R.id.act_login_et_login_eid)
    private EditText login_eid;
    @ViewInject(R.id.act_login_btn_login_login)
    private Button btn_login;
    @ViewInject(R.id.act_login_btn_login_reg)
    private Button btn_reg;
    /**
     * Image view that init() fills with the head image URL stored under "user_headview".
     */
    @ViewInject(R.id.frm_ps_login_img)
    private CustomView frm_ps_img;
    @ViewInject(R.id.header_img_return)
  	private ImageView header_img_return;
  	@ViewInject(R.id.header_img_home)
  	private ImageView header_img_home;
  	@ViewInject(R.id.frm_img_show_password)
  	private CheckBox frm_img_show_password;
  	@ViewInject(R.id.txt_login_forgitpassword)
  	private TextView txt_login_forgitpassword;
  	@ViewInject(R.id.txt_login_txt_login_registe)
  	private TextView txt_login_txt_login_registe;
 
    /**
     * Relative fragment class name, such as ".fragment.HomeGeneralFragment", that is later
     * prefixed with Constant.PACKAGENAME. It is set in init(), so init() must run before a login
     * succeeds.
     */
    private String fragmentname = null;
    /**
     * Login name and company key read from the "user" preferences. login() reads _eid again, and
     * both success paths send it and save it.
     */
    private String _username = "";
    private String _eid = "";
    private String _passWord="";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.act_login, container, false);
        // Returning true consumes every touch on the root view, so touches do not reach whatever
        // lies under this fragment in the same container.
        contentView.setOnTouchListener(new   View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		
		});
        // The @ViewInject fields stay unset until this call, so every use of them, including
        // init(), must come after it.
        ViewUtils.inject(this, contentView);
        // register() checks the same app-type flag, so hiding the link and ignoring the button
        // stay consistent.
        if (!TempletApplication.isStandardAppType()) {
			txt_login_txt_login_registe.setVisibility(View.GONE);
		}
        //标题栏
        Base.getInstance().initHeadView(this, contentView, "登录", false, false, null, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.getInstance_2(),SaveComanyKeyActivity.class);
				HomeActivity.getInstance_2().startActivity(intent);
			}
		});
        init(contentView);
        return contentView;
    }
    
    public void init(View view) {
      /*
       * 登录完成后返回到之前所在的界面，
       * 此界面要隐藏底部的按钮
       */
        //跳转到
        fragmentname = HomeActivity.getInstance_2().fragmentname;
        //如果为空就跳转到 总首页
        if (fragmentname==null || fragmentname.length() == 0) {
        	fragmentname = ".fragment.HomeGeneralFragment";
		}
        Resources res = getResources();
        Drawable d = res.getDrawable(R.drawable.skyline_login_setting);
        header_img_home.setBackgroundDrawable(d);
        // The bottom bar is hidden here and nothing in this class shows it again.
        HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
        // The "user" preferences file is shared with login(), goToLogin() and onYoopResponse(),
        // which write "username" and "eid" back to it.
        SharedPreferences loginPreferences = HomeActivity.getInstance_2().getSharedPreferences("user", android.content.Context.MODE_PRIVATE);
		_username = loginPreferences.getString("username", "");
		_eid = loginPreferences.getString("eid", "");
	    login_name.setText(_username);
        //软键盘动作时焦点移到密码框
        login_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				login_pwd.requestFocus();
				// Returning false does not consume the action, so the editor's default handling
				// still runs after focus moves.
				return false;
			}
		});
      //切换密码显示
        frm_img_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Changing the input type can move the cursor, so both branches place it at the
				// text length, after the last character.
				if (isChecked) {
					// 显示为普通文本
					login_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					//光标移到末尾
					login_pwd.setSelection(login_pwd.getText().toString().length());
				} else {
					// 设置为密码
					login_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					//光标移到末尾
					login_pwd.setSelection(login_pwd.getText().toString().length());
				}
			}
		});
        // The URL saved by goToLogin() on a successful login is loaded at 103dp square, with
        // sykline_login_photo as the fallback image.
        String headview = PreferManagerUtil.getPreferString("user_headview",  "");
		int w = CodeUtil.dip2px(TempletApplication.getInstance(),103f);
		int h = CodeUtil.dip2px(TempletApplication.getInstance(),103f);
		ImageHelperUtils.getImageLoaderView(frm_ps_img, headview, w, h,R.drawable.sykline_login_photo);
    }

    /**
     * 注册
     * @param v
     */
    @OnClick(R.id.act_login_btn_login_reg)
    public void register(View v) {
    	// On other app types the button does nothing.
    	if (TempletApplication.isStandardAppType()) {
    	  Command cmd = new Command(0);
          cmd.getTransfer()._target_fragment_name  = Constant.PACKAGENAME + ".fragment.RegisteShopStepOneFragment";
          // Register and password recovery pass true as the last argument, while both login
          // success paths pass false.
          Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),R.id.act_hm_main_content, true);
          Operation.getInstance().sendTurnFragmentCmd(cmd);
		}
    }
    @OnClick(R.id.act_login_btn_reTrievePassword)
    public void reTrievePassword(View v) {
    	 Command cmd = new Command(0);
         cmd.getTransfer()._target_fragment_name  = Constant.PACKAGENAME + ".fragment.RetrievePasswordGetSmsCodeFragment";
         Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),R.id.act_hm_main_content, true);
         Operation.getInstance().sendTurnFragmentCmd(cmd);
    }
    /**
     * 登录
     * @param v
     */
    @OnClick(R.id.act_login_btn_login_login)
    public void login(View v) {
    	// The checks stop at the first failure and show a toast: company key, empty name, empty
    	// password, password content, then the server.
    	final String loginname = login_name.getText().toString();
        final String password = login_pwd.getText().toString();
        SharedPreferences loginPreferences = HomeActivity.getInstance_2().getSharedPreferences("user", android.content.Context.MODE_PRIVATE);
		 // The key is read again instead of using the value from init(), so a key saved after the
		 // screen was built is picked up.
		 _eid = loginPreferences.getString("eid", "");
		if (_eid.equals("") || _eid.length()<1) {
			ToastShow.showToast(HomeActivity.getInstance_2(), "请设置企业key值", 1000);
			return;
		}
        // Trimming first means a name made only of spaces counts as empty.
        if(loginname.trim().equalsIgnoreCase("")) {
        	Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "请输入手机或账户！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        } else if(password.trim().equalsIgnoreCase("")) {
        	Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "请输入账户密码！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }else if (StringUtil.getZHCount(password) > 0 || password.contains(" ")) {
        	Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "密码不能包含中文和空格", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
		}
        ServerInfo ai= ShopServerStorage.instance().getServer("A");//取出A类服务器
        // Login needs an "A" server entry that ServerStorage.isDefaultAppServer does not report as
        // the default.
        if (ai == null || ServerStorage.isDefaultAppServer(ai)) {
        	Toast toast = Toast.makeText(HomeActivity.getInstance_2(), "请先设置企业ID", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
			return;
		}
        goToLogin(loginname,password);
    }
    public void goToLogin(final String loginname,final String password) {
    	// The progress dialog opened here is closed first thing in both the response and the error
    	// listener.
    	Base.getInstance().showProgressDialog();
		LoginBean request = new LoginBean();
        request.setEid(_eid);
        request.setLoginName(loginname);
        request.setPassword(password);
        String requestparam="cmd=login&param=";
		// The LoginBean is turned into the request body by Constant.createRequestParam, using the
		// "cmd=login&param=" prefix.
		String httpParams = Constant.createRequestParam(requestparam, request);
		StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(), httpParams,new Response.Listener() {
			@Override
			public void onResponse(Object response) {
				Base.getInstance().closeProgressDialog();
				try {
					String responseContent = (String)response;
					Gson gson = new Gson();
					// The response is cast to String and parsed by Gson. Any exception thrown from
					// here to the end of the success branch is caught below.
					LoginResponse loginResponse=gson.fromJson(responseContent, new TypeToken<LoginResponse>(){}.getType());
		            if (loginResponse.isSuccess()) {
		            	Session.getInstance().setUser(loginResponse.getUser());
		    	        // The head image URL built here is what init() loads into frm_ps_img the
		    	        // next time the screen opens.
		    	        String url= FileServiceUtil.getImgUrl(loginResponse.getUser().getPicUrl(),null,0);
		    	        PreferManagerUtil.setPreferString("user_headview", url);
		    	        PreferManagerUtil.getPreferString("user_headview",  "");
		    	        
		    	        // Integer.valueOf needs the stored key to be decimal digits; for example
		    	        // "1024" sets eid 1024.
		    	        Session.getInstance().getUser().setEid(Integer.valueOf(_eid));
		    	        //记录登陆名
		    	        SharedPreferences loginPreferences = HomeActivity.getInstance_2().getSharedPreferences("user", android.content.Context.MODE_PRIVATE);
						SharedPreferences.Editor loginEditor = loginPreferences.edit();
						loginEditor.putString("username", loginname);
						loginEditor.putString("eid", _eid);
						loginEditor.putString("password", password);
						loginEditor.commit();
						 CodeUtil.dBug("LoginFragment", "username:"+loginname+"--eid:"+_eid);
		    	        Command cmd = new Command(0);
		    	        // Opens the fragment captured in init(), for example Constant.PACKAGENAME
		    	        // + ".fragment.HomeGeneralFragment" when none was recorded.
		    	        cmd.getTransfer()._target_fragment_name  = Constant.PACKAGENAME + fragmentname;
		    	        //跳转到需要的界面
		    	        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),R.id.act_hm_main_content, false);
		    	        Operation.getInstance().sendTurnFragmentCmd(cmd);
		    	        
		    	        //登陆成功后发送消息请求并绑定消息服务
		    	        MessageSetUtil.sendMessageYoopRPCRequest();
		    	        HomeActivity.getInstance_2().bindMessageService();
					}else{
		    	         // On failure the server's own message is shown and the screen stays open.
		    	         Toast toast = Toast.makeText(HomeActivity.getInstance_2(), loginResponse.getMessage(), Toast.LENGTH_SHORT);
		    	         toast.setGravity(Gravity.CENTER, 0, 0);
		    	         toast.show();
		    	        }
				} catch (Exception e) {
				}
			}
		  },new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Base.getInstance().closeProgressDialog();
					Base.getInstance().onErrorResponse(TAG, error);
				}
			});
		 // The call only queues the request; all results come back through the two listeners
		 // above.
		 Base.getInstance().getRequestQueue().add(sr);
	
	}
    public void testYoopRPCRequest(){
    	String loginname = login_name.getText().toString();
        String password = login_pwd.getText().toString();
    	UserLoginRequest request = new UserLoginRequest();
        // Integer.parseInt throws NumberFormatException when _eid is empty or not numeric, for
        // example before init() has read it.
        request.setEid(Integer.parseInt(_eid));
        request.setLoginName(loginname);
        request.setPassword(password);
    	RPCEngine.getInstance().sendRPCRequest(HomeActivity.getInstance_2(), request, 
    			new RPCEngine.YoopResponseListener() {
					@Override
					public void onResponse(YoopResponse response) {
						// The listener assumes the response is a UserLoginResponse and passes it
						// on to onYoopResponse().
						UserLoginResponse userLoginResponse = (UserLoginResponse)response;
						onYoopResponse(userLoginResponse);
					}
    			}, 
    			ShopRemoteService.instance().getSiteServiceUrl());
    }
    
    /**
     * On success a new User is built field by field from the reply. A reply with no user returns
     * without navigating. Unlike the HTTP path, only "eid" is written to the preferences and
     * MessageSetUtil is not called.
     */
    public void onYoopResponse(UserLoginResponse response) {
    	if(response.isSuccess()) {
    		User user=new User();
    		if (response.getUser()==null) {
				return;
			}
    		user.setEid(response.getUser().getEid());
    		user.setUserId(response.getUser().getUserId());
    		user.setLoginName(response.getUser().getLoginName());
    		user.setRealName(response.getUser().getRealName());
    		user.setSex(response.getUser().getSex());
    		user.setMobilePhone(response.getUser().getMobilePhone());
    		user.setAddress(response.getUser().getAddress());
    		user.setVenderName(response.getUser().getVenderName());
    		Session.getInstance().setUser(user);
	        Session.getInstance().getUser().setEid(Integer.valueOf(_eid));
	      //记录企业id
	        SharedPreferences loginPreferences = HomeActivity.getInstance_2().getSharedPreferences("user", android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor loginEditor = loginPreferences.edit();
			loginEditor.putString("eid", _eid);
			loginEditor.commit();
	        //跳转到需要的界面
	        Command cmd = new Command(0);
	        cmd.getTransfer()._target_fragment_name  = Constant.PACKAGENAME + fragmentname;
	        Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(),R.id.act_hm_main_content, false);
	        Operation.getInstance().sendTurnFragmentCmd(cmd);
	        HomeActivity.getInstance_2().bindMessageService();
    	} else {
    		// The failure message is wrapped in a VolleyError so the RPC path uses the same error
    		// handler as the HTTP path.
    		Base.getInstance().onErrorResponse(TAG, new VolleyError(response.getMessage()));
    	}
    }
    
    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    	// The back key sends the activity home. The method returns true for every key code, so
    	// every key is reported as handled.
    	if (keyCode == android.view.KeyEvent.KEYCODE_BACK) { 
    		Base.getInstance().goHome(HomeActivity.getInstance_2());
        }return true;
     }
}
