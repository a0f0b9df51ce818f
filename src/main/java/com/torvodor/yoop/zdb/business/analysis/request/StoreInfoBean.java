/*
 * A deprecated holder of one public int eId with no accessors.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class StoreInfoBean extends BaseBean {

	public int eId;
}
