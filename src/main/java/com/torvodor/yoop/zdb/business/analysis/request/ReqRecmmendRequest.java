package com.torvodor.yoop.zdb.business.analysis.request;

public class ReqRecmmendRequest extends BaseRequest {

    /**
     * Carries no parameters; the endpoint string is returned exactly as written.
     */
    @Override
    public String getUrl() {
        return "queryvenderlist ";
    }
}
