/*
 * Withdrawal confirmation dialog. The constructor shows the account nickname and avatar and the
 * mobile with its middle masked, then wires three buttons. The get-code text asks GetsMsCodeUtil
 * to send a code to the stored mobile, with this dialog as listener. The onGetMsg reply starts a
 * countdown that keeps the button disabled until it expires. Confirm passes the trimmed code to
 * the listener set through callBack, and dismiss stops any running countdown before closing.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvodor.commonutils.StringUtil;
import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.util.DisplayImageUtils;
import com.torvodor.yoop.zdb.util.business.GetsMsCodeUtil;

/**
 * 提现确认：显示收款的微信昵称和头像，向管理员手机发送提现验证码，确认时交回输入的验证码
 */
public class MyAccountSendDlg extends Dialog implements GetsMsCodeUtil.onGetMsgCodeListener {

    /**
     * Kept from the constructor because the get-code click runs later and needs it.
     */
    private final String mobile;
    private TextView tvGetCode;
    private EditText etCode;
    /**
     * Null until the first code is sent; replaced on each later send.
     */
    private CountDownTimer countDownTimer;
    /**
     * May stay null; confirm then does nothing and the dialog stays open.
     */
    private ButtonClickListener listener;

    public MyAccountSendDlg(Context context, String mobile, String wxName, String wxImageUrl) {
        super(context, R.style.DialogFilter);
        this.mobile = mobile;
        setContentView(R.layout.dlg_my_account_send);
        ((TextView) findViewById(R.id.dlg_account_tv_wxname)).setText(wxName);
        DisplayImageUtils.display(wxImageUrl, (ImageView) findViewById(R.id.dlg_account_img_wx), R.drawable.my_head_default);
        ((TextView) findViewById(R.id.dlg_account_tv_mobile)).setText(
                StringUtil.isBlank(mobile) ? "" : StringUtil.hideStringMiddleNum(3, 7, mobile, '*'));
        etCode = (EditText) findViewById(R.id.dlg_account_et_code);
        tvGetCode = (TextView) findViewById(R.id.dlg_account_tv_getcode);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through onGetMsg on this dialog; the trailing true is
                // passed through unchanged.
                GetsMsCodeUtil.getsMsCode(getContext(), MyAccountSendDlg.this.mobile, MyAccountSendDlg.this, true);
            }
        });
        ((Button) findViewById(R.id.dlg_account_btn_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the trimmed text, which may be empty; the listener decides what to do
                    // with it.
                    listener.onConfirmClick(etCode.getText().toString().trim());
                }
            }
        });
        findViewById(R.id.dlg_account_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Holds a single confirm listener; a later call replaces the earlier one.
     */
    public void callBack(ButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * 验证码发出后倒计时，结束前不能重发
     */
    @Override
    public void onGetMsg(int expiredtime) {
        // A non-positive expiry leaves the button clickable and starts no timer.
        if (expiredtime <= 0) {
            return;
        }
        tvGetCode.setClickable(false);
        // Example: expiredtime 60 gives a 60000 ms timer that ticks each second, shows the
        // remaining seconds in parentheses, and then restores the label and clickability. The long
        // literal keeps the multiplication from overflowing int.
        countDownTimer = new CountDownTimer(expiredtime * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText("(" + millisUntilFinished / 1000 + ")");
            }

            @Override
            public void onFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void dismiss() {
        if (countDownTimer != null) {
            // Stops the timer so its ticks no longer update the view of a dismissed dialog.
            countDownTimer.cancel();
        }
        super.dismiss();
    }

    public interface ButtonClickListener {
        void onConfirmClick(String code);
    }
}
