/*
 * Request with no fields of its own, whose getUrl override supplies a fixed query path.
 */
package com.torvodor.yoop.zdb.model.common;

import com.torvodor.yoop.zdb.business.analysis.request.BaseRequest;

public class ShopInfoValue extends BaseRequest {
    @Override
    public String getUrl() {
        return "querystoreinfo";
    }
}
