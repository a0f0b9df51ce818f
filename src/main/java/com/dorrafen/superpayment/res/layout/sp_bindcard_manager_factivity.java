/*
 * Builds a page with a title bar and a scrolling column that holds one empty vertical container,
 * identified by id, into which card rows can be added.
 */
package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 银行卡管理：已绑定的银行卡，一张一行。
 */
public class sp_bindcard_manager_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_bindcard_manager_factivity_titlebar);
        LinearLayout column = PageViews.scroll(root);
        LinearLayout cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.VERTICAL);
        // Its height wraps the content, so the container grows with each card row added.
        PageViews.add(column, cards, R.id.sp_bindcard_manager_factivity_cardlistContainer_fl, LinearLayout.LayoutParams.WRAP_CONTENT);
        return root;
    }
}
