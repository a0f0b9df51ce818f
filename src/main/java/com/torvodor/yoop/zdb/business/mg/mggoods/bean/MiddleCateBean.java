/*
 * Second level of the category tree. It has the same id, name, count and picture fields as
 * CateBean, plus SmallCateBean children. It appears both in CateBean.mcate and directly as
 * SearchMiddleCateResponse.result.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;
import java.util.List;

//二级分类
public class MiddleCateBean implements Serializable {

    private String cateid;
    private String catename;
    /**
     * The goods count is stored as given, and nothing here sums or checks it against the counts in
     * scate.
     */
    private int goodscount;
    private String gpicurl;
    /**
     * This stays null until set, and the Serializable contract extends to these elements when the
     * bean is serialized.
     */
    private List<SmallCateBean> scate;//三级品类

    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    public String getCatename() {
        return catename;
    }

    public void setCatename(String catename) {
        this.catename = catename;
    }

    public int getGoodscount() {
        return goodscount;
    }

    public void setGoodscount(int goodscount) {
        this.goodscount = goodscount;
    }

    public String getGpicurl() {
        return gpicurl;
    }

    public void setGpicurl(String gpicurl) {
        this.gpicurl = gpicurl;
    }

    public List<SmallCateBean> getScate() {
        return scate;
    }

    public void setScate(List<SmallCateBean> scate) {
        this.scate = scate;
    }
}
