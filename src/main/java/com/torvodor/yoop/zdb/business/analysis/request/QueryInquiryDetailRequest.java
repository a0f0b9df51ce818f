/*
 * Carries a single sheet identifier, purSheetId, and returns "querypurorderinfo" from getUrl.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * @ClassName QueryInquiryDetailRequest
 * @description 查询询价单详情
 */
public class QueryInquiryDetailRequest extends BaseRequest {
    /**
     * A primitive long, so an id that was never set reads as 0 rather than null.
     */
    private long purSheetId;

    public long getPurSheetId() {
        return purSheetId;
    }

    public void setPurSheetId(long purSheetId) {
        this.purSheetId = purSheetId;
    }

    @Override
    public String getUrl() {
        return "querypurorderinfo";
    }
}
