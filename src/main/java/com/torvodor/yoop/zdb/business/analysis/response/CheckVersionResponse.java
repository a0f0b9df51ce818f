/*
 * Exposes the update check's version string, int prop and download address fileurl through getters
 * only, since no setters are defined.
 */
package com.torvodor.yoop.zdb.business.analysis.response;

/**
 * The newest version of the app on the update server, where to download it (fileurl), and prop,
 * which tells how the update is offered.
 */
public class CheckVersionResponse extends BaseResponse {
    private String version;
    private int prop;
    private String fileurl;

    public String getVersion() {
        return version;
    }

    public int getProp() {
        return prop;
    }

    public String getFileurl() {
        return fileurl;
    }
}
