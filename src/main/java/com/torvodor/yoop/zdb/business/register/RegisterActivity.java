/*
 * Collects a mobile number and an SMS code, asks for a code to be sent, and checks the code with
 * the server before moving on. Asking for a code goes through GetsMsCodeUtil, which reports back
 * through onGetMsg. That starts a one-second Timer whose task counts ms down and posts to a
 * main-thread Handler, which updates the button and finally re-enables it. Submitting calls
 * checkMsgCode; a success either opens HasUndoneRegisteDialog or starts
 * PerfectRegisterInfoActivity with the response and the number.
 */
package com.torvodor.yoop.zdb.business.register;

import android.content.DialogInterface;
import android.content.Intent;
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

import com.google.gson.JsonParseException;
import com.torvodor.commonutils.LogUtils;
import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.login.dialog.HasUndoneRegisteDialog;
import com.torvodor.yoop.zdb.business.register.result.ValidMsgCodeResponse;
import com.torvodor.yoop.zdb.rpc.Engine;
import com.torvodor.yoop.zdb.rpc.HttpInterface;
import com.torvodor.yoop.zdb.rpc.service.PlatInterfaceService;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, GetsMsCodeUtil.onGetMsgCodeListener {

    @BindView(R.id.btn_get_msgcode)
    Button btn_get_msgcode;

    @BindView(R.id.register_et_phone)
    EditText register_et_phone;
    @BindView(R.id.register_et_msgcode)
    EditText register_et_msgcode;
    @BindView(R.id.register_btn_register)
    Button mButtonCommitRegister;

    private String mPhoneNumber;
    private String msgCode;
    /**
     * Seconds left in the countdown, -1 before any code is requested. The timer task writes it and
     * the handler reads it.
     */
    private int ms = -1;
    private Timer timer = null;
    private TimerTask task = null;
    Call<ValidMsgCodeResponse> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        initView();
        initListener();
    }

    private void initView() {

    }

    private void initListener() {
        btn_get_msgcode.setOnClickListener(this);
        mButtonCommitRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are read on every click, so each button checks the text present at that
        // moment.
        mPhoneNumber = register_et_phone.getText().toString().trim();
        msgCode = register_et_msgcode.getText().toString().trim();

        switch (v.getId()) {
            case R.id.btn_get_msgcode:
                // The number must be non-empty and also pass StringUtil.isMobileNO. The message
                // tells the user it needs 11 digits.
                if (TextUtils.isEmpty(mPhoneNumber) || TextUtils.isEmpty(mPhoneNumber) || !StringUtil.isMobileNO(mPhoneNumber)) {
                    Toast.makeText(this, "请确认手机号不为空,且手机号必须为11位数字!", Toast.LENGTH_SHORT).show();
                } else {
                    getIdentCode(mPhoneNumber); // 获取手机验证码，手机号码经客户端本地格式规则验证
                }
                break;
            case R.id.register_btn_register:
                if (TextUtils.isEmpty(msgCode) || TextUtils.isEmpty(mPhoneNumber) || !StringUtil.isMobileNO(mPhoneNumber)) {
                    Toast.makeText(this, "请确认验证码和手机号不为空,且手机号必须为11位数字!", Toast.LENGTH_SHORT).show();
                } else {
                    commitRegister();
                }
                break;

        }
    }

    public void getIdentCode(String mobilePhone) {
        GetsMsCodeUtil.baseGetsMsCodeForRegister(this, mobilePhone, this);
    }

    @Override
    public void onGetMsg(int ms) {
        this.ms = ms;
        if (this.ms > 0) {
            LogUtils.dBug(TAG, "ms:" + this.ms);
            if (this.ms != -1) {
                btn_get_msgcode.setClickable(false);
                btn_get_msgcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton_bg);
                // A task left from an earlier countdown is cancelled, so it stops decrementing ms
                // alongside the new one.
                if (timer != null && task != null) {
                    task.cancel();
                }
                task = new TimerTask() {
                    @Override
                    public void run() {
                        RegisterActivity.this.ms--;
                        // The task runs on the timer's thread, so it does not touch views. It
                        // posts a message with what = 1 for the handler to act on the UI thread.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                // A daemon timer runs the task at once and then every 1000 ms. For ms = 60, the
                // first tick makes it 59 and shows "(59)". The tick that reaches 0 stops the timer
                // and restores the button's text, background and clickability.
                timer = new Timer(true);
                timer.schedule(task, 0, 1000);
            }
        }
    }

    /**
     * The handler is created while the activity is constructed, so it is bound to the main
     * thread's looper and may update the button. It acts only on what = 1.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //获取验证码倒计时
            switch (msg.what) {
                case 1:
                    if (ms > 0) {
                        btn_get_msgcode.setText("(" + String.valueOf(ms) + ")");
                    } else {
                        timer.cancel();
                        btn_get_msgcode.setBackgroundResource(R.drawable.sykline_mychangephonenumber_codeimagebutton);
                        btn_get_msgcode.setClickable(true);
                        btn_get_msgcode.setText("获取验证码");
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Sends the mobile number and the code to checkMsgCode. The outcome arrives in the onSeccess
     * callback.
     */
    private void commitRegister() {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mPhoneNumber);
        map.put("smsCode", msgCode);
        call = Engine.getRetrofitRegisteInstance().create(PlatInterfaceService.class).checkMsgCode(map);
        Engine.request(this, call, new HttpInterface() {
            @Override
            public <T>void onSeccess(Response<T> response) {
                try {
                    // The body is cast to ValidMsgCodeResponse and given the phone number before
                    // branching. When isSuccess is true, EXISTS_NOTINITEQ opens
                    // HasUndoneRegisteDialog with the first result entry. Any other code,
                    // including the two that PerfectRegisterInfoActivity checks, goes on to the
                    // next screen. Otherwise the server's retMsg is shown.
                    ValidMsgCodeResponse validResponse = (ValidMsgCodeResponse) response.body();
                    validResponse.setPhoneNum(mPhoneNumber);
                    if (validResponse.isSuccess()){
                        if (validResponse.getRetCode().equals("EXISTS_NOTINITEQ")){
                            unDoneRegiste(validResponse.getResult().get(0));
                        }else {
                            goNext(validResponse);
                        }
                    }else{
                        Toast.makeText(RegisterActivity.this, validResponse.getRetMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterActivity.this, "操作失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The dialog gets the entry's eid as text and its eName. Dismissing it finishes this activity.
     */
    private void unDoneRegiste(ValidMsgCodeResponse.ReqInfo reqInfo) {
        HasUndoneRegisteDialog dialog = new HasUndoneRegisteDialog(this, String.valueOf(reqInfo.getEid()), reqInfo.geteName());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        dialog.show();
    }

    /**
     * The extra keys must match the ones PerfectRegisterInfoActivity reads in reveiveData. This
     * activity stays open underneath the next one.
     */
    private void goNext(ValidMsgCodeResponse validResponse){
        Intent intent = new Intent(this, PerfectRegisterInfoActivity.class);
        intent.putExtra("key_register_perfect",validResponse);
        intent.putExtra("phoneNum",mPhoneNumber);
        startActivity(intent);
    }
}
