/*
 * A deprecated public-field holder for an eId, a phone string and paging values, none of them
 * validated.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class WaitOrderVerifyBean extends BaseBean {

    public int eId;
    // 电话
    public String mobileNo;
    // 分页信息
    public int currentPage;

    public int pageSize;
}
