/*
 * Uploads one file through a RequestTask POST, choosing the target by SuperPaymentPlugin.env.
 * ObjectCallback hands the reply to the listener as a bare Object.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiListener;
import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.ResponseHandler;
import com.dorrafen.superpayment.SuperPaymentPlugin;

import java.io.File;

public class FileCollector {

    public static void upload(File file, final ApiListener<Object> listener) {
        final ResponseHandler<Object> callback = new ObjectCallback(listener);
        RequestTask<Object> task = new RequestTask<>(callback);
        ApiRequest request = task.getRequest();
        request.setPost(true);
        // env must be non-null, since a switch on a null String throws NullPointerException.
        // "release" and "sdev" pick their own targets, and any other value, such as "test", falls
        // to default.
        switch (SuperPaymentPlugin.env) {
            case "release":
                request.setUrl("https://api.payment.example");
                break;
            case "sdev":
                request.setUrl("http://192.168.46.6:8004/xdata/fileCollect.html");
                break;
            default:
                request.setUrl("http://192.168.46.3:8004/xdata/fileCollect.html");
                break;
        }
        // The file goes under the part name file. No service, partner id or signing key is set for
        // this task.
        request.addFile("file", file);
        task.execute();
    }
}
