/*
 * Write-only request for the gotoexpiry command, carrying the scanned QR code text and the device
 * id.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Redeems a prize by its QR code; posId is the device's IMEI.
 */
public class GoToExpiryRequest extends BaseRequest {
    private String posId;
    private String qrcode;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public String getUrl() {
        return "gotoexpiry";
    }
}
