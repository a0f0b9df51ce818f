/*
 * A bottom-anchored dialog whose three buttons each report a fixed index to one listener. Clicks
 * before a listener is set are ignored, and the dialog does not dismiss itself on any choice.
 */
package com.dorrafen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 支付完成后的小额免密提示（布局 sp_pmt_finish_dialog），在屏幕底部：立即开通（0）、不再提示（1）、
 * 下次再说（2）。
 */
public class PaymentChoiceDialog extends Dialog {

    private PaymentChoiceListener choiceListener;

    public PaymentChoiceDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = ViewWrapper.inflate(context, R.layout.sp_pmt_finish_dialog, null, false);
        setContentView(content);
        getWindow().setGravity(Gravity.BOTTOM);
        choice(content, R.id.sp_pmt_finish_dialog_rightnow_btn, 0);
        choice(content, R.id.sp_pmt_finish_dialog_nerver_btn, 1);
        choice(content, R.id.sp_pmt_finish_nexttime_btn, 2);
    }

    /**
     * Binds one button to one index; which is captured per button, so each click reports its own
     * value even if the listener is replaced later.
     */
    private void choice(View content, int id, final int which) {
        content.findViewById(id).setOnClickListener(v -> {
            if (choiceListener != null) {
                choiceListener.onChoice(which);
            }
        });
    }

    public void setOnChoiceListener(PaymentChoiceListener listener) {
        this.choiceListener = listener;
    }
}
