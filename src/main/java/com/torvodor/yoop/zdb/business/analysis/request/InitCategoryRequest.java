/*
 * Write-only request for the initcategory command, sending the login name and the area id together
 * with BaseRequest's shop and user ids.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Asks for the first level categories to set the shop up with.
 */
public class InitCategoryRequest extends BaseRequest {
    private String loginName;
    private int areaId;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    @Override
    public String getUrl() {
        return "initcategory";
    }
}
