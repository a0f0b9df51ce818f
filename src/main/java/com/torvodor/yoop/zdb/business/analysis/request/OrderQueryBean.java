/*
 * Data holder naming a purchase order by sheetId for its detail query; eid and userId are its own
 * int fields, not the long eid of BaseRequest.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Names the purchase order whose details are shown.
 */
public class OrderQueryBean extends BaseBean {
    private int eid;
    private int userId;
    private long sheetId;

    public void setEid(int eid) {
        this.eid = eid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }
}
