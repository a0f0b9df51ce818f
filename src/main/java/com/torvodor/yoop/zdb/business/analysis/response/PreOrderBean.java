/*
 * Holds one order sheet's id, edit date, goods count, purchase value, a selection flag and its
 * list of FiveOrderGoodsBean lines. Accessors only store and return values. goodsCount and
 * purValue are set directly and are not computed from the list.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class PreOrderBean {

    private  long sheetId;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    private  String editDate;
    private int goodsCount ;
    private  double purValue;
    /**
     * Starts false; isSelect and setSelect expose it as the bean property select.
     */
    private boolean select;
    /**
     * Null until setList_fogb is called; the getter returns the stored list itself, so callers can
     * change it in place.
     */
    private List<FiveOrderGoodsBean> list_fogb;

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public double getPurValue() {
        return purValue;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setPurValue(double purValue) {
        this.purValue = purValue;
    }

    public List<FiveOrderGoodsBean> getList_fogb() {
        return list_fogb;
    }

    public void setList_fogb(List<FiveOrderGoodsBean> list_fogb) {
        this.list_fogb = list_fogb;
    }
}
