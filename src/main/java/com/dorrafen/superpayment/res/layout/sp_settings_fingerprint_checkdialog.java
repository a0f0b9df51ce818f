package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.res.ResDrawables;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 指纹验证对话框：指纹图标和提示，其下为"关闭"和"输入密码"。
 */
public class sp_settings_fingerprint_checkdialog {
    public static View getView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(ResDimens.getPx("280dp"), FrameLayout.LayoutParams.WRAP_CONTENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundDrawable(ResDrawables.getDrawable(R.drawable.sp_customdialog_bg));
        PageViews.icon(root, 0, R.drawable.sp_ic_fingerprint, "60dp");
        TextView tip = PageViews.text(root, R.id.sp_settings_fingerprint_checkdialog_tip_tv, "");
        tip.setGravity(Gravity.CENTER);
        PageViews.line(root, R.id.sp_settings_fingerprint_checkdialog_line);
        LinearLayout buttons = PageViews.row(root, 0);
        action(PageViews.text(buttons, R.id.sp_settings_fingerprint_checkdialog_close_tv, "关闭"));
        action(PageViews.text(buttons, R.id.sp_settings_fingerprint_checkdialog_inputpwd_tv, "输入密码"));
        return root;
    }

    private static void action(TextView view) {
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
    }
}
