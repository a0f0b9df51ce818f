/*
 * Drives login for a LoginView: account or phone login through LoginModel yields a login-center
 * token, which is then exchanged for an access token whose user info is saved. The callbacks
 * chain: the login listener hands a non-blank token to getAccessToken, whose listener calls
 * saveAccountInfo and then loginView.loginSucceed, and every failure becomes a message on
 * loginView. getSyncAccessToken runs the exchange on the calling thread and restarts
 * NewLoginActivity from the application context when the login-center token is rejected.
 * saveAccountInfo stores a User and the org and person info in the Session singleton, and for the
 * account and phone flags also writes a PreferenceAccountInfo through LoginUtil.
 */
package com.torvodor.yoop.zdb.business.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.login.bean.AccessTokenResponse;
import com.torvodor.yoop.zdb.business.login.bean.OrgInfo;
import com.torvodor.yoop.zdb.business.login.bean.PersonInfo;
import com.torvodor.yoop.zdb.business.login.bean.PreferenceAccountInfo;
import com.torvodor.yoop.zdb.business.login.bean.TokenResponse;
import com.torvodor.yoop.zdb.business.login.model.LoginModel;
import com.torvodor.yoop.zdb.business.login.view.LoginView;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 登录业务逻辑
 */
public class LoginPresenter {

    private final String TAG = LoginPresenter.class.getName();
    private Activity activity;
    private LoginView loginView;

    private LoginModel loginModel;

    /**
     * activity and loginView stay null here, but every loginView call below is guarded.
     * getSyncAccessToken also passes an empty flag, so the null activity never reaches LoginUtil.
     */
    public LoginPresenter() {
        this.loginModel = new LoginModel();
    }

    public LoginPresenter(Activity activity, LoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
        this.loginModel = new LoginModel();
    }

