/*
 * Third step of store registration: it shows an account form pre-filled from the step-two result,
 * checks the input, posts an add-store-user request and, once that succeeds, logs in and moves to
 * the success screen. The step-two result is read from a static field of the step-two fragment,
 * and the store number and mobile phone come from the HomeActivity singleton, so both must be set
 * before this view is built and before submit. Data flows from the click listener through submit,
 * validateInfo, doRequest and doLogin to onLoginSuccess. The one progress dialog is handed along
 * that chain and closed by whichever request finishes or fails last. A successful login stores the
 * user in Session and the login name and store number in the "user" preferences.
 */
package com.torvodor.yoop.zdb.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.proto.zdb.common.response.LoadStoreResponse;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.request.AddShopRequestBean;
import com.torvodor.yoop.zdb.analysis.request.LoginBean;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.BaseResult;
import com.torvodor.yoop.zdb.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.analysis.result.RegisteStepTwoResult;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.dialog.TempletProgressDialog;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.CodeUtil;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.StringUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteShopStepThreeFragment extends BaseFragment {
    /**
     * Bound by ViewUtils.inject in onCreateView; the other views are looked up by id in init.
     */
    @ViewInject(R.id.frm_img_show_password)
    private CheckBox frm_img_show_password;
    @ViewInject(R.id.frm_img_show_password_two)
    private CheckBox frm_img_show_password_two;
    private String TAG = "YDXL_ZDB";
    private ClearEditText frm_registeshop_edittext_username,
            frm_registeshop_edittext_psw, frm_registeshop_edittext_validate_psd,
            frm_registeshop_edittext_telephone, frm_registeshop_edittext_email;
    private Button frm_registeshop_btn_confirm;
    private ImageView frm_registeshop_image_headview;
    /**
     * Step-two result; init reads its user for the pre-filled text, and submit reads its user id.
     */
    private RegisteStepTwoResult result;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.frm_registershop_step_three, container,false);
		// Consumes every touch on the root view so it does not fall through to whatever lies
		// behind this layout.
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Must be set by step two before this runs: init dereferences result.user straight away.
		result = RegisteShopStepTwoFragment.cpresult;
		// Injection has to come before init, because init sets a listener on the injected
		// show-password checkbox.
		ViewUtils.inject(this, v);
		Base.getInstance().initHeadView(this, v, "门店注册", false, true, null,
				null);
		init(v);
		// The bottom bar is hidden for as long as this step is shown.
		HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
		return v;
	}
    
    @Override
    public void onResume(){
        super.onResume();
        // Registers this fragment as the activity's current one on every resume, including returns
        // from other screens.
        HomeActivity.getInstance_2().setCurrentFragment(this);
    }
    
    public void init(View v) {
    	frm_registeshop_btn_confirm = (Button) v.findViewById(R.id.frm_registeshop_btn_confirm);
    	frm_registeshop_btn_confirm.setOnClickListener(submitClickListener);
    	
    	frm_registeshop_edittext_username = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_username);
    	// Prefers the login name from step two; when it is null or empty, the activity's mobile
    	// phone is used instead.
    	if(result.user.getLoginName()!=null && !result.user.getLoginName().equals(""))
    	    frm_registeshop_edittext_username.setText(result.user.getLoginName());
    	else
    	    frm_registeshop_edittext_username.setText(HomeActivity.
    	                getInstance_2().getMobilePhone());
    	frm_registeshop_edittext_psw = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_psw);
    	frm_registeshop_edittext_validate_psd = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_validate_psd);
    	frm_registeshop_edittext_telephone = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_telephone);
    	frm_registeshop_edittext_telephone.setText(result.user.getTelePhone());
    	frm_registeshop_edittext_email = (ClearEditText) v.findViewById(R.id.frm_registeshop_edittext_email);
    	frm_registeshop_edittext_email.setText(result.user.getEmail());
        frm_registeshop_image_headview = (ImageView) v.findViewById(R.id.frm_registeshop_image_headview);
        frm_registeshop_image_headview.setOnClickListener(setHeadViewClickListener);
        // Toggling the checkbox switches both password fields together between two input types.
        frm_img_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                if (isChecked) {
                    frm_registeshop_edittext_psw.setInputType(0x90);
                    // Changing the input type can move the caret, so it is put back at the end of
                    // the text.
                    frm_registeshop_edittext_psw.setSelection(
                            frm_registeshop_edittext_psw.getText().toString().length());
                    frm_registeshop_edittext_validate_psd.setInputType(0x90);
                    frm_registeshop_edittext_validate_psd.setSelection(
                            frm_registeshop_edittext_validate_psd.getText().toString().length());
                } else {
                    frm_registeshop_edittext_psw.setInputType(0x81);
                    frm_registeshop_edittext_psw.setSelection(
                            frm_registeshop_edittext_psw.getText().toString().length());
                    frm_registeshop_edittext_validate_psd.setInputType(0x81);
                    frm_registeshop_edittext_validate_psd.setSelection(
                            frm_registeshop_edittext_validate_psd.getText().toString().length());
                }  
            }
            
        });
        doEditTextEnter();
	}
    
    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LoadStoreResponse info = HomeActivity.getInstance_2().getRegisteShopInfo();
            // Without store info the click only logs and nothing is sent.
            if(info == null) {
                Log.i(TAG, "info == null");
            }
            else {
                int eid = info.getStore().getEid();
                if(eid <= 0)
                    Log.i(TAG, "门店编号小于0"+eid);
                String loginName = frm_registeshop_edittext_username.getText().
                        toString();
                String pswd = frm_registeshop_edittext_psw.getText().toString();
                String v_pswd = frm_registeshop_edittext_validate_psd.getText().
                        toString();
                // The mobile phone is not a form field; it is taken from the activity.
                String mobilePhone = HomeActivity.getInstance_2().getMobilePhone();
                String telePhone = frm_registeshop_edittext_telephone.getText().
                        toString();
                String email = frm_registeshop_edittext_email.getText().toString();
                // Sends the values as typed; trimming and checks happen in validateInfo.
                submit(eid,loginName,pswd,v_pswd,mobilePhone,telePhone,email);
            } 
        }
    };
    
    View.OnClickListener setHeadViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    
    /**
     * Builds the request only when validation passes. The confirm password is checked there but
     * never sent, and the user id comes from the step-two result.
     */
    public void submit(int eid,String loginName,String pswd,String v_pswd,
            String mobilePhone,String telePhone,String email) {
        boolean success = validateInfo(eid,loginName,pswd,v_pswd,mobilePhone,
                telePhone, email);
        if (success){
            AddShopRequestBean request = new AddShopRequestBean();
            request.setEid(eid);
            request.setUserId(result.user.getUserId());
            request.setEmail(email);
            request.setLoginName(loginName);
            request.setMobilePhone(mobilePhone);
            request.setTelePhone(telePhone);
            request.setPswd(pswd);
            doRequest(request);
        }
    }
    
    /**
     * Checks run in a fixed order, and only the first failure shows its toast. For example, login
     * name "abc" fails the 4-character minimum. "abc 123" fails the no-space rule. "abcde" fails
     * the 6–20 length rule. An empty confirm field gets the same mismatch message as a different
     * one.
     */
    public boolean validateInfo(int eid,String loginName,String pswd,
            String v_pswd,String mobilePhone,String telePhone,String email) {
        boolean success = false;
        // A missing mobile phone is a setup problem, not a user error, so it returns at once
        // before any field is checked.
        if (mobilePhone == null || "".equals(mobilePhone)) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "获取手机号码异常!",
                    Toast.LENGTH_SHORT);
            return success;
        }
        if (loginName == null || "".equals(loginName)) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "用户名不能为空!",
                    Toast.LENGTH_SHORT);
        } else if (loginName.length() < 4) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "用户名长度不能小于4位!",
                    Toast.LENGTH_SHORT);
            
        } else if (pswd == null || "".equals(pswd)) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "请输入密码!",
                    Toast.LENGTH_SHORT);
            
        } else if (StringUtil.getZHCount(pswd) > 0
                || pswd.contains(" ")) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "密码不能包含中文和空格!",
                    Toast.LENGTH_SHORT);
            
        } else if (pswd.length() < 6 || pswd.length() > 20) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "密码长度为6-20位！",
                    Toast.LENGTH_SHORT);
            
        } else if (v_pswd == null || "".equals(v_pswd)) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "两次输入的密码不一致!",
                    Toast.LENGTH_SHORT);
            
        } else if (!pswd.equals(v_pswd)) {
            ToastShow.showToast(HomeActivity.getInstance_2(), "两次输入的密码不一致!",
                    Toast.LENGTH_SHORT);
            
        } else {
            // Reached only when every account check passes; the result then depends on the
            // telephone and email checks alone.
            success = validateTel(telePhone);
            if(success) {
                // Accepts a local part of letters, digits, underscore, hyphen or dot, then "@",
                // then either a bracketed numeric prefix or dotted host labels, ending in 2–4
                // letters or 1–3 digits, with an optional closing bracket.
                String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";   
                Pattern pattern = Pattern.compile(str);   
                Matcher matcher = pattern.matcher(email);
                // An empty email is allowed because the field is optional; otherwise the whole
                // string must match the pattern.
                if(email.equals("") || email == null || matcher.matches())
                    success = true;
                else {
                    ToastShow.showToast(HomeActivity.getInstance_2(), "邮箱格式不正确!",
                            Toast.LENGTH_SHORT);
                    success = false;
                }
            }
        }
        return success;
    }
    
    /**
     * Posts the add-store-user request with the progress dialog showing. On success the dialog is
     * passed on to doLogin, so it stays open through the login. On a failure result or a network
     * error it is closed here.
     */
    private void doRequest(AddShopRequestBean request) {
        String requestparam = Constant.createRequestParam("cmd=addstoreuser&param=",
                request);
        // 请求参数含密码，不写入日志
        CodeUtil.dBug(TAG, "cmd=addstoreuser");
        final TempletProgressDialog _progressDialog = new TempletProgressDialog(
                HomeActivity.getInstance_2(), R.layout.dlg_mangocity_loading2,
                R.style.FullHeightDialog);
        _progressDialog.show();
        StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance()
                .getSiteServiceUrl(), requestparam,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        String json = (String) response;
                        // Only the success flag and message of the reply are used at this stage.
                        final BaseResult cpresult = new Gson().fromJson(json,new TypeToken<BaseResult>() {}.getType());
                        if (cpresult.isSuccess()) {
                            doLogin(_progressDialog);
                        }
                        else {
                            _progressDialog.cancel();
                            ToastShow.showToast(
                                    HomeActivity.getInstance_2(),
                                    cpresult.getMessage(), Toast.LENGTH_SHORT);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        _progressDialog.cancel();
                        Base.getInstance().onErrorResponse(TAG, error);
                    }
                });
        Base.getInstance().getRequestQueue().add(sr);
    }
    
    /**
     * Logs in with the activity's mobile phone as the login name, not the username typed in the
     * form. The password is read again from the field. The store number comes from the store info
     * that submitClickListener has already found to be non-null.
     */
    public void doLogin(final TempletProgressDialog _progressDialog){
        final String loginName = HomeActivity.getInstance_2().getMobilePhone();
        final String passWord = frm_registeshop_edittext_psw.getText().
                toString();
        // Appending "" turns the int store number into the string that LoginBean and the
        // preferences expect.
        final String eid = HomeActivity.getInstance_2().getRegisteShopInfo().
                getStore().getEid()+"";
        LoginBean request = new LoginBean();
        request.setEid(eid);
        request.setLoginName(loginName);
        request.setPassword(passWord);
        String requestparam = Constant.createRequestParam("cmd=login&param=", request);
        // 请求参数含密码，不写入日志
        CodeUtil.dBug("LoginFragment", "cmd=login");

        StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance()
                .getSiteServiceUrl(), requestparam,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        // The dialog is closed before the reply is parsed, whether or not the
                        // login succeeded.
                        _progressDialog.cancel();
                        onLoginSuccess(response,loginName,eid);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        _progressDialog.cancel();
                        Base.getInstance().onErrorResponse(TAG, error);
                    }
                });
        Base.getInstance().getRequestQueue().add(sr);
    }

    /**
     * The registration toast is shown before the login reply is checked, because the
     * add-store-user request has already succeeded by this point.
     */
    private void onLoginSuccess(Object response,String loginName,String eid) {
        ToastShow.showToast(HomeActivity.getInstance_2(), "注册成功!",
                Toast.LENGTH_SHORT);
        String json = (String) response;
        final LoginResponse loginResponse = new Gson().fromJson(json,
                new TypeToken<LoginResponse>() {
                }.getType());
        if (loginResponse.isSuccess()) {
            Session.getInstance().setUser(loginResponse.getUser());
            // The store number comes back from its string form with Integer.valueOf; it always
            // started as an int, so the parse cannot fail.
            Session.getInstance().getUser().setEid(Integer.valueOf(eid));
            SharedPreferences sharedPreferences = HomeActivity.getInstance_2().getSharedPreferences("user",
                    Context.MODE_PRIVATE);
            // 记住用户名、门店编号
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("username", loginName);
            editor.putString("eid", eid);

            // commit writes synchronously, so the saved values are on disk before the fragment
            // switch.
            editor.commit();

            CodeUtil.dBug("LoginFragment", "username:" + loginName + "--eid:"
                    + eid);
            // 登录成功 跳转到SucceedFragment
            SucceedFragment.fratype = 4;
            Command cmd = new Command(0);
            cmd.getTransfer()._target_fragment_name = Constant.PACKAGENAME
                    + ".fragment.SucceedFragment";
            // Sets the activity and its main content container as the host before the switch
            // command is sent; the target is named by its full class name.
            Operation.getInstance().setHandlerFragmentParam(HomeActivity.
                    getInstance_2(), R.id.act_hm_main_content, false);
            Operation.getInstance().sendTurnFragmentCmd(cmd);
        }
        else {
            // A failed login shows its message twice: once as a centred plain toast and once
            // through ToastShow.
            Toast toast = Toast.makeText(HomeActivity.getInstance_2(),
                    loginResponse.getMessage(), 0);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            ToastShow.showToast(HomeActivity.getInstance_2(),
                    loginResponse.getMessage(), Toast.LENGTH_SHORT);
        }
    }
    
    /**
     * The telephone is optional, so null or empty passes; anything else must satisfy
     * StringUtil.isTelNO, otherwise a toast explains the expected format.
     */
    private boolean validateTel(String tel) {
    	boolean b = false;
		if (tel == null
				|| tel.equalsIgnoreCase("")
				|| StringUtil.isTelNO(tel)) {
			b = true;
		} else {
			ToastShow.showToast(HomeActivity.getInstance_2(), "请填写正确的座机号码(010-12345678)或者11位手机号码！",
					Toast.LENGTH_SHORT);
		}
		return b;
	}
    
   /**
    * Chains the editor action from username to password, confirm password, telephone and email.
    * Each listener returns false, so the keyboard's default handling still runs after the focus
    * moves.
    */
   public void doEditTextEnter() {
        frm_registeshop_edittext_username.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                frm_registeshop_edittext_psw.requestFocus();
                return false;
            }
        });
        frm_registeshop_edittext_psw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                frm_registeshop_edittext_validate_psd.requestFocus();
                return false;
            }
        });
        frm_registeshop_edittext_validate_psd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                frm_registeshop_edittext_telephone.requestFocus();
                return false;
            }
        });
        frm_registeshop_edittext_telephone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                frm_registeshop_edittext_email.requestFocus();
                return false;
            }
        });
    }
   
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Back returns to the step-two fragment by name.
       if(keyCode == KeyEvent.KEYCODE_BACK){
           Base.getInstance().goBack(HomeActivity.getInstance_2(),
                   "RegisteShopStepTwoFragment");
       }
       // Returns true for every key code, not only back.
       return true;
   }
}
