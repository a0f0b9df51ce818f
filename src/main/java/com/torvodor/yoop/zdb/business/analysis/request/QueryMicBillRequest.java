/*
 * Write-only request for the querymicbill command, with a status and start and end dates given as
 * strings.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * The micro shop's bills of a period, one row a supplier (WechatCheckBillActivity), for the
 * settle orders of one status (1 not yet checked, 2 checked), as QueryMicSettleOrderRequest asks
 * for one supplier's orders.
 */
public class QueryMicBillRequest extends BaseRequest {
    /**
     * Only 1 and 2 are named as statuses; an unset status stays 0.
     */
    private int status;
    /**
     * starDate keeps this spelling, because the field name is what is written into the request.
     */
    private String starDate;
    private String endDate;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStarDate(String starDate) {
        this.starDate = starDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    @Override
    public String getUrl() {
        return "querymicbill";
    }
}
