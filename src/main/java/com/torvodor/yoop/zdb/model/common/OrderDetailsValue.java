/*
 * Serializable pair of an order number and a data string, plus a StoreOrderBean that is attached
 * after construction through setSob.
 */
package com.torvodor.yoop.zdb.model.common;

import com.torvodor.yoop.zdb.business.analysis.response.StoreOrderBean;

import java.io.Serializable;

public class OrderDetailsValue implements Serializable {
    private long orderno;
    private String datasStr;

    /**
     * Not set by the constructor, so getSob returns null until setSob runs; serializing this
     * object also needs the referenced bean to be Serializable.
     */
    private StoreOrderBean sob;

    public OrderDetailsValue(long orderno, String datasStr) {
        this.orderno = orderno;
        this.datasStr = datasStr;
    }

    public long getOrderno() {
        return orderno;
    }

    public void setOrderno(long orderno) {
        this.orderno = orderno;
    }

    public String getDatasStr() {
        return datasStr;
    }

    public void setDatasStr(String datasStr) {
        this.datasStr = datasStr;
    }

    public StoreOrderBean getSob() {
        return sob;
    }

    public void setSob(StoreOrderBean sob) {
        this.sob = sob;
    }
}
