/*
 * Deprecated payload with two public int fields, eid and userId, both 0 by default.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class ClearAllMsgBean extends BaseBean {
    public int eid;
    public int userId;
}
