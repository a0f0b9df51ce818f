/*
 * Holds the full description of one goods item as plain state. It covers two ids (trade and
 * display), prices per pack and bulk unit, status codes, quantities, marks, and an optional
 * PromInfoBean for promotion data. There is no logic, so every int code reads 0 until set, and 0
 * is outside each documented code set. It differs in field types from AttentionGoodinfoBean (long
 * ids, double order quantity, int isselect), so any mapping between the two converts values by
 * hand.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

public class GoodsInfoBean {

    /**
     * The supplier id is an int, while both goods ids below are longs.
     */
    private int eid;//供应商编号
    private String ename;//供应商名称

    /**
     * The two ids are separate values with no link enforced here. Code placing an order and code
     * building a display must each read the right one.
     */
    private long pgroupid;//交易的商品编号
    private long goodsid;//前台展示的商品编号

    /**
     * Both prices are doubles, and by name they pair with packunit and bulkunit. Nothing checks
     * that they stay consistent with packunitqty.
     */
    private double packprice;//交易价格
    private double bulkprice;//交易价格
    private String goodsname;//商品名称
    private String barcode;//商品条码
    private String gpicurl;//图片路径
    /**
     * Status codes come straight from input. An unset bean reads 0, which is neither listed value,
     * so checks should compare against 1 explicitly.
     */
    private int goodsstatus;//商品状态（1：上架，2：已删除，3：已下架）
    private int salestatus;//销售状态（1：可销售，0：不可销售）
    private String spec;//商品规格
    private String bulkunit;//交易单位（散量单位）
    private String packunit;//交易单位（整量单位）
    private String packspec;//整量规格
    /**
     * Following the field comment, a value of 12 would mean one pack holds 12 bulk units, so 3
     * packs equal 36 bulk units.
     */
    private double packunitqty;//整量含散量的数量(N整 == M散)
    /**
     * Order quantities are doubles, so fractional bulk amounts can be carried.
     */
    private double minorderqty;//最小可订货量
    /**
     * The time format is only documented. The field is a plain String and is neither parsed nor
     * checked here.
     */
    private String upsaletime;//商品上架时间(YYYY-MM-dd hh:mm:ss)
    private int saletype;//商品销售类型（ 1：常规品，2：限量品，3：专供品）
    private int showpricestatus;//显示价格状态（ 1：关，2：开，3：默认开关）
    private double availableqty;//可订货量
    /**
     * For newmark, recommendmark, hotmark and isselect, 1 means yes and both 2 and 3 mean
     * otherwise, so a truthiness test must check for 1, not for nonzero. For rpactmark, 3 also
     * means not active.
     */
    private int newmark;//是否新品（1: 新品，2： 正常，3：默认）
    private int recommendmark;//是否推荐商品（ 1：推荐，2：不推荐，3：默认）
    private int hotmark;//是否热卖商品（ 1：热卖，2：不热卖，3：默认）
    private int isselect;//是否优选商品（ 1：优选，2：不优选，3：默认）
    private int rpactmark;//是否满赠商品（ 1满赠，2不满赠，3有满赠，但是活动已经结束）
    /**
     * This stays null when the goods has no promotion set, so it must be null-checked before use.
     */
    private PromInfoBean prominfo;//商品活动信息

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

    public long getPgroupid() {
        return pgroupid;
    }

    public void setPgroupid(long pgroupid) {
        this.pgroupid = pgroupid;
    }

    public long getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(long goodsid) {
        this.goodsid = goodsid;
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

    public String getGoodsname() {
        return goodsname;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getGpicurl() {
        return gpicurl;
    }

    public void setGpicurl(String gpicurl) {
        this.gpicurl = gpicurl;
    }

    public int getGoodsstatus() {
        return goodsstatus;
    }

    public void setGoodsstatus(int goodsstatus) {
        this.goodsstatus = goodsstatus;
    }

    public int getSalestatus() {
        return salestatus;
    }

    public void setSalestatus(int salestatus) {
        this.salestatus = salestatus;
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

    public String getPackunit() {
        return packunit;
    }

    public void setPackunit(String packunit) {
        this.packunit = packunit;
    }

    public String getPackspec() {
        return packspec;
    }

    public void setPackspec(String packspec) {
        this.packspec = packspec;
    }

    public double getPackunitqty() {
        return packunitqty;
    }

    public void setPackunitqty(double packunitqty) {
        this.packunitqty = packunitqty;
    }

    public double getMinorderqty() {
        return minorderqty;
    }

    public void setMinorderqty(double minorderqty) {
        this.minorderqty = minorderqty;
    }

    public String getUpsaletime() {
        return upsaletime;
    }

    public void setUpsaletime(String upsaletime) {
        this.upsaletime = upsaletime;
    }

    public int getSaletype() {
        return saletype;
    }

    public void setSaletype(int saletype) {
        this.saletype = saletype;
    }

    public int getShowpricestatus() {
        return showpricestatus;
    }

    public void setShowpricestatus(int showpricestatus) {
        this.showpricestatus = showpricestatus;
    }

    public double getAvailableqty() {
        return availableqty;
    }

    public void setAvailableqty(double availableqty) {
        this.availableqty = availableqty;
    }

    public int getNewmark() {
        return newmark;
    }

    public void setNewmark(int newmark) {
        this.newmark = newmark;
    }

    public int getRecommendmark() {
        return recommendmark;
    }

    public void setRecommendmark(int recommendmark) {
        this.recommendmark = recommendmark;
    }

    public int getHotmark() {
        return hotmark;
    }

    public void setHotmark(int hotmark) {
        this.hotmark = hotmark;
    }

    public int getIsselect() {
        return isselect;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    public int getRpactmark() {
        return rpactmark;
    }

    public void setRpactmark(int rpactmark) {
        this.rpactmark = rpactmark;
    }

    public PromInfoBean getProminfo() {
        return prominfo;
    }

    public void setProminfo(PromInfoBean prominfo) {
        this.prominfo = prominfo;
    }
}