    /**
     * 登录中心账号登录
     */
    public void accountLogin(int eid, String account, final String password, String appType, final boolean isExperience) {
        HttpDataInterface<TokenResponse> listener = new HttpDataInterface<TokenResponse>() {
            @Override
            public void onSeccess(TokenResponse response) {
                String token = response.getResult();
                // A blank token such as "  " trims to "" and ends the chain with a message instead
                // of an access-token request.
                if (!token.trim().equals("")) {
                    // The "account" flag decides which fields saveAccountInfo writes to
                    // SharedPreferences. The password passed on is the caller's own string, not
                    // the encrypted value that LoginModel sends.
                    getAccessToken(token, password, "account", isExperience, response.getPersoninfo(), response.getOrginfo());
                } else {
                    if (loginView != null) {
                        loginView.showMessage("获取Token信息为空!");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (loginView != null) {
                    loginView.showMessage(message);
                }
            }
        };
        loginModel.accountLogin(eid, account, password, appType, listener);
    }

    /**
     * 登录中心手机登录
     */
    public void phoneLogin(int eid, String account, String mobileNo, String mobileToken, final String password, String appType, final boolean isExperience) {
        HttpDataInterface<TokenResponse> listener = new HttpDataInterface<TokenResponse>() {
            @Override
            public void onSeccess(TokenResponse response) {
                String token = response.getResult();
                if (!token.trim().equals("")) {
                    // Carries this method's password parameter on for saving, and tags it "phone"
                    // so saveAccountInfo stores the mobile number instead of the account name.
                    getAccessToken(token, password, "phone", isExperience, response.getPersoninfo(), response.getOrginfo());
                } else {
                    if (loginView != null) {
                        loginView.showMessage("获取Token信息为空!");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (loginView != null) {
                    loginView.showMessage(message);
                }
            }
        };
        loginModel.phoneLogin(eid, account, mobileNo, mobileToken, "", appType, listener);
    }

    /**
     * Second step of both logins: exchanges the login-center token for an access token and carries
     * the login details along, so they are saved together once the user info arrives.
     */
    public void getAccessToken(final String token, final String passWord, final String flag, final boolean isExperience, final PersonInfo personInfo, final OrgInfo orgInfo) {
        HttpDataInterface<AccessTokenResponse> listener = new HttpDataInterface<AccessTokenResponse>() {
            @Override
            public void onSeccess(AccessTokenResponse response) {
                AccessTokenResponse.AccessTokenBean accessTokenBean = response.getResult();
                AccessTokenResponse.AccessTokenBean.UserInfo userInfo = response.getResult().getUserInfo();

                // Login counts as successful only when the result carries user info. Saving comes
                // first, so Session already holds the new user when loginSucceed is called.
                if (userInfo != null) {
                    saveAccountInfo(token, accessTokenBean.getAccessToken(), accessTokenBean.getSessionId(), userInfo, passWord, flag, isExperience, personInfo, orgInfo);
                    if (loginView != null) {
                        loginView.loginSucceed();
                    }
                } else {
                    if (loginView != null) {
                        loginView.showMessage("获取用户信息失败!");
                    }
                }
            }

            @Override
            public void onFail(String message) {
                if (loginView != null) {
                    loginView.showMessage(message);
                }
            }
        };
        loginModel.getAccessToken(token, listener);
    }

    //同步返回AccessToken，失效时跳转登录页
    public String getSyncAccessToken(final String token, final boolean isExperience, final PersonInfo personInfo, final OrgInfo orgInfo) {
        // This stays empty unless user info comes back, so an empty return means no session was
        // obtained.
        String sessionId = "";
        if (loginModel != null) {
            // Blocks until the model returns. A null response, from a network error or a non-2xx
            // status, skips both branches below and returns "" without redirecting.
            AccessTokenResponse accessTokenResponse = loginModel.getSyncAccessToken(token);
            if (null != accessTokenResponse && accessTokenResponse.isSuccess()) {
                AccessTokenResponse.AccessTokenBean accessTokenBean = accessTokenResponse.getResult();
                AccessTokenResponse.AccessTokenBean.UserInfo userInfo = accessTokenResponse.getResult().getUserInfo();
                if (userInfo != null) {
                    // Saves with an empty password and an empty flag. The empty flag matches
                    // neither branch in saveAccountInfo, so only Session is updated and nothing is
                    // written to SharedPreferences.
                    saveAccountInfo(token, accessTokenBean.getAccessToken(), accessTokenBean.getSessionId(), userInfo, "", "", isExperience, personInfo, orgInfo);
                    sessionId = accessTokenBean.getSessionId();
                    if (loginView != null) {
                        loginView.loginSucceed();
                    }
                } else {
                    // A successful response without user info is treated like an expired
                    // login-center token: it is logged and the user is sent to the login screen.
                    Log.d(TAG, "登录中心Token过期 user info为空");
                    String curTime = null;
                    SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    curTime = sDateFormat.format(new Date());
                    // Session may not hold a user yet, so the login name and user id are logged
                    // only when one exists.
                    if (null != Session.getInstance().getUser()) {
                        LogUtils.dBug(TAG, "LoginName:" + Session.getInstance().getUser().getLoginName() + "UserId:" + Session.getInstance().getUser().getUserId() + "======登录中心Token过期===" + curTime);
                    }
                    Intent intent = new Intent(TempletApplication.APPLICATION, NewLoginActivity.class);
                    // setFlags replaces all flags, so it must come before addFlags.
                    // FLAG_ACTIVITY_NEW_TASK is required because the intent starts from the
                    // application context rather than an Activity, and CLEAR_TOP removes any
                    // activities above an existing NewLoginActivity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    TempletApplication.APPLICATION.startActivity(intent);
                }
            } else if (null != accessTokenResponse && accessTokenResponse.getResult() == null) {
                //登录中心Token过期
                Log.d(TAG, "登录中心Token过期");
                // A non-success response whose result is null is the second expiry case. A
                // non-success response that still has a result falls through and returns "".
                String curTime = null;
                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                curTime = sDateFormat.format(new Date());
                if (null != Session.getInstance().getUser()) {
                    LogUtils.dBug(TAG, "LoginName:" + Session.getInstance().getUser().getLoginName() + "UserId:" + Session.getInstance().getUser().getUserId() + "======登录中心Token过期===" + curTime);
                }
                Intent intent = new Intent(TempletApplication.APPLICATION, NewLoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TempletApplication.APPLICATION.startActivity(intent);
            }
        }
        return sessionId;
    }

    //保存账号信息
    private void saveAccountInfo(String token, String accessToken, String sessionId, AccessTokenResponse.AccessTokenBean.UserInfo userInfo, String passWord, String flag, boolean isExperience, PersonInfo personInfo, OrgInfo orgInfo) {
        //登陆信息保存到User
        User user = new User();
        user.setEid(userInfo.getBelongeid());
        user.setLoginName(userInfo.getAccount());
        user.setRealName(userInfo.getRealname());
        user.setPswd(passWord);
        user.setUserId(new Long(userInfo.getUserid()).intValue());
        user.setMobilePhone(userInfo.getMobile());
        user.setUserType(userInfo.getUsertype());
        user.setToken(token);
        user.setAccessToken(accessToken);
        user.setSessionId(sessionId);
        long currentTime = System.currentTimeMillis(); //获取系统当前时间戳
        // The start time is stored in whole seconds: 1,234,567 ms becomes 1,234 after integer
        // division.
        currentTime = currentTime / 1000;
        user.setAccessTokenStartTime(currentTime);
        user.setExperience(isExperience);
        //登陆信息保存到Session
        Session.getInstance().setUser(user);
        // A null orgInfo or personInfo leaves the Session's previous value in place instead of
        // clearing it.
        if (orgInfo != null) {
            Session.getInstance().setOrg(orgInfo);
        }
        if (personInfo != null) {
            Session.getInstance().setPerson(personInfo);
        }

        // flag selects what is persisted. "account" stores eid, user id, account name and
        // password, and "phone" stores eid, mobile number and password. Any other value, such as
        // the empty flag from getSyncAccessToken, stores nothing.
        if (flag.equals("account")) {
            //登陆信息保存到 SharedPreferences
            PreferenceAccountInfo info = new PreferenceAccountInfo();
            // Reads back the User set just above, so the Session update must stay ahead of this
            // block.
            info.setEid(Session.getInstance().getUser().getEid() + "");
            info.setUserId(String.valueOf(Session.getInstance().getUser().getUserId()));
            info.setFlag("account");
            info.setAccountName(userInfo.getAccount());
            info.setAcc_password(passWord);
            info.setToken(token);
            info.setExperience(isExperience);
            LoginUtil.SaveLocalAccountInfo(info, activity);
        } else if (flag.equals("phone")) {
            //登陆信息保存到 SharedPreferences
            PreferenceAccountInfo info = new PreferenceAccountInfo();
            info.setEid(Session.getInstance().getUser().getEid() + "");
            info.setFlag("phone");
            info.setLogin_phone(userInfo.getMobile());
            info.setPhone_password(passWord);
            info.setToken(token);
            info.setExperience(isExperience);
            LoginUtil.SaveLocalAccountInfo(info, activity);
        }
    }

}
