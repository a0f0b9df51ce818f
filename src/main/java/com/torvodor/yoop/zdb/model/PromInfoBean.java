/*
 * Read-only promotion record filled from the reply, with getters only. packPromPrice and
 * bulkPromPrice are the promotional prices for the pack unit and the bulk unit.
 */
package com.torvodor.yoop.zdb.model;

import java.io.Serializable;

/**
 * The promotion a goods item takes part in. promType 1 is a special price (a promotional price of 0
 * means none for that unit), 2 money off, 3 a gift, 4 a fixed set.
 */
public class PromInfoBean implements Serializable {
    private int promType;
    private String title;
    private String ruleDsp;
    private double packPromPrice;
    /**
     * Both prices are 0.0 by default, so a price the reply leaves out reads as none.
     */
    private double bulkPromPrice;

    public int getPromType() {
        return promType;
    }

    public String getTitle() {
        return title;
    }

    public String getRuleDsp() {
        return ruleDsp;
    }

    public double getPackPromPrice() {
        return packPromPrice;
    }

    public double getBulkPromPrice() {
        return bulkPromPrice;
    }
}
