/*
 * Forwards to the XGsonUtil singleton, so code outside payment gets the same converter instance.
 */
package com.torvodor.commonutils;

import com.torvodor.yoop.zdb.pay.util.XGsonUtil;

/**
 * The app's shared Gson converter, which stands in the payment code as XGsonUtil.
 */
public class GsonUtil {

    public static XGsonUtil getInstance() {
        return XGsonUtil.getInstance();
    }
}
