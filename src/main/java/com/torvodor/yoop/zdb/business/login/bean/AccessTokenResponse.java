/*
 * Read-only reply body of the access token exchange. result bundles the access token, the session
 * id and a UserInfo with the user's account details. None of these classes have setters, so their
 * values come only from parsing the reply.
 */
package com.torvodor.yoop.zdb.business.login.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 用登录 token 换取的 AccessToken、会话和用户信息
 */
public class AccessTokenResponse extends BaseNewResponse {
    /**
     * Null when the reply carries no result, so callers check it before calling getResult's
     * getters.
     */
    private AccessTokenBean result;

    public AccessTokenBean getResult() {
        return result;
    }

    /**
     * Holds the two credentials and the user record side by side. userInfo may be null when the
     * reply omits it.
     */
    public static class AccessTokenBean {
        private String accessToken;
        private String sessionId;
        private UserInfo userInfo;

        public String getAccessToken() {
            return accessToken;
        }

        public String getSessionId() {
            return sessionId;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }

        /**
         * belongeid and usertype are ints and userid is a long, so numbers in the reply must fit
         * these widths.
         */
        public static class UserInfo {
            private int belongeid;
            private String account;
            private String realname;
            private long userid;
            private String mobile;
            private int usertype;

            public int getBelongeid() {
                return belongeid;
            }

            public String getAccount() {
                return account;
            }

            public String getRealname() {
                return realname;
            }

            public long getUserid() {
                return userid;
            }

            public String getMobile() {
                return mobile;
            }

            public int getUsertype() {
                return usertype;
            }
        }
    }
}
