/*
 * Shows a web page inside the app under a header whose back button closes the screen. onCreate
 * binds the views, takes the title from pageTitle(), keeps navigation in the WebView and loads
 * pageUrl(). Subclasses change only those two hooks, as the news page does.
 */
package com.torvodor.yoop.zdb.business.persional;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvodor.yoop.zdb.R;
import com.torvodor.yoop.zdb.base.BaseActivity;
import com.torvodor.yoop.zdb.business.login.ServerUrlManager;
import com.torvodor.yoop.zdb.ui.Header;

/**
 * 企业介绍：在页面内打开企业主页
 */
public class YDXLIntroductionActivity extends BaseActivity {

    @BindView(R.id.recentnews_webview)
    WebView recentnews_webview;
    @BindView(R.id.header)
    Header mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before ButterKnife binds, so the bound views can be found.
        setContentView(R.layout.act_ydxl_introduction);
        ButterKnife.bind(this);
        mHeader.setTitle(pageTitle());
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // A plain WebViewClient keeps links and redirects in this WebView. It is set before
        // loadUrl so that the first load is covered too.
        recentnews_webview.setWebViewClient(new WebViewClient());
        recentnews_webview.loadUrl(pageUrl());
    }

    protected String pageTitle() {
        return "企业介绍";
    }

    protected String pageUrl() {
        return ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_COMPANY_PAGE);
    }
}
