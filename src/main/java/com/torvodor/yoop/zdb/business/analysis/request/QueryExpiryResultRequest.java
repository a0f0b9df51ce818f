/*
 * Write-only request for the queryexpiryresult command, carrying the same two fields as
 * GoToExpiryRequest: the scanned QR code and the device id.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Asks whether a scanned QR code wins a prize; posId is the device's IMEI.
 */
public class QueryExpiryResultRequest extends BaseRequest {
    private String qrcode;
    private String posId;

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    @Override
    public String getUrl() {
        return "queryexpiryresult";
    }
}
