/*
 * A deprecated holder of two public ints, itemCode and eId, with no accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class UnShelveProductBean extends BaseBean {

    public int itemCode;
    public int eId;
}
