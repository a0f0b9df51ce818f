/*
 * Carries the code-check answer together with its envelope fields; the token, the enterprise list
 * and the phone number travel with it into the next step. Every field comes from the parsed reply
 * except phoneNum, the only one with a setter, which the caller fills in.
 */
package com.torvodor.yoop.zdb.business.register.result;

import java.io.Serializable;
import java.util.List;

/**
 * 注册时校验短信验证码的返回
 * retCode: SUCCESS 新手机号；EXISTS_NOTINITEQ 有未完成的注册；EXISTS_INITEDEQ 已有企业
 * result 为手机号已关联的企业，token 用于提交注册信息
 * 它随 Intent 交给下一步，所以信封的字段也在这里，整个对象都能序列化
 */
public class ValidMsgCodeResponse implements Serializable {
    private boolean success;
    private String retCode;
    private String retMsg;
    private String token;
    private boolean existPerson;
    private List<ReqInfo> result;
    private String phoneNum;

    public boolean isSuccess() {
        return success;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getToken() {
        return token;
    }

    public boolean isExistPerson() {
        return existPerson;
    }

    public List<ReqInfo> getResult() {
        return result;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Serializable as well, since the list of these entries is written into the Intent with the
     * outer object.
     */
    public static class ReqInfo implements Serializable {
        private long eid;
        private String eName;

        public long getEid() {
            return eid;
        }

        public String geteName() {
            return eName;
        }
    }
}
