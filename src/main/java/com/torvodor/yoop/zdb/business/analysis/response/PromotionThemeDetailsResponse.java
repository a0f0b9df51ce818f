/*
 * Carries the details of one promotion theme as plain data: header fields describe the theme and
 * its paging, one LimitInfoBean holds the rule's prices and limits, and two lists hold gift goods
 * and goods under the promotion. No method computes or checks anything. Every accessor only reads
 * or writes its own field, so all meaning comes from whatever fills the object, such as a
 * deserializer or a caller using the setters. Primitive fields start at 0 or false and object
 * fields and lists start as null, so an absent value and a real zero look the same to readers.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

/**
 * 促销活动详情查询
 */
public class PromotionThemeDetailsResponse extends BaseResponse {

    /**
     * status, isSupportDis, isInGroups, isCooper, applyApp and rangeType are short codes that
     * nothing in this class interprets; compare them against the codes the producer defines, and
     * remember that an unset value reads as 0.
     */
    private short status;
    private short isSupportDis;
    private short isInGroups;
    /**
     * pageNo and pageSize stay 0 if never set, so any division of totalRecord by pageSize must
     * check for zero first; once set, 45 records at pageSize 20 round up to 3 pages.
     */
    private int pageNo;
    private int pageSize;
    /**
     * totalRecord is a long while the paging fields are int, so a count above Integer.MAX_VALUE
     * fits here but overflows any page arithmetic done in int.
     */
    private long totalRecord;
    /**
     * serverTime, bdate and edate are raw strings with no parsing or format check here; comparing
     * them as strings matches date order only when the producer uses one fixed-width year-first
     * format, so parse them before doing date arithmetic.
     */
    private String serverTime;
    /**
     * ruleDsp and notes are free text stored exactly as received; nothing here trims, limits or
     * escapes them.
     */
    private String ruleDsp;
    private int eid;
    private String eName;
    private short isCooper;
    private String title;
    /**
     * promType and periodType are int codes with no interpretation in this class, and they read 0
     * when the source omitted them.
     */
    private int promType;
    private int periodType;
    private String bdate;
    private String edate;
    private short applyApp;
    private short rangeType;
    private String notes;

    /**
     * A single limit object that stays null until set, so readers must null-check before reading
     * any price or limit; it is separate from the limit fields each GoodsBean carries, and setting
     * one never changes the other.
     */
    private LimitInfoBean limitInfo;
    /**
     * The accessors use the field name giftGoodesList as written, so a mapper that matches by name
     * needs that exact spelling; the list is stored and returned by reference, so a caller that
     * changes the returned list changes this response.
     */
    private List<GiftGoodsBean> giftGoodesList;

    /**
     * Stored and returned by reference like the gift list, and null, not empty, until a setter or
     * mapper fills it, so iterate only after a null check.
     */
    private List<GoodsBean> goodsList;


    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public short getIsSupportDis() {
        return isSupportDis;
    }

    public void setIsSupportDis(short isSupportDis) {
        this.isSupportDis = isSupportDis;
    }

    public short getIsInGroups() {
        return isInGroups;
    }

