/*
 * Builds a title-less password dialog and routes its two buttons to listeners the caller sets. The
 * pay button checks the password field first: empty input only shows a toast, otherwise the text
 * goes to the PasswordInputListener. The back button hands control to the DialogCloseListener when
 * one is set, and dismisses the dialog itself only when none is. Submitting a password never
 * closes the dialog, so closing it then is up to the caller.
 */
package com.dorrafen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.utils.MessageDialogUtil;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 支付密码对话框（布局 sp_pmt_dialog）：付款金额、支付密码、付款按钮；左上角关闭。
 */
public class PayDialog extends Dialog {

    private final View content;
    private PasswordInputListener passwordInputListener;
    private DialogCloseListener closeListener;

    public PayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = ViewWrapper.inflate(context, R.layout.sp_pmt_dialog, null, false);
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        // Final so the click lambda can read it; the text is read at click time, not at
        // construction.
        final EditText passwordField = (EditText) content.findViewById(R.id.sp_pmt_dialog_pwd_et);
        content.findViewById(R.id.custom_pay_btn).setOnClickListener(v -> {
            if (TextUtils.isEmpty(passwordField.getText())) {
                MessageDialogUtil.showToast(getContext(), ResStrings.getString(R.string.sp_toast_nopmtpwd));
            } else if (passwordInputListener != null) {
                passwordInputListener.onPasswordInput(passwordField.getText().toString());
            }
        });
        content.findViewById(R.id.custom_dialog_back_img).setOnClickListener(v -> {
            if (closeListener != null) {
                closeListener.onClose();
            } else {
                dismiss();
            }
        });
    }

    /**
     * The view is looked up on each call, and the amount is shown exactly as given, with no
     * formatting.
     */
    public void setAmount(CharSequence amount) {
        ((TextView) content.findViewById(R.id.sp_pmt_dialog_charge_tv)).setText(amount);
    }

    public void setPasswordInputListener(PasswordInputListener listener) {
        this.passwordInputListener = listener;
    }

    public void setDialogCloseListener(DialogCloseListener listener) {
        this.closeListener = listener;
    }
}
