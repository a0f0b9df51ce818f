/*
 * Wraps a list of StoreOrderBean rows, which is stored and returned as given and stays null until
 * setRows is called.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

public class QueryStoreOrderListResponse extends BaseResponse{


    private List<StoreOrderBean> rows;

    public List<StoreOrderBean> getRows() {
        return rows;
    }

    public void setRows(List<StoreOrderBean> rows) {
        this.rows = rows;
    }


}
