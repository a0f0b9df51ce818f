/*
 * Lets a user who has already passed SMS verification set a new login password, then logs them in
 * with it. The phone number, enterprise id and SMS code arrive in an Intent extra and are kept in
 * fields. Once the two password boxes pass local checks, the reset request goes out. On success, a
 * phone login runs with the same password. Depending on that login's reply, the flow goes to
 * account completion, straight to a server lookup for a single account, or to a dialog to pick one
 * of several. It ends in a password-free login through LoginPresenter, whose LoginView callbacks
 * close the progress dialog and open the home screen.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.analysis.request.FindPasswordByPhoneBean;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.CompleteAccountMsgActivity;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.bean.PhoneLoginResult;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.login.dialog.ChooseLoginAccountDialog;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.business.login.view.LoginView;
import com.torvodor.yoop.zdb.business.message.mscm.MessageSetUtil;
import com.torvodor.yoop.zdb.model.FileServiceRequest;
import com.torvodor.yoop.zdb.model.common.RetrievePasswordSetPasswordValue;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GetSiteInfoService;
import com.torvodor.yoop.zdb.rpc.service.MineService;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.zdb.common.storage.entity.ServerInfo;
import com.torvodor.zdb.common.storage.impl.ServerStorage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * <p/>
 * 重置密码
 */
