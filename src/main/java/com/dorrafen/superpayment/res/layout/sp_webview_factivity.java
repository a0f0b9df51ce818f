package com.dorrafen.superpayment.res.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.utils.PageViews;

/**
 * 网页：标题栏和网页。
 */
public class sp_webview_factivity {
    public static View getView(Context context) {
        LinearLayout root = PageViews.page(context);
        PageViews.titleBar(root, R.id.sp_webview_factivity_title_tb);
        android.webkit.WebView web = new android.webkit.WebView(context);
        PageViews.add(root, web, R.id.sp_webview_factivity_webview_wv, 0);
        ((LinearLayout.LayoutParams) web.getLayoutParams()).weight = 1;
        return root;
    }
}
