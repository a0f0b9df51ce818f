/*
 * Reads the stored picture path from an upload reply into an Upload and forwards it or any error
 * to the listener. parse builds the object and onSuccess casts it back.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiError;
import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiResponse;
import com.dorrafen.superpayment.model.Upload;

final class UploadCallback extends BaseCallback {

    /**
     * Optional; without it, results are dropped.
     */
    final ApiListener listener;

    UploadCallback(final ApiListener listener) {
        this.listener = listener;
    }

    @Override
    public Object parse(ApiResponse response) {
        return parseUpload(response);
    }

    @Override
    public void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    public void deliverUpload(Upload upload) {
        if (listener != null) {
            listener.onSuccess(upload);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Expects the Upload from parse; any other type fails the cast.
        deliverUpload((Upload) result);
    }

    public Upload parseUpload(ApiResponse response) {
        super.parse(response);

        Upload result = new Upload();

        // picPath is the only response field used.
        result.setPicPath(response.getString("picPath"));
        return result;
    }
}
