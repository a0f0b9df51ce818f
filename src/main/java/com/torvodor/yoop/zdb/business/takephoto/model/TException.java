/*
 * Checked exception built from a TExceptionType, which keeps that type's string value as both the
 * exception message and detailMessage.
 */
package com.torvodor.yoop.zdb.business.takephoto.model;

public class TException extends Exception {
    String detailMessage;

    public TException(TExceptionType e) {
        super(e.getStringValue());
        detailMessage = e.getStringValue();
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
