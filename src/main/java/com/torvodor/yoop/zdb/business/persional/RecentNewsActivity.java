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
 * 最近动态：在页面内打开企业主页的动态
 */
public class RecentNewsActivity extends BaseActivity {

    @BindView(R.id.recentnews_webview)
    WebView recentnews_webview;
    @BindView(R.id.header)
    Header mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recent_news);
        ButterKnife.bind(this);
        mHeader.setOnButtonClickListener(new Header.OnNormalClickListener() {
            @Override
            public void onLeftButtonClick() {
                finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        recentnews_webview.setWebViewClient(new WebViewClient());
        recentnews_webview.loadUrl(ServerUrlManager.getUrlByType(ServerUrlManager.TYPE_COMPANY_PAGE) + "news");
    }
}
