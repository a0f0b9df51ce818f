/*
 * Callback that receives an error as a plain message string.
 */
package com.torvodor.yoop.zdb.rpc;

public interface HttpErrorListener {
    void onError(String message);
}
