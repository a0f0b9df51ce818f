/*
 * Holds the outcome of a message-center registration as a BaseNewResponse subclass, wrapping one
 * RegisterInfo in its result field. RegisterInfo stores an app token, a channel id and
 * message-queue connection details (user, password, host and port), all through plain accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

public class MessageCenterRegisterResponse extends BaseNewResponse {


    /**
     * Null until setResult is called, so readers must check it before using the connection
     * details.
     */
    private RegisterInfo result;

    public static class RegisterInfo{

        private String apptoken;
        private String channelid;
        private String mquser;
        private String mqpassword;
        private String mqservicehost;
        /**
         * Reads 0 when unset; the setter accepts any int without a range check.
         */
        private int mqserviceport;

        public String getApptoken() {
            return apptoken;
        }

        public void setApptoken(String apptoken) {
            this.apptoken = apptoken;
        }

        public String getChannelid() {
            return channelid;
        }

        public void setChannelid(String channelid) {
            this.channelid = channelid;
        }

        public String getMquser() {
            return mquser;
        }

        public void setMquser(String mquser) {
            this.mquser = mquser;
        }

        public String getMqpassword() {
            return mqpassword;
        }

        public void setMqpassword(String mqpassword) {
            this.mqpassword = mqpassword;
        }

        public String getMqservicehost() {
            return mqservicehost;
        }

        public void setMqservicehost(String mqservicehost) {
            this.mqservicehost = mqservicehost;
        }

        public int getMqserviceport() {
            return mqserviceport;
        }

        public void setMqserviceport(int mqserviceport) {
            this.mqserviceport = mqserviceport;
        }
    }

    public RegisterInfo getResult() {
        return result;
    }

    public void setResult(RegisterInfo result) {
        this.result = result;
    }
}
