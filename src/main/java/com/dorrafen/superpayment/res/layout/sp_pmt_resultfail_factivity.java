package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 支付失败：结果、原因与交易信息，以及重新支付。
 */
public class sp_pmt_resultfail_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_resultfail_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout head = PageViews.section(column, 0);
        PageViews.icon(head, 0, R.drawable.sp_ic_pay_fail, "48dp");
        PageViews.text(head, R.id.sp_pmt_resultfail_factivity_status_tv, "").setGravity(Gravity.CENTER);
        PageViews.label(head, R.id.sp_pmt_resultfail_factivity_reson_tv, "").setGravity(Gravity.CENTER);
        LinearLayout trade = PageViews.section(column, 0);
        PageViews.textRow(trade, "商品名称", R.id.sp_pmt_resultfail_factivity_productname_tv);
        PageViews.textRow(trade, "交易金额", R.id.sp_pmt_resultfail_factivity_amount_tv);
        PageViews.textRow(trade, "收款方", R.id.sp_pmt_resultfail_factivity_sellername_tv);
        PageViews.textRow(trade, "订单号", R.id.sp_pmt_resultfail_factivity_tradeno_tv);
        PageViews.textRow(trade, "交易时间", R.id.sp_pmt_resultfail_factivity_tradetime_tv);
        PageViews.button(column, R.id.sp_pmt_resultfail_factivity_repay_btn, "重新支付");
        return root;
    }
}
