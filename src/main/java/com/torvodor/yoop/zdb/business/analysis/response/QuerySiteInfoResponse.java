/*
 * Holds the result of a single site lookup: a message, a return code and one SiteInfo with an id
 * and three server-info strings. isSuccess is the only logic, and it judges success from the code
 * alone.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

public class QuerySiteInfoResponse {

    private String retMsg;
    private String retCode;
    private SiteInfo obj;




    public SiteInfo getObj() {
        return obj;
    }

    public void setObj(SiteInfo obj) {
        this.obj = obj;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    /**
     * Case-insensitive, so "s0000" also counts as success; a null code returns false rather than
     * throwing.
     */
    public boolean isSuccess() {
        return "S0000".equalsIgnoreCase(retCode);
    }

    /**
     * Inner class, so instances built in code need an enclosing response, as in resp.new
     * SiteInfo(). QuerySiteInfoByMobileResponse lists this same type.
     */
    public class SiteInfo {
        private String eid;
        private String appServerInfo;
        private String adServerInfo;
        private String fileServerInfo;

        public String getEid() {
            return eid;
        }

        public void setEid(String eid) {
            this.eid = eid;
        }

        public String getAppServerInfo() {
            return appServerInfo;
        }

        public void setAppServerInfo(String appServerInfo) {
            this.appServerInfo = appServerInfo;
        }

        public String getAdServerInfo() {
            return adServerInfo;
        }

        public void setAdServerInfo(String adServerInfo) {
            this.adServerInfo = adServerInfo;
        }

        public String getFileServerInfo() {
            return fileServerInfo;
        }

        public void setFileServerInfo(String fileServerInfo) {
            this.fileServerInfo = fileServerInfo;
        }
    }
}
