/*
 * Collects the nine coupon search parameters that MGCouponsModel reads one by one into the form
 * fields of the search call. No setter checks its value, so any number or string is passed through
 * as given.
 */
package com.torvodor.yoop.zdb.business.mg.mghome.model.bean;

/**
 * 功能描述:批发优惠信息查询(按开始时间排序)
 */

public class MGCouponsRequest{
	
	private int eid;//员工id
	/**
	 * The setter takes a short, so an int literal needs a cast, as in setPromType((short) 2).
	 */
	private short promType;//优惠类别 1抵用券,2满减券,3打折券,4包邮券,5免拉费
	private String searchword;//搜索内容
	private String searchdate;//搜索时间
	private short sorttype;//排序关联条件分组ID 按商家/商品名称甩选判断 商家：1；商品：2
	private int mgid;//市场id
	private int pageSize;//每页显示条数
	/**
	 * Left unset, pageSize and pageNum stay 0 and are still sent, because primitive fields always
	 * go out.
	 */
	private int pageNum;//当前页码
	private long totalRecord;//总记录数
	
	public int getEid() {
		return eid;
	}
	public void setEid(int eid) {
		this.eid = eid;
	}
	public short getPromType() {
		return promType;
	}
	public void setPromType(short promType) {
		this.promType = promType;
	}
	public String getSearchword() {
		return searchword;
	}
	public void setSearchword(String searchword) {
		this.searchword = searchword;
	}
	public String getSearchdate() {
		return searchdate;
	}
	public void setSearchdate(String searchdate) {
		this.searchdate = searchdate;
	}
	public short getSorttype() {
		return sorttype;
	}
	public void setSorttype(short sorttype) {
		this.sorttype = sorttype;
	}
	public int getMgid() {
		return mgid;
	}
	public void setMgid(int mgid) {
		this.mgid = mgid;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	public long getTotalRecord() {
		return totalRecord;
	}
	public void setTotalRecord(long totalRecord) {
		this.totalRecord = totalRecord;
	}
	
}
