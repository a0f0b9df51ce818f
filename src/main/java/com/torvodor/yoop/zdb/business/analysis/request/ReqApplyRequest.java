/*
 * Carries a list of vender ids as strings, and returns the fixed string "applycooper " from
 * getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

import java.util.List;

public class ReqApplyRequest extends BaseRequest {
    // 供应商id
    private List<String> venders;

    public List<String> getVenders() {
        return venders;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here.
     */
    public void setVenders(List<String> venders) {
        this.venders = venders;
    }

    @Override
    public String getUrl() {
        return "applycooper ";
    }
}
