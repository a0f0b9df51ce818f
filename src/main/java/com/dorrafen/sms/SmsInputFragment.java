/*
 * Shows a code field and a resend button that stays disabled during a countdown, driven by a
 * main-looper Handler that reposts tick every second. The countdown starts as soon as the view is
 * built and restarts after a successful resend. Its pending ticks are removed when the view is
 * destroyed. A resend sends the token from the fragment's arguments.
 */
package com.dorrafen.sms;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.callback.SmsCodeListener;
import com.dorrafen.request.SmsCodeRequest;
import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.activities.BaseActivityFragment;

/**
 * 短信验证码输入：验证码刚刚发出，按钮倒计时结束后可重新获取；重新获取失败时告知所在页面
 * （SmsCodeListener）。
 */
public class SmsInputFragment extends BaseActivityFragment {

    /**
     * With 60, the button shows 60 first and counts down to 1. The next tick, about 60 seconds
     * after the start, enables it again.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private EditText codeField;
    private Button resendButton;
    private SmsCodeListener smsCodeListener;
    /**
     * The main looper makes tick touch the button on the UI thread, whichever thread starts the
     * countdown.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Changed only by startCountdown and by tick itself.
     */
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A trace with secondsLeft 1: the button shows 1 and secondsLeft becomes 0. One second
            // later this branch is skipped and the button is enabled.
            if (secondsLeft > 0) {
                resendButton.setEnabled(false);
                resendButton.setText(secondsLeft + "秒后重新获取");
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                resendButton.setEnabled(true);
                resendButton.setText(getResString(R.string.sp_check_resend));
            }
        }
    };

    /**
     * @param token the four-element check's token, which the code was sent for
     */
    public static SmsInputFragment newInstance(String token) {
        SmsInputFragment fragment = new SmsInputFragment();
        Bundle args = new Bundle();
        args.putString("token", token);
        fragment.setArguments(args);
        return fragment;
    }

    public void setSmsCodeListener(SmsCodeListener listener) {
        this.smsCodeListener = listener;
    }

    public String getSmsCode() {
        // Returns null until initView has run; otherwise the trimmed text, so spaces around the
        // code are dropped.
        return codeField == null ? null : codeField.getText().toString().trim();
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_check_captcha_fragment);
        codeField = (EditText) findView(R.id.sp_capthca_fragment_captcha_et);
        resendButton = (Button) findView(R.id.sp_captcha_fragment_btn);
        resendButton.setOnClickListener(v -> resend());
        // The button begins disabled, because the countdown runs as soon as the view is built.
        startCountdown();
    }

    @Override
    public void onDestroyView() {
        // Removing tick stops the loop from touching resendButton after the view is gone.
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }

    private void startCountdown() {
        // Clearing pending ticks first keeps a restart from running two loops at once, which would
        // count down twice per second.
        handler.removeCallbacks(tick);
        secondsLeft = COUNTDOWN_SECONDS;
        tick.run();
    }

    /**
     * Asks for a new code.
     */
    protected void resend() {
        // The arguments must hold "token", as newInstance sets them; without arguments this
        // throws.
        SmsCodeRequest.resendVerifyCode(getArguments().getString("token"), new ResendCallback<Void>());
    }

    /**
     * A new code restarts the countdown; a refusal goes to the page's listener.
     */
    protected class ResendCallback<T> extends BaseApiCallback<T> {

        public ResendCallback() {
            super(getActivity());
        }

        @Override
        public void onSuccess(T result) {
            super.onSuccess(result);
            // The countdown is restarted only while the fragment is still added, so a late reply
            // does not touch a detached view.
            if (isAdded()) {
                startCountdown();
            }
        }

        @Override
        public void onError(ApiError error) {
            // Unlike onSuccess, this does not call the super method. Without a listener the
            // failure is not reported anywhere here.
            finishRequest();
            if (smsCodeListener != null) {
                smsCodeListener.onFailed(error.getMessage());
            }
        }
    }
}
