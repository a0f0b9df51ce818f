/*
 * Holds one retail order: ids, vendor name, bill time, three money amounts, integer status and
 * flag codes, a goods-kind count and a list of PicBean images. Each accessor reads or writes one
 * field with no conversion or check. Fields are all lowercase while accessors are camel case, so a
 * tool binding by field sees ackpaymoney and one binding by accessor sees ackPayMoney; renaming
 * either side changes what such a tool binds to.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

/**
 * 零售提货订单
 */
public class StoreOrderBean implements Serializable{

    /**
     * sheetid : 现订单ID
     * venderid : 供应商ID
     * vendername : 供应商名称
     * billdt : 订单时间
     * payvalue : 实付金额
     * ackpaymoney : 付款确认金额
     * status : 状态
     * payflag : 已付标志
     * retflag : 退货标志
     * paymoney : 销售合计
     * paytype : 取货方式，物流=1，自提=2
     * payrules : 购买规则，联盟铺=0,联盟散=1,联盟装=2,品铺=3
     * goodscount:商品种类数
     * items:商品图片集合
     */

    private long sheetid;
    /**
     * venderid is a long here, while the other vendor beans in this package use an int.
     */
    private long venderid;
    private String vendername;
    private String billdt;
    /**
     * payvalue, ackpaymoney and paymoney are separate doubles; nothing here derives one from
     * another or checks that they agree.
     */
    private double payvalue;
    //付款确认金额
    private double ackpaymoney;
    /**
     * status, payflag and retflag are raw ints; this class defines no codes for them.
     */
    private int status;
    private int payflag;
    private int retflag;
    private double paymoney;
    private int paytype;
    private int payrules;
    private int goodscount;
    /**
     * goodscount is stored separately and is not derived from items.size().
     */
    private List<PicBean> items;

    public double getAckPayMoney() {
        return ackpaymoney;
    }

    public void setAckPayMoney(double ackPayMoney) {
        this.ackpaymoney = ackPayMoney;
    }

    public long getSheetId() {
        return sheetid;
    }

    public void setSheetId(long sheetId) {
        this.sheetid = sheetId;
    }

    public String getVenderName() {
        return vendername;
    }

    public void setVenderName(String venderName) {
        this.vendername = venderName;
    }

    public String getBillDt() {
        return billdt;
    }

    public void setBillDt(String billDt) {
        this.billdt = billDt;
    }

    public double getPayValue() {
        return payvalue;
    }

    public void setPayValue(double payValue) {
        this.payvalue = payValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayFlag() {
        return payflag;
    }

    public void setPayFlag(int payFlag) {
        this.payflag = payFlag;
    }

    public long getVenderId() {
        return venderid;
    }

    public void setVenderId(long venderId) {
        this.venderid = venderId;
    }

    public int getRetFlag() {
        return retflag;
    }

    public void setRetFlag(int retFlag) {
        this.retflag = retFlag;
    }

    public double getPayMoney() {
        return paymoney;
    }

    public void setPayMoney(double payMoney) {
        this.paymoney = payMoney;
    }

    public int getPayType() {
        return paytype;
    }

    public void setPayType(int payType) {
        this.paytype = payType;
    }

    public int getPayRules() {
        return payrules;
    }

    public void setPayRules(int payRules) {
        this.payrules = payRules;
    }

    public int getGoodsCount() {
        return goodscount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodscount = goodsCount;
    }

    public List<PicBean> getItems() {
        return items;
    }

    public void setItems(List<PicBean> items) {
        this.items = items;
    }

    /**
     * Non-static inner class, so each image entry is created through an enclosing order, as in
     * order.new PicBean(); its lowercase fields picurl and picversion sit behind camel-case
     * accessors, as in the outer class.
     */
    public class PicBean implements Serializable{
        private String picurl;
        private int picversion;

        public String getPicUrl() {
            return picurl;
        }

        public void setPicUrl(String picUrl) {
            this.picurl = picUrl;
        }

        public int getPicVersion() {
            return picversion;
        }

        public void setPicVersion(int picVersion) {
            this.picversion = picVersion;
        }
    }
}
