/*
 * A deprecated holder of two public int ids, eid and userid, with no accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class QuickOrderBean extends BaseBean {
    // 登录用户eid
    public int eid;
    // 用户id
    public int userid;
}
