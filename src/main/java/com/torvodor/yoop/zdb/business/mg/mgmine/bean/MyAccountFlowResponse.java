/*
 * Wraps one page of account flow in a nested FlowPage.
 */
package com.torvodor.yoop.zdb.business.mg.mgmine.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;
import java.util.List;

/**
 * 帐户流水查询的结果: one page of account flow entries and the total count.
 */
public class MyAccountFlowResponse extends BaseNewResponse {
    private FlowPage result;

    public FlowPage getResult() {
        return result;
    }

    /**
     * totalRecord counts all entries, not just this page, so a caller compares it with the size of
     * the lists loaded so far to tell if more pages remain.
     */
    public static class FlowPage {
        private long totalRecord;
        private List<MyAccountFlowBean> list;

        public long getTotalRecord() {
            return totalRecord;
        }

        public List<MyAccountFlowBean> getList() {
            return list;
        }
    }
}
