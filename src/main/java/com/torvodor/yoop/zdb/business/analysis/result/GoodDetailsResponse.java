/*
 * Response body for one goods item: a server time string plus a GoodsValue carrying vendor, stock,
 * pricing, sale-unit and status data, and a list of GoodsPromotion entries. Each GoodsPromotion
 * may in turn list CombGoods items. The nested classes only store values through accessor pairs
 * and hold no logic, so any rule on how prices, units and limits combine lives in the code that
 * fills or reads them. The two list fields, promotions and combGoodsList, have no initializer and
 * start as null rather than empty.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;

import java.util.List;

public class GoodDetailsResponse extends BaseResponse {
    /**
     * Kept as a String. Nothing here parses or checks its format, so a consumer comparing times
     * must parse it first.
     */
    private String serverTime;

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * goods is also a public field, so it can be read or replaced directly as well as through
     * getGoods and setGoods; both routes reach the same reference.
     */
    public GoodsValue getGoods() {
        return goods;
    }

    public void setGoods(GoodsValue goods) {
        this.goods = goods;
    }

    /**
     * Null until setGoods or a direct assignment supplies a value; nothing here creates a default
     * GoodsValue, so callers must check before dereferencing.
     */
    public GoodsValue goods;

    /**
     * Per-item detail record that only stores values. Whoever fills and reads it must keep the
     * codes such as salePack and showPrice consistent with the prices and units.
     */
    public static class GoodsValue {


        public int getVenderId() {
            return venderId;
        }

        public void setVenderId(int venderId) {
            this.venderId = venderId;
        }

        public String getVenderName() {
            return venderName;
        }

        public void setVenderName(String venderName) {
            this.venderName = venderName;
        }

        /**
         * The field is spelled QQ while its accessors are getQq and setQq, so by JavaBeans naming
         * the property is qq. Field-based and accessor-based mappers therefore see different
         * names.
         */
        private String QQ;

        public String getQq() {
            return QQ;
        }

        public void setQq(String qq) {
            QQ = qq;
        }

        /**
         * The field is named isHasStock, but the accessor pair isHasStock()/setHasStock() forms a
         * boolean property named hasStock under JavaBeans naming.
         */
        public boolean isHasStock() {
            return isHasStock;
        }

        public void setHasStock(boolean hasStock) {
            isHasStock = hasStock;
        }

        /**
         * Same pattern as the stock flag: the field is isHasAttention, and the property is
         * hasAttention through isHasAttention()/setHasAttention().
         */
        public boolean isHasAttention() {
            return isHasAttention;
        }

        public void setHasAttention(boolean hasAttention) {
            isHasAttention = hasAttention;
        }

        /**
         * 商品是否关注
         */
        private boolean isHasAttention;
        /**
         * 商品是否有库存
         */
        private boolean isHasStock;
        /**
         * 供应商id
         */
        private int venderId;

        /**
         * 供应商名称
         */
        private String venderName;
        /**
         * 商品id
         */
        private int goodsId;

        /**
         * 商品名称
         */
        private String goodsName;

        /**
         * 商品状态
         */
        private int goodsStatus;

        /**
         * 条形码
         */
        private String barCode;
        public String getBarCode() {
            return barCode;
        }

        /**
         * 条形码
         */
        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        /**
         * 最小订购量
         */
        private int minOrderQty;
        /**
         * 商品图片路径
         */
        private String picUrl;

        /**
         * 图片版本
         */
        private int picVersion;


        /**
         * 所属分类名称
         */
        private String catName;
        /**
         * 商品品牌
         */
        private String brandName;

        /**
         * 商品规格
         */
        private String spec;

        /**
         * 商品散装单位
         */
        private String bulkUnit;
        /**
         * 商品散装单价
         */
        private double bulkPrice;

        /**
         * 商品整件单位
         */
        private String packUnit;

        /**
         * 商品整件单价
         */
        private double packPrice;

        /**
         * 商品不同规格整件单位
         */
        private double packUnitQty;

        /**
         * 0-不显示价格，1-显示价格
         */
        private int showPrice;

        /**
         * 供货商最小销售单位（0默认为散装 1为散装 2为整箱 3既有散装又有整箱）
         */
        private int salePack;

        /**
         * 销售量
         */
        private int saleQty;

        /**
         * 是否是品库
         */
        private boolean isco;

        /**
         * 经销状态标志：1-经销，0-不经销
         */
        private int isDis;

        /**
         * 库存量
         */
        private double stockQty;

        /**
         * 商品拥有的促销信息
         */
        private List<GoodsPromotion> promotions;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Stored as a plain int; nothing here compares it with saleQty or stockQty, so order entry
         * must apply the minimum itself.
         */
        public int getMinOrderQty() {
            return minOrderQty;
        }

        public void setMinOrderQty(int minOrderQty) {
            this.minOrderQty = minOrderQty;
        }

        /**
         * The image path and picVersion are two independent values; changing the path does not
         * change picVersion, so a producer must set both.
         */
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

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        /**
         * Bulk and pack data come as parallel unit-and-price pairs, bulkUnit with bulkPrice and
         * packUnit with packPrice. Nothing in this class picks between them.
         */
        public String getBulkUnit() {
            return bulkUnit;
        }

        public void setBulkUnit(String bulkUnit) {
            this.bulkUnit = bulkUnit;
        }

        /**
         * Prices are primitive doubles. They default to 0.0 when never set, and sums over several
         * of them can collect binary rounding error, so round before display or comparison.
         */
        public double getBulkPrice() {
            return bulkPrice;
        }

        public void setBulkPrice(double bulkPrice) {
            this.bulkPrice = bulkPrice;
        }

        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }

        public double getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(double packPrice) {
            this.packPrice = packPrice;
        }

        /**
         * An int code rather than a boolean; nothing here rejects values other than the two
         * described ones.
         */
        public int getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(int showPrice) {
            this.showPrice = showPrice;
        }

        public int getSaleQty() {
            return saleQty;
        }

        public void setSaleQty(int saleQty) {
            this.saleQty = saleQty;
        }

        /**
         * The getter is named isco() rather than isIsco(), and the setter is setIsco, so code that
         * looks accessors up by name must use these exact names.
         */
        public boolean isco() {
            return isco;
        }

        public void setIsco(boolean isco) {
            this.isco = isco;
        }

        /**
         * Returns the raw stored code; no range check is applied, so a value outside the described
         * set passes through unchanged.
         */
        public int getSalePack() {
            return salePack;
        }

        public void setSalePack(int salePack) {
            this.salePack = salePack;
        }

        public double getPackUnitQty() {
            return packUnitQty;
        }

        public void setPackUnitQty(double packUnitQty) {
            this.packUnitQty = packUnitQty;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        /**
         * Kept as an int code, not a boolean, like showPrice and salePack; setIsDis accepts any
         * int.
         */
        public int getIsDis() {
            return isDis;
        }

        public void setIsDis(int isDis) {
            this.isDis = isDis;
        }

        /**
         * stockQty and the isHasStock flag are stored separately, and setting one never updates
         * the other, so the producer must keep them aligned.
         */
        public double getStockQty() {
            return stockQty;
        }

        public void setStockQty(double stockQty) {
            this.stockQty = stockQty;
        }

        /**
         * Returns the stored list reference itself, not a copy, so changes made through it show in
         * this object. It is null until setPromotions runs.
         */
        public List<GoodsPromotion> getPromotions() {
            return promotions;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible here.
         */
        public void setPromotions(List<GoodsPromotion> promotions) {
            this.promotions = promotions;
        }

    }

    /**
     * 商品信息中的促销信息
     *
     */
    public static class GoodsPromotion {
        /**
         * Two separate long ids. Equality between promotions is not defined in this class, so code
         * that deduplicates entries must choose which id to compare.
         */
        private long proId;
        private long ruleId;
        private String title;
        private int promType;
        private int supplyApp;
        private double qty;
        /**
         * unit and preferType are short, unlike the int codes beside them, so passing an int
         * expression to setUnit or setPreferType needs an explicit cast.
         */
        private short unit;
        private short preferType;
        private double preferValue;
        /**
         * Each limit is a double amount paired with an int unit code (totalLimit/totalLimitUnit,
         * customerLimit/customerLimitUnit, sheetLimit/sheetLimitUnit). Read each pair together,
         * since the amount alone has no unit.
         */
        private double totalLimit;
        private int totalLimitUnit;
        private String ruleDsp;
        private int freqType;
        private int condType;
        private double customerLimit;
        private int customerLimitUnit;
        private double sheetLimit;
        private int sheetLimitUnit;
        /**
         * Promotional prices for the bulk and pack unit, parallel to bulkPrice and packPrice in
         * GoodsValue; nothing here compares them or checks that they are lower.
         */
        private double bulkPromPrice;
        private double packPromPrice;
        /**
         * No initializer, so this is null until setCombGoodsList runs. A promotion with no
         * combined goods may hold null rather than an empty list.
         */
        private List<CombGoods> combGoodsList;

        public long getProId() {
            return proId;
        }

        public void setProId(long proId) {
            this.proId = proId;
        }

        public long getRuleId() {
            return ruleId;
        }

        public void setRuleId(long ruleId) {
            this.ruleId = ruleId;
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

        public int getSupplyApp() {
            return supplyApp;
        }

        public void setSupplyApp(int supplyApp) {
            this.supplyApp = supplyApp;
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

        public int getTotalLimitUnit() {
            return totalLimitUnit;
        }

        public String getRuleDsp() {
            return ruleDsp;
        }

        public void setRuleDsp(String ruleDsp) {
            this.ruleDsp = ruleDsp;
        }

        public int getFreqType() {
            return freqType;
        }

        public void setFreqType(int freqType) {
            this.freqType = freqType;
        }

        public int getCondType() {
            return condType;
        }

        public void setCondType(int condType) {
            this.condType = condType;
        }

        /**
         * Declared apart from getTotalLimitUnit, after the condType accessors; accessors pair by
         * name, not by position in the class.
         */
        public void setTotalLimitUnit(int totalLimitUnit) {
            this.totalLimitUnit = totalLimitUnit;
        }

        public double getCustomerLimit() {
            return customerLimit;
        }

        public void setCustomerLimit(double customerLimit) {
            this.customerLimit = customerLimit;
        }

        public int getCustomerLimitUnit() {
            return customerLimitUnit;
        }

        public void setCustomerLimitUnit(int customerLimitUnit) {
            this.customerLimitUnit = customerLimitUnit;
        }

        public double getSheetLimit() {
            return sheetLimit;
        }

        public void setSheetLimit(double sheetLimit) {
            this.sheetLimit = sheetLimit;
        }

        public int getSheetLimitUnit() {
            return sheetLimitUnit;
        }

        public double getBulkPromPrice() {
            return bulkPromPrice;
        }

        public void setBulkPromPrice(double bulkPromPrice) {
            this.bulkPromPrice = bulkPromPrice;
        }

        public double getPackPromPrice() {
            return packPromPrice;
        }

        public void setPackPromPrice(double packPromPrice) {
            this.packPromPrice = packPromPrice;
        }

        /**
         * Declared apart from getSheetLimitUnit, after the promotional price accessors; it writes
         * sheetLimitUnit, which sheetLimit is read with.
         */
        public void setSheetLimitUnit(int sheetLimitUnit) {
            this.sheetLimitUnit = sheetLimitUnit;
        }

        public List<CombGoods> getCombGoodsList() {
            return combGoodsList;
        }

        public void setCombGoodsList(List<CombGoods> combGoodsList) {
            this.combGoodsList = combGoodsList;
        }
    }


    /**
     * Element type of combGoodsList. Each entry names its own goods with image, prices and a
     * quantity with its unit; unit is an int here, while GoodsPromotion.unit is short.
     */
    public static class CombGoods {
        private int goodsId;
        private String goodsName;
        private String picUrl;
        private int picVersion;
        private double packPrice;
        private double bulkPrice;
        /**
         * A double quantity, so fractional amounts are possible, unlike the int goodsId and
         * picVersion beside it.
         */
        private double qty;
        private int unit;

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

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }
    }

}
