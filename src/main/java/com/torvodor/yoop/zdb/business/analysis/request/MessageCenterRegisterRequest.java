/*
 * Request carrying a device type and a device number, whose getMsgId and overriding getUrl both
 * return msgcentereg.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class MessageCenterRegisterRequest extends BaseRequest {
    /**
     * Both strings are stored as given and stay null until their setters run.
     */
    private String deviceType;
    private String deviceNo;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getMsgId() {
        return "msgcentereg";
    }

    @Override
    public String getUrl() {
        return "msgcentereg";
    }
}
