package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 小额免密支付设置：验证支付密码（密码、忘记密码、下一步）。
 */
public class sp_pmt_verifypmtpwd_nonepmtpwd_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout section = PageViews.section(column, 0);
        PageViews.label(section, 0, "请输入支付密码，以验证身份");
        PageViews.passwordField(section, R.id.sp_pmt_verifypmtpwd_nonepmtpwd_pwd_et, "请输入支付密码");
        PageViews.label(section, R.id.sp_pmt_verifypmtpwd_nonepmtpwd_fgtpwd_tv, "忘记支付密码？").setGravity(Gravity.RIGHT);
        PageViews.button(column, R.id.sp_pmt_verifypmtpwd_nonepmtpwd_activity_next_btn, "下一步");
        return root;
    }
}
