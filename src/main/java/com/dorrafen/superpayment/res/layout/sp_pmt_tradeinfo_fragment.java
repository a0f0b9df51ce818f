package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 交易信息：点击订单信息展开收款方和订单号。
 */
public class sp_pmt_tradeinfo_fragment {
    public static View getView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout brief = PageViews.row(root, R.id.sp_pmt_tradeinfo_fragment_briefinfo_rl);
        PageViews.label(brief, 0, "订单信息");
        PageViews.icon(brief, 0, R.drawable.sp_ic_arrow_down, "16dp");
        LinearLayout more = new LinearLayout(context);
        more.setOrientation(LinearLayout.VERTICAL);
        PageViews.add(root, more, R.id.sp_pmt_tradeinfo_fragment_moreinfo_ll, LinearLayout.LayoutParams.WRAP_CONTENT);
        more.setVisibility(View.GONE);
        PageViews.textRow(more, "收款方", R.id.sp_pmt_tradeinfo_fragment_sellername_tv);
        PageViews.textRow(more, "订单号", R.id.sp_pmt_tradeinfo_fragment_orderno_tv);
        return root;
    }
}
