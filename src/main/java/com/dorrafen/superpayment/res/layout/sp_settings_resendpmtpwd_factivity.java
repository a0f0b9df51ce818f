package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 设置支付密码：验证码已发送的提示、验证码输入、新密码和确认，确定。
 */
public class sp_settings_resendpmtpwd_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_settings_resendpmtpwd_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout section = PageViews.section(column, 0);
        PageViews.label(section, R.id.sp_settings_resendpmtpwd_factivity_tip_tv, "");
        PageViews.frame(section, R.id.sp_settings_resendpmtpwd_captchacontainer_fl);
        PageViews.passwordField(section, R.id.sp_settings_resendpmtpwd_factivity_setpwd_et, "请设置6位数字支付密码");
        PageViews.passwordField(section, R.id.sp_settings_resendpmtpwd_factivity_confirmpwd_et, "请再次输入支付密码");
        PageViews.button(column, R.id.sp_settings_resendpmtpwd_factivity_next_btn, "确定");
        return root;
    }
}
