/*
 * Describes one goods entry of a promotion as plain fields with getters and setters and no logic;
 * PromsDetilsBean holds a list of them as goodsList. Per goods item, it repeats the three limit
 * amounts and units that LimitInfoBean holds for the whole rule, plus the amount the customer has
 * already used. Numbers left unset read as zero, strings read as null, and isSoldOut starts as
 * false.
 */
package com.torvodor.yoop.zdb.business.mg.mgproms.bean;

public class PromsGoodBean {

	/**
	 * isbuy is an int flag stored as given; none of its values is interpreted here.
	 */
	private int isbuy;
	private int sellereid;// 供应商EID
	private String ename;// 供应商名称
	/**
	 * The goods id is an int here, while the gift bean keeps its goods id as a long, so moving an
	 * id from a gift bean into this field needs a narrowing cast.
	 */
	private int goodsid;// 商品ID
	/**
	 * Stock appears in three forms: ishasstock as a short flag, stockqty as a whole number and
	 * availableqty as a double. None is derived from another here, so they can disagree unless the
	 * source keeps them in step.
	 */
	private short ishasstock;// 是否有库存
	private String qq;// QQ号
	private int stockqty;// 库存
	private String goodsname;// 商品名称
	/**
	 * goodsstatus is a String here, whereas PromsGiftGoodBean stores its goods status as a short.
	 */
	private String goodsstatus;// 商品状态
	private String barcode;// 条形码
	private String picurl;// 商品图片
	/**
	 * The minimum order quantity is a double, so fractional amounts are kept unchanged.
	 */
	private double minorderqty;// 最小订货数量(起订量)
	/**
	 * picversion is stored beside picurl, and nothing here combines the two.
	 */
	private String picversion;
	private String catename;// 分类名称
	private String brandname;// 品牌名称
	private String spec;// 规格
	private String packspec;// 包装规格
	/**
	 * Bulk and pack each have their own unit name and selling price, and packbuyprice and
	 * bulkbuyprice below hold the matching purchase prices; all four prices are independent
	 * doubles.
	 */
	private String bulkunit;// 散装计量单位
	private double bulkprice;// 散装价格
	private String packunit;// 包装单位
	private double packprice;// 包装价格

	private double packbuyprice;// 包装进价
	private double bulkbuyprice;// 散装进价
	/**
	 * qty is a double while its unit is a short code, unlike the gift bean, whose unit is a
	 * string.
	 */
	private double qty;// 商品数量
	private short unit;// 计量单位
	/**
	 * Each limit amount is followed by its own short unit code. An amount only has meaning
	 * together with that unit, and this class does not interpret the codes.
	 */
	private double totallimit;// 全场限购量
	private short totallimitunit;// 全场限购量单位
	private double customerlimit;// 单个客户限购量
	private short customerlimitunit;// 单个客户限购量单位
	private double sheetlimit;// 单笔订单限购量
	private short sheetlimitunit;// 单笔订单限购量单位
	private double limitused;// 当前客户已订货量
	private short saletype;// 销售类型
	/**
	 * The pack quantity is stored as a double, and this class does no conversion between pack and
	 * bulk amounts with it.
	 */
	private double packunitqty;// 包装数量
	/**
	 * The display and mark flags are shorts and rpactmark is an int; none is checked against a
	 * range of allowed values.
	 */
	private short isshowprice;// 是否显示价格
	private short isselect;
	private short newmark;// 新品标志
	private short recommendmark;// 推荐标志
	private short hotmark;// 热销标志
	private int rpactmark;// 零促标志
	private double availableqty;// 商品可用库存
	/**
	 * Starts as false. Its accessors are named isSoldOut and setSoldOut, not getIsSoldOut, so
	 * callers must use those names.
	 */
	private boolean isSoldOut = false;//是否卖完  true为卖完  false为没卖完
	private double packagesNum;//包数
	//业务类型
	private int busType;

	public double getPackagesNum() {
		return packagesNum;
	}

	public void setPackagesNum(double packagesNum) {
		this.packagesNum = packagesNum;
	}

	public int getBusType() {
		return busType;
	}

	public void setBusType(int busType) {
		this.busType = busType;
	}

	public boolean isSoldOut() {
		return isSoldOut;
	}

	public void setSoldOut(boolean soldOut) {
		isSoldOut = soldOut;
	}

	public double getAvailableqty() {
		return availableqty;
	}

	public void setAvailableqty(double availableqty) {
		this.availableqty = availableqty;
	}

	public int getIsbuy() {
		return isbuy;
	}

	public void setIsbuy(int isbuy) {
		this.isbuy = isbuy;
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

	public String getGoodsstatus() {
		return goodsstatus;
	}

	public void setGoodsstatus(String goodsstatus) {
		this.goodsstatus = goodsstatus;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	public double getMinorderqty() {
		return minorderqty;
	}

	public void setMinorderqty(double minorderqty) {
		this.minorderqty = minorderqty;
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

	public String getPackspec() {
		return packspec;
	}

	public void setPackspec(String packspec) {
		this.packspec = packspec;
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

	public double getBulkbuyprice() {
		return bulkbuyprice;
	}

	public void setBulkbuyprice(double bulkbuyprice) {
		this.bulkbuyprice = bulkbuyprice;
	}

	public double getPackbuyprice() {
		return packbuyprice;
	}

	public void setPackbuyprice(double packbuyprice) {
		this.packbuyprice = packbuyprice;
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

	public double getLimitused() {
		return limitused;
	}

	public void setLimitused(double limitused) {
		this.limitused = limitused;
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

	public short getHotmark() {
		return hotmark;
	}

	public void setHotmark(short hotmark) {
		this.hotmark = hotmark;
	}

	public int getRpactmark() {
		return rpactmark;
	}

	public void setRpactmark(int rpactmark) {
		this.rpactmark = rpactmark;
	}
}
