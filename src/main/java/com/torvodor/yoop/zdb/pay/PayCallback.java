/*
 * Callback through which a payment handler reports, as a boolean, whether payment succeeded.
 */
package com.torvodor.yoop.zdb.pay;

public interface PayCallback {
    void callback(boolean isSuccess);
}
