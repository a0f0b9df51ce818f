/*
 * Dialog that asks for an SMS verification code before it sends an exit request for the group
 * given by mgid, and reports the outcome through ExitMGMallCallback. On creation it requests a new
 * code through GetsMsCodeUtil or, when restTime is still positive, resumes the resend countdown.
 * The utility returns the countdown length to onGetMsg, which starts the timer. A one-thread
 * scheduler lowers ms each second and posts message 1 to the handler, which updates the resend
 * button and restores it when ms reaches zero. The callback has to be set with
 * setExitMGMallCallback before any exit attempt or close, since both call it directly.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseNewResponse;
import com.torvodor.yoop.zdb.business.home.ui.HomeMGMallView;
import com.torvodor.yoop.zdb.business.mg.mgmall.model.bean.SearchMGResponse;
import com.torvodor.yoop.zdb.business.mg.mgmall.presenter.MGMallPresenter;
import com.torvodor.yoop.zdb.rpc.HttpDataInterface;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExitMGMallDialog extends Dialog implements GetsMsCodeUtil.onGetMsgCodeListener, HomeMGMallView {
    @BindView(R.id.dialog_tv_text)
    TextView dialogTvText;
    @BindView(R.id.dialog_tv_title)
    TextView dialog_tv_title;
    @BindView(R.id.dialog_et_code)
    EditText dialogEtCode;
    @BindView(R.id.dialog_btn_sms)
    Button dialogBtnSms;
    @BindView(R.id.dialog_btn_exit)
    Button mButtonExit;
    @BindView(R.id.dialog_btn_cancel)
    Button mButtonCancel;

    private Context mContext;
    /**
     * Group id sent with the exit request.
     */
    private int mgid;
    private String mobile = "";
    private MGMallPresenter mPresenter;
    private ExitMGMallCallback mExitMGMallCallback;
    /**
     * Drives the one-second countdown ticks; shut down when the count ends or the dialog closes,
     * and replaced by startCountdown once shut down.
     */
    private ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(1);
    /**
     * Seconds left before another code may be requested; 0 or less means a code can be requested
     * right away.
     */
    private int ms = -1;
    /**
     * The handler binds to the Looper of the thread that builds the dialog, so the dialog must be
     * built on the UI thread for these button updates to run there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Example: with restTime 60, the first tick at delay 0 makes ms 59 and the
                    // label reads "(59S)". The sixtieth tick brings ms to 0 and takes the else
                    // branch.
                    if (ms > 0) {
                        //按钮倒计时赋值
                        dialogBtnSms.setText("(" + String.valueOf(ms) + "S)");
                    } else {
                        if (newScheduledThreadPool != null) {
                            // Stopping the scheduler ends the ticks; startCountdown creates a new
                            // one for the next countdown.
                            newScheduledThreadPool.shutdown();
                        }
                        // The button becomes clickable again and its label is reset, so the user
                        // can ask for another code.
                        dialogBtnSms.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
                        dialogBtnSms.setClickable(true);
                        dialogBtnSms.setText("获取验证码");
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    public ExitMGMallDialog(Context context, String mobile, int mgid, int restTime) {
        super(context, R.style.DialogFilter);
        mContext = context;
        // Null or empty numbers become "" so the masking regex in initUI always has a string to
        // work on.
        this.mobile = TextUtils.isEmpty(mobile) ? "" : mobile;
        this.mgid = mgid;
        // A positive restTime resumes an earlier countdown instead of requesting a new code; see
        // onCreate.
        this.ms = restTime;

        mPresenter = new MGMallPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.exit_mg_send_dlg);
        ButterKnife.bind(this);
        // Back and outside taps do nothing. The dialog closes only through the title, the cancel
        // button or a successful exit, and each of these hides the keyboard first.
        setCancelable(false);

        initUI();

        initListener();
        //第一次获取验证码
        if (ms <= 0) {
            getIdentCode();
        } else {
            startCountdown();
        }
    }

    private void initUI() {
        // Masks the middle four digits of an 11-digit run, so 13812345678 becomes 138****5678; a
        // number without such a run stays as it is.
        String mobilePhone = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        // Html.fromHtml renders the font tag, so the masked number shows in the given color.
        dialogTvText.setText(Html.fromHtml("退出商圈将无法在商圈销售和购买商品。\r\n已发送验证码至<font color =#ea1c1c>" + mobilePhone + "</font>手机号,请尽快输入验证码"));
    }

    private void initListener() {
        //关闭弹框
        dialog_tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeInput();
                dismiss();
            }
        });
        //获取短信验证码
        dialogBtnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps during an active countdown are ignored, which allows one code request per
                // countdown.
                if (ms > 0) {
                    return;
                }
                getIdentCode();
            }
        });
        //取消
        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeInput();
                dismiss();
            }
        });

        //退出
        mButtonExit.setEnabled(false);
        // The exit button is re-evaluated after every edit, so it is enabled only while the field
        // holds text.
        dialogEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && !TextUtils.isEmpty(editable.toString())) {
                    mButtonExit.setEnabled(true);
                } else {
                    mButtonExit.setEnabled(false);
                }
            }
        });
        mButtonExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭输入框,键盘
                closeInput();

                // The code is trimmed, so a field of spaces enables the button but still gets the
                // empty-code message below.
                String msgcode = dialogEtCode.getText().toString().trim();
                if (!TextUtils.isEmpty(msgcode)) {
                    mPresenter.exitMGMall(mgid, msgcode, new HttpDataInterface<BaseNewResponse>() {
                        @Override
                        public void onSeccess(BaseNewResponse response) {
                            // On success dismiss runs first, so the callback's time() report
                            // arrives before callback(true, ...).
                            if (response.isSuccess()) {
                                dismiss();
                                mExitMGMallCallback.callback(true, "您已成功退出该商圈！");
                            } else {
                                // On a server-side failure the dialog stays open and the callback
                                // receives the server's message.
                                mExitMGMallCallback.callback(false, response.getRetMsg());
                            }

                        }

                        @Override
                        public void onFail(String message) {
                            mExitMGMallCallback.callback(false, message);
                        }
                    });
                } else {
                    mExitMGMallCallback.callback(false, "验证码不能为空！");
                }

            }
        });
    }

    private void closeInput() {
        dialogEtCode.setCursorVisible(false);
        InputMethodManager im = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Relies on a focused view in the dialog.
        im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    private void getIdentCode() {
        // The dialog registers itself as listener, so GetsMsCodeUtil reports back through
        // onGetMsg.
        GetsMsCodeUtil.getsMsCode(mContext, mobile, this);
    }

    @Override
    public void onGetMsg(int mms) {
        // mms is the countdown length in seconds; 0 or less stops any running timer and starts
        // none.
        ms = mms;
        if (ms <= 0) {
            //关闭
            if (newScheduledThreadPool != null) {
                newScheduledThreadPool.shutdown();
            }
        } else {
            startCountdown();
        }
    }

    private void startCountdown() {
        // A shut-down executor rejects new tasks, so a fresh one is made when an earlier countdown
        // ended or dismiss has run.
        if (newScheduledThreadPool == null || newScheduledThreadPool.isShutdown()) {
            newScheduledThreadPool = Executors.newScheduledThreadPool(1);
        }
        // The zero initial delay makes the first decrement and label update immediate. Each tick
        // runs on the pool thread and only posts a message, which leaves all view changes to the
        // handler.
        newScheduledThreadPool.scheduleAtFixedRate(new Runnable() {

            @Override
            public void run() {
                ms--;
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * The HomeMGMallView methods do nothing here; the exit flow reports through the
     * HttpDataInterface callbacks instead.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showMGDataList(SearchMGResponse response) {

    }

    public void setExitMGMallCallback(ExitMGMallCallback callback) {
        mExitMGMallCallback = callback;
    }

    /**
     * Implemented by the dialog's owner. callback receives the exit outcome and a message to show;
     * time receives the seconds left when the dialog closes.
     */
    public interface ExitMGMallCallback {

        void callback(boolean isSeccess, String message);

        void time(int restTime);
    }

    @Override
    public void dismiss() {
        // Every close path, including a successful exit, stops the countdown and passes ms to
        // time(); the value may be 0 or less when no countdown is running.
        super.dismiss();
        if (newScheduledThreadPool != null) {
            newScheduledThreadPool.shutdown();
        }
        mExitMGMallCallback.time(ms);
    }
}
