/*
 * Carries an operation type, a name, a user name, notes and a list of GoodsDto lines, and returns
 * "savegoodsoutputorder" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.business.storemanager.GoodsDto;

import java.util.List;

public class SaveGoodsOutPutOrderRequest extends BaseRequest {
    /**
     * The fields are all lowercase while the accessors use camel case (getOperType for opertype).
     * Anything that reads the fields by name sees the lowercase form.
     */
    private int opertype;
    private String coename;
    private String username;
    private String notes;
    private List<GoodsDto> goodslist;

    public int getOperType() {
        return opertype;
    }

    public void setOperType(int operType) {
        this.opertype = operType;
    }

    public String getCoeName() {
        return coename;
    }

    public void setCoeName(String coeName) {
        this.coename = coeName;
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
     * Keeps the passed list itself. A null list is accepted and stored.
     */
    public void setGoodsList(List<GoodsDto> goodsList) {
        this.goodslist = goodsList;
    }

    @Override
    public String getUrl() {
        return "savegoodsoutputorder";
    }

}
