/*
 * Requests a trial account and then logs into it. The user enters a phone number, an SMS code and
 * one more text field. The code button triggers GetsMsCodeUtil, whose onGetMsg callback starts a
 * countdown held in ms and shown on the button through a Timer and the main-thread handler. Submit
 * validates the inputs, sends them to the experience endpoint, resolves the returned eid's site
 * through FileServiceUtil, then logs in through LoginPresenter. The LoginView callbacks close the
 * progress dialog; on success they also register for the message center, store the trial flag and
 * open HomeActivity.
 */
package com.torvodor.yoop.zdb.business.login;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.LoginRequest;
import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.analysis.response.MessageCenterRegisterResponse;
import com.torvodor.yoop.zdb.business.analysis.response.QuerySiteInfoResponse;
import com.torvodor.yoop.zdb.business.analysis.result.LoginResponse;
import com.torvodor.yoop.zdb.business.home.HomeActivity;
import com.torvodor.yoop.zdb.business.login.presenter.LoginPresenter;
import com.torvodor.yoop.zdb.business.login.view.LoginView;
import com.torvodor.yoop.zdb.business.message.mscm.MessageSetUtil;
import com.torvodor.yoop.zdb.business.register.bean.ExpreienceResponse;
import com.torvodor.yoop.zdb.model.FileServiceRequest;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.GetSiteInfoService;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.storage.ShopServerStorage;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.Base;
import com.torvodor.yoop.zdb.util.FileServiceUtil;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;
import com.torvodor.zdb.common.storage.entity.ServerInfo;
import com.torvodor.zdb.common.storage.impl.ServerStorage;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 获取体验账号
 */
