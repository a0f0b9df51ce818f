/*
 * Holds the result of a site lookup by mobile number: a message, a return code and a list of
 * QuerySiteInfoResponse.SiteInfo entries.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QuerySiteInfoByMobileResponse {

    private String retMsg;
    private String retCode;
    private List<QuerySiteInfoResponse.SiteInfo> obj;



    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }


    public List<QuerySiteInfoResponse.SiteInfo> getObj() {
        return obj;
    }

    public void setObj(List<QuerySiteInfoResponse.SiteInfo> obj) {
        this.obj = obj;
    }

    /**
     * True only for retCode "S0000" in any letter case; a null retCode gives false.
     */
    public boolean isSuccess() {
        return "S0000".equalsIgnoreCase(retCode);
    }
}
