/*
 * Builds a page that holds a list and a centred empty-state label, both found by their ids.
 * Nothing here decides which of the two is visible, so the code that uses the page must switch
 * between them.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 列表页面：列表，以及列表为空时的提示。
 */
public class sp_baselistfragment {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.list(root, R.id.sp_baselistfragment_listview_slv);
        PageViews.label(root, R.id.sp_baselistfragment_empty_tv, "暂无数据").setGravity(Gravity.CENTER);
        return root;
    }
}
