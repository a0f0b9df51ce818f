package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 支付设置：找回支付密码、小额免密支付，一项一行。
 */
public class sp_settings_resetpmtpwd_choosetype_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_settings_resetpmtpwd_choosetype_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        PageViews.text(PageViews.section(column, 0), R.id.sp_settings_resetpmtpwd_choosetype_factivity_resetpwd_rl, "");
        PageViews.text(PageViews.section(column, 0), R.id.sp_settings_resetpmtpwd_choosetype_factivity_nonpmtpwd_rl, "");
        return root;
    }
}
