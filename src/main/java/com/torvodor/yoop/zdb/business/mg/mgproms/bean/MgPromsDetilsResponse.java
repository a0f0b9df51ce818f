/*
 * Returns the paging fields at the top level and the promotion's detail inside result.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

/**
 * 促销明细: one page of a promotion's goods with its rules, and the server's clock (milliseconds),
 * against which the promotion's dates are counted down.
 */
public class MgPromsDetilsResponse extends BaseNewResponse {
    private int pageSize;
    private int pageNum;
    private long totalRecord;
    /**
     * Counting from serverTime rather than the device clock keeps countdowns right even when the
     * phone's time is off.
     */
    private long serverTime;
    /**
     * Is null when the server sends no detail.
     */
    private PromsDetilsBean result;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public long getTotalRecord() {
        return totalRecord;
    }

    public long getServerTime() {
        return serverTime;
    }

    public PromsDetilsBean getResult() {
        return result;
    }
}
