/*
 * Read-only envelope of a service answer; subclasses add their result, and isTokenExpired tells an
 * expired token apart from other failures.
 */
package com.torvodor.yoop.zdb.base;

/**
 * Envelope of the newer services (trade mall, login center, registration): whether the call
 * succeeded, a result code such as "SUCCESS" and a readable message. Each response class adds its
 * own "result" data.
 */
public class BaseNewResponse {

    /**
     * The code with which a service refuses an access token that has run out.
     */
    public static final String TOKEN_EXPIRED = "TOKEN_EXPIRED";

    private boolean success;
    private String retCode;
    private String retMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    /**
     * True when the call failed because the access token has expired.
     */
    public boolean isTokenExpired() {
        // Needs both a failed call and the exact code: success true with TOKEN_EXPIRED gives
        // false, and so does a null retCode.
        return !success && TOKEN_EXPIRED.equals(retCode);
    }
}
