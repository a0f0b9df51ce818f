/*
 * Request whose getUrl returns the fixed endpoint path loadbigcategorylist; the other request
 * fields come from BaseRequest.
 */
package com.torvodor.yoop.zdb.business.goodscategory.bean;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

public class LoadBigCategoryListRequest extends BaseRequest {

    @Override
    public String getUrl() {
        return "loadbigcategorylist";
    }
}
