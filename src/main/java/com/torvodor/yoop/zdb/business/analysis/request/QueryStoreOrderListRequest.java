/*
 * Bundles the order screen's filters (order sheet, supplier name, goods name, date range, order
 * status and pay flag) with paging, each with a getter and a setter. getUrl returns the fixed key
 * "querystoreorder".
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the shop's purchase orders, by the filters of the order screen.
 */
public class QueryStoreOrderListRequest extends BaseRequest {
    /**
     * sheetId is a long and stays 0 until a caller sets it.
     */
    private long sheetId;
    private String venderName;
    private String goodsName;
    /**
     * Both dates are plain strings stored as given, and no format or order between them is
     * checked.
     */
    private String beginDt;
    private String endDt;
    /**
     * status and payFlag are ints, so an unset filter reads as 0 rather than as absent.
     */
    private int status;
    private int payFlag;
    private int pageNo;
    /**
     * pageSize stays 0 until set, like pageNo.
     */
    private int pageSize;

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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getBeginDt() {
        return beginDt;
    }

    public void setBeginDt(String beginDt) {
        this.beginDt = beginDt;
    }

    public String getEndDt() {
        return endDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querystoreorder";
    }
}
