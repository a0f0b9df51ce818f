package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * One page of the shop's purchase orders, by the filters of the order screen.
 */
public class QueryStoreOrderListRequest extends BaseRequest {
    private long sheetId;
    private String venderName;
    private String goodsName;
    private String beginDt;
    private String endDt;
    private int status;
    private int payFlag;
    private int pageNo;
    private int pageSize;

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public void setVenderName(String venderName) {
        this.venderName = venderName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setBeginDt(String beginDt) {
        this.beginDt = beginDt;
    }

    public void setEndDt(String endDt) {
        this.endDt = endDt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String getUrl() {
        return "querystoreorder";
    }
}
