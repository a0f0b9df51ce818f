/*
 * Response body that carries a list of CategoryValue rows on top of the fields BaseResponse
 * supplies.
 */
package com.torvodor.yoop.zdb.business.goodscategory.bean;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.model.common.CategoryValue;

import java.util.List;

public class CategorysResponse extends BaseResponse {

    private List<CategoryValue> rows;

    public List<CategoryValue> getRows() {
        return rows;
    }

    public void setRows(List<CategoryValue> rows) {
        this.rows = rows;
    }

}
