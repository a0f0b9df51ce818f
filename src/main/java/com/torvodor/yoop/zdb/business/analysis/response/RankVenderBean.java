/*
 * Holds one vendor's data as plain fields with getters and setters: identity, goods counts,
 * contact and manager details, avatar URL plus version, three boolean flags, a minimum order
 * value, and two lists whose element types are the inner classes CatClass and VenderPromBean. No
 * method computes or checks anything, so nulls, negative counts and empty lists pass through
 * unchanged. Both inner classes are non-static, so each instance is created through an enclosing
 * bean, as in outer.new CatClass(), and holds a reference to it; serializing an inner object
 * therefore writes that outer bean too.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape and any
 * change to its fields or methods alters it.
 */
public class RankVenderBean implements Serializable {

    private int venderId;//供应商ID
    private String venderName;//供应商名称
    private int goodsCount;//供应商商品数量
    private String QQ;//QQ
    private String picUrl;//供应商头像
    private int picVersion;//供应商头像版本号
    private List<VenderPromBean> proms;//促销
    private int pGoodsCounts;//热销商品数量
    /**
     * isco has two getters, isIsco() and isco(), which return this same field; setIsco is its only
     * setter.
     */
    private boolean isco;
    /**
     * The accessors drop the "is" prefix (isOnline/setOnline), so accessor-based tools see a
     * property named online while the field itself is isOnline.
     */
    private boolean isOnline;
    /**
     * Same pattern as isOnline: isRedP and setRedP expose a property named redP.
     */
    private boolean isRedP;//是否有双返红包，true为有，false为没有
    /**
     * Manager and ManagerMobile start with capitals while getManager and getManagerMobile follow
     * the usual naming, so tools that bind by field and tools that bind by accessor see different
     * spellings.
     */
    private String Manager;//经理
    private String ManagerMobile;//经理电话
    private String address;//地址
    private List<CatClass> myCategory;//大品名称
    /**
     * Stored as given with no range check; it stays 0.0 if never set.
     */
    private double minOrderValue;
    private String managerProduction;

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

    public boolean isIsco() {
        return isco;
    }

    public void setIsco(boolean isco) {
        this.isco = isco;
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

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public boolean isco() {
        return isco;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isRedP() {
        return isRedP;
    }

    public void setRedP(boolean redP) {
        isRedP = redP;
    }

    public String getManager() {
        return Manager;
    }

    public void setManager(String manager) {
        Manager = manager;
    }

    public String getManagerMobile() {
        return ManagerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        ManagerMobile = managerMobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<CatClass> getMyCategory() {
        return myCategory;
    }

    public void setMyCategory(List<CatClass> myCategory) {
        this.myCategory = myCategory;
    }

    public double getMinOrderValue() {
        return minOrderValue;
    }

    public void setMinOrderValue(double minOrderValue) {
        this.minOrderValue = minOrderValue;
    }

    public List<VenderPromBean> getProms() {
        return proms;
    }

    public void setProms(List<VenderPromBean> proms) {
        this.proms = proms;
    }

    public String getManagerProduction() {
        return managerProduction;
    }

    public void setManagerProduction(String managerProduction) {
        this.managerProduction = managerProduction;
    }

    /**
     * The lowercase p after get mirrors the field name pGoodsCounts; renaming this pair changes
     * the property name that accessor-based tools see.
     */
    public int getpGoodsCounts() {
        return pGoodsCounts;
    }

    public void setpGoodsCounts(int pGoodsCounts) {
        this.pGoodsCounts = pGoodsCounts;
    }

    /**
     * Non-static inner class that holds only a category name; each instance needs an enclosing
     * RankVenderBean.
     */
    public class CatClass implements Serializable {

        private String catName;

        public String getCatName() {
            return catName;
        }

        public void setCatName(String catName) {
            this.catName = catName;
        }
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    /**
     * Non-static inner class for one promotion; bdate and edate are plain strings, so no date
     * format or ordering between them is enforced here, and proId is a long while the outer
     * venderId is an int.
     */
    public class VenderPromBean implements Serializable {

        private long proId;//促销ID
        private String title;//促销标题
        private String ruleDsp;//促销规则
        private int promType;//促销类型
        private String typeTitle;//促销类型标题
        private String bdate;//开始时间
        private String edate;//结束时间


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

        public int getPromType() {
            return promType;
        }

        public void setPromType(int promType) {
            this.promType = promType;
        }

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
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
    }
}
