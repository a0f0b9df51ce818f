/*
 * Screen for changing the signed-in user's password. On creation it binds the annotated views,
 * styles the header, hides the activity's bottom bar and wires a checkbox that shows or masks all
 * three password fields at once. The confirm button checks the old, new and repeated inputs in a
 * fixed order and stops at the first failure with a centred toast. If all checks pass, it posts a
 * "modifypassword" command carrying the session user's ids. A successful reply switches to
 * SucceedFragment with fratype set to 1; a rejected reply shows the server's message. The back key
 * returns to HomePersonalFragment.
 */
package com.torvodor.yoop.zdb.fragment;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torvodor.yoop.zdb.HomeActivity;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.analysis.request.Session;
import com.torvodor.yoop.zdb.analysis.result.ChangePasswordResult;
import com.torvodor.yoop.zdb.common.model.ChangePasswordValue;
import com.torvodor.yoop.zdb.controller.Operation;
import com.torvodor.yoop.zdb.remote.ShopRemoteService;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.Constant;
import com.torvodor.yoop.zdb.util.StringUtil;

import framework.utils.ViewUtils;
import framework.utils.controller.Command;
import framework.utils.view.annotation.ViewInject;
import framework.utils.view.annotation.event.OnClick;
import framework.utils.volley.Response;
import framework.utils.volley.VolleyError;
import framework.utils.volley.toolbox.StringRequest;

