/*
 * Request with no fields of its own whose getMsgId and overriding getUrl both return the same
 * string, loadwscorgcatelist.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

public class LoadWscOrgCateListRequest extends BaseRequest {
    public String getMsgId() {
        return "loadwscorgcatelist";
    }

    @Override
    public String getUrl() {
        return "loadwscorgcatelist";
    }
}
