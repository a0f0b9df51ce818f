/*
 * Parameters for listing a user's followed goods: eid, user id, a free filter string, and paging.
 * The class has no logic, and unset paging ints read 0.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

/**
 * 用户关注的商品
 */
public class MgattentionGoodsRequest {

    private int eid;
    private long userid;//用户id
    private String filter;//过滤参数
    /**
     * Paging fields are spelled pagesize and pagenum here, unlike pageSize and pageNum in
     * GoodsRequest, so name-based mapping can't fill both classes from the same properties.
     */
    private int pagesize;
    private int pagenum;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }
}
