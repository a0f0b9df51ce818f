/*
 * Collects the enterprise name and contact name after phone registration and submits them with the
 * token from the fragment arguments. When no password was set, a successful submit opens the login
 * screen with the phone number pre-filled in the "user" preferences. Otherwise it logs in by phone
 * and password and opens CompleteAccountMsgActivity with the returned eq info, token and password.
 * The password is empty unless setPassword was called beforehand, and that value alone selects
 * between the two paths.
 */
package com.torvodor.yoop.zdb.business.register.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.business.register.result.SubmitInfoResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.ui.ToastShow;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterSetNamesFragment extends BaseFragment {

    @BindView(R.id.et_vender_name)
    EditText et_vender_name;
    @BindView(R.id.register_et_contactor_name)
    EditText registerEtContactorName;
    @BindView(R.id.register_btn_register)
    Button registerBtnRegister;

    /**
     * Both calls are kept so onDestroy can cancel any request still in flight.
     */
    private Call<SubmitInfoResponse> submitCall;
    private Call<PhoneLoginResult> phoneLoginCall;

    private String token = "";
    /**
     * Stays empty unless setPassword runs. An empty value sends submit success to the login screen
     * instead of auto-login.
     */
    private String password = "";
    private String phoneNum = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Bundle.getString returns null when a key is missing, which replaces the empty defaults
        // with null.
        phoneNum = getArguments().getString("phoneNum");
        token = getArguments().getString("token");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout root gets no parent layout params; the
        // container argument is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fra_register_set_vendername_and_contactor, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        if (submitCall != null) {
            submitCall.cancel();
        }
        if (phoneLoginCall != null) {
            phoneLoginCall.cancel();
        }
        super.onDestroy();
    }


    @OnClick(R.id.register_btn_register)
    public void onClick() {
        String venderName = et_vender_name.getText().toString();
        String contactor = registerEtContactorName.getText().toString();
        // If either field is blank, the request is not sent.
        if (StringUtil.isBlank(venderName) || StringUtil.isBlank(contactor)) {
            ToastShow.showToast(getActivity(), "企业名称或者联系人为空", Toast.LENGTH_SHORT);
        } else {
            submitRegisterInfo(venderName, contactor);
        }
    }

    private void submitRegisterInfo(String venderName, String contactor) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("eqName", venderName);
        map.put("contactName", contactor);
        map.put("password", password);

        submitCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).submitRegisterMsg(map);

        Engine.request(getContext(), submitCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                try {
                    SubmitInfoResponse result = (SubmitInfoResponse) response.body();
                    // Only the exact code "SUCCESS" counts as success. Any other code shows the
                    // server's retMsg.
                    if (result.getRetCode().equals("SUCCESS")) {
                        // Example: with setPassword("abc") called first, this goes to autoLogin.
                        // With no call, password is "" and the login screen opens.
                        if (password.isEmpty()) {//没有密码--->跳转登录界面

                            skipToLoginActivity();
                        } else {//有密码--->自动登陆
                            autoLogin();
                        }
                    } else {
                        ToastShow.showToast(getActivity(), result.getRetMsg(), Toast.LENGTH_SHORT);
                    }
                } catch (JsonParseException e) {
                    ToastShow.showToast(getActivity(), "操作失败！", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private void skipToLoginActivity() {
        // These are the application's "user" preferences, written with an empty phone_password and
        // flag "phone". apply is asynchronous, so the write may finish after NewLoginActivity
        // starts.
        SharedPreferences preferences = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("phone_login", phoneNum);//进入应用时指定帐号
        editor.putString("phone_password", "");
        editor.putString("flag", "phone");
        editor.apply();

        getActivity().startActivity(new Intent(getActivity(), NewLoginActivity.class));
    }

    /**
     * Must be called before the register button is tapped for the auto-login path to be taken.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Logs in with the registered mobile number and the password that was set. On success it
     * forwards the returned eq info to the account-completion screen.
     */
    private void autoLogin() {
        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");
        map.put("mobile", phoneNum);
        map.put("password", password);

        phoneLoginCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).phoneLogin(map);
        Engine.request(getContext(), phoneLoginCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                PhoneLoginResult loginResponse = (PhoneLoginResult) response.body();
                if (loginResponse.getRetCode().equals("SUCCESS")) {
                    // The token returned by login replaces the registration token, so
                    // toCompleteAccount forwards the new one.
                    token = loginResponse.getToken();
                    PhoneLoginResult.LoginEqInfo loginEqInfo = loginResponse.getLoginEqInfo();
                    toCompleteAccount(loginEqInfo);
                } else {
                    Toast toast = Toast.makeText(getActivity(), loginResponse.getRetMsg(), Toast.LENGTH_SHORT);
                    // The failure message is shown centred on screen.
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    private void toCompleteAccount(PhoneLoginResult.LoginEqInfo loginEqInfo) {
        Intent intent = new Intent(getActivity(), CompleteAccountMsgActivity.class);
        // RegisterInfoSuccessFragment reads its eq info from its arguments under this same key.
        intent.putExtra("key_complete_success", loginEqInfo);
        intent.putExtra("login_name", phoneNum);
        intent.putExtra("token", token);
        intent.putExtra("password", password);
        getActivity().startActivity(intent);
    }
}
