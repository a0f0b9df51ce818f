/*
 * A third level category with its id, name and select flag. select starts false and is kept on the
 * bean itself, so it travels with the bean when the bean is serialized.
 */
package com.torvodor.yoop.zdb.business.mg.mggoods.bean;

import java.io.Serializable;

/**
 * 三级品类; select marks the category chosen on the category screens (not sent by the server).
 */
public class SmallCateBean implements Serializable {
    private String cateid;
    private String catename;
    /**
     * Only setSelect changes this flag, and nothing here reads it from the reply.
     */
    private boolean select;

    public String getCateid() {
        return cateid;
    }

    public String getCatename() {
        return catename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
