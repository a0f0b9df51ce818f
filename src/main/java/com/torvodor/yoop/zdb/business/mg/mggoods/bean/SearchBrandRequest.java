/*
 * Parameters for looking up brands within categories: a shop id, a keyword, eid and a category id
 * list. It is plain state with no logic.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;

//根据品类查询品牌
public class SearchBrandRequest implements Serializable {
    private int mgid;// 是 int 店铺编号
    private String seachword;//排队关键字，默认，空为不过滤
    private int eid;//是 int 供应商编号
    /**
     * Despite the singular name, this holds a comma-separated list such as "11,12" kept as raw
     * text. Null and empty both reach the consumer unchanged.
     */
    private String catid;//类别ID，空为所有品类，以逗号分隔

    public String getSeachword() {
        return seachword;
    }

    public void setSeachword(String seachword) {
        this.seachword = seachword;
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

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }
}
