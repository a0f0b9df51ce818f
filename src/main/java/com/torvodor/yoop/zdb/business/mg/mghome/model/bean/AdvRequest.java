/*
 * Holds four query values that are set through setters and read back through getters when the
 * request is built. Nothing is checked: an unset mgid or qtype stays 0, and an unset page or area
 * stays null.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

/**
 * 轮播图/广告查询参数, posted by MGHomeModel.queryAdv.
 */
public class AdvRequest {
    /**
     * The mall whose adverts are asked for.
     */
    private int mgid;
    private String page; // 页面, e.g. "home"
    private String area; // 位置, empty for all areas
    private int qtype;

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getQtype() {
        return qtype;
    }

    public void setQtype(int qtype) {
        this.qtype = qtype;
    }
}
