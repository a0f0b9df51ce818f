/*
 * Write-only request for the addstorepromgoods command. It carries the goods item's id, barcode,
 * name, bulk unit and spec, its bulk and promotion prices, the promotion's title and period, two
 * quantity limits and a picture path. Numeric fields that are never set stay at 0.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Releases a goods item of the shop as a micro shop promotion. A limit of -1 means no limit;
 * picData is
 * the picture's path on the file server, or null.
 */
public class AddStorePromGoodsRequest extends BaseRequest {
    private int goodsId;
    private String barCode;
    private String goodsName;
    private String bulkUnit;
    private String bulkSpec;
    private double bulkPrice;
    private double promPrice;
    private String title;
    /**
     * The period's dates are strings; starDate keeps this spelling, because field names are what
     * is written into the request.
     */
    private String starDate;
    private String endDate;
    /**
     * An unset limit stays 0, not -1, so a caller sets -1 itself when it wants no limit.
     */
    private int saleLimitQty;
    private int buyLimitQty;
    private String picData;

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public void setBulkSpec(String bulkSpec) {
        this.bulkSpec = bulkSpec;
    }

    public void setBulkPrice(double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public void setPromPrice(double promPrice) {
        this.promPrice = promPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setSaleLimitQty(int saleLimitQty) {
        this.saleLimitQty = saleLimitQty;
    }

    public void setBuyLimitQty(int buyLimitQty) {
        this.buyLimitQty = buyLimitQty;
    }

    public void setPicData(String picData) {
        this.picData = picData;
    }

    @Override
    public String getUrl() {
        return "addstorepromgoods";
    }
}
