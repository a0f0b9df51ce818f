package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 确认付款：商品名称与交易信息、付款方式（可点击更换）、付款金额、立即支付。
 */
public class sp_pmt_payment_fragment {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_payment_fragment_title_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout trade = PageViews.section(column, 0);
        PageViews.text(trade, R.id.sp_pmt_payment_fragment_productName_tv, "");
        PageViews.frame(trade, R.id.sp_pmt_payment_fragment_tradeInfoContainer_fl);
        LinearLayout payment = PageViews.section(column, 0);
        PageViews.textRow(payment, "付款方式", R.id.sp_pmt_payment_fragment_paytype_tv);
        PageViews.textRow(payment, "付款金额", R.id.sp_pmt_payment_fragment_amount_tv);
        PageViews.button(column, R.id.sp_pmt_payment_fragment_payNow_btn, "立即支付");
        return root;
    }
}
