/*
 * Wraps the bound account's details in a nested result object; the screen reads the nickname and
 * avatar from it to decide what to show.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 账户绑定信息: the WeChat account that withdrawals go to; no nickname means none is bound.
 */
public class MgAccountBindInfo extends BaseNewResponse {
    private BindInfoBean result;

    public BindInfoBean getResult() {
        return result;
    }

    /**
     * Both fields stay null when the server omits them, so callers check the nickname before use.
     */
    public static class BindInfoBean {
        private String nickname; // 微信昵称
        private String headimgurl; // 微信头像

        public String getNickname() {
            return nickname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}
