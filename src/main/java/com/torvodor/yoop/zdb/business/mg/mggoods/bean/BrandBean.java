/*
 * Read-only brand entry of the brand search, holding two Strings with getters only and no setters.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;

/**
 * One brand of the brand search; the server names its id and name cateid and catename.
 */
public class BrandBean implements Serializable {
    private String cateid; // 品牌id
    private String catename; // 品牌名称

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }
}
