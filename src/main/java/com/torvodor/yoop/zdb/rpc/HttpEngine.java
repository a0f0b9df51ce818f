/*
 * Lazily created singleton that holds a request tag constant. It also nests an upload callback
 * interface with the same single method as the top-level FileUploadResponseListener.
 */
package com.torvodor.yoop.zdb.rpc;

import com.torvodor.yoop.zdb.model.FileUploadResponse;

public class HttpEngine {

    private final String TAG = HttpEngine.class.getName();

    public static String REQUEST_TAG = "request_tag";

    private static HttpEngine instance;

    public static HttpEngine getInstance() {
        if (instance == null) {
            instance = new HttpEngine();
        }
        return instance;
    }

    /**
     *
     * 响应回调接口
     */
    public interface FileUploadResponseListener {
        public void onResponse(FileUploadResponse response) ;
    }
}
