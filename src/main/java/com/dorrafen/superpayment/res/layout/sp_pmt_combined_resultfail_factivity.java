/*
 * Builds a page with a title bar, a header section holding a 48dp failure icon and a centred
 * reason label that starts empty, a list for the individual trades, and a repay button.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 合并支付失败：原因、各笔交易，以及重新支付。
 */
public class sp_pmt_combined_resultfail_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_pmt_resultfail_factivity_titlebar);
        LinearLayout head = PageViews.section(root, 0);
        PageViews.icon(head, 0, R.drawable.sp_ic_pay_fail, "48dp");
        PageViews.label(head, R.id.sp_pmt_resultfail_factivity_reson_tv, "").setGravity(Gravity.CENTER);
        // Only the reason label, the list and the button get ids; the caller fills them.
        PageViews.list(root, R.id.sp_pmt_result_combined_fail_factivity_lv);
        PageViews.button(root, R.id.sp_pmt_resultfail_factivity_repay_btn, "重新支付");
        return root;
    }
}
