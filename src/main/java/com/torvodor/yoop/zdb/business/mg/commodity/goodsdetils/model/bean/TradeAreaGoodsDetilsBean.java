/*
 * Holds one product's detail record: seller, product, bulk and pack pricing, stock, pictures and
 * promotions, with nested PicBean, PromsDto and CombGoods types for the lists. Every accessor
 * reads or writes a single field with no checks or conversion. Unset fields keep Java defaults, so
 * numbers read as 0, the boolean as false, and strings and lists as null. A promotion can hold its
 * own list of CombGoods, so the data forms a tree of product, promotions and bundled goods.
 */
package com.torvodor.yoop.zdb.business.mg.commodity.goodsdetils.model.bean;

import java.util.List;

public class TradeAreaGoodsDetilsBean {

    /**
     * An int, matching the int seller parameter of GoodsDetilsModel.queryGoodsRedpackact; goodsid,
     * also an int here, widens to that method's long goodsid.
     */
    private int sellereid;
    /**
     * The only boolean field. ishasstock, isshowprice, isselect and the mark fields are shorts,
     * which can only hold -32768..32767, and isbuy is an int. Callers compare these against
     * numeric codes that this class does not define.
     */
    private boolean isconcern;
    private String ename;
    /**
     * An int, while TradeAreaGoodsDetilsRequest.goodsid is a long. Copying from here into a
     * request widens safely, but copying a request id back needs a cast that keeps only the low 32
     * bits for ids above 2147483647.
     */
    private int goodsid;
    private String goodsname;
    private short goodsstatus;
    private String barcode;
    /**
     * Quantities and prices are doubles, so computed sums carry binary rounding. Adding 0.1 three
     * times gives 0.30000000000000004, not 0.3, so exact equality checks on totals can fail.
     */
    private double minorderqty;
    private String picurl;
    private String picversion;
    private String catename;
    private int catid;
    private int brandid;
    private String brandname;
    private String spec;
    private String bulkunit;
    /**
     * Bulk and pack each pair a unit-name string with a price. packunitqty is kept separately, and
     * nothing here multiplies it into a price.
     */
    private double bulkprice;
    private String packunit;
    private double packprice;
    private short saletype;
    private double packunitqty;
    private short isshowprice;
    private short isselect;
    private short newmark;
    private short recommendmark;
    private int isbuy;
    private short hotmark;
    /**
     * availableqty is a double and stockqty an int; nothing here keeps them consistent with each
     * other or with ishasstock.
     */
    private double availableqty;
    private short ishasstock;
    private int stockqty;
    private String qq;
    /**
     * Both lists are null rather than empty when never set, so check for null before iterating.
     */
    private List<PicBean> piclist;
    private List<PromsDto> promlist;
    private int rpactmark;

    /**
     * The getter is named isconcern(), while the setter is setIsconcern; callers must use these
     * exact names.
     */
    public boolean isconcern() {
        return isconcern;
    }

