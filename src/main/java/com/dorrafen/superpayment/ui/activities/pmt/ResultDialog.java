/*
 * Shows a payment outcome as a dialog instead of a result page. The status picks the icon and
 * text. "SUCCESS" hands the activity to tradePaySuccess, "PROCESS" sets RESULT_OK with processing
 * data, and every other status, not only "FAIL", shows the failure icon with the message.
 * Dismissing the dialog finishes the activity for every status except exactly "FAIL", so only a
 * failure leaves the user on the payment screen.
 */
package com.dorrafen.superpayment.ui.activities.pmt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.utils.TradeStatusUtil;
import com.dorrafen.superpayment.utils.ViewWrapper;

/**
 * 支付结果对话框（不显示结果页时）："SUCCESS"、"PROCESS" 或 "FAIL"（附原因）。成功和处理中即为本次
 * 支付的结果，关闭对话框即关闭支付界面；失败时关闭对话框后可重新支付。
 */
public class ResultDialog extends Dialog {

    public ResultDialog(Context context, final String status, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = ViewWrapper.inflate(context, R.layout.sp_pmt_result_dialog, null, false);
        setContentView(content);
        // The window background is transparent, so only the inflated layout's own shape is
        // visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView icon = (ImageView) content.findViewById(R.id.sp_pmt_result_dialog_img);
        TextView text = (TextView) content.findViewById(R.id.sp_pmt_result_dialog_tv);
        // The context must be an Activity, because the dialog sets its result and finishes it.
        final Activity activity = (Activity) context;
        if ("SUCCESS".equals(status)) {
            icon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_pay_success));
            text.setText(ResStrings.getString(R.string.sp_pmt_paysuccess));
            TradeStatusUtil.tradePaySuccess(activity);
        } else if ("PROCESS".equals(status)) {
            icon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_pay_process));
            text.setText(ResStrings.getString(R.string.sp_pmt_payprogress));
            activity.setResult(Activity.RESULT_OK, TradeStatusUtil.getTradeProcessingData());
        } else {
            icon.setImageDrawable(ResDrawables.getDrawable(R.drawable.sp_ic_pay_fail));
            // A null or empty message falls back to the generic failure text.
            text.setText(TextUtils.isEmpty(message) ? ResStrings.getString(R.string.sp_pmt_payfail) : message);
        }
        setOnDismissListener(dialog -> {
            // In the failure case no result is set here, so the result the activity already holds
            // is what the caller gets.
            if (!"FAIL".equals(status)) {
                activity.finish();
            }
        });
    }
}
