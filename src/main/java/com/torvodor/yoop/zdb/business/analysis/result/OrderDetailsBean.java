/*
 * Display record for one order line. Every price, count and discount is held as a String, and two
 * flags mark promotion lines and gift lines.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

public class OrderDetailsBean {
    private String imageUrl;
    private String productName;
    private String productSize;
    /**
     * Prices and counts are Strings and must be parsed before any arithmetic; nothing here checks
     * that they hold numbers or are non-null.
     */
    private String picPrice;
    private String picCount;
    /**
     * The fields isPromotion and isGifts use the accessors isPromotion()/setPromotion() and
     * isGifts()/setGifts(), so by JavaBeans naming the properties are promotion and gifts.
     */
    private boolean isPromotion;
    private boolean isGifts;
    /**
     * disCount and disPrice are set independently of picCount and picPrice; no total or discount
     * is derived here, so the producer must fill every value shown.
     */
    private String disCount;
    private String disPrice;
    private String promotionName;

    public boolean isPromotion() {
        return isPromotion;
    }

    public void setPromotion(boolean promotion) {
        isPromotion = promotion;
    }

    public boolean isGifts() {
        return isGifts;
    }

    public void setGifts(boolean gifts) {
        isGifts = gifts;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPicPrice() {
        return picPrice;
    }

    public void setPicPrice(String picPrice) {
        this.picPrice = picPrice;
    }

    public String getProductSize() {
        return productSize;
    }

    public void setProductSize(String productSize) {
        this.productSize = productSize;
    }

    public String getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(String disPrice) {
        this.disPrice = disPrice;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPicCount() {
        return picCount;
    }

    public void setPicCount(String picCount) {
        this.picCount = picCount;
    }

    public String getDisCount() {
        return disCount;
    }

    public void setDisCount(String disCount) {
        this.disCount = disCount;
    }
}
