package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 找回支付密码：本人银行卡的卡号、姓名、证件号、银行预留手机号，下一步。
 */
public class sp_settings_retrievepwd_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_settings_retrievepwd_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout section = PageViews.section(column, 0);
        PageViews.fieldRow(section, "卡号", R.id.sp_settings_retrievepwd_factivity_cardno_et, "请输入本人的银行卡号",
                InputType.TYPE_CLASS_NUMBER, 0);
        PageViews.fieldRow(section, "姓名", R.id.sp_settings_retrievepwd_factivity_username_et, "请输入持卡人姓名",
                InputType.TYPE_CLASS_TEXT, 0);
        PageViews.fieldRow(section, "身份证", R.id.sp_settings_retrievepwd_factivity_certno_et, "请输入身份证号",
                InputType.TYPE_CLASS_TEXT, 0);
        PageViews.fieldRow(section, "手机号", R.id.sp_settings_retrievepwd_factivity_phonenum_et, "请输入银行预留手机号",
                InputType.TYPE_CLASS_PHONE, 0);
        PageViews.button(column, R.id.sp_settings_retrievepwd_factivity_next_btn, "下一步");
        return root;
    }
}
