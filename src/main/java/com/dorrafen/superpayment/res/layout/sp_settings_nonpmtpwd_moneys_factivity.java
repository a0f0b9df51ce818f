package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 小额免密额度：说明和额度列表。
 */
public class sp_settings_nonpmtpwd_moneys_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_settings_nonpmtpwd_moneys_titlebar);
        LinearLayout tip = PageViews.section(root, 0);
        PageViews.label(tip, 0, "单笔金额不超过所选额度时，无需输入支付密码");
        PageViews.frame(root, R.id.sp_settings_nonpmtpwd_moneys_factivity_contentContainer_fl);
        return root;
    }
}
