/*
 * Response object whose rows field holds the PromBean list taken from the reply; rows stays null
 * until setRows is called.
 */
package com.torvodor.yoop.zdb.business.shoppingcar.model.response;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.business.shoppingcar.model.PromBean;

import java.util.List;

public class QueryGoodPromsResponse extends BaseResponse {

    private List<PromBean> rows;

    public List<PromBean> getRows() {
        return rows;
    }

    public void setRows(List<PromBean> rows) {
        this.rows = rows;
    }
}
