/*
 * Factory shared by the request classes. It builds an OpenApiTask around a handler, applies the
 * extras, partner key and URL from the OpenApiConfig singleton, and adds the service name and
 * partner id as the first parameters.
 */
package com.dorrafen.request;

import com.dorrafen.api.ApiRequest;
import com.dorrafen.api.OpenApiTask;
import com.dorrafen.api.ResponseHandler;
import com.dorrafen.superpayment.OpenApiConfig;

/**
 * A signed POST to the gateway for one service, set up from OpenApiConfig as the requests of this
 * package set theirs up; the caller adds the service's parameters and executes it.
 */
public final class GatewayRequest {

    private GatewayRequest() {
    }

    public static <T> OpenApiTask<T> create(String service, ResponseHandler<T> handler) {
        OpenApiConfig config = OpenApiConfig.getInstance();
        OpenApiTask<T> task = new OpenApiTask<>(handler);
        task.setExtras(config.getExtras());
        task.setSignKey(config.getPartnerKey());
        // Debug is always off for tasks made here.
        task.setDebug(false);

        ApiRequest request = task.getRequest();
        request.setPost(true);
        request.setUrl(config.getUrl());
        request.addParam("service", service);
        request.addParam("partnerId", config.getPartnerId());
        return task;
    }
}
