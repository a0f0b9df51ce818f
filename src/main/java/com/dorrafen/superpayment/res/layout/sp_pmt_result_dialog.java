package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 支付结果对话框：结果图标和文字。
 */
public class sp_pmt_result_dialog {
    public static View getView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("200dp"), FrameLayout.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_bg));
        int margin = ResDimens.getDimen(R.dimen.sp_margin);
        root.setPadding(margin, margin, margin, margin);
        PageViews.icon(root, R.id.sp_pmt_result_dialog_img, R.drawable.sp_ic_pay_success, "48dp");
        PageViews.text(root, R.id.sp_pmt_result_dialog_tv, "").setGravity(Gravity.CENTER);
        return root;
    }
}
