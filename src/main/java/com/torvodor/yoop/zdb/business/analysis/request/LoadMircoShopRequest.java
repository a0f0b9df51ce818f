/*
 * Request with no fields of its own whose getUrl override reports loadmircoshop.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class LoadMircoShopRequest extends BaseRequest{
    @Override
    public String getUrl() {
        return "loadmircoshop";
    }
}
