/*
 * Request with one public brandName field whose getUrl override reports loadbrands.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class LoadBrandBean extends BaseRequest {
    public String brandName;

    @Override
    public String getUrl() {
        return "loadbrands";
    }
}
