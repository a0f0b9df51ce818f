/*
 * Write-only request for the checkversion command: callers set the device, the current version
 * string and the app type, and nothing reads them back.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Asks the update server for the newest version of the app. device 1 is Android; serverType is the
 * app type.
 */
public class CheckVersionRequest extends BaseRequest {
    private int device;
    private String version;
    private int serverType;

    public void setDevice(int device) {
        this.device = device;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setServerType(int serverType) {
        this.serverType = serverType;
    }

    @Override
    public String getUrl() {
        return "checkversion";
    }
}
