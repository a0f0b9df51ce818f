/*
 * Rewrites the listed parameters of a request in place, each one encrypted with the partner key
 * read at call time. Call it once per request: a second call would encrypt the already encrypted
 * values again.
 */
package com.dorrafen.superpayment.utils;

import com.dorrafen.api.ApiRequest;
import com.dorrafen.crypto.CryptoUtil;
import com.dorrafen.superpayment.OpenApiConfig;

/**
 * Encrypts a request's personal data (card, certificate and mobile numbers, name, pay password)
 * under the partner key (CryptoUtil.encrypt) before the request is signed and sent.
 */
public final class RequestEncryptor {

    private static final String[] SENSITIVE = {"cardNo", "certNo", "mobileNo", "realName", "payPassword"};

    private RequestEncryptor() {
    }

    public static void encrypt(ApiRequest request) {
        String key = OpenApiConfig.getInstance().getPartnerKey();
        for (String name : SENSITIVE) {
            String value = request.getParam(name);
            // Nothing to hide, so the parameter is left as it is.
            if (value == null || value.length() == 0) {
                continue;
            }
            try {
                request.addParam(name, CryptoUtil.encrypt(value, key));
            } catch (Exception e) {
                // Fields handled before the failing one have already been replaced in the request.
                throw new IllegalStateException("encrypt " + name + " fail. reason:" + e.getMessage(), e);
            }
        }
    }
}
