/*
 * Builds in code a full-screen page and returns its root. A title bar of fixed height sits on top,
 * and a list, found by its id, fills the remaining height.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.res.ResColors;
import com.dorrafen.superpayment.res.ResDimens;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * 合并支付结果进度页面的布局
 */
public class sp_pmt_result_combined_progress_factivity {
    public static View getView(Context context) {
        LinearLayout linearLayout1 = new LinearLayout(context, null);
        // The root carries AbsListView params at full width and height, and a parent that needs
        // another params type converts them when the view is added.
        linearLayout1.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT));
        linearLayout1.setBackgroundColor(ResColors.getColor(R.color.background));
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        TitleBar titlebar1 = new TitleBar(context, null);
        LinearLayout.LayoutParams titlebar1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ResDimens.getDimen(R.dimen.sp_titleBar_height));
        titlebar1.setLayoutParams(titlebar1_lp);
        titlebar1.setId(R.id.sp_pmt_resultprocess_factivity_titlebar);
        linearLayout1.addView(titlebar1);
        ListView listview1 = new ListView(context, null);
        // In a vertical LinearLayout, a MATCH_PARENT height after the title bar gives the list
        // exactly the height left below it.
        LinearLayout.LayoutParams listview1_lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        listview1.setLayoutParams(listview1_lp);
        listview1.setId(R.id.sp_pmt_result_combined_process_factivity_lv);
        listview1.setBackgroundColor(ResColors.getColor(R.color.sp_lineColor));
        // The divider is the drawable ResColors.getDrawable returns for the white color value,
        // drawn between rows over the list's sp_lineColor background.
        listview1.setDivider(ResColors.getDrawable(ResColors.getColor(R.color.white)));
        linearLayout1.addView(listview1);
        return linearLayout1;
    }
}
