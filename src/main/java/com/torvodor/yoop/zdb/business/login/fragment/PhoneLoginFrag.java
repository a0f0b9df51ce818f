/*
 * Runs the phone-number login: it restores the saved phone and password, checks them, and posts
 * them directly to the platform phoneLogin endpoint. A SUCCESS reply saves a token in a field and
 * then branches. A phone with no finished setup goes to CompleteAccountMsgActivity. One linked
 * account logs in at once through LoginPresenter.phoneLogin, and several open a chooser dialog
 * that ends in the same call. LoginPresenter reports back through showMessage or loginSucceed. The
 * token must come from a SUCCESS reply before either follow-up step runs, because both send it.
 */
package com.torvodor.yoop.zdb.business.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonParseException;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult.LoginAccountInfo;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult.LoginEqInfo;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.login.dialog.ChooseLoginAccountDialog;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.business.login.view.LoginView;
import com.torvodor.yoop.zdb.business.message.mscm.MessageSetUtil;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as LoginView for the presenter's callbacks and as the TextWatcher that shows or hides the
 * password toggle label.
 */
public class PhoneLoginFrag extends BaseFragment implements LoginView,TextWatcher {
    @BindView(R.id.login_et_account)
    EditText loginEtAccount;

    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_tv_show_password)
    TextView loginTvShowPassword;
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;

    private LoginPresenter loginPresenter;
    private PreferenceAccountInfo info;
    /**
     * Kept in a field so that loginSucceed can dismiss the account chooser once login finishes.
     */
    ChooseLoginAccountDialog dialog;

    private Call<MessageCenterRegisterResponse> registerMessageCenterCall;
    private NewLoginActivity activity;

    private Call<QuerySiteInfoResponse> eidCall;
    private Call<PhoneLoginResult> phoneLoginCall;
    private Call<LoginResponse> noPasswordCall;

    /**
     * Server token from the last SUCCESS phoneLogin reply. It is read by toCompleteAccount and
     * doNoPasswordLogin, which therefore depend on newLogin's callback having run first.
     */
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast needs the fragment to be hosted by a NewLoginActivity; it runs before
        // super.onCreate.
        activity = (NewLoginActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.frag_phone_login,null);
        ButterKnife.bind(this,view);
        // The watcher is attached as soon as the views are bound. The setText calls in initData
        // then fire onTextChanged, so the show/hide label matches the restored password.
        loginEtPassword.addTextChangedListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on every resume: it makes a new presenter bound to this view and reloads the stored
     * phone and password, replacing whatever is in the fields.
     */
    private void initData() {
        loginPresenter = new LoginPresenter(getActivity(), this);
        info = LoginUtil.getLocalAccountInfo(getActivity());
        loginEtAccount.setText(info.getLogin_phone());
        loginEtPassword.setText(info.getPhone_password());
        loginEtAccount.setSelection(loginEtAccount.getText().length());
        loginEtPassword.setSelection(loginEtPassword.getText().length());
    }

    /**
     * Same check as the login button but with isAutoLogin=true, so an invalid or empty form
     * returns control through activity.showLogin() without a toast.
     */
    public void autoLogin(){
        if(validLoginInfo(true)){
            newLogin();
        }else {
            activity.showLogin();
        }
    }

    @Override
    public void onResume() {
        // Unlike AccountLoginFrag, initData runs after super.onResume here.
        super.onResume();
        initData();
    }

    /**
     * The stored info is loaded if needed because chooseAccount hands it to the dialog.
     */
    public void newLogin(){
        if(info == null){
            info =  LoginUtil.getLocalAccountInfo(getActivity());
        }
        Map<String,String> map = new HashMap<>();
        map.put("appId","YOUR_APP_ID");
        // The request sends the field text without trimming, while validLoginInfo checked the
        // trimmed text; a phone typed with a trailing space passes the check but is sent with the
        // space.
        map.put("mobile",loginEtAccount.getText().toString());
        map.put("password",loginEtPassword.getText().toString());

        phoneLoginCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).phoneLogin(map);
        Engine.request(getActivity(), phoneLoginCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                try {
                    PhoneLoginResult loginResponse = (PhoneLoginResult)response.body();
                    // retCode must be exactly "SUCCESS"; any other value shows the server's
                    // retMsg.
                    if(loginResponse.getRetCode().equals("SUCCESS")){
                        token = loginResponse.getToken();
                        // If setup is not finished, LoginEqInfo is needed to continue in
                        // CompleteAccountMsgActivity; when it is null only an error toast is
                        // shown.
                        if(!loginResponse.isInitFinish()) {
                            //未初始化过。
                            LoginEqInfo loginEqInfo = loginResponse.getLoginEqInfo();
                            if (loginEqInfo != null) {
                                toCompleteAccount(loginEqInfo);
                            } else {
                                ToastShow.showToast(getActivity(), "返回数据异常", Toast.LENGTH_SHORT);
                            }
                        }else {
                            //初始化过。
                            List<LoginAccountInfo> accountInfos = loginResponse.getAccounts();

                            // Exactly one account logs in straight away, more than one opens the
                            // chooser, and a null or empty list shows a toast saying there is no
                            // account to log in with.
                            if(accountInfos != null && accountInfos.size()==1){
                                doNoPasswordLogin(accountInfos.get(0));
                            }else if(accountInfos != null && accountInfos.size()>1){
                                chooseAccount(accountInfos);
                            }else {
                                ToastShow.showToast(getActivity(), "无可登陆账号", Toast.LENGTH_SHORT);
                            }
                        }
                    }else {
                        ToastShow.showToast(getActivity(), loginResponse.getRetMsg(), Toast.LENGTH_SHORT);
                    }
                } catch (JsonParseException e) {
                    ToastShow.showToast(getActivity(), "操作失败！", Toast.LENGTH_SHORT);
                }
                // Runs after every reply handled here, whether success or failure, and hands
                // control back to the host's login UI.
                activity.showLogin();

            }
        });

    }

    /**
     * Both the chooser and the single-account branch end in doNoPasswordLogin. The saved info is
     * passed in as well so the dialog can use it.
     */
    private void chooseAccount(List<LoginAccountInfo> accountInfos){
        dialog = new ChooseLoginAccountDialog(getActivity(), accountInfos, new ChooseLoginAccountDialog.OnChooseAccount() {
            @Override
            public void onChoose(LoginAccountInfo accountInfo) {
                doNoPasswordLogin(accountInfo);
            }
        },info);
        dialog.show();
    }

    private void toCompleteAccount(LoginEqInfo loginEqInfo){
        Intent intent = new Intent(getActivity() , CompleteAccountMsgActivity.class);
        // Sends the setup details, the phone and password as typed, and the token, so the next
        // screen can finish setup without logging in again.
        intent.putExtra("key_complete_success",loginEqInfo);
        intent.putExtra("login_name",loginEtAccount.getText().toString());
        intent.putExtra("token",token);
        intent.putExtra("password",loginEtPassword.getText().toString());
        getActivity().startActivity(intent);
    }

    private void doNoPasswordLogin(LoginAccountInfo accountInfo) {
        Base.getInstance().showProgressDialog(getActivity());
        // The account's eid string must parse as an int, otherwise Integer.valueOf throws
        // NumberFormatException. The progress dialog opened just above stays open until
        // showMessage or loginSucceed is called.
        loginPresenter.phoneLogin(Integer.valueOf(accountInfo.getEid()), accountInfo.getLoginName(), accountInfo.getMobileNo(),token,loginEtPassword.getText().toString().trim(), "yoop", false);

    }




    /**
     * Stores the session user's eid with the trimmed phone and password under the flag "phone",
     * through LoginUtil.
     */
    private void saveAccountInfo(){
        PreferenceAccountInfo info = new PreferenceAccountInfo();
        info.setEid(Session.getInstance().getUser().getEid()+"");
        info.setFlag("phone");
        info.setLogin_phone(loginEtAccount.getText().toString().trim());
        info.setPhone_password(loginEtPassword.getText().toString().trim());
        LoginUtil.SaveLocalAccountInfo(info,getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The show/hide label is visible only while the password field is not empty.
        if(s.length() > 0){
            loginTvShowPassword.setVisibility(View.VISIBLE);
        }else {
            loginTvShowPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.login_tv_show_password,R.id.login_btn_login})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.login_tv_show_password:
                // The label text holds the toggle state: "显示" (show) flips to "隐藏" (hide) and the
                // password becomes readable, and tapping again masks it. The cursor is put back at
                // the end after each change of input type.
                String label = loginTvShowPassword.getText().toString().trim();
                loginTvShowPassword.setText("显示".equals(label) ? "隐藏" : "显示");
                if ("隐藏".equals(loginTvShowPassword.getText().toString().trim())) {
                    loginEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                } else {
                    loginEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                }
                break;
            case R.id.login_btn_login:
                if(validLoginInfo(false)){
                    newLogin();
                }else {
                    activity.showLogin();
                }
                break;
        }
    }


    /**
     * Checks in order: a non-empty phone, then a non-empty password, then the phone format through
     * StringUtil.isMobileNO. Only the first failure is reported. In auto mode nothing is shown,
     * and since isValid is set to true only in the final branch the result is still false. For
     * example, an empty phone during autoLogin returns false with no toast.
     */
    private boolean validLoginInfo(boolean isAutoLogin) {
        boolean isValid = false;
        String phoneNumber = loginEtAccount.getText().toString().trim();
        String password = loginEtPassword.getText().toString().trim();
        if (phoneNumber.isEmpty() == true) {
            if(!isAutoLogin){
                ToastShow.showToast(getActivity(), "手机号码不能为空!", Toast.LENGTH_SHORT);
                return isValid;
            }
        } else if (password.isEmpty() == true) {
            if(!isAutoLogin){
                ToastShow.showToast(getActivity(), "密码不能为空!", Toast.LENGTH_SHORT);
                return isValid;
            }
        } else if (StringUtil.isMobileNO(phoneNumber) == false) {
            if(!isAutoLogin){
                ToastShow.showToast(getActivity(), "请输入正确的手机号码!", Toast.LENGTH_SHORT);
                return isValid;
            }
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void closeDialog(){
        // Dismisses only when a chooser was created and is still on screen, so this is harmless
        // after the one-account path.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        // Closes the progress dialog opened in doNoPasswordLogin before the presenter's message is
        // shown.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(),message, Toast.LENGTH_SHORT);
    }

    @Override
    public void loginSucceed() {
        Base.getInstance().closeProgressDialog();
        // Sends the message-center registration before leaving the screen.
        MessageSetUtil.sendMessageYoopRPCRequest(getActivity(),registerMessageCenterCall);
        if(getActivity() != null) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
        }
        // The steps run in order: go to HomeActivity, hand back to the host through the cached
        // activity, dismiss the chooser, and finish the host last. Each step that needs the
        // context checks getActivity() for null in case the fragment was detached.
        activity.showLogin();
        closeDialog();
        if(getActivity() != null) {
            getActivity().finish();
        }
    }
}
