/*
 * Builds a full-width dialog body with the micro-payment prompt text and three buttons. The first
 * button keeps the default PageViews button look, and secondary restyles the other two.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResStrings;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 支付完成后的小额免密提示：说明，以及立即开通、不再提示、下次再说三个按钮。
 */
public class sp_pmt_finish_dialog {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        // Replaces the params from PageViews.page with FrameLayout params: full width, with the
        // height wrapping the section.
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout section = PageViews.section(root, 0);
        PageViews.text(section, 0, ResStrings.getString(R.string.sp_pmt_finish_dialog_label));
        PageViews.button(section, R.id.sp_pmt_finish_dialog_rightnow_btn, "立即开通");
        secondary(PageViews.button(section, R.id.sp_pmt_finish_dialog_nerver_btn, "不再提示"));
        secondary(PageViews.button(section, R.id.sp_pmt_finish_nexttime_btn, "下次再说"));
        return root;
    }

    /**
     * setBackgroundColor replaces whatever background PageViews.button gave, leaving the button
     * white with sp_secondPrimary text.
     */
    private static void secondary(TextView button) {
        button.setBackgroundColor(ResColors.getColor(R.color.white));
        button.setTextColor(ResColors.getColor(R.color.sp_secondPrimary));
    }
}