public class ExperienceActivity extends BaseActivity implements GetsMsCodeUtil.onGetMsgCodeListener, LoginView {
    @BindView(R.id.exp_et_phone)
    EditText expEtPhone;
    @BindView(R.id.exp_et_msgcode)
    EditText expEtMsgcode;
    @BindView(R.id.btn_get_msgcode)
    Button btnGetMsgcode;
    @BindView(R.id.exp_et_name)
    EditText expEtName;
    @BindView(R.id.exp_btn_submit)
    Button expBtnSubmit;
    /**
     * expCall and eidCall are reassigned on each submit, so they always refer to the latest
     * request.
     */
    private Call<ExpreienceResponse> expCall;
    private Call<QuerySiteInfoResponse> eidCall;
    private Call<LoginResponse> loginCall;
    private String mBaiduaddress;
    private LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_experience);
        ButterKnife.bind(this);
        receiveData();
    }

    private void receiveData() {
        Intent intents = getIntent();
        if (intents != null) {
            // The presenter is created only when the activity has an intent, and login() relies on
            // it being set.
            mBaiduaddress = intents.getStringExtra("key_bd_address");
            //初始化登陆presenter
            loginPresenter = new LoginPresenter(this, this);
        }
    }

    /**
     * 检查数据
     */
    private boolean validMsg() {
        // Checks run in order and only the first failure is toasted. The phone must be non-empty
        // and pass StringUtil.isMobileNO, the code must be non-empty, then the text of expEtName
        // (held in the local named password) must be non-empty. Example: a valid phone with an
        // empty code returns false after the code toast, and the third field is not checked.
        boolean flag = false;
        String mPhoneNumber = expEtPhone.getText().toString().trim();
        String code = expEtMsgcode.getText().toString().trim();
        String password = expEtName.getText().toString().trim();
        if (!mPhoneNumber.isEmpty() && StringUtil.isMobileNO(mPhoneNumber)) {
            if (code.isEmpty()) {
                Toast.makeText(ExperienceActivity.this, "验证码不能为空!", Toast.LENGTH_SHORT).show();
            } else if (password.isEmpty()) {
                Toast.makeText(ExperienceActivity.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            } else {
                flag = true;
            }
        } else {
            Toast.makeText(ExperienceActivity.this, "请确认手机号不为空,且手机号必须为11位数字!", Toast.LENGTH_SHORT).show();
        }
        return flag;
    }

    /**
     * 开始获取验证码
     */
    private void getIdentCode(String mPhoneNumber) {
        // This activity is passed as the listener, so the result comes back through onGetMsg.
        GetsMsCodeUtil.baseGetsMsCodeForRegister(this, mPhoneNumber, this);
    }

    /**
     * Remaining countdown seconds, -1 until the first onGetMsg; written by the timer thread and
     * read by the handler on the main thread.
     */
    private int ms = -1;

    @Override
    public void onGetMsg(int mms) {
        // A value of 0 or below leaves the button unchanged and starts no countdown.
        ms = mms;
        if (ms > 0) {
            LogUtils.dBug(TAG, "ms:" + ms);
            if (ms != -1) {
                // The button stays disabled for the whole countdown; the handler re-enables it
                // once ms reaches 0.
                btnGetMsgcode.setClickable(false);
                btnGetMsgcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton_bg);
                // Cancels the earlier task so that a second call does not have two tasks each
                // decrementing ms every second.
                if (timer != null && task != null) {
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
                // A daemon timer runs the task immediately and then every 1000 ms. Each run
                // decrements ms off the main thread and posts what=1 to the handler. Example:
                // onGetMsg(60) shows "(59)" at once and "(58)" a second later. After about 59
                // seconds ms reaches 0, and the handler cancels the timer and restores the button.
                timer = new Timer(true);
                timer.schedule(task, 0, 1000);
            }
        }
    }

    private Timer timer = null;
    private TimerTask task = null;
    /**
     * Created during field initialisation, so it binds to the looper of the thread constructing
     * the activity, the main thread, which is what allows it to change the button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (ms > 0) {
                        btnGetMsgcode.setText("(" + String.valueOf(ms) + ")");
                    } else {
                        // Stops the latest timer and returns the button's text, background and
                        // clickability to their initial state.
                        timer.cancel();
                        btnGetMsgcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
                        btnGetMsgcode.setClickable(true);
                        btnGetMsgcode.setText("获取验证码");
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private Call<MessageCenterRegisterResponse> registerMessageCenterCall;
    private Call<BaseResponse> submitLoginMessageCall;

    /**
     * 请求体验账号
     */
    private void reqExperience() {
        // Form fields are mobile, smsCode and appellation, the last taken from expEtName.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("mobile", expEtPhone.getText().toString().trim());
        paramMap.put("smsCode", expEtMsgcode.getText().toString().trim());
        paramMap.put("appellation", expEtName.getText().toString().trim());
        expCall = Engine.getRetrofitRegisteInstance().
                create(PlatInterfaceService.class).experience(paramMap);
        Engine.request(this, expCall, new HttpInterface() {
            @Override
            public <T> void onSeccess(Response<T> response) {
                // A null body is ignored without feedback, and a null result or an unsuccessful
                // flag shows the server's retMsg. Only a successful result with data continues to
                // getSiteInfo. Anything thrown here, including from getSiteInfo (for example a
                // non-numeric eid failing Integer.parseInt), ends in the fixed toast in the catch.
                try {
                    ExpreienceResponse er = (ExpreienceResponse) response.body();
                    if (er != null) {
                        if (er.getResult() == null) {
                            ToastShow.showToast(ExperienceActivity.this, er.getRetMsg(), Toast.LENGTH_SHORT);
                        } else {
                            if (er.isSeccuss()) {
                                //获取站点信息后登录
                                getSiteInfo(er);
                            } else {
                                ToastShow.showToast(ExperienceActivity.this, er.getRetMsg(), Toast.LENGTH_SHORT);
                            }
                        }
                    }
                } catch (Exception e) {
                    ToastShow.showToast(ExperienceActivity.this, "未找到可分配的账号！", Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            }
        });
    }

    private void getSiteInfo(final ExpreienceResponse er) {
        FileServiceRequest request = new FileServiceRequest();
        // The eid arrives as a string and is parsed here; a parse failure propagates to the catch
        // in reqExperience.
        request.setEid(Integer.parseInt(er.getResult().getEid()));
        HttpDataInterface dateInterface = new HttpDataInterface() {
            @Override
            public void onSeccess(Object responseString) {
                // After the site query the stored server "A" is checked. Login proceeds only when
                // that server exists and is not the default app server; otherwise nothing further
                // happens.
                ServerInfo serverInfo = ShopServerStorage.instance().getServer("A");
                if (serverInfo != null && !ServerStorage.isDefaultAppServer(serverInfo)) {
                    //跳转登陆
                    login(er);
                }
            }

            @Override
            public void onFail(String message) {
            }
        };
        // The same request object is serialized to JSON for the eid service call and also passed
        // to FileServiceUtil with the handler above.
        String reqString = new Gson().toJson(request);
        eidCall = Engine.getRetrofitEidInstance()
                .create(GetSiteInfoService.class).querySiteInfoByEid(reqString);
        FileServiceUtil.querySiteByEid(this, eidCall, request, dateInterface);
    }

    /**
     * 调用登录的方法
     */
    private void login(ExpreienceResponse er) {
        // The dialog opened here is closed by showMessage or loginSucceed, which the presenter
        // calls back through LoginView.
        Base.getInstance().showProgressDialog(this);
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setEid(Integer.valueOf(er.getResult().getEid()));
        loginRequest.setLoginName(er.getResult().getLoginName());
        loginRequest.setPassword(er.getResult().getPassword());
        // Account, password and eid come from the trial-account result, not from the form; the eid
        // passes through LoginRequest and is narrowed back to int.
        loginPresenter.accountLogin(new Long(loginRequest.getEid()).intValue(), loginRequest.getLoginName(), loginRequest.getPassword(), "yoop", true);
    }

    /**
     * 保存体验账号登录标识
     */
    private void setExperienceLoginType() {
        // Stores experience_login=true in the private "user" preferences. apply makes the value
        // visible in memory at once and writes it to disk asynchronously.
        SharedPreferences shared = TempletApplication.getInstance().getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean("experience_login", true);
        editor.apply();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.btn_get_msgcode, R.id.exp_btn_submit})
    public void onClick(View view) {
        // The phone text is read on every click, but only the code button uses it directly; submit
        // revalidates every field in validMsg.
        String mPhoneNumber = expEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_get_msgcode:
                if (!TextUtils.isEmpty(mPhoneNumber) && StringUtil.isMobileNO(mPhoneNumber)) {
                    getIdentCode(mPhoneNumber);
                } else {
                    Toast.makeText(ExperienceActivity.this, "请确认手机号不为空,且手机号必须为11位数字!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.exp_btn_submit:

                //请求体验账号
                if (validMsg()) {
                    reqExperience();
                }
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Closes the dialog opened in login before toasting the presenter's message.
        Base.getInstance().closeProgressDialog();
        ToastShow.showToast(ExperienceActivity.this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void loginSucceed() {
        // Runs in this order: close the dialog, send the message-center registration, store the
        // trial flag, then start HomeActivity. This method does not finish the activity.
        Base.getInstance().closeProgressDialog();
        //发送消息中心注册请求
        MessageSetUtil.sendMessageYoopRPCRequest(ExperienceActivity.this, registerMessageCenterCall);
        //设置体验账号标识
        setExperienceLoginType();
        Intent intent = new Intent(ExperienceActivity.this, HomeActivity.class);
        startActivity(intent);
    }
}
