/*
 * Runs the account-style login screen: it restores the last saved enterprise ID, account name and
 * password into three fields, checks that none is empty, and asks LoginPresenter to log in. The
 * host, which must be a NewLoginActivity, can start the same check without toasts through
 * atuoLogin(). LoginPresenter reports back through the LoginView callbacks: showMessage for an
 * error, loginSucceed to go to HomeActivity. The progress dialog opened in login() is closed only
 * by those two callbacks. Each onResume rebuilds the presenter and reloads the fields from stored
 * account info, so edits not yet sent are replaced by the saved values.
 */
package com.torvodor.yoop.zdb.business.login.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseFragment;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.business.login.view.LoginView;
import com.torvodor.yoop.zdb.business.message.mscm.MessageSetUtil;
import com.torvodor.yoop.zdb.business.persional.SaveComanyKeyActivity;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;

import retrofit2.Call;

/**
 * Acts as both the LoginView that LoginPresenter reports to and the TextWatcher on the password
 * field.
 */
public class AccountLoginFrag extends BaseFragment implements LoginView,TextWatcher{

    @BindView(R.id.rl_eid)
    RelativeLayout rl_eid;
    @BindView(R.id.login_et_eid)
    EditText loginEtEid;
    @BindView(R.id.login_iv_setting)
    ImageView loginIvSetting;
    @BindView(R.id.login_et_account)
    EditText loginEtAccount;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_tv_show_password)
    TextView loginTvShowPassword;
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;

    private Call<MessageCenterRegisterResponse> registerMessageCenterCall;
    private LoginPresenter loginPresenter;
    private Call<QuerySiteInfoResponse> eidCall;
    private Call<LoginResponse> loginCall;
    private PreferenceAccountInfo info;
    /**
     * Host activity cached in onCreate; it is used instead of getActivity() when control must go
     * back to the login UI, including after the host has been told to finish.
     */
    private NewLoginActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The cast runs before super.onCreate and needs the fragment to be attached to a
        // NewLoginActivity, otherwise it throws ClassCastException.
        activity = (NewLoginActivity) getActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.frag_account_login,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The watcher is attached here, before onResume, so the setText calls in initData also
        // fire onTextChanged and the show/hide label follows the restored password.
        loginEtPassword.addTextChangedListener(this);
    }

    /**
     * Called on every resume: it makes a new LoginPresenter bound to this view and caches the
     * stored PreferenceAccountInfo in info, which login() falls back on.
     */
    private void initData() {
        loginPresenter = new LoginPresenter(getActivity(), this);
        info = LoginUtil.getLocalAccountInfo(getActivity());
        loginEtEid.setText(info.getEid());
        loginEtAccount.setText(info.getAccountName());
        loginEtPassword.setText(info.getAcc_password());
        // Moves each cursor to the end of the restored text so typing continues after it rather
        // than before it.
        loginEtEid.setSelection(loginEtEid.getText().length());
        loginEtAccount.setSelection(loginEtAccount.getText().length());
        loginEtPassword.setSelection(loginEtPassword.getText().length());
    }

    /**
     * Silent form of the login-button path: the check passes isAuto=true, so no toast appears.
     * When a field is empty it calls activity.showLogin() and does not call login().
     */
    public void atuoLogin(){
        String mEid = loginEtEid.getText().toString().trim();
        String mPassword = loginEtPassword.getText().toString().trim();
        String mAccount = loginEtAccount.getText().toString().trim();
        if(isPassCheckUserInfo(mEid,mPassword,mAccount,true)){
            login();
        }else {
            activity.showLogin();
        }
    }


    @OnClick({R.id.rl_eid, R.id.login_iv_setting, R.id.login_tv_show_password,R.id.login_btn_login})
    public void onClick(View view) {
        switch (view.getId()) {
            // The enterprise-ID row and the settings icon both open SaveComanyKeyActivity; the
            // fields are read again from storage when this fragment resumes afterwards.
            case R.id.rl_eid:
            case R.id.login_iv_setting:
                startActivity(new Intent(getActivity(), SaveComanyKeyActivity.class));

                break;
            case R.id.login_tv_show_password:
                // The label text is the only record of the toggle state. "显示" (show) becomes "隐藏"
                // (hide) and the other way round, and the field's input type is then chosen from
                // the new label. So after the first tap on "显示" the password is shown in plain
                // text and the label offers to hide it.
                String label = loginTvShowPassword.getText().toString().trim();
                loginTvShowPassword.setText("显示".equals(label) ? "隐藏" : "显示");
                if ("隐藏".equals(loginTvShowPassword.getText().toString().trim())) {
                    loginEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Putting the cursor at the end again after the input type changes keeps it
                    // after the last character.
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                } else {
                    loginEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                }
                break;
            case R.id.login_btn_login:
                // Values are trimmed before the check, so input made only of spaces counts as
                // empty.
                String mEid = loginEtEid.getText().toString().trim();
                String mPassword = loginEtPassword.getText().toString().trim();
                String mAccount = loginEtAccount.getText().toString().trim();
                if(isPassCheckUserInfo(mEid,mPassword,mAccount,false)){
                    login();
                }else {
                    activity.showLogin();
                }
                break;
        }
    }


    /**
     * Returns true only when eid, password and account are all non-empty after trimming. Fields
     * are checked in that order and only the first missing one is reported, for example a blank
     * eid with a blank password shows only the eid toast. With isAuto set no toast is shown, and
     * the result is the same.
     */
    private boolean isPassCheckUserInfo(String mEid, String mPassword, String mAccount,boolean isAuto) {
        boolean isPass = false;
        if(TextUtils.isEmpty(mEid) || TextUtils.isEmpty(mPassword) || TextUtils.isEmpty(mAccount)){
            if(TextUtils.isEmpty(mEid)){
                isPass = false;
                if(!isAuto){
                    ToastShow.showToast(getActivity(),"请设置企业ID！", Toast.LENGTH_SHORT);
                }
            }else if(TextUtils.isEmpty(mPassword)){
                isPass = false;
                if(!isAuto){
                    ToastShow.showToast(getActivity(),"请输入密码！", Toast.LENGTH_SHORT);
                }
            }else if(TextUtils.isEmpty(mAccount)){
                isPass = false;
                if(!isAuto){
                    ToastShow.showToast(getActivity(),"请输入账号！", Toast.LENGTH_SHORT);
                }
            }
        }else {
            isPass = true;
        }
        return isPass;
    }

    /**
     * Public entry point that either click path may call. If info was not loaded yet it is read
     * now, so that blank fields can fall back to the stored values.
     */
    public void login() {
        if(info == null){
            info =  LoginUtil.getLocalAccountInfo(getActivity());
        }
        // The caller must know that this dialog stays open until LoginPresenter calls showMessage
        // or loginSucceed.
        Base.getInstance().showProgressDialog(getActivity());
        String mEid = loginEtEid.getText().toString().trim();
        // The blank-field fallbacks can take effect only when login() is called without the
        // emptiness check first, because both click paths reject blank fields before getting here.
        if (StringUtil.isBlank(mEid)) {
            mEid = info.getEid();
        }

        String mPassword = loginEtPassword.getText().toString().trim();
        if (StringUtil.isBlank(mPassword)) {
            mPassword = info.getAcc_password();
        }

        String mAccount = loginEtAccount.getText().toString().trim();
        if (StringUtil.isBlank(mAccount)) {
            mAccount = info.getAccountName();
        }
        // The eid must be a decimal string that fits in an int, because Integer.valueOf throws
        // NumberFormatException for anything else, for example "12a".
        loginPresenter.accountLogin(Integer.valueOf(mEid), mAccount, mPassword, "yoop", false);
    }

    /**
     * Builds a fresh record from the session user's eid and userId together with the account and
     * password now in the fields, marks it with the flag "account", and stores it through
     * LoginUtil.
     */
    private void saveAccountInfo() {
        PreferenceAccountInfo info = new PreferenceAccountInfo();
        info.setEid(Session.getInstance().getUser().getEid() + "");
        info.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
        info.setFlag("account");
        info.setAccountName(loginEtAccount.getText().toString().trim());
        info.setAcc_password(loginEtPassword.getText().toString().trim());
        LoginUtil.SaveLocalAccountInfo(info, getActivity());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The show/hide label is visible only while the password field contains at least one
        // character.
        if (s.length() > 0) {
            loginTvShowPassword.setVisibility(View.VISIBLE);
        } else {
            loginTvShowPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onResume() {
        // initData runs before super.onResume here, so the fields are refilled on every return to
        // this screen.
        initData();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showMessage(String message) {
        // Closes the progress dialog that login() opened before the message toast is shown.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(getActivity(), message, Toast.LENGTH_SHORT);
    }

    @Override
    public void loginSucceed() {
        Base.getInstance().closeProgressDialog();
        // Sends the message-center registration request before leaving the screen.
        MessageSetUtil.sendMessageYoopRPCRequest(getActivity(), registerMessageCenterCall);
        // getActivity() can be null if the fragment was detached while the request was running; in
        // that case no navigation happens.
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), HomeActivity.class));
            getActivity().finish();
        }

        // Uses the cached activity, so this call happens even when getActivity() returned null
        // above.
        activity.showLogin();
    }
}
