/*
 * Parameters for looking up categories: a shop id, a keyword, eid, a comma-separated brand id
 * list, and a parent category id. It is plain state with no logic.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;

//查询品类
public class SearchCategoryRequest implements Serializable {
    private int mgid;// 是 int 店铺编号
    private String seachword;// 是 排队关键字，默认，空为不过滤
    private int eid;// 是 int 供应商编号
    private String brandid;//品牌ID，为空是所有品牌，以逗号分隔
    /**
     * As a primitive long, bcateid reads 0 when never set, so the "empty" case in the field
     * comment can only appear as 0, never as null.
     */
    private long bcateid;//上级品类ID，如果为空则从一级品类检索

    public String getSeachword() {
        return seachword;
    }

    public void setSeachword(String seachword) {
        this.seachword = seachword;
    }

    public long getBcateid() {
        return bcateid;
    }

    public void setBcateid(long bcateid) {
        this.bcateid = bcateid;
    }

    public int getMgid() {
        return mgid;
    }

    public void setMgid(int mgid) {
        this.mgid = mgid;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getBrandid() {
        return brandid;
    }

    public void setBrandid(String brandid) {
        this.brandid = brandid;
    }
}
