/*
 * Holds one page of suppliers; unlike the account flow, totalRecord sits at the top level, beside
 * the list.
 */
package com.torvodor.yoop.zdb.business.mg.mgstore.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import java.util.List;

/**
 * 搜索供应商的结果: one page of suppliers and the total count.
 */
public class SupplierResponse extends BaseNewResponse {
    private long totalRecord;
    private List<SupplierInfoBean> result;

    public long getTotalRecord() {
        return totalRecord;
    }

    public List<SupplierInfoBean> getResult() {
        return result;
    }
}
