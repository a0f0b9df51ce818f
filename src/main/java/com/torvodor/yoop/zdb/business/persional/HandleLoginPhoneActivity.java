/*
 * Screen that binds a mobile number to the logged-in account, or unbinds the current one. The
 * choice is made once at creation: if the session's person has no number, the screen binds;
 * otherwise it unbinds. That choice is kept in handleType and decides which number is used for the
 * SMS code request, for validation and for the submit call. Requesting a code goes through
 * GetsMsCodeUtil, whose callback starts a one-second Timer that decrements ms and posts to a
 * main-thread Handler, which updates the code button until the count reaches zero. After a
 * successful submit the session person and the "user" preferences are updated, and an unbind can
 * send the user back to the login screen.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.base.TempletApplication;
import com.torvodor.yoop.zdb.business.analysis.request.Session;
import com.torvodor.yoop.zdb.business.login.LoginUtil;
import com.torvodor.yoop.zdb.business.login.NewLoginActivity;
import com.torvodor.yoop.zdb.business.mg.mgmine.MgMineService;
import com.torvodor.yoop.zdb.business.mg.mgmine.bean.BrandPhoneBean;
import com.torvodor.yoop.zdb.model.User;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpCallback;
import com.torvodor.yoop.zdb.ui.ClearEditText;
import com.torvodor.yoop.zdb.ui.Header;
import com.torvodor.yoop.zdb.ui.ToastShow;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class HandleLoginPhoneActivity extends BaseActivity implements GetsMsCodeUtil.onGetMsgCodeListener, TextWatcher {

    @BindView(R.id.handle_phone_header)
    Header handlePhoneHeader;
    @BindView(R.id.tv_name_value)
    TextView tvNameValue;
    @BindView(R.id.tv_phone_value)
    TextView tvPhoneValue;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.ll_vender_name)
    LinearLayout llVenderName;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_code)
    TextView et_code;

    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password_value)
    ClearEditText etPasswordValue;
    @BindView(R.id.tv_trip)
    TextView tvTrip;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.bind_tv_show_password)
    TextView bind_tv_show_password;
    /**
     * Session user read in getAccountInfo; only its login name is shown.
     */
    private User user;
    /**
     * Seconds left in the code countdown, -1 before the first callback; the timer thread
     * decrements it and the Handler reads it on the main thread.
     */
    private int ms = -1;
    private Timer timer = null;
    private TimerTask task = null;
    /**
     * 1 means bind and 2 means unbind; the value is also sent to the server, cast to short.
     */
    private int handleType = 1;
    /**
     * Flag read from the "user" preferences, empty when none is stored; afterHandle compares it
     * with "phone".
     */
    private String loginType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_handle_login_phone);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because intiView writes to the bound views.
        getAccountInfo();

    }


    private void getAccountInfo() {
        user = Session.getInstance().getUser();
        loginType = getLoginType();
        // A session person without a number passes "", which selects bind mode in intiView.
        intiView(TextUtils.isEmpty(Session.getInstance().getPerson().getMobileno()) ? "" : Session.getInstance().getPerson().getMobileno());
    }

    private void intiView(String mobilePhone) {
        tvNameValue.setText(user.getLoginName());
        tvPhoneValue.setText(StringUtil.hideStringMiddleNum(3, 7, mobilePhone, '*'));
        // Bind mode hides llPhone and unbind mode hides rlPhone, so only one of the two rows is
        // shown for the chosen mode.
        if (StringUtil.isBlank(mobilePhone)) {
            handlePhoneHeader.setTitle("绑定手机号");
            llPhone.setVisibility(View.GONE);
            btnSubmit.setText("绑定");
            tvTrip.setText(R.string.bind_phone);
            handleType = 1;

        } else {
            handlePhoneHeader.setTitle("解绑手机号");
            rlPhone.setVisibility(View.GONE);
            btnSubmit.setText("解绑");
            tvTrip.setText(R.string.unbind_phone);
            handleType = 2;

        }
        // Listeners are attached only after the mode and texts are set.
        initListener();

    }

    private void initListener() {
        handlePhoneHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // The activity itself watches the password field so it can show the show-password toggle
        // only while there is text.
        etPasswordValue.addTextChangedListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.tv_code, R.id.btn_submit, R.id.bind_tv_show_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // In unbind mode the typed field is ignored and the session number is used, so the
                // code goes to the number being removed.
                String phoneNumber = etPhone.getText().toString();
                if (handleType != 1) {
                    phoneNumber = Session.getInstance().getPerson().getMobileno();
                }
                // A valid number requests a code; otherwise a blank number and a malformed one get
                // different messages.
                if (!phoneNumber.isEmpty() && StringUtil.isMobileNO(phoneNumber)) {
                    getIdentCode(phoneNumber);
                } else if (StringUtil.isBlank(phoneNumber)) {
                    ToastShow.showToast(this, "请输入手机号码！", Toast.LENGTH_SHORT);
                } else if (!StringUtil.isMobileNO(phoneNumber)) {
                    ToastShow.showToast(this, "请输入正确的手机号码!", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.bind_tv_show_password:
                String text = bind_tv_show_password.getText().toString().trim();
                // Flips the label between 显示 and 隐藏, and the new label decides the input type: 隐藏
                // means the password is now shown in plain text.
                bind_tv_show_password.setText("显示".equals(text) ? "隐藏" : "显示");
                if ("隐藏".equals(bind_tv_show_password.getText().toString().trim())) {
                    etPasswordValue.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Puts the cursor back at the end of the text after the input type changes.
                    etPasswordValue.setSelection(etPasswordValue.getText().toString().length());

                } else {
                    etPasswordValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPasswordValue.setSelection(etPasswordValue.getText().toString().length());
                }
                break;
            case R.id.btn_submit:
                if (validMsg()) {
                    submit();
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            bind_tv_show_password.setVisibility(View.VISIBLE);
        } else {
            bind_tv_show_password.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Returns true only when every check passes, and the first failing check shows its toast. The
     * phone number is checked only in bind mode, because unbind uses the session number; after
     * that the code is checked before the password.
     */
    private boolean validMsg() {
        boolean result = false;
        String phoneNum = etPhone.getText().toString();
        String code = et_code.getText().toString();
        String password = etPasswordValue.getText().toString();

        if (handleType == 1) {//绑定判断手机号码
            if (StringUtil.isBlank(phoneNum)) {
                ToastShow.showToast(this, "手机号码不能为空!", Toast.LENGTH_SHORT);
                return result;
            } else if (!StringUtil.isMobileNO(phoneNum)) {
                ToastShow.showToast(this, "请输入正确的手机号码!", Toast.LENGTH_SHORT);
                return result;

            }
        }
        if (code.isEmpty()) {
            ToastShow.showToast(this, "请输入验证码", Toast.LENGTH_SHORT);
        } else if (password.isEmpty()) {
            ToastShow.showToast(this, "请输入密码", Toast.LENGTH_SHORT);
        } else {
            result = true;
        }
        return result;
    }


    /**
     * get login type
     */
    private String getLoginType() {
        // Same "user" preferences that afterHandle writes "phone_login" to; "flag" yields "" when
        // absent.
        SharedPreferences sp = getSharedPreferences("user", MODE_PRIVATE);
        return sp.getString("flag", "");
    }

    /**
     * Both modes use the same bindPhone request; handleType tells the server whether to bind or
     * unbind the given number.
     */
    private void submit() {
        String mobileNum = "";
        if (handleType == 1) {
            mobileNum = etPhone.getText().toString().trim();
        } else if (handleType == 2) {
            mobileNum = Session.getInstance().getPerson().getMobileno();
        }
        Call<BrandPhoneBean> bindPhoneCall = Engine.getRetrofitMGInstance().create(MgMineService.class).bindPhone((short) handleType, mobileNum,
                et_code.getText().toString(), etPasswordValue.getText().toString().trim());
        bindPhoneCall.enqueue(new HttpCallback<BrandPhoneBean>() {
            @Override
            public void onSuccess(BrandPhoneBean response) {
                // A reply that arrives but is not marked successful shows a generic error and
                // leaves the screen open.
                if (response.isSuccess()) {
                    // Session and preferences are updated before the screen closes.
                    afterHandle(response);
                    finish();
                } else {
                    ToastShow.showToast(HandleLoginPhoneActivity.this, "数据解析异常！", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onFail(String message) {
                // Network or server failure text is shown unchanged.
                ToastShow.showToast(HandleLoginPhoneActivity.this, message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void afterHandle(BrandPhoneBean phoneBean) {
        switch (handleType) {
            case 1:
                ToastShow.showToast(this, "绑定手机号成功！", Toast.LENGTH_SHORT);
                // The session gets the typed number; when the reply carries a result, that result
                // is trimmed and parsed as the new person id.
                Session.getInstance().getPerson().setMobileno(etPhone.getText().toString().trim());
                if (phoneBean.getResult() != null) {
                    Session.getInstance().getPerson().setPersonid(Long.parseLong(phoneBean.getResult().trim()));
                }

                // Saves the bound number under "phone_login"; apply writes the change
                // asynchronously.
                SharedPreferences loginInitPreferences = TempletApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
                SharedPreferences.Editor loginInitEditor = loginInitPreferences.edit();
                loginInitEditor.putString("phone_login", etPhone.getText().toString().trim());
                loginInitEditor.apply();

                break;
            case 2:
                ToastShow.showToast(this, "解绑手机号成功!", Toast.LENGTH_SHORT);
                Session.getInstance().getPerson().setMobileno("");
                // Unbinding logs the user out only when the stored login flag is "phone".
                if (loginType.equals("phone")) {
                    exitLogin();
                }
                break;

        }

    }

    private void exitLogin() {

        // Clears the stored password, then opens the login screen; CLEAR_TOP removes the
        // activities above an existing login instance.
        LoginUtil.clearPassword();
        Intent intent = new Intent(this, NewLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

    }

    public void getIdentCode(final String mobilePhone) {
        GetsMsCodeUtil.getsMsCode(this, mobilePhone, this);
    }

    @Override
    public void onGetMsg(int msCount) {
        // Counts of zero or less are ignored. Any earlier task is cancelled so that only the new
        // one decrements ms.
        ms = msCount;
        if (ms > 0) {
            LogUtils.dBug(TAG, "ms:" + ms);
            if (ms != -1) {
                tvCode.setClickable(false);
                tvCode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton_bg);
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
                // Daemon timer whose first tick runs at once, then every 1000 ms; with msCount 60
                // the button shows (59), (58) and so on, and is restored on the tick that reaches
                // 0.
                timer = new Timer(true);
                timer.schedule(task, 0, 1000);
            }
        }

    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views posted from the timer thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    if (ms > 0) {
                        tvCode.setText("(" + String.valueOf(ms) + ")");
                    } else {
                        // At zero the timer is stopped, and the button gets its normal background,
                        // becomes clickable and shows its label again.
                        timer.cancel();
                        tvCode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
                        tvCode.setClickable(true);
                        tvCode.setText("获取验证码");
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };


}
