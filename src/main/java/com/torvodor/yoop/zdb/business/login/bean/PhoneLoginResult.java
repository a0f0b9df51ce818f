/*
 * Reply of the phone number login. token comes with every reply, and initFinish decides which of
 * the other two parts applies, as the class comment describes. Both nested classes are
 * Serializable, so a single account or registration record can be passed on by itself.
 * ChooseLoginAccountDialog takes a list of LoginAccountInfo and reorders that list in place.
 */
package com.torvodor.yoop.zdb.business.login.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 注册服务器的手机号登录返回
 * initFinish 为 false 时企业信息未补全，loginEqInfo 为待补全的注册记录；
 * 为 true 时 accounts 为手机号关联的可登录账号
 */
public class PhoneLoginResult extends BaseNewResponse {
    private String token;
    /**
     * Defaults to false when the reply omits it, which sends the reader down the unfinished
     * registration branch.
     */
    private boolean initFinish;
    private LoginEqInfo loginEqInfo;
    /**
     * Only meaningful when initFinish is true; may be null otherwise.
     */
    private List<LoginAccountInfo> accounts;

    public String getToken() {
        return token;
    }

    public boolean isInitFinish() {
        return initFinish;
    }

    public LoginEqInfo getLoginEqInfo() {
        return loginEqInfo;
    }

    public List<LoginAccountInfo> getAccounts() {
        return accounts;
    }

    /**
     * 可登录的企业账号
     */
    public static class LoginAccountInfo implements Serializable {
        /**
         * Kept as a String. ChooseLoginAccountDialog matches it with equals against the saved
         * PreferenceAccountInfo eid, so both must hold the same text.
         */
        private String eid;
        private String eName;
        private String loginName;
        private String mobileNo;

        public String getEid() {
            return eid;
        }

        /**
         * The getter is named geteName, following the field name eName.
         */
        public String geteName() {
            return eName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }

    /**
     * 待补全信息的注册记录
     */
    public static class LoginEqInfo implements Serializable {
        /**
         * The numeric ids here are long or int, unlike the String eid of LoginAccountInfo, so
         * comparing the two needs a conversion.
         */
        private long recordId;
        private long eid;
        private int siteId;
        private long userId;
        private int status;

        public long getRecordId() {
            return recordId;
        }

        public void setRecordId(long recordId) {
            this.recordId = recordId;
        }

        public long getEid() {
            return eid;
        }

        public void setEid(long eid) {
            this.eid = eid;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
