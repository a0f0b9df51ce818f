/*
 * Request with no fields of its own whose getUrl override reports loadshopmanager.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class LoadShopManagerRequest extends BaseRequest{
    @Override
    public String getUrl() {
        return "loadshopmanager";
    }
}