public class RetrievePasswordSetPasswordActivity extends BaseActivity implements
        View.OnClickListener, LoginView {

    @BindView(R.id.frm_retrieve_new_psd)
    ClearEditText act_login_et_password;//输入密码
    @BindView(R.id.frm_retrieve_new_psd_again)
    ClearEditText act_forget_password_et_login_code;//再次输入密码
    @BindView(R.id.img_control_see_password)
    CheckBox img_control_see_password;//复选框
    @BindView(R.id.frm_set_psd)
    Button frm_set_psd;//"确定"
    @BindView(R.id.header)
    Header mHeader;//头标题

    /**
     * Locally saved account info, read once in init and handed to the account chooser dialog.
     */
    private PreferenceAccountInfo info;
    /**
     * Stays -1 unless getParams_2 finds the extra; it is copied onto the reset request bean.
     */
    private int _eid = -1;
    String _phone;//手机号
    /**
     * SMS code from the previous step, sent with the reset request; null if no extra was passed.
     */
    String _code;

    Call<BaseNewResponse> retrivePasswordCall;//重置登录密码
    Call<PhoneLoginResult> phoneLoginCall;//账号登录
    Call<LoginResponse> noPasswordLogin;//账号免密登录
    private Call<QuerySiteInfoResponse> eidCall;//根据eid获取服务器地址
    private LoginPresenter loginPresenter;
    private Call<MessageCenterRegisterResponse> registerMessageCenterCall;//注册企业/角色/个人到消息中心

    /**
     * Set only by a successful reply in newLogin, then read by toCompleteAccount and
     * doNoPasswordLogin, so those steps must run after that reply.
     */
    private String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frm_forget_password_set_value);
        ButterKnife.bind(this);
        // init reads the bound views, so ButterKnife.bind must run first.
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void init() {
        info = LoginUtil.getLocalAccountInfo(this);
        //标题初始化
        mHeader.setHeaderClickListener(new Header.OnHeaderButtonClickListener() {
            @Override
            public void onButtonClick(int clickButton) {
                switch (clickButton) {//返回finish
                    case Header.BUTTON_LEFT:
                        finish();
                        break;
                }
            }
        });
        frm_set_psd.setOnClickListener(this);//"确定"
        //选择框切换可见或不可见
        img_control_see_password.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both boxes switch together so they always share one visibility, and each caret
                // is put back at the end of its text after the type change.
                if (isChecked) {//全部可见
                    act_login_et_password.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    act_login_et_password.setSelection(act_login_et_password.getText().toString().length());

                    act_forget_password_et_login_code.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    act_forget_password_et_login_code.setSelection(act_forget_password_et_login_code.getText().toString().length());
                } else {//全部不可见
                    // Hidden mode sets the text class together with the password variation, while
                    // visible mode above sets the variation alone.
                    act_login_et_password.setInputType(
                            InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    act_login_et_password.setSelection(act_login_et_password.getText().toString().length());

                    act_forget_password_et_login_code.setInputType(
                            InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    act_forget_password_et_login_code.setSelection(act_forget_password_et_login_code.getText().toString().length());
                }

            }
        });
        // Runs last; if the Intent has no extra, _phone and _code stay null and _eid stays -1.
        getParams_2();
    }

    private void getParams_2() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The value is stored under key_rpsp; a missing key gives null and leaves the fields
            // untouched.
            RetrievePasswordSetPasswordValue rpspv = (RetrievePasswordSetPasswordValue) bundle
                    .getSerializable("key_rpsp");
            if (rpspv != null) {
                _phone = rpspv.getPhoneNumber();
                _eid = rpspv.getEid();
                _code = rpspv.getSmsCode();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frm_set_psd:
                // Nothing is sent unless validatePSD passes; only the first box's text is sent,
                // since validation already made both boxes equal.
                if (validatePSD()) {
                    final String phoneNumber = _phone;
                    final String password = act_login_et_password.getText().toString();
                    setNewPassword(phoneNumber, password);
                }
                break;
        }
    }

    /**
     * 重置登录密码
     *
     * @param phone
     * @param newPwd
     */
    private void setNewPassword(String phone, String newPwd) {
        FindPasswordByPhoneBean request = new FindPasswordByPhoneBean();
        request.setMobilePhone(phone);//手机号
        request.setNewPwd(newPwd);//新密码
        request.setEid(_eid);
        request.setSmsCode(_code);
        final String phoneNumber = phone;
        // The call object is kept in a field and handed to Engine.request, which delivers the
        // reply to onSeccess below.
        retrivePasswordCall = Engine.getRetrofitCutsMGInstance().create(MineService.class)
                .retrivePassword(request.getMobilePhone(), request.getSmsCode(), request.getNewPwd());
        Engine.request(this, retrivePasswordCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(retrofit2.Response<T> response) {
                // The body is cast to BaseNewResponse, the type this call was built with.
                BaseNewResponse cpresult = (BaseNewResponse) response.body();
                // On success the new password is used at once to log in; otherwise the server's
                // retMsg is shown and the user stays on this screen to retry.
                if (cpresult.isSuccess()) {
                    ToastShow.showToast(RetrievePasswordSetPasswordActivity.this, phoneNumber + "关联的企业，登录密码已修改", Toast.LENGTH_SHORT);
                    newLogin();
                } else {
                    ToastShow.showToast(RetrievePasswordSetPasswordActivity.this, cpresult.getRetMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 账号登录
     */
    public void newLogin() {
        // Logs in with _phone and the password still in the first box, so that box must keep its
        // text between the reset reply and this call.
        Map<String, String> map = new HashMap<>();
        map.put("appId", "YOUR_APP_ID");//appId
        map.put("mobile", _phone);//账号
        map.put("password", act_login_et_password.getText().toString());//密码
        phoneLoginCall = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).phoneLogin(map);
        Engine.request(this, phoneLoginCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(retrofit2.Response<T> response) {
                PhoneLoginResult loginResponse = (PhoneLoginResult) response.body();
                // Only the literal retCode SUCCESS counts; any other code shows retMsg and stops
                // the flow.
                if (loginResponse.getRetCode().equals("SUCCESS")) {
                    token = loginResponse.getToken();
                    // isInitFinish false sends the user to complete account info; true means the
                    // returned accounts can be logged into.
                    if (!loginResponse.isInitFinish()) {
                        //跳转完善信息界面
                        PhoneLoginResult.LoginEqInfo loginEqInfo = loginResponse.getLoginEqInfo();
                        toCompleteAccount(loginEqInfo);
                    } else {
                        //完善信息已经完成,跳转首页
                        List<PhoneLoginResult.LoginAccountInfo> accountInfos = loginResponse.getAccounts();
                        // One account goes straight to the server lookup, several open a chooser,
                        // and a null or empty list leads nowhere further.
                        if (accountInfos != null && accountInfos.size() == 1) {
                            getSiteInfo(accountInfos.get(0));//根据eid获取服务器地址
                        } else if (accountInfos != null && accountInfos.size() > 1) {
                            chooseAccount(accountInfos);//选择登录企业
                        }
                    }
                } else {
                    ToastShow.showToast(RetrievePasswordSetPasswordActivity.this, loginResponse.getRetMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * 选择登录企业
     *
     * @param accountInfos
     */
    private void chooseAccount(List<PhoneLoginResult.LoginAccountInfo> accountInfos) {
        // The chosen account takes the same getSiteInfo path as a single account; info is passed
        // along with the list.
        ChooseLoginAccountDialog dialog = new ChooseLoginAccountDialog(this, accountInfos, new ChooseLoginAccountDialog.OnChooseAccount() {
            @Override
            public void onChoose(final PhoneLoginResult.LoginAccountInfo accountInfo) {
                getSiteInfo(accountInfo);//根据eid获取服务器地址
            }
        }, info);
        dialog.show();
    }

    /**
     * 跳转完善信息界面
     *
     * @param loginEqInfo
     */
    private void toCompleteAccount(PhoneLoginResult.LoginEqInfo loginEqInfo) {
        Intent intent = new Intent(this, CompleteAccountMsgActivity.class);
        // The next screen gets the login info, the phone, the token from newLogin and the plain
        // password, so it can carry on the login.
        intent.putExtra("key_complete_success", loginEqInfo);
        intent.putExtra("login_name", _phone);
        intent.putExtra("token", token);
        intent.putExtra("password", act_login_et_password.getText().toString());
        startActivity(intent);
    }

    /**
     * 根据eid获取服务器地址
     */
    private void getSiteInfo(final PhoneLoginResult.LoginAccountInfo accountInfo) {
        final FileServiceRequest request = new FileServiceRequest();
        // getEid is a string and must parse as an int, or parseInt throws NumberFormatException
        // before any request is made.
        request.setEid(Integer.parseInt(accountInfo.getEid()));
        HttpDataInterface dataInterface = new HttpDataInterface() {
            @Override
            public void onSeccess(Object object) {
                // The callback ignores its argument and reads server A back from
                // ShopServerStorage; it stops when that entry is missing or is still the default
                // app server.
                ServerInfo serverInfo = ShopServerStorage.instance().getServer("A");
                //具备有效的服务器地址
                if (serverInfo == null || ServerStorage.isDefaultAppServer(serverInfo)) {
                    return;
                }
                doNoPasswordLogin(accountInfo);//执行免密登录
            }

            @Override
            public void onFail(String error) {
            }
        };
        String requestJson = new Gson().toJson(request);
        eidCall = Engine.getRetrofitEidInstance().create(GetSiteInfoService.class).querySiteInfoByEid(requestJson);
        FileServiceUtil.querySiteByEid(this, eidCall, request, dataInterface);
    }

    /**
     * 执行免密登录
     *
     * @param accountInfo
     */
    private void doNoPasswordLogin(PhoneLoginResult.LoginAccountInfo accountInfo) {
        // The progress dialog opened here is closed in showMessage or loginSucceed, the LoginView
        // callbacks this activity passes to the presenter.
        Base.getInstance().showProgressDialog(this);
        loginPresenter = new LoginPresenter(this, this);
        // The password is trimmed here but not in newLogin; validatePSD rejects spaces, so both
        // send the same text.
        loginPresenter.phoneLogin(Integer.valueOf(accountInfo.getEid()), accountInfo.getLoginName(), accountInfo.getMobileNo(), token, act_login_et_password.getText().toString().trim(), "yoop", false);
    }

    /**
     * 保存账号data
     */
    private void saveAccountInfo() {
        PreferenceAccountInfo account = new PreferenceAccountInfo();
        account.setEid(Session.getInstance().getUser().getEid() + "");
        account.setFlag("phone");
        account.setLogin_phone(_phone);
        account.setPhone_password(act_login_et_password.getText().toString());
        LoginUtil.SaveLocalAccountInfo(account, this);
    }

    /**
     * 验证密码
     *
     * @return
     */
    private boolean validatePSD() {
        // Checks run in order, and the first failure shows its toast and returns false. For
        // example, 'abc12' has no Chinese and no spaces but has length 5, so it fails the 6-20
        // rule. 'abc123' with confirm 'abc124' passes the length check but fails the match. An
        // empty confirm box shows the same mismatch message.
        boolean flag = false;
        String pswd = act_login_et_password.getText().toString();
        String v_pswd = act_forget_password_et_login_code.getText().toString();
        if (pswd == null || "".equals(pswd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (StringUtil.getZHCount(pswd) > 0 || pswd.contains(" ")) {
            Toast.makeText(this, "密码不能包含中文和空格", Toast.LENGTH_SHORT).show();
        } else if (pswd.length() < 6 || pswd.length() > 20) {
            Toast.makeText(this, "密码长度为6-20位！", Toast.LENGTH_SHORT).show();
        } else if (v_pswd == null || "".equals(v_pswd)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else if (!pswd.equals(v_pswd)) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
        }
        return flag;
    }

    @Override
    public void showMessage(String msg) {
        // Closes the dialog opened in doNoPasswordLogin before showing the presenter's message.
        Base.getInstance().closeProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginSucceed() {
        Base.getInstance().closeProgressDialog();
        // On a successful login, the message request is sent and HomeActivity is opened; this
        // activity is not finished here.
        MessageSetUtil.sendMessageYoopRPCRequest(this, registerMessageCenterCall);
        startActivity(new Intent(this, HomeActivity.class));
    }

}