    public void setIsInGroups(short isInGroups) {
        this.isInGroups = isInGroups;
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

    public long getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(long totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getRuleDsp() {
        return ruleDsp;
    }

    public void setRuleDsp(String ruleDsp) {
        this.ruleDsp = ruleDsp;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    /**
     * The pair geteName/seteName keeps the lowercase e after get and set, so bean introspection
     * reports the property as eName, which matches the field name.
     */
    public String geteName() {
        return eName;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }

    public short getIsCooper() {
        return isCooper;
    }

    public void setIsCooper(short isCooper) {
        this.isCooper = isCooper;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }

    public int getPeriodType() {
        return periodType;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    public String getBdate() {
        return bdate;
    }

    public void setBdate(String bdate) {
        this.bdate = bdate;
    }

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public short getApplyApp() {
        return applyApp;
    }

    public void setApplyApp(short applyApp) {
        this.applyApp = applyApp;
    }

    public short getRangeType() {
        return rangeType;
    }

    public void setRangeType(short rangeType) {
        this.rangeType = rangeType;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public LimitInfoBean getLimitInfo() {
        return limitInfo;
    }

    public void setLimitInfo(LimitInfoBean limitInfo) {
        this.limitInfo = limitInfo;
    }

    public List<GiftGoodsBean> getGiftGoodesList() {
        return giftGoodesList;
    }

    public void setGiftGoodesList(List<GiftGoodsBean> giftGoodesList) {
        this.giftGoodesList = giftGoodesList;
    }

    public List<GoodsBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsBean> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Holds the rule's price and limit figures. Each limit amount is a double paired with a short
     * unit code: totalLimit with totalLimitUnit, customerLimit with customerLimitUnit and
     * sheetLimit with sheetLimitUnit. limitUsed stands apart. No method relates these values, so
     * comparing a limit of 100 with a used amount of 30 is left to the caller, who must also check
     * that the unit codes match.
     */
    public static class LimitInfoBean {
        private long ruleId;
        /**
         * Prices are doubles, so sums and differences carry binary rounding error (0.1 + 0.2 gives
         * 0.30000000000000004); round before display or equality checks.
         */
        private double setPrice;
        private double origPrice;
        /**
         * preferValue only has meaning together with the preferType code, and neither is
         * interpreted here.
         */
        private short preferType;
        private double preferValue;
        private double totalLimit;
        private short totalLimitUnit;
        private double customerLimit;
        private short customerLimitUnit;
        private double sheetLimit;
        private short sheetLimitUnit;
        private double limitUsed;
        /**
         * condType and freqType have no getter or setter, so only code inside the enclosing class
         * or a field-based mapper can read or write them.
         */
        private short condType;
        private short freqType;

        public long getRuleId() {
            return ruleId;
        }

        public void setRuleId(long ruleId) {
            this.ruleId = ruleId;
        }

        public double getSetPrice() {
            return setPrice;
        }

        public void setSetPrice(double setPrice) {
            this.setPrice = setPrice;
        }

        public double getOrigPrice() {
            return origPrice;
        }

        public void setOrigPrice(double origPrice) {
            this.origPrice = origPrice;
        }

        public short getPreferType() {
            return preferType;
        }

        public void setPreferType(short preferType) {
            this.preferType = preferType;
        }

        public double getPreferValue() {
            return preferValue;
        }

        public void setPreferValue(double preferValue) {
            this.preferValue = preferValue;
        }

        public double getTotalLimit() {
            return totalLimit;
        }

        public void setTotalLimit(double totalLimit) {
            this.totalLimit = totalLimit;
        }

        public short getTotalLimitUnit() {
            return totalLimitUnit;
        }

        public void setTotalLimitUnit(short totalLimitUnit) {
            this.totalLimitUnit = totalLimitUnit;
        }

        public double getCustomerLimit() {
            return customerLimit;
        }

        public void setCustomerLimit(double customerLimit) {
            this.customerLimit = customerLimit;
        }

        public short getCustomerLimitUnit() {
            return customerLimitUnit;
        }

        public void setCustomerLimitUnit(short customerLimitUnit) {
            this.customerLimitUnit = customerLimitUnit;
        }

        public double getSheetLimit() {
            return sheetLimit;
        }

        public void setSheetLimit(double sheetLimit) {
            this.sheetLimit = sheetLimit;
        }

        public short getSheetLimitUnit() {
            return sheetLimitUnit;
        }

        public void setSheetLimitUnit(short sheetLimitUnit) {
            this.sheetLimitUnit = sheetLimitUnit;
        }

        public double getLimitUsed() {
            return limitUsed;
        }

        public void setLimitUsed(double limitUsed) {
            this.limitUsed = limitUsed;
        }
    }

    /**
     * One gift entry: ids are longs, qty pairs with the short unit code and its unitName text, and
     * goodsStatus is an uninterpreted code.
     */
    public static class GiftGoodsBean {
        private long objectId;
        private long goodsId;
        private String goodsName;
        private double qty;
        private short unit;
        private String unitName;
        /**
         * Stock is split into a whole-pack count held as an int and a bulk amount held as a
         * double; nothing here combines them into one total, so the caller must do that.
         */
        private int stockPackQty;
        private double stockBulkQty;
        private short goodsStatus;

        /**
         * The accessors are isSelect() and setSelect(), so bean introspection names this property
         * select while a field-based mapper uses isSelect; it starts false.
         */
        private boolean isSelect;

        public int getStockPackQty() {
            return stockPackQty;
        }

        public void setStockPackQty(int stockPackQty) {
            this.stockPackQty = stockPackQty;
        }

        public double getStockBulkQty() {
            return stockBulkQty;
        }

        public void setStockBulkQty(double stockBulkQty) {
            this.stockBulkQty = stockBulkQty;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public short getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(short goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public long getObjectId() {
            return objectId;
        }

        public void setObjectId(long objectId) {
            this.objectId = objectId;
        }

        public long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public short getUnit() {
            return unit;
        }

        public void setUnit(short unit) {
            this.unit = unit;
        }
    }

    /**
     * One goods entry under the promotion, with catalog data, pack and bulk prices, stock, its own
     * copy of the limit fields and order fields. goodsId is an int here but a long in
     * GiftGoodsBean, so copying a gift's id into a GoodsBean needs a narrowing cast that drops any
     * bits above the int range.
     */
    public static class GoodsBean {
        private int goodsId;
        private String goodsName;
        private String picUrl;
        private int picVersion;
        private String barcode;
        private String spec;
        private String uName;
        private String packSpec;
        /**
         * packUnitQty, cost, packPrice and bulkPrice are independent doubles; nothing here keeps
         * them consistent with each other or rounds them.
         */
        private double packUnitQty;
        private double cost;
        private double packPrice;
        private double bulkPrice;
        /**
         * minOrderQty and saleQty are whole numbers. showPrice is an int code rather than a
         * boolean, and its values are not interpreted here.
         */
        private int minOrderQty;
        private int saleQty;
        private int showPrice;
        private short salePack;
        /**
         * The explicit false is the same as the default. The accessors isSoldOut()/setSoldOut()
         * make bean introspection name the property soldOut.
         */
        private boolean isSoldOut = false;
        private int stockPackQty;
        private double stockBulkQty;
        /**
         * The fields from totalLimit to limitUsed have no access modifier, so any class in this
         * package can read or write them directly as well as through the accessors; each limit
         * amount pairs with the unit code that follows it.
         */
        double totalLimit;
        short totalLimitUnit;
        double customerLimit;
        short customerLimitUnit;
        double sheetLimit;
        short sheetLimitUnit;
        double limitUsed;

        private boolean isSelect;

        private String packUnit;
        /**
         * packBuyPrice and bulkBuyPrice are held separately from packPrice and bulkPrice, and no
         * method links the two pairs.
         */
        private double packBuyPrice;
        private double bulkBuyPrice;
        /**
         * qty pairs with the short unit code, and busType is an int code; none of them is
         * interpreted here.
         */
        private double qty;
        private short unit;
        private int busType;

        public short getTotalLimitUnit() {
            return totalLimitUnit;
        }

        public void setTotalLimitUnit(short totalLimitUnit) {
            this.totalLimitUnit = totalLimitUnit;
        }

        public double getTotalLimit() {
            return totalLimit;
        }

        public void setTotalLimit(double totalLimit) {
            this.totalLimit = totalLimit;
        }

        public double getCustomerLimit() {
            return customerLimit;
        }

        public void setCustomerLimit(double customerLimit) {
            this.customerLimit = customerLimit;
        }

        public short getCustomerLimitUnit() {
            return customerLimitUnit;
        }

        public void setCustomerLimitUnit(short customerLimitUnit) {
            this.customerLimitUnit = customerLimitUnit;
        }

        public double getSheetLimit() {
            return sheetLimit;
        }

        public void setSheetLimit(double sheetLimit) {
            this.sheetLimit = sheetLimit;
        }

        public short getSheetLimitUnit() {
            return sheetLimitUnit;
        }

        public void setSheetLimitUnit(short sheetLimitUnit) {
            this.sheetLimitUnit = sheetLimitUnit;
        }

        public double getLimitUsed() {
            return limitUsed;
        }

        public void setLimitUsed(double limitUsed) {
            this.limitUsed = limitUsed;
        }

        public short getSalePack() {
            return salePack;
        }

        public void setSalePack(short salePack) {
            this.salePack = salePack;
        }

        public double getBulkBuyPrice() {
            return bulkBuyPrice;
        }

        public void setBulkBuyPrice(double bulkBuyPrice) {
            this.bulkBuyPrice = bulkBuyPrice;
        }

        public double getPackBuyPrice() {
            return packBuyPrice;
        }

        public void setPackBuyPrice(double packBuyPrice) {
            this.packBuyPrice = packBuyPrice;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public short getUnit() {
            return unit;
        }

        public void setUnit(short unit) {
            this.unit = unit;
        }

        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getPicVersion() {
            return picVersion;
        }

        public void setPicVersion(int picVersion) {
            this.picVersion = picVersion;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getuName() {
            return uName;
        }

        public void setuName(String uName) {
            this.uName = uName;
        }

        public String getPackSpec() {
            return packSpec;
        }

        public void setPackSpec(String packSpec) {
            this.packSpec = packSpec;
        }

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        public double getPackUnitQty() {
            return packUnitQty;
        }

        public void setPackUnitQty(double packUnitQty) {
            this.packUnitQty = packUnitQty;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public int getMinOrderQty() {
            return minOrderQty;
        }

        public void setMinOrderQty(int minOrderQty) {
            this.minOrderQty = minOrderQty;
        }

        public int getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(int saleQty) {
            this.saleQty = saleQty;
        }

        public int getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        public boolean isSoldOut() {
            return isSoldOut;
        }

        public void setSoldOut(boolean soldOut) {
            isSoldOut = soldOut;
        }

        public int getStockPackQty() {
            return stockPackQty;
        }

        public void setStockPackQty(int stockPackQty) {
            this.stockPackQty = stockPackQty;
        }

        public double getStockBulkQty() {
            return stockBulkQty;
        }

        public void setStockBulkQty(double stockBulkQty) {
            this.stockBulkQty = stockBulkQty;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getBusType() {
            return busType;
        }

        public void setBusType(int busType) {
            this.busType = busType;
        }
    }
}
