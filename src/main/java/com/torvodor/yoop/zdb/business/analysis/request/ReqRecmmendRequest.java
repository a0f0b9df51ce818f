package com.torvodor.yoop.zdb.business.analysis.request;

public class ReqRecmmendRequest extends BaseRequest {

    /**
     * Carries no parameters of its own.
     */
    @Override
    public String getUrl() {
        return "queryvenderlist";
    }
}
