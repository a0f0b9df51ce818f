/*
 * A deprecated holder of four public String fields. It extends no base class, and every field is
 * null until assigned.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class StoreVerifyCountBean {
	public String privilege;
	public String real;
	public String rebate;
	public String store;
}
