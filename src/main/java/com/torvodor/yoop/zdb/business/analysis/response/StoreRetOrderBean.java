/*
 * Holds one retail return order: sheet id, edit time as a string, return total, vendor name, an
 * integer status and a list of PicBean images, each through a plain getter and setter. Field names
 * here match their camel-case accessors, unlike StoreOrderBean.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

/**
 * 零售退货订单
 */
public class StoreRetOrderBean implements Serializable{
    /**
     * sheetId : 现订单ID
     * editDate : 退货单时间
     * retValue : 退货合计
     * venderName : 供应商名称
     * status : 状态
     * items:商品图片集合
     */

    private long sheetId;
    private String editDate;
    /**
     * Stored as given; nothing sums it from the items.
     */
    private double retValue;
    private String venderName;
    private int status;
    private List<PicBean> items;

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public double getRetValue() {
        return retValue;
    }

    public void setRetValue(double retValue) {
        this.retValue = retValue;
    }

    public String getVenderName() {
        return venderName;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public List<PicBean> getItems() {
        return items;
    }

    public void setItems(List<PicBean> items) {
        this.items = items;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A distinct type from StoreOrderBean.PicBean even though it has the same two properties, so a
     * list of one cannot be assigned to the other; being non-static, each instance needs an
     * enclosing return order.
     */
    public class PicBean implements Serializable{
        private String picUrl;
        private int picVersion;

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getPicVersion() {
            return picVersion;
        }

        public void setPicVersion(int picVersion) {
            this.picVersion = picVersion;
        }
    }
}
