package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 选择付款方式：余额和绑定的银行卡的列表，其下为使用新卡付款。
 */
public class sp_pmt_pmttypechoose_fragment {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, 0).setTitleText("选择付款方式");
        PageViews.frame(root, R.id.sp_pmt_pmttypechoose_fragment_bindCardChooseContainer_fl);
        LinearLayout addCard = PageViews.section(root, R.id.sp_pmt_pmttypechoose_fragment_addcard_ll);
        PageViews.text(addCard, 0, "使用新卡付款");
        return root;
    }
}
