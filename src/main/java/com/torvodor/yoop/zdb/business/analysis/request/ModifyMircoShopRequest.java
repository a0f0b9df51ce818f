/*
 * Request carrying one full set of shop settings, with a getUrl override that reports
 * modifymircoshop. The scalar settings are a name, an orgType, int flags for customer pickup, EMS
 * and business state, a sendType with three double send amounts, a freeValue, and workBdate and
 * workEdate strings. Two nested lists complete it: WscOrgCateReqBean entries, each holding only a
 * category id, and WscOrgAreaBean entries pairing an area id with an amount.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

public class ModifyMircoShopRequest extends BaseRequest{
    private String ename;
    private int orgType;
    private int custTake; //客户自提标志
    private int sendType;
    /**
     * sendValue, sendMoney and sendArea default to 0.0 and are stored as given. Nothing here
     * checks their sign or range, and this class does not choose which one applies for a given
     * sendType.
     */
    private double sendValue;
    private double sendMoney;
    private double sendArea;
    private int emsFlag;
    private int workFlag; //营业开关
    private double freeValue;
    /**
     * Both are kept as raw strings, and neither their format nor whether begin comes before end is
     * checked here.
     */
    private String workBdate;
    private String workEdate;
    /**
     * Both lists stay null until set, so a request built without them holds null rather than empty
     * lists; they are kept by reference, not copied.
     */
    private List<WscOrgCateReqBean> items;
    private List<WscOrgAreaBean> areaList;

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

    public int getWorkFlag() {
        return workFlag;
    }

    public void setWorkFlag(int workFlag) {
        this.workFlag = workFlag;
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

    public List<WscOrgCateReqBean> getItems() {
        return items;
    }

    public void setItems(List<WscOrgCateReqBean> items) {
        this.items = items;
    }

    public List<WscOrgAreaBean> getAreaList() {
        return areaList;
    }

    public void setAreaList(List<WscOrgAreaBean> areaList) {
        this.areaList = areaList;
    }

    @Override
    public String getUrl() {
        return "modifymircoshop";
    }

    /**
     * Nested static, so entries can be built without an outer request; both fields default to
     * zero.
     */
    public static class WscOrgAreaBean {
        /**
         * 配送区域ID
         */
        private int areaId;
        /**
         * 起送金额
         */
        private double money;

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
    }

    /**
     * Holds one int category id, zero until set.
     */
    public static class WscOrgCateReqBean {
        private int catId;

        public int getCatId() {
            return catId;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }
    }
}
