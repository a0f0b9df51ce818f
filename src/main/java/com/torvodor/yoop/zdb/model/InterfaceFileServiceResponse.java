/*
 * Callers of a file service query implement this to get the result through success or the failure
 * text through onFail.
 */
package com.torvodor.yoop.zdb.model;

/**
 * Callback of a file service query: the JSON it answered (cache tells whether it came from the
 * local cache) or the text of the failure.
 */
public interface InterfaceFileServiceResponse {
    void success(boolean cache, String reqJson);

    void onFail(String JsonStr);
}
