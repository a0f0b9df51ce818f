/*
 * Response describing the merchant settings of a micro shop. It holds the name and type, pickup
 * and delivery options, delivery pricing and range, free-shipping rules, business hours and a work
 * flag. It also carries lists of business categories and delivery areas. Every accessor reads or
 * writes one field, with no checks.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

/**
 * 加载微店信息
 */
public class LoadMircoShopResponse extends BaseResponse {
    private String ename;//	商家名称
    private int orgType;//	商家类型，1：档口 2：供应商
    private int custTake;//	支持下游客户自提，0：否 1：是
    /**
     * The listed values are distinct bits, so adding them is the same as OR-ing them: 1 + 2 = 3
     * means platform and merchant delivery, and one option is tested with (sendType & 2) != 0.
     */
    private int sendType;//	支持配送类型，1：平台配送 2：商家配送 4：第三方配送 8：自定送货 以上数据相加
    private double sendValue;//	限价单价
    private double sendMoney;//	配送费
    private double sendArea;//	配送距离
    /**
     * emsFlag only says whether shipping is free; freeValue holds the amount, and nothing here
     * compares an order total with it.
     */
    private int emsFlag;//	是否包邮 0：否 1：是
    private double freeValue;//	包邮金额
    /**
     * Times are kept as strings such as 00:00; nothing here parses them or compares start with
     * end.
     */
    private String workBdate;//	营业时间，如：00:00
    private String workEdate;//	营业时间，如：00:00
    /**
     * Codes 1, 2 and 4 are single bits too, but the comment lists them as alternatives rather than
     * as sums.
     */
    private int workFlag;//	营业标志，1：正常营业 2：今日休息 4：国假休息
    /**
     * Null unless setItems is called, so callers must check it before iterating; the block comment
     * below shows the shape of one element.
     */
    private List<WscOrgCateBean> items;//	经营品类集合，参考下面json，无数据则无该节点
     /**
     *{
     "catId": 10002,//品类id
     "catName": "食品"//品类名称
     }
     */

    private List<WscOrgAreaBean> areaList;//	配送范围集合，参考下面json，无数据则无该节点
     /**
     *{
     "areaId": 110100,//区域id
     "money": 20//配送费
     }
     */

    public String getEname() {
        return ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getOrgType() {
        return orgType;
    }

    public void setOrgType(int orgType) {
        this.orgType = orgType;
    }

    public int getCustTake() {
        return custTake;
    }

    public void setCustTake(int custTake) {
        this.custTake = custTake;
    }

    public int getSendType() {
        return sendType;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    public double getSendValue() {
        return sendValue;
    }

    public void setSendValue(double sendValue) {
        this.sendValue = sendValue;
    }

    public double getSendMoney() {
        return sendMoney;
    }

    public void setSendMoney(double sendMoney) {
        this.sendMoney = sendMoney;
    }

    public double getSendArea() {
        return sendArea;
    }

    public void setSendArea(double sendArea) {
        this.sendArea = sendArea;
    }

    public int getEmsFlag() {
        return emsFlag;
    }

    public void setEmsFlag(int emsFlag) {
        this.emsFlag = emsFlag;
    }

    public double getFreeValue() {
        return freeValue;
    }

    public void setFreeValue(double freeValue) {
        this.freeValue = freeValue;
    }

    public String getWorkBdate() {
        return workBdate;
    }

    public void setWorkBdate(String workBdate) {
        this.workBdate = workBdate;
    }

    public String getWorkEdate() {
        return workEdate;
    }

    public void setWorkEdate(String workEdate) {
        this.workEdate = workEdate;
    }

    public int getWorkFlag() {
        return workFlag;
    }

    public void setWorkFlag(int workFlag) {
        this.workFlag = workFlag;
    }

    public List<WscOrgCateBean> getItems() {
        return items;
    }

    public void setItems(List<WscOrgCateBean> items) {
        this.items = items;
    }

    /**
     * Returns the stored list, or null if none was set.
     */
    public List<WscOrgAreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<WscOrgAreaBean> areaList) {
        this.areaList = areaList;
    }

    /**
     * An inner class, not a static one: each instance keeps a reference to an enclosing
     * LoadMircoShopResponse, so it must be created as outer.new WscOrgCateBean().
     */
    public class WscOrgCateBean {
        private int catId;
        private String catName;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }
    }

    /**
     * Also an inner class; besides areaId and money from the sample JSON, it carries areaName.
     */
    public class WscOrgAreaBean {
        private int areaId;
        /**
         * A double delivery fee for this area, held apart from the shop-wide sendMoney.
         */
        private double money;
        private String areaName;

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
