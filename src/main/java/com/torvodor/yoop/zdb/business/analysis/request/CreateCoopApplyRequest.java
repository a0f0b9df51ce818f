/*
 * Request with three int fields, source, venderId and salerId, all 0 until set, whose getUrl
 * returns createcoopapply.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class CreateCoopApplyRequest extends BaseRequest {
    /**
     * Returns the same literal as getUrl, so the two values stay identical only while both
     * literals are edited together.
     */
    public String  getMsgId() {
        return "createcoopapply";
    }

    @Override
    public String getUrl() {
        return "createcoopapply";
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getVenderId() {
        return venderId;
    }

    public void setVenderId(int venderId) {
        this.venderId = venderId;
    }

    public int getSalerId() {
        return salerId;
    }

    public void setSalerId(int salerId) {
        this.salerId = salerId;
    }

    private int source;
    private int venderId;

    private int salerId;
}
