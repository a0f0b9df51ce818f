/*
 * Holds only a category name, which has a getter and no setter.
 */
package com.torvodor.yoop.zdb.business.mg.mgmall.model.bean;

import java.io.Serializable;

/**
 * One category that a mall deals in, as the mall detail lists them.
 */
public class MgCatlistBean implements Serializable {
    private String catname; // 类目名称

    public String getCatname() {
        return catname;
    }
}
