/*
 * Builds a vertical column: a numeric card-number field with its clear icon, then a row for the
 * issuing bank's name and the card type, both of which start empty.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 银行卡号输入：卡号（可清除），其下为发卡行和卡种。
 */
public class sp_bindcard_inputnum_fragment {
    public static View getView(Context context) {
        // Created directly, with no layout params; the parent that adds this view supplies them.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        PageViews.fieldRow(root, "卡号", R.id.sp_bindcard_inputnum_fragment_cardnum_et, "请输入银行卡号",
                InputType.TYPE_CLASS_NUMBER, R.id.sp_bindcard_inputnum_fragment_clear_iv);
        LinearLayout bank = PageViews.row(root, 0);
        PageViews.label(bank, 0, "发卡行");
        PageViews.text(bank, R.id.sp_bindcard_inputnum_factivity_cardname_tv, "");
        PageViews.label(bank, R.id.sp_bindcard_inputnum_factivity_cardtype_tv, "");
        return root;
    }
}
