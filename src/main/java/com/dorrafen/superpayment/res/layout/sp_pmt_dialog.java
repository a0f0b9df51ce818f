/*
 * Builds the 300dp payment-password card, padded 15dp on every side. It holds a top row with a
 * 24dp close icon and a centred title, a centred amount line that starts empty, a password field,
 * and the pay-now button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 支付密码对话框：关闭、标题、付款金额、支付密码、付款按钮。
 */
public class sp_pmt_dialog {
    public static View getView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("300dp"), FrameLayout.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_shape_paydialog));
        // sp_margin is resolved to pixels once and reused for all four paddings.
        int margin = ResDimens.getDimen(R.dimen.sp_margin);
        root.setPadding(margin, margin, margin, margin);
        LinearLayout top = PageViews.row(root, 0);
        PageViews.icon(top, R.id.custom_dialog_back_img, R.drawable.sp_ic_cancle, "24dp");
        // The title and the password hint both use sp_pmt_verifypmtpwd_hint, so changing that one
        // string changes both.
        TextView title = PageViews.text(top, 0, ResStrings.getString(R.string.sp_pmt_verifypmtpwd_hint));
        title.setGravity(Gravity.CENTER);
        // Stays empty until a caller sets the charge text through its id.
        TextView amount = PageViews.text(root, R.id.sp_pmt_dialog_charge_tv, "");
        amount.setGravity(Gravity.CENTER);
        PageViews.passwordField(root, R.id.sp_pmt_dialog_pwd_et, ResStrings.getString(R.string.sp_pmt_verifypmtpwd_hint));
        PageViews.button(root, R.id.custom_pay_btn, ResStrings.getString(R.string.sp_pmt_payNow));
        return root;
    }
}
