/*
 * Carries an operation type, a long coeid, a user name, notes and a GoodsDto list, and returns
 * "saveinventoryrecord" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.business.storemanager.GoodsDto;

import java.util.List;

public class SaveInventoryRecordRequest extends BaseRequest {
    private int opertype;
    /**
     * SaveGoodsOutPutOrderRequest carries a name string in this place, but this request carries a
     * long id. Its accessors keep the field's lowercase "id" (getCoeid).
     */
    private long coeid;
    private String username;
    private String notes;
    private List<GoodsDto> goodslist;

    public int getOperType() {
        return opertype;
    }

    public void setOperType(int operType) {
        this.opertype = operType;
    }

    public long getCoeid() {
        return coeid;
    }

    public void setCoeid(long coeid) {
        this.coeid = coeid;
    }

    public String getUserName() {
        return username;
    }

    public void setUserName(String userName) {
        this.username = userName;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<GoodsDto> getGoodsList() {
        return goodslist;
    }

    /**
     * Stores the reference passed in, so the caller's list is shared rather than copied.
     */
    public void setGoodsList(List<GoodsDto> goodsList) {
        this.goodslist = goodsList;
    }

    @Override
    public String getUrl() {
        return "saveinventoryrecord";
    }

}
