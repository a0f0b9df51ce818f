/*
 * Abstract base holding the shop and user ids that every request shares; subclasses only add
 * fields and return their command from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * Base of the shop server's requests. A request is sent as the "param" form field, written by gson
 * with every field of the request, and getUrl names the command ("cmd") it is sent to. Every
 * request carries the shop (eid) and the user it is made for.
 */
public abstract class BaseRequest {
    /**
     * Public, as some callers set them directly (QuickOrderStoreGoodsBean).
     */
    public long eid;
    public int userId;

    public long getEid() {
        return eid;
    }

    public void setEid(long eid) {
        this.eid = eid;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the bare command name, such as "login", not a full address.
     */
    public abstract String getUrl();
}
