/*
 * Carries a vender id, a sheet id and a payment type code, and returns "submitorder" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class SubmitOrderRequest extends BaseRequest {
    /**
     * 供应商eid
     */
    private int venderId;

    /**
     * 发货单单号
     */
    private long sheetId;

    /**
     * 付款方式 1：现金;2：转账3：支付宝;4：微信;5：POS机;6：微信扫一扫;7：支付宝扫一扫
     */
    private int payType;

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Stores any int. Values outside the documented codes 1 to 7, including the default 0, are not
     * rejected here.
     */
    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    public String getUrl() {
        return "submitorder";
    }
}
