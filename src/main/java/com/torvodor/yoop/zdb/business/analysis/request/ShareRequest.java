/*
 * Carries a single int serverType, which is 0 when unset, and returns "share" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class ShareRequest extends BaseRequest {
    private int serverType;

    public int getServerType() {
        return serverType;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    @Override
    public String getUrl() {
        return "share";
    }
}
