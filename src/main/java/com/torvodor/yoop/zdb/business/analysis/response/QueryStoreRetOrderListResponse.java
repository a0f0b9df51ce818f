/*
 * Wraps a list of StoreRetOrderBean rows, which is stored and returned as given and stays null
 * until setRows is called.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryStoreRetOrderListResponse extends BaseResponse{

    private List<StoreRetOrderBean> rows;

    public List<StoreRetOrderBean> getRows() {
        return rows;
    }

    public void setRows(List<StoreRetOrderBean> rows) {
        this.rows = rows;
    }


}
