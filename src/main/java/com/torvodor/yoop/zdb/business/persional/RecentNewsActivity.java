/*
 * Reuses the company page screen with its own title, loading that page's URL with "news" appended.
 */
package com.torvodor.yoop.zdb.business.persional;

/**
 * 最近动态：企业主页的动态页
 */
public class RecentNewsActivity extends YDXLIntroductionActivity {

    @Override
    protected String pageTitle() {
        return "最近动态";
    }

    @Override
    protected String pageUrl() {
        return super.pageUrl() + "news";
    }
}
