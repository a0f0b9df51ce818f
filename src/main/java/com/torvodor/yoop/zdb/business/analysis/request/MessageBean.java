/*
 * Deprecated BaseBean subclass with public type, eid and userId fields.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class MessageBean extends BaseBean {
    public String type;
    public int eid;
    public int userId;
}
