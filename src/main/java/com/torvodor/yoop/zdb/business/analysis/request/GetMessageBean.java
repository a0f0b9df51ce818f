/*
 * Deprecated BaseBean subclass with public mobileNo and expiredTime fields.
 */
package com.torvodor.yoop.zdb.business.analysis.request;

@Deprecated
public class GetMessageBean extends BaseBean {
	public String mobileNo;
	public int expiredTime;
}
