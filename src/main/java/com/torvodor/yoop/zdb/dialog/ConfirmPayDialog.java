/*
 * Sets the content in the constructor, but wires the buttons only in setAckPayMoney, which also
 * shows the dialog. Shown without that call, neither button has a listener.
 */
package com.torvodor.yoop.zdb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torvodor.commonutils.FormatUtil;
import com.torvodor.yoop.zdb.R;

/**
 * Asks the user to confirm a payment of the money still to be confirmed. setAckPayMoney shows it;
 * confirm hands on to the callback and closes, cancel only closes.
 */
public class ConfirmPayDialog extends Dialog {

    public ConfirmPayDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dlg_confirm_pay);
    }

    /**
     * Each call sets the amount text and replaces both listeners, so the latest callBack is the
     * one that gets confirmed. The amount goes through FormatUtil.formatValue behind a yuan sign.
     */
    public void setAckPayMoney(double ackPayMoney, final ClickCallBack callBack) {
        ((TextView) findViewById(R.id.dlg_confirm_pay_money)).setText("¥" + FormatUtil.formatValue(ackPayMoney));
        ((Button) findViewById(R.id.dlg_confirm_pay_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes.
                callBack.confirm();
                dismiss();
            }
        });
        ((Button) findViewById(R.id.dlg_confirm_pay_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    public interface ClickCallBack {
        void confirm();
    }
}
