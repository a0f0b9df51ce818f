/*
 * Carries a long coEid and a long sheetId, and returns "againaddstoregoods" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class ReOrderRequst extends BaseRequest {
    /**
     * Both ids are long and default to 0 when unset. QueryIsDisRequest holds its coEid as an int
     * instead.
     */
    private long coEid;
    private long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public long getCoEid() {
        return coEid;
    }

    public void setCoEid(long coEid) {
        this.coEid = coEid;
    }

    @Override
    public String getUrl() {
        return "againaddstoregoods";
    }
}
