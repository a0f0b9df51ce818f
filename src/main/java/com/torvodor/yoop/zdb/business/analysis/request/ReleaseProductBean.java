/*
 * A deprecated public-field holder for an item listing with texts, dates, an eId and prices.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class ReleaseProductBean extends BaseBean {

    public String itemName;
    public String picUrl;
    public String promContent;
    public int eId;
    public String beginDT;
    public String endDT;
    /**
     * The prices are boxed Double values, so they can be null, unlike the primitive int eId.
     */
    public Double promPrice;
    public Double salePrice;
}
