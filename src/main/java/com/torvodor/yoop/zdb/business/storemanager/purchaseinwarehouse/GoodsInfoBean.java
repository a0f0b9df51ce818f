/*
 * Holds one goods record as a plain bean with paired getters and setters and no logic of its own.
 * The record covers identifiers, names, codes, cost, stock, pack and bulk quantities, recorded
 * quantities, amount, discount and a search status. Extending LitePal's DataSupport lets instances
 * be saved to and queried from the local database. Implementing Serializable lets them be put into
 * intents or bundles.
 */
package com.torvodor.yoop.zdb.business.storemanager.purchaseinwarehouse;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

/**
 * LitePal maps table columns from the lowercase field names, so renaming a field changes its
 * stored column, while the camel-case accessor names can change without affecting storage.
 */
public class GoodsInfoBean extends DataSupport implements Serializable {
    private long coeid;
    private String coename;
    private long sheetid;
    /**
     * goodsid is an int while coeid and sheetid are long, so a goods id passed to setGoodsID must
     * fit in an int.
     */
    private int goodsid;
    private String uname;
    private String helpcode;
    private double cost;
    private String notes;
    private double stkqty;
    private String goodsname;
    private String picurl;
    private String barcode;
    private String spec;
    private double bulkqty;//散货数量
    /**
     * Whole packs are counted as an int while bulk quantities are doubles, so only bulkqty can
     * hold a fractional amount.
     */
    private int packqty;
    private String packunit;
    private double packunitqty;
    /**
     * Defaults to false until setRecord is called; its accessors are named isRecord and setRecord
     * rather than following the get/set pattern.
     */
    private boolean isrecord = false;

    /**
     * recordpackqty and recordbulkqty follow the same int and double split as packqty and bulkqty.
     */
    private int recordpackqty;
    private double recordbulkqty;
    private double amount;
    /**
     * Starts at 0; the class gives no meaning to any value and only stores what setSearchStatus
     * receives.
     */
    private int searchstatus = 0;
    private double disvalue;//折扣额
    private double itemvalue;//折扣后总金额

    public long getCoEId() {
        return coeid;
    }
    public void setCoEId(long coEId) {
        this.coeid = coEId;
    }
    public String getCoEName() {
        return coename;
    }
    public void setCoEName(String coEName) {
        this.coename = coEName;
    }
    public long getSheetId() {
        return sheetid;
    }
    public void setSheetId(long sheetId) {
        this.sheetid = sheetId;
    }
    public int getGoodsID() {
        return goodsid;
    }
    public void setGoodsID(int goodsID) {
        this.goodsid = goodsID;
    }
    public String getUname() {
        return uname;
    }
    public void setUname(String uname) {
        this.uname = uname;
    }
    public String getHelpCode() {
        return helpcode;
    }
    public void setHelpCode(String helpCode) {
        this.helpcode = helpCode;
    }
    public double getCost() {
        return cost;
    }
    public void setCost(double cost) {
        this.cost = cost;
    }
    public String getNotes() {
        return notes;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }
    public double getStkQty() {
        return stkqty;
    }
    public void setStkQty(double stkQty) {
        this.stkqty = stkQty;
    }
    public String getGoodsName() {
        return goodsname;
    }
    public void setGoodsName(String goodsName) {
        this.goodsname = goodsName;
    }
    public String getPicUrl() {
        return picurl;
    }
    public void setPicUrl(String picUrl) {
        this.picurl = picUrl;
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
    public double getBulkQty() {
        return bulkqty;
    }
    public void setBulkQty(double bulkQty) {
        this.bulkqty = bulkQty;
    }
    public int getPackQty() {
        return packqty;
    }
    public void setPackQty(int packQty) {
        this.packqty = packQty;
    }
    public String getPackUnit() {
        return packunit;
    }
    public void setPackUnit(String packUnit) {
        this.packunit = packUnit;
    }
    public double getPackUnitQty() {
        return packunitqty;
    }
    public void setPackUnitQty(double packUnitQty) {
        this.packunitqty = packUnitQty;
    }
    /**
     * Unlike the other accessors, this getter uses the is prefix because the field is a boolean.
     */
    public boolean isRecord() {
        return isrecord;
    }
    public void setRecord(boolean record) {
        isrecord = record;
    }
    public int getRecordPackQty() {
        return recordpackqty;
    }
    public void setRecordPackQty(int recordPackQty) {
        this.recordpackqty = recordPackQty;
    }

    public double getRecordBulkQty() {
        return recordbulkqty;
    }

    public void setRecordBulkQty(double recordBulkQty) {
        this.recordbulkqty = recordBulkQty;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getSearchStatus() {
        return searchstatus;
    }

    public void setSearchStatus(int searchStatus) {
        this.searchstatus = searchStatus;
    }

    public double getDisValue() {
        return disvalue;
    }

    public void setDisValue(double disValue) {
        this.disvalue = disValue;
    }

    public double getItemValue() {
        return itemvalue;
    }

    public void setItemValue(double itemValue) {
        this.itemvalue = itemValue;
    }
}
