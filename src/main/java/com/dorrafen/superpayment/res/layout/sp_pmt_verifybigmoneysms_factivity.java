package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 交易验证（大额）：提示、交易短信验证码输入、确认付款。
 */
public class sp_pmt_verifybigmoneysms_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_verifybigmoneysms_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout section = PageViews.section(column, 0);
        PageViews.label(section, R.id.sp_pmt_verifybigmoneysms_factivity_tip_tv, "");
        PageViews.frame(section, R.id.sp_pmt_verifybigmoneysms_factivity_verfiy_fl);
        PageViews.button(column, R.id.sp_pmt_verifybigmoneysms_factivity_pay_btn, "确认付款");
        return root;
    }
}
