/*
 * Carries one String, vender, and returns "queryvenderinfo" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 查询我的客户数量
 *
 */
public class QueryVenderInfoRequest extends BaseRequest {

    /**
     * A String reference, so it stays null until setVender is called.
     */
    private String vender;

    public String getVender() {
        return vender;
    }

    public void setVender(String vender) {
        this.vender = vender;
    }

    /**
     * An empty constructor, equivalent to the default one.
     */
    public QueryVenderInfoRequest() {

    }

    @Override
    public String getUrl() {
        return "queryvenderinfo";
    }

}
