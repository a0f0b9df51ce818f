/*
 * Plain bean holding a label's numeric id and its shown name. The fields start as 0 and null until
 * the setters run, and both types are serializable, so a list of these passes whole.
 */
package com.torvodor.yoop.zdb.business.wsc.setting;

import java.io.Serializable;

/**
 * A shop label (a goods category of the micro shop): passed between the settings screen and the
 * label chooser as a Serializable list under "shopLabels".
 */
public class WscShopLabelDto implements Serializable {
    private int catId;
    private String catName;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }
}
