/*
 * Carries one big category's id as a string in catId and returns the fixed key
 * "querymidcategorylist" from getUrl.
 */
package com.torvodor.yoop.zdb.business.goodscategory.bean;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

/**
 * 查询一个大分类下的中分类(含小分类)
 */
public class QueryMidCategoryListRequest extends BaseRequest {

    private String catId;

    public void setCatId(String catId) {
        this.catId = catId;
    }

    @Override
    public String getUrl() {
        return "querymidcategorylist";
    }
}
