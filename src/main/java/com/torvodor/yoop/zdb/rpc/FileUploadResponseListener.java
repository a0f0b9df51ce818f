/*
 * Single-method callback that is handed a FileUploadResponse.
 */
package com.torvodor.yoop.zdb.rpc;

import com.torvodor.yoop.zdb.model.FileUploadResponse;

public interface FileUploadResponseListener {
         void onResponse(FileUploadResponse response);
    }
