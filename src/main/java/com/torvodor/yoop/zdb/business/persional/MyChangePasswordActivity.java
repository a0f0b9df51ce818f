/*
 * Screen where the signed-in user changes their password. onCreate inflates the layout, binds the
 * views through ButterKnife and then runs init. init reads the stored account type and wires the
 * header back button and the show-password checkbox. A tap on the confirm button runs confirm,
 * which checks the three fields in a fixed order. Only when every check passes does ChangePassword
 * send the request, and a successful response opens SucceedActivity.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;

import retrofit2.Call;

/**
 * 更改密码
 */
public class MyChangePasswordActivity extends BaseActivity{
	public final String TAG = "MyChangePasswordFragment";

	@BindView(R.id.header)
	Header mHeader;

	@BindView(R.id.frm_mychangepassword_edittext_opassword)
	ClearEditText edittext_opassword;
	@BindView(R.id.frm_mychangepassword_edittext_npassword)
	ClearEditText edittext_npassword;
	@BindView(R.id.frm_mychangepassword_edittext_rpassword)
	ClearEditText edittext_rpassword;
	@BindView(R.id.frm_mychangepassword_button_confirm)
	Button frm_mychangepassword_button_confirm;
	@BindView(R.id.frm_img_show_password)
	CheckBox frm_img_show_password;


	/**
	 * Sent to the server as a short. getLoginType sets it to 1 when the stored account flag is
	 * "account" and to 2 for any other flag, so the default of 1 only holds until init runs.
	 */
	private int loginType = 1;//账号类型(1.用户名登录或手机号)
	/**
	 * Filled by ChangePassword from the session user just before each request.
	 */
	private String mobile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frm_mychangepassword);
		// Binding must follow setContentView so the ids can be found in the inflated layout, and
		// init must follow binding because it uses the bound views.
		ButterKnife.bind(this);
		init();
	}

	private void getLoginType() {
		PreferenceAccountInfo login = LoginUtil.getLocalAccountInfo(this);
		// Any flag other than exactly "account" counts as type 2.
		if(login.getFlag().equals("account"))
			loginType = 1;
		else
			loginType = 2;
	}
	
	public void init() {
		getLoginType();
		// Only the left header button is handled; it closes the screen and nothing is sent.
		mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
			@Override
			public void onButtonClick(int clickButton) {
				switch (clickButton) {
					case Header.BUTTON_LEFT: // 返回
						finish();
						break;
					default:
						break;
				}
			}
		});

		// Switches all three fields between plain and masked text together, so their visibility
		// always matches the checkbox.
		frm_img_show_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					edittext_opassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					// Changing the input type can move the cursor, so each field puts it back at
					// the end of its current text.
					edittext_opassword.setSelection(edittext_opassword.getText().toString().length());
					edittext_npassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					edittext_npassword.setSelection(edittext_npassword.getText().toString().length());
					edittext_rpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					edittext_rpassword.setSelection(edittext_rpassword.getText().toString().length());
				}else {
					// Masked mode combines the text class with the password variation.
					edittext_opassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edittext_opassword.setSelection(edittext_opassword.getText().toString().length());
					edittext_npassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edittext_npassword.setSelection(edittext_npassword.getText().toString().length());
					edittext_rpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					edittext_rpassword.setSelection(edittext_rpassword.getText().toString().length());
				}
			}
		});
		
	}


	@Override
	public void onResume() {
		super.onResume();
	}
	
 
	/**
	 * 设置确定按钮
	 * 
	 * @param v
	 */
	@OnClick(R.id.frm_mychangepassword_button_confirm)
	public void confirm(View v){
		// All three values are trimmed first, so leading and trailing spaces are dropped and the
		// later space checks only catch spaces inside the text. For example " abc123 " becomes
		// "abc123" and passes, while "abc 123" is rejected.
		String opassword = edittext_opassword.getText().toString().trim();
		String npassword = edittext_npassword.getText().toString().trim(); 
		String rpassword = edittext_rpassword.getText().toString().trim(); 
		// Checks run in order and stop at the first failure, so one tap shows at most one centred
		// toast.
		Toast toast;
		if(StringUtil.isBlank(opassword)){
			toast = Toast.makeText(this, "原密码不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if((StringUtil.getZHCount(opassword)>0) || opassword.contains(" ")){
			toast = Toast.makeText(this, "原密码不能包含中文和空格！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(opassword.length()<6 || opassword.length()>20){
			toast = Toast.makeText(this, "原密码长度为6-20位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(npassword==null||npassword.equalsIgnoreCase("")){
			toast = Toast.makeText(this, "新密码不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(StringUtil.getZHCount(npassword)>0 || npassword.contains(" ")){
			toast = Toast.makeText(this, "新密码不能包含中文和空格！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(npassword.length()<6 || npassword.length()>20){
			toast = Toast.makeText(this, "新密码长度为6-20位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(rpassword==null||rpassword.equalsIgnoreCase("")){
			toast = Toast.makeText(this, "确认密码不能为空！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(rpassword.length()<6 || rpassword.length()>20){
			toast = Toast.makeText(this, "确认密码长度为6-20位！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else if(!npassword.equals(rpassword)) {
			toast = Toast.makeText(this, "两次输入的新密码不一致！", Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}else{
			// Passing rpassword here is the same as passing npassword, since the branch above has
			// proved them equal.
			ChangePassword(opassword,rpassword);
		}
	}

	public void ChangePassword(String pswd,String npswd) {
		// The phone number comes from the current session user and is sent together with the login
		// type and both passwords.
		mobile = Session.getInstance().getUser().getMobilePhone().isEmpty()?"":
				Session.getInstance().getUser().getMobilePhone();
		Call<BaseNewResponse> call = Engine.getRetrofitMGInstance().create(MgMineService.class).changePassword
				((short) loginType,mobile,pswd,npswd);

		// The request runs asynchronously. Only a response whose isSuccess is true opens the
		// success screen, with the extra marking a password change.
		call.enqueue(new HttpCallback<BaseNewResponse>() {
			@Override
			public void onSuccess(BaseNewResponse response) {
				if(response.isSuccess()){
					Intent intent = new Intent(MyChangePasswordActivity.this,SucceedActivity.class);
					intent.putExtra("key_modify",SucceedActivity.FLAG_MODIFY_PASSWORD);
					startActivity(intent);
				}
			}

			@Override
			public void onFail(String message) {
				// The failure message from the callback is shown to the user as it is.
				Toast.makeText(MyChangePasswordActivity.this, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
