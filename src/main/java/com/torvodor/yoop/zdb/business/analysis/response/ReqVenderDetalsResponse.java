/*
 * Declares only the nested ClassifyInfo, whose single readable value is the class name cname.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * A supplier's details: the goods classes it deals in (ClassifyInfo). No other member is read by
 * the app.
 */
public class ReqVenderDetalsResponse extends BaseResponse {

    /**
     * A goods class the supplier deals in.
     */
    public static class ClassifyInfo {
        private String cname;

        public String getCname() {
            return cname;
        }
    }
}
