/*
 * Builds the bank-card payment page: a title bar over a scrolling column. The column holds two
 * empty frames, a hidden cardholder section with three clearable fields, an agreement row, the
 * payable amount and the pay button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 银行卡支付：交易信息、卡号输入、持卡人信息（姓名、证件号、手机号，需要时显示）、服务协议、应付金额、安全支付。
 */
public class sp_pmt_once_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_once_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        // Both frames are empty here and are marked only by their ids; nothing in this method
        // fills them.
        PageViews.frame(PageViews.section(column, 0), R.id.sp_pmt_once_factivity_tradeinfo_fl);
        PageViews.frame(PageViews.section(column, 0), R.id.sp_pmt_once_factivity_cardnoinfo_fl);
        LinearLayout userInfo = PageViews.section(column, R.id.sp_pmt_once_factivity_userinfo_ll);
        // GONE by default, so the three cardholder fields take no space until the section is made
        // visible.
        userInfo.setVisibility(View.GONE);
        PageViews.fieldRow(userInfo, "持卡人", R.id.sp_pmt_once_factivity_username_et, "请输入持卡人姓名",
                InputType.TYPE_CLASS_TEXT, R.id.sp_pmt_once_factivity_usernameclear_iv);
        PageViews.fieldRow(userInfo, "身份证", R.id.sp_pmt_once_factivity_certno_et, "请输入身份证号",
                InputType.TYPE_CLASS_TEXT, R.id.sp_pmt_once_factivity_certnoclear_iv);
        // TYPE_CLASS_PHONE brings up a phone keypad, while the name and ID number fields use plain
        // text input.
        PageViews.fieldRow(userInfo, "手机号", R.id.sp_pmt_once_factivity_phonenum_et, "请输入银行预留手机号",
                InputType.TYPE_CLASS_PHONE, R.id.sp_pmt_once_factivity_phonenumclear_iv);
        LinearLayout agreement = PageViews.row(column, 0);
        PageViews.checkBox(agreement, R.id.sp_pmt_once_factivity_protocol_cb, "同意");
        // Overrides the label's width so it wraps its text; this relies on PageViews.label having
        // set layout params, since getLayoutParams would otherwise return null.
        PageViews.label(agreement, R.id.sp_pmt_once_factivity_protocol_tv, "《银行卡快捷支付服务协议》").getLayoutParams().width =
                LinearLayout.LayoutParams.WRAP_CONTENT;
        PageViews.textRow(PageViews.section(column, 0), "应付金额", R.id.sp_pmt_once_factivity_amount_tv);
        PageViews.button(column, R.id.sp_pmt_once_factivity_paynow_btn, "安全支付");
        return root;
    }
}
