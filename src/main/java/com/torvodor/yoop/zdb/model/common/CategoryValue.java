/*
 * Read-only category tree node filled from the reply. childs nests further CategoryValue nodes to
 * any depth. It is null, not empty, when never filled, so check it before walking down the tree.
 */
package com.torvodor.yoop.zdb.model.common;

import java.io.Serializable;
import java.util.List;

/**
 * A goods category as the category queries return it; childs holds the next level down.
 */
public class CategoryValue implements Serializable {
    private int catId;
    private String catName;
    private String picUrl;
    private List<CategoryValue> childs;

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public List<CategoryValue> getChilds() {
        return childs;
    }
}
