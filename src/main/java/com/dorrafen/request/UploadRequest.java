/*
 * Uploads an image file in a signed POST and delivers the reply through UploadCallback as an
 * Upload. The target is the image URL from OpenApiConfig.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.BaseApiCallback;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.superpayment.OpenApiConfig;
import com.dorrafen.superpayment.model.Upload;

import java.io.File;

public final class UploadRequest {
	
	/**
	 * 上传图片。
	 * 
	 * @param picFile
	 * @param listener
	 */
	public static void uploadImage(final File picFile, final ApiListener<Upload> listener) {
        final UploadCallback uploadCallback = new UploadCallback(listener);
        // Uses getImgUrl where the other requests use getUrl. Partner id and key come from the
        // same configuration.
        final String urlVar = OpenApiConfig.getInstance().getImgUrl();
        final String partnerIdVar = OpenApiConfig.getInstance().getPartnerId();
        final String partnerKeyVar = OpenApiConfig.getInstance().getPartnerKey();

        // create task
        final OpenApiTask task = new OpenApiTask<>(uploadCallback);
        task.setExtras(OpenApiConfig.getInstance().getExtras());
        task.setSignKey(partnerKeyVar);
        task.setDebug(false);

        // fill the parameters
        final ApiRequest request = task.getRequest();
        request.setPost(true);
        request.setUrl(urlVar);
        request.addParam("service", "upload");
        request.addParam("partnerId", partnerIdVar);
        // The image goes under the part name img, next to the service and partner id parameters.
        request.addFile("img", picFile);

        // make api call
        task.execute();

        // BaseApiCallback listeners get onRequestSent once execute returns.
        if (null != listener && listener instanceof BaseApiCallback) {
            ((BaseApiCallback) listener).onRequestSent();
        }
    }
}
