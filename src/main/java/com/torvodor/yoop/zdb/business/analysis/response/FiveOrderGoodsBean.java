/*
 * Mutable bean for one orderable goods line. It holds the vendor, the goods identity and picture,
 * pack and bulk units with their prices, order limits, flags, a sheet id, a purchase value and
 * optional promotion details in a PromInfoBean. No method computes anything; each accessor reads
 * or writes one field.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.model.PromInfoBean;

public class FiveOrderGoodsBean {
	
    /**
     * The field is isSelect but the accessors are isSelect and setSelect, so JavaBeans tools see a
     * property named select while field-based mapping sees isSelect.
     */
    private boolean isSelect;
    private int venderId;
    private String venderName;
    private int goodsId;
    private String goodsName;
    private String picUrl;
    private int picVersion;
    private String spec;
    private String packUnit;
    private String bulkUnit;
    /**
     * A double, unlike the int minOrderQty and salePack, so fractional counts pass through
     * unchanged.
     */
    private double packUnitQty;   //整件数量
    private double saleCount;
    /**
     * Pack and bulk prices are kept separately and pair with packUnit and bulkUnit; the bean does
     * not derive one price from the other through packUnitQty.
     */
    private double packPrice;
    private double bulkPrice;
    /**
     * An int that defaults to 0 when unset; nothing here checks saleCount against it.
     */
    private int minOrderQty;
    /**
     * Both flags use is-prefixed getters, isIsco and isIsprom, which JavaBeans reads as properties
     * isco and isprom, matching the field names.
     */
    private boolean isco;
    private boolean isprom;
    private int salePack;
    private int showPrice;
    private String editDate;
    private long sheetId;
    private double purValue;
    /**
     * Null until set; getPromInfo returns the stored object itself.
     */
    private PromInfoBean promInfo;
  
	  

	public double getPackUnitQty() {
		return packUnitQty;
	}

	public void setPackUnitQty(double packUnitQty) {
		this.packUnitQty = packUnitQty;
	}

	public double getSaleCount() {
		return saleCount;
	}

	public void setSaleCount(double saleCount) {
		this.saleCount = saleCount;
	}

	public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

	public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public String getBulkUnit() {
        return bulkUnit;
    }

    public void setBulkUnit(String bulkUnit) {
        this.bulkUnit = bulkUnit;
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

    public int getMinOrderQty() {
        return minOrderQty;
    }

    public void setMinOrderQty(int minOrderQty) {
        this.minOrderQty = minOrderQty;
    }

    public boolean isIsco() {
        return isco;
    }

    public void setIsco(boolean isco) {
        this.isco = isco;
    }

    public boolean isIsprom() {
        return isprom;
    }

    public void setIsprom(boolean isprom) {
        this.isprom = isprom;
    }

    public int getSalePack() {
        return salePack;
    }

    public void setSalePack(int salePack) {
        this.salePack = salePack;
    }

    public int getShowPrice() {
        return showPrice;
    }

    public void setShowPrice(int showPrice) {
        this.showPrice = showPrice;
    }

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public long getSheetId() {
		return sheetId;
	}

	public void setSheetId(long sheetId) {
		this.sheetId = sheetId;
	}

	public double getPurValue() {
		return purValue;
	}

	public void setPurValue(double purValue) {
		this.purValue = purValue;
	}

	public PromInfoBean getPromInfo() {
		return promInfo;
	}

	public void setPromInfo(PromInfoBean promInfo) {
		this.promInfo = promInfo;
	}

	
	  
	/**
	 * An inner class, not a static one, so each PromBean holds a reference to an enclosing
	 * FiveOrderGoodsBean and must be created as outer.new PromBean(). Its title and type are
	 * stored apart from promInfo.
	 */
	public class PromBean {
		    private String promTitle;
		    private int promType;

		    public String getPromTitle() {
		        return promTitle;
		    }

		    public void setPromTitle(String promTitle) {
		        this.promTitle = promTitle;
		    }

		    public int getPromType() {
		        return promType;
		    }

		    public void setPromType(int promType) {
		        this.promType = promType;
		    }
		    
		}
}
