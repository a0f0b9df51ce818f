/*
 * Holds values only, with no logic; ListPopupWindow.setData sets select and middleText, and
 * whoever builds the list sets the rest.
 */
package com.torvodor.yoop.zdb.ui;

/**
 * One row of a ListPopupWindow: pId is the value the screen filters by, typeId the tab that the
 * list belongs to, and middleText a note shown beside the name of the chosen row.
 */
public class ListPopupBean {
    private int pId;
    private String pName;
    private int typeId;
    /**
     * Null until setData runs; it is then empty on every row that is not chosen.
     */
    private String middleText;
    /**
     * False until setData marks the rows whose pId matches.
     */
    private boolean select;

    public int getpId() {
        return pId;
    }

    public void setpId(int pId) {
        this.pId = pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getMiddleText() {
        return middleText;
    }

    public void setMiddleText(String middleText) {
        this.middleText = middleText;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
