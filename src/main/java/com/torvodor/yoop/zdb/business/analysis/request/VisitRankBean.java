/*
 * A deprecated holder of an int topN and an eId. Both default to 0, and neither is range-checked.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class VisitRankBean extends BaseBean {

    //前N位排名
    public int topN;

    public int eId;
}
