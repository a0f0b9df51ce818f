/*
 * A deprecated bean describing a return sheet: an id, a vender name, a value, an edit date, a
 * status and a list of FileNameBean items, all behind getters and setters.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import com.torvodor.yoop.zdb.model.common.FileNameBean;

import java.util.List;

@Deprecated
public class ReturnOrderBean extends BaseBean {

    private long sheetId;
    private String venderName;
    /**
     * A boxed Double, so an absent value stays null, and unboxing it into a double would throw
     * NullPointerException.
     */
    private Double retValue;
    /**
     * The date is kept as a plain string, and no format is enforced.
     */
    private String editDate;
    /**
     * An int status that defaults to 0. Its codes are not defined here.
     */
    private int status;
    private List<FileNameBean> items;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public Double getRetValue() {
        return retValue;
    }

    public void setRetValue(Double retValue) {
        this.retValue = retValue;
    }

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<FileNameBean> getItems() {
        return items;
    }

    /**
     * Keeps the given list reference, not a copy, so the caller and this bean share one list.
     */
    public void setItems(List<FileNameBean> items) {
        this.items = items;
    }
}
