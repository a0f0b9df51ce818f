/*
 * Top level of a category tree. Each CateBean carries an id, a name, a goods count and a picture
 * path, plus MiddleCateBean children that in turn hold SmallCateBean lists. SearchCategoryResponse
 * returns a list of these.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this bean also writes the mcate list, so it succeeds only if that list and
 * every object reachable from it are serializable.
 */
public class CateBean implements Serializable{

    /**
     * The category id is a String here, while SearchCategoryRequest.bcateid is a long, so passing
     * one into the other needs parsing.
     */
    private String cateid;
    private String catename;
    private int goodscount;
    private String gpicurl;
    private List<MiddleCateBean> mcate;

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

    public List<MiddleCateBean> getMcate() {
        return mcate;
    }

    public void setMcate(List<MiddleCateBean> mcate) {
        this.mcate = mcate;
    }

}
