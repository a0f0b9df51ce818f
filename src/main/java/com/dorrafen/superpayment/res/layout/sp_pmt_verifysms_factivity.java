package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 确认付款（短信验证）：验证码已发送的提示、验证码输入、立即支付。
 */
public class sp_pmt_verifysms_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_verifysms_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout section = PageViews.section(column, 0);
        PageViews.label(section, R.id.sp_pmt_verifysms_factivity_tips_tv, "");
        PageViews.frame(section, R.id.sp_pmt_verifysms_factivity_smscontainer_fl);
        PageViews.button(column, R.id.sp_pmt_verifysms_factivity_paynow_btn, "立即支付");
        return root;
    }
}