public class MyChangePasswordFragment extends  BaseFragment{
    /**
     * Passed to Base's error handler when the password request fails.
     */
    public static String TAG = "MyChangePasswordFragment";
	// 返回按钮
	@ViewInject(R.id.header_img_return)
	ImageView header_img_return;
	// 返回标题
	@ViewInject(R.id.header_tv_return)
	TextView header_tv_return;
	// 原密码
	@ViewInject(R.id.frm_mychangepassword_edittext_opassword)
	ClearEditText frm_mychangepassword_edittext_opassword;
	// 新密码
	@ViewInject(R.id.frm_mychangepassword_edittext_npassword)
	ClearEditText frm_mychangepassword_edittext_npassword;
	// 重复新密码
	@ViewInject(R.id.frm_mychangepassword_edittext_rpassword)
	ClearEditText frm_mychangepassword_edittext_rpassword;
	// 确认按钮
	@ViewInject(R.id.frm_mychangepassword_button_confirm)
	Button frm_mychangepassword_button_confirm;
	//显示密码
    @ViewInject(R.id.frm_img_show_password)
    CheckBox frm_img_show_password;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 获得主布局
		View view = inflater.inflate(R.layout.frm_mychangepassword, container,
				false);
		// Returning true consumes every touch that reaches the root view, so the event is not
		// passed on to other handlers.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		// Injection must come before anything else here, because init() uses frm_img_show_password
		// and the @OnClick binding for confirm() is set up by this call.
		ViewUtils.inject(this, view);
		RelativeLayout topLayout = (RelativeLayout) view.findViewById(R.id.header_rly_top);
		topLayout.setBackgroundResource(R.drawable.body_bg_1);
		Base.getInstance().initHeadView(MyChangePasswordFragment.this, view, "修改密码", false, true, null, null);
		init();
		return view;
	}
	public void init(){
        // Hides the shared bottom bar when the view is built; nothing in this class shows it
        // again.
        HomeActivity.getInstance_2().getBottomBar().setVisibility(View.GONE);
        frm_img_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked switches all three fields to visible text; unchecked masks them again.
                // Changing the input type alone can move the cursor, so each setSelection puts it
                // back at the end of the current text.
                if(isChecked)
                {
                        frm_mychangepassword_edittext_opassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        frm_mychangepassword_edittext_opassword.setSelection(frm_mychangepassword_edittext_opassword.getText().toString().length());
                        frm_mychangepassword_edittext_npassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        frm_mychangepassword_edittext_npassword.setSelection(frm_mychangepassword_edittext_npassword.getText().toString().length());
                        frm_mychangepassword_edittext_rpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        frm_mychangepassword_edittext_rpassword.setSelection(frm_mychangepassword_edittext_rpassword.getText().toString().length());
                }
                else
                {
                        frm_mychangepassword_edittext_opassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        frm_mychangepassword_edittext_opassword.setSelection(frm_mychangepassword_edittext_opassword.getText().toString().length());
                        frm_mychangepassword_edittext_npassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        frm_mychangepassword_edittext_npassword.setSelection(frm_mychangepassword_edittext_npassword.getText().toString().length());
                        frm_mychangepassword_edittext_rpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        frm_mychangepassword_edittext_rpassword.setSelection(frm_mychangepassword_edittext_rpassword.getText().toString().length());
                }
            }
        });
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registers this fragment with HomeActivity as the current fragment on every resume,
		// including when returning to it from another screen.
		HomeActivity.getInstance_2().setCurrentFragment(MyChangePasswordFragment.this);
	}
	
	@OnClick(R.id.frm_mychangepassword_button_confirm)
	public void confirm(View bt){
		Toast toast;
		// Trimming happens before the checks, so contains(" ") only catches inner spaces. For
		// example " abcdef " becomes "abcdef" and passes, while "abc def" is rejected.
		String opassword = frm_mychangepassword_edittext_opassword.getText().toString().trim();
		String npassword = frm_mychangepassword_edittext_npassword.getText().toString().trim();
		String rpassword = frm_mychangepassword_edittext_rpassword.getText().toString().trim();
		// Old password checks run first: empty, then Chinese characters or spaces, then length.
		// The same three checks then run for the new password.
		if(StringUtil.isBlank(opassword)){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "原密码不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		if(StringUtil.getZHCount(opassword)>0 || opassword.contains(" ")){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "原密码不能包含中文和空格！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		// Bounds are inclusive, so 6 and 20 characters are accepted and 5 or 21 are rejected.
		if(opassword.length()<6||opassword.length()>20){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "原密码长度为6-20位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		// getText().toString() does not return null here, so this check only fires when nothing is
		// left after trimming.
		if(npassword==null||npassword.equalsIgnoreCase("")){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "新密码不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		if(StringUtil.getZHCount(npassword)>0 || npassword.contains(" ")){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "新密码不能包含中文和空格！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		if(npassword.length()<6||npassword.length()>20){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "新密码长度为6-20位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		// The confirmation field gets only the empty and length checks. Any other mismatch is
		// caught by the equality check below. For example, new "abc123" with confirm "abc12" fails
		// on length before the mismatch message can show.
		if(rpassword==null||rpassword.equalsIgnoreCase("")){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "确认密码不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		if(rpassword.length()<6||rpassword.length()>20){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "确认密码长度为6-20位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		if(!npassword.equals(rpassword)){
			toast = Toast.makeText(HomeActivity.getInstance_2(), "两次输入的新密码不一致！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER , 0, 0);
			toast.show();
			return;
		}
		// rpassword is sent as the new password; the check above guarantees it equals npassword.
		ChangePassword(opassword,rpassword);
	}
	
    public void ChangePassword(String pswd,String npswd)
    {
        // Relies on a logged-in session, since the user's eid and userId are read from Session.
        ChangePasswordValue request = new ChangePasswordValue();
        request.setEid(Session.getInstance().getUser().getEid());
        request.setUserId(Session.getInstance().getUser().getUserId());
        request.setPassword(pswd);
        request.setNewPwd(npswd);
        String requestparam = Constant.createRequestParam("cmd=modifypassword&param=", request);
        // The dialog opens before the request is queued. Both callbacks close it first, so it goes
        // away on success, on a rejected change and on a network error.
        Base.getInstance().showProgressDialog();
        StringRequest sr = Base.getInstance().getStringPostRequest(ShopRemoteService.instance().getSiteServiceUrl(), requestparam, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Base.getInstance().closeProgressDialog();
                String json = (String) response;
                Gson gson = new Gson();
                // A body Gson cannot map, such as an empty one, makes cpresult null; the
                // callback then ends without acting on it.
                ChangePasswordResult cpresult = gson.fromJson(json, new TypeToken<ChangePasswordResult>() {
                }.getType());
                if(cpresult == null){
                    return;
                }
                
                // Only a reply whose success flag is set moves on to the success screen.
                if(cpresult.isSuccess()){
                    //修改密码请求成功
                    //转向成功页面
                    SucceedFragment.fratype = 1;   
                    Command cmd = new Command(0);
                    // The target is named by its full class name, built from Constant.PACKAGENAME.
                    cmd.getTransfer()._target_fragment_name =Constant.PACKAGENAME +".fragment.SucceedFragment";
                    // The operation controller is given the activity and the act_hm_main_content
                    // container before sendTurnFragmentCmd is called.
                    Operation.getInstance().setHandlerFragmentParam(HomeActivity.getInstance_2(), R.id.act_hm_main_content, true);
                    Operation.getInstance().sendTurnFragmentCmd(cmd);
                }else{
                    // The server's message is shown unchanged as the reason for the failure.
                    Toast toast = Toast.makeText(HomeActivity.getInstance_2(), cpresult.getMessage(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER , 0, 0);
                    toast.show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is closed first, and then the error is handed to Base together with
                // this class's TAG.
                Base.getInstance().closeProgressDialog();
                Base.getInstance().onErrorResponse(TAG,error);
            }
        });
        // Nothing is sent until the request is added to the queue; both callbacks run later, after
        // this method has returned.
        Base.getInstance().getRequestQueue().add(sr);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key triggers navigation, to HomePersonalFragment.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			Base.getInstance().goBack(HomeActivity.getInstance_2(), "HomePersonalFragment");
		}
		// Returns true for every key code, so all keys are reported as handled, not just back.
		return true;
	}

}
