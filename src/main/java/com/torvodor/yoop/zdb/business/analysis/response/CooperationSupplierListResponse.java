/*
 * Holds the supplier rows as a list of RowsBean. Each row exposes only its int venderId, read
 * through a getter.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

import java.util.List;

/**
 * The suppliers that the shop works with.
 */
public class CooperationSupplierListResponse extends BaseResponse {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A supplier that the shop works with.
     */
    public static class RowsBean {
        private int venderId;

        public int getVenderId() {
            return venderId;
        }
    }
}
