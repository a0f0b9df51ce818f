package com.dorrafen.superpayment.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrafen.superpayment.R;
import com.dorrafen.superpayment.ui.customviews.TitleBar;

/**
 * 网页：标题和一个页面（说明、协议），页面内的链接在本页打开。
 */
public class UrlWebFragment extends BaseActivityFragment {

    public static UrlWebFragment newInstance(String title, String url) {
        UrlWebFragment fragment = new UrlWebFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        setContentLayout(R.layout.sp_webview_factivity);
        ((TitleBar) findView(R.id.sp_webview_factivity_title_tb)).setTitleText(getArguments().getString("title"));
        WebView webView = (WebView) findView(R.id.sp_webview_factivity_webview_wv);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url"));
    }
}
