/*
 * Request describing one promoted goods item, whose getUrl returns modifystorepromgoods and
 * overrides the inherited method by matching its signature. It holds the goods id and a long sheet
 * id, the bar code, bulk unit, spec and price, the promotion price and title, start and end
 * strings, two quantity limits, picture data and the goods name.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class ModifyStorePromGoodsRequest extends BaseRequest{
    private int goodsId;
    private long sheetId;
    private String barCode;
    private String bulkUnit;
    private String bulkSpec;
    /**
     * bulkPrice and promPrice are independent doubles defaulting to 0.0. Nothing here compares
     * them, so a promPrice of 12.0 set against a bulkPrice of 10.0 is held as given.
     */
    private double bulkPrice;
    private double promPrice;
    private String title;
    /**
     * starDate and endDate are unparsed strings, and an end before the start is not rejected here.
     */
    private String starDate;
    private String endDate;
    /**
     * Both limits default to 0 and accept any int, including negatives, without checks.
     */
    private int saleLimitQty;
    private int buyLimitQty;
    /**
     * Picture content is held in one string of any length, null until set.
     */
    private String picData;
    private String goodsName;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public long getSheetId() {
        return sheetId;
    }

    public void setSheetId(long sheetId) {
        this.sheetId = sheetId;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
    }

    public String getBulkSpec() {
        return bulkSpec;
    }

    public void setBulkSpec(String bulkSpec) {
        this.bulkSpec = bulkSpec;
    }

    public double getBulkPrice() {
        return bulkPrice;
    }

    public void setBulkPrice(double bulkPrice) {
        this.bulkPrice = bulkPrice;
    }

    public double getPromPrice() {
        return promPrice;
    }

    public void setPromPrice(double promPrice) {
        this.promPrice = promPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStarDate() {
        return starDate;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getSaleLimitQty() {
        return saleLimitQty;
    }

    public void setSaleLimitQty(int saleLimitQty) {
        this.saleLimitQty = saleLimitQty;
    }

    public int getBuyLimitQty() {
        return buyLimitQty;
    }

    public void setBuyLimitQty(int buyLimitQty) {
        this.buyLimitQty = buyLimitQty;
    }

    public String getPicData() {
        return picData;
    }

    public void setPicData(String picData) {
        this.picData = picData;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getUrl() {
        return "modifystorepromgoods";
    }
}
