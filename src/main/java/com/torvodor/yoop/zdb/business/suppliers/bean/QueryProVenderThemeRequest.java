/*
 * Holds three int parameters for a request, each 0 until set, and reports the fixed path
 * "queryprovendertheme" through getUrl.
 */
package com.torvodor.yoop.zdb.business.suppliers.bean;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

public class QueryProVenderThemeRequest extends BaseRequest {

    private int coeid;
    private int orderType;
    private int promType;

    public int getCoeid() {
        return coeid;
    }

    public void setCoeid(int coeid) {
        this.coeid = coeid;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getPromType() {
        return promType;
    }

    public void setPromType(int promType) {
        this.promType = promType;
    }
    /**
     * Overrides BaseRequest to give the endpoint path, which callers read when sending this
     * request.
     */
    @Override
    public String getUrl() {
        return "queryprovendertheme";
    }
}
