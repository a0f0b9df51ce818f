/*
 * Wraps a list of PayDetailBean rows in a BaseResponse. Unlike the lists in the BaseResult
 * classes, rows has no initializer and stays null until setRows runs.
 */
package com.torvodor.yoop.zdb.business.analysis.result;

import com.torvodor.yoop.zdb.business.analysis.response.BaseResponse;
import com.torvodor.yoop.zdb.model.PayDetailBean;

import java.util.List;

public class PayDetailResult extends BaseResponse {

    private List<PayDetailBean> rows;

    public List<PayDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<PayDetailBean> rows) {
        this.rows = rows;
    }
}
