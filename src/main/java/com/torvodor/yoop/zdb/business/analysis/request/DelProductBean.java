/*
 * Deprecated payload with two public int fields, eId and itemCode, both 0 by default.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class DelProductBean extends BaseBean {
    public int eId;
    public int itemCode;
}
