/*
 * Returns a list of PayDetailBean rows in a BaseResponse subclass; the list is null until setRows
 * is called.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import com.torvodor.yoop.zdb.model.PayDetailBean;

import java.util.List;

public class PayDetailResponse  extends BaseResponse{
    private List<PayDetailBean> rows;

    public List<PayDetailBean> getRows() {
        return rows;
    }

    public void setRows(List<PayDetailBean> rows) {
        this.rows = rows;
    }
}