    public void setIsconcern(boolean isconcern) {
        this.isconcern = isconcern;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<PicBean> getPiclist() {
        return piclist;
    }
    /**
     * Keeps the list reference it is given; later changes to that list are visible through
     * getPiclist.
     */
    public void setPiclist(List<PicBean> piclist) {
        this.piclist = piclist;
    }

    public int getSellereid() {
        return sellereid;
    }

    public void setSellereid(int sellereid) {
        this.sellereid = sellereid;
    }

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(int goodsid) {
        this.goodsid = goodsid;
    }

    public short getIshasstock() {
        return ishasstock;
    }

    public void setIshasstock(short ishasstock) {
        this.ishasstock = ishasstock;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getStockqty() {
        return stockqty;
    }

    public void setStockqty(int stockqty) {
        this.stockqty = stockqty;
    }


    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public short getGoodsstatus() {
        return goodsstatus;
    }

    public void setGoodsstatus(short goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getMinorderqty() {
        return minorderqty;
    }

    public void setMinorderqty(double minorderqty) {
        this.minorderqty = minorderqty;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getPicversion() {
        return picversion;
    }

    public void setPicversion(String picversion) {
        this.picversion = picversion;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public int getBrandid() {
        return brandid;
    }

    public void setBrandid(int brandid) {
        this.brandid = brandid;
    }

    public String getBrandname() {
        return brandname;
    }

    public void setBrandname(String brandname) {
        this.brandname = brandname;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getBulkunit() {
        return bulkunit;
    }

    public void setBulkunit(String bulkunit) {
        this.bulkunit = bulkunit;
    }

    public double getBulkprice() {
        return bulkprice;
    }

    public void setBulkprice(double bulkprice) {
        this.bulkprice = bulkprice;
    }

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

    public double getPackprice() {
        return packprice;
    }

    public void setPackprice(double packprice) {
        this.packprice = packprice;
    }

    public short getSaletype() {
        return saletype;
    }

    public void setSaletype(short saletype) {
        this.saletype = saletype;
    }

    public double getPackunitqty() {
        return packunitqty;
    }

    public void setPackunitqty(double packunitqty) {
        this.packunitqty = packunitqty;
    }

    public short getIsshowprice() {
        return isshowprice;
    }

    public void setIsshowprice(short isshowprice) {
        this.isshowprice = isshowprice;
    }

    public short getIsselect() {
        return isselect;
    }

    public void setIsselect(short isselect) {
        this.isselect = isselect;
    }

    public short getNewmark() {
        return newmark;
    }

    public void setNewmark(short newmark) {
        this.newmark = newmark;
    }

    public short getRecommendmark() {
        return recommendmark;
    }

    public void setRecommendmark(short recommendmark) {
        this.recommendmark = recommendmark;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public short getHotmark() {
        return hotmark;
    }

    public void setHotmark(short hotmark) {
        this.hotmark = hotmark;
    }

    public double getAvailableqty() {
        return availableqty;
    }

    public void setAvailableqty(double availableqty) {
        this.availableqty = availableqty;
    }

    public List<PromsDto> getPromlist() {
        return promlist;
    }

    public void setPromlist(List<PromsDto> promlist) {
        this.promlist = promlist;
    }

    public int getRpactmark() {
        return rpactmark;
    }

    public void setRpactmark(int rpactmark) {
        this.rpactmark = rpactmark;
    }

    /**
     * One picture entry. index is its own value and is not tied to the entry's position in
     * piclist, so list order and index values can disagree.
     */
    public static class PicBean {

        private int index;
        private String url;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * One promotion on the product: title, rule text, date range, promotional prices, purchase
     * limits and an optional list of bundled goods.
     */
    public static class PromsDto {
        /**
         * A long, unlike the int goodsid and eid fields.
         */
        private long proId;
        private String title;
        private String ruleDsp;
        private int periodType;
        private short promType;
        private int eid;
        private String ename;
        /**
         * Start and end dates are raw strings; the bean neither parses them nor checks that bDate
         * comes before eDate.
         */
        private String bDate;
        private String eDate;
        private short saleMode;
        private short status;
        private short applyApp;
        private double qty;
        private double bulkPromPrice;
        private double packPromPrice;
        /**
         * Each limit (total, per customer, per sheet) is a double paired with a short unit code.
         * They have separate setters, and nothing here keeps a limit and its unit in step.
         */
        private double totallimit;
        private short totallimitunit;
        private double customerlimit;
        private short customerlimitunit;
        private double sheetlimit;
        private short sheetlimitunit;
        /**
         * prefertype and prefervalue are also set independently, and nothing here ties one to the
         * other.
         */
        private short prefertype;
        private double prefervalue;
        /**
         * Null when never set; getCombgoodslist returns this same list rather than a copy.
         */
        private List<CombGoods> combgoodslist;

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public List<CombGoods> getCombgoodslist() {
            return combgoodslist;
        }

        public void setCombgoodslist(List<CombGoods> combgoodslist) {
            this.combgoodslist = combgoodslist;
        }

        public int getEid() {
            return eid;
        }

        public void setEid(int eid) {
            this.eid = eid;
        }

        public String getEname() {
            return ename;
        }

        public void setEname(String ename) {
            this.ename = ename;
        }

        public long getProId() {
            return proId;
        }

        public void setProId(long proId) {
            this.proId = proId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRuleDsp() {
            return ruleDsp;
        }

        public void setRuleDsp(String ruleDsp) {
            this.ruleDsp = ruleDsp;
        }

        public int getPeriodType() {
            return periodType;
        }

        public void setPeriodType(int periodType) {
            this.periodType = periodType;
        }

        public short getPromType() {
            return promType;
        }

        public void setPromType(short promType) {
            this.promType = promType;
        }

        /**
         * The accessor names keep the field's lowercase first letter, so JavaBeans introspection
         * reports the property as bDate.
         */
        public String getbDate() {
            return bDate;
        }

        public void setbDate(String bDate) {
            this.bDate = bDate;
        }

        /**
         * Same pattern as getbDate: bean introspection sees this property as eDate.
         */
        public String geteDate() {
            return eDate;
        }

        public void seteDate(String eDate) {
            this.eDate = eDate;
        }

        public short getSaleMode() {
            return saleMode;
        }

        public void setSaleMode(short saleMode) {
            this.saleMode = saleMode;
        }

        public short getStatus() {
            return status;
        }

        public void setStatus(short status) {
            this.status = status;
        }

        public short getApplyApp() {
            return applyApp;
        }

        public void setApplyApp(short applyApp) {
            this.applyApp = applyApp;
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

        public double getTotallimit() {
            return totallimit;
        }

        public void setTotallimit(double totallimit) {
            this.totallimit = totallimit;
        }

        public short getTotallimitunit() {
            return totallimitunit;
        }

        public void setTotallimitunit(short totallimitunit) {
            this.totallimitunit = totallimitunit;
        }

        public double getCustomerlimit() {
            return customerlimit;
        }

        public void setCustomerlimit(double customerlimit) {
            this.customerlimit = customerlimit;
        }

        public short getCustomerlimitunit() {
            return customerlimitunit;
        }

        public void setCustomerlimitunit(short customerlimitunit) {
            this.customerlimitunit = customerlimitunit;
        }

        public double getSheetlimit() {
            return sheetlimit;
        }

        public void setSheetlimit(double sheetlimit) {
            this.sheetlimit = sheetlimit;
        }

        public short getSheetlimitunit() {
            return sheetlimitunit;
        }

        public void setSheetlimitunit(short sheetlimitunit) {
            this.sheetlimitunit = sheetlimitunit;
        }

        public short getPrefertype() {
            return prefertype;
        }

        public void setPrefertype(short prefertype) {
            this.prefertype = prefertype;
        }

        public double getPrefervalue() {
            return prefervalue;
        }

        public void setPrefervalue(double prefervalue) {
            this.prefervalue = prefervalue;
        }


    }

    /**
     * One bundled item inside a promotion, with its own name, picture, prices, id, quantity and
     * unit.
     */
    public static class CombGoods {
        private String goodsname;
        private String picurl;
        /**
         * An int here, while the outer bean keeps picversion as a String, so the two can only be
         * compared after converting one of them.
         */
        private int picversion;
        private double packprice;
        private double bulkprice;
        /**
         * Spelled goodsId, unlike goodsid in the outer bean, so each class has a differently named
         * accessor.
         */
        private int goodsId;
        private double qty;
        /**
         * An int code, unlike the String unit names bulkunit and packunit in the outer bean.
         */
        private int unit;

        public String getGoodsname() {
            return goodsname;
        }

        public void setGoodsname(String goodsname) {
            this.goodsname = goodsname;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getPicversion() {
            return picversion;
        }

        public void setPicversion(int picversion) {
            this.picversion = picversion;
        }

        public double getPackprice() {
            return packprice;
        }

        public void setPackprice(double packprice) {
            this.packprice = packprice;
        }

        public double getBulkprice() {
            return bulkprice;
        }

        public void setBulkprice(double bulkprice) {
            this.bulkprice = bulkprice;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        /**
         * Returns the code as stored; nothing here maps it to a unit name.
         */
        public int getUnit() {
            return unit;
        }

        public void setUnit(int unit) {
            this.unit = unit;
        }
    }





}
