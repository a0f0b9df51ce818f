/*
 * Holds the experience-account answer: the BaseNewResponse envelope plus a nested account with
 * enterprise id, login name and password.
 */
package com.torvodor.yoop.zdb.business.register.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 申请体验账号的返回：分配的企业号、账号和密码
 */
public class ExpreienceResponse extends BaseNewResponse {
    /**
     * Null when the parsed reply had no result.
     */
    private ExperienceAccount result;

    public ExperienceAccount getResult() {
        return result;
    }

    /**
     * Forwards to the inherited isSuccess and gives the same result.
     */
    public boolean isSeccuss() {
        return isSuccess();
    }

    public static class ExperienceAccount {
        private String eid;
        private String loginName;
        private String password;

        public String getEid() {
            return eid;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPassword() {
            return password;
        }
    }
}
