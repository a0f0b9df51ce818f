/*
 * A title-less fingerprint prompt on a transparent background whose tip text tracks failed
 * matches. The caller reports each mismatch with showFailed and then calls updateStatus. Once the
 * count reaches MAX_FAILS, updateStatus dismisses the dialog and fires the RetryListener. The
 * closed flag is set by every dismiss, including the close text, so the caller can tell whether
 * the prompt is still live. reset clears both the flag and the count for another round.
 */
package com.dorrafen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 指纹支付对话框（布局 sp_settings_fingerprint_checkdialog）：请验证指纹；可改用支付密码，或关闭。
 * 指纹多次不符时（MAX_FAILS）关闭并告知 RetryListener。
 */
public class FingerprintDialog extends Dialog {

    /**
     * With 3, the third mismatch followed by updateStatus closes the dialog; two mismatches only
     * change the tip text.
     */
    private static final int MAX_FAILS = 3;

    private final TextView tipText;
    private boolean closed;
    private int fails;
    private RetryListener retryListener;

    public FingerprintDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = ViewWrapper.inflate(context, R.layout.sp_settings_fingerprint_checkdialog, null, false);
        setContentView(content);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
        tipText = (TextView) content.findViewById(R.id.sp_settings_fingerprint_checkdialog_tip_tv);
        content.findViewById(R.id.sp_settings_fingerprint_checkdialog_close_tv).setOnClickListener(v -> dismiss());
        // Sets the first tip text and starts from zero failures with the dialog open.
        reset();
    }

    /**
     * The "pay with password" choice.
     */
    public void setInputPasswordListener(View.OnClickListener listener) {
        findViewById(R.id.sp_settings_fingerprint_checkdialog_inputpwd_tv).setOnClickListener(listener);
    }

    public void setRetryListener(RetryListener listener) {
        this.retryListener = listener;
    }

    /**
     * Closed by the user or the payment; it is not shown again.
     */
    public boolean isClosed() {
        return closed;
    }

    @Override
    public void dismiss() {
        // Set before delegating, so every close path, the close text and updateStatus included,
        // leaves isClosed true.
        closed = true;
        super.dismiss();
    }

    /**
     * Back to its first state, for another attempt.
     */
    public void reset() {
        closed = false;
        fails = 0;
        tipText.setText("请验证指纹");
    }

    public void showFailed() {
        // Only counts and updates the text; closing is left to updateStatus, so callers must call
        // it after this.
        fails++;
        tipText.setText("指纹不匹配，请再试一次");
    }

    /**
     * After too many failed attempts the dialog closes and the payment goes on another way.
     */
    public void updateStatus() {
        if (fails >= MAX_FAILS) {
            dismiss();
            if (retryListener != null) {
                retryListener.onRetry();
            }
        }
    }
}
