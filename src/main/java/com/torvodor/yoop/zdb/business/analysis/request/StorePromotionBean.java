package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 零售促销提交实体类
 * 
 */
@Deprecated
public class StorePromotionBean extends BaseBean {

	/**
	 * 订单状态 0：有效订货；1：过期
	 */
	public int itemStatus;
	/**
	 * 排序方式 0：价格；1：品牌；2：热门
	 */
	public int sortMode;
	/**
	 * 排序方向 0：升序；1：降序
	 */
	public int sortDirection;
	/**
	 * OEM的ID
	 */
	public int eId;
	/**
	 * 页面大小
	 */
	public int pageSize;
	/**
	 * 当前页（第一页为1）
	 */
	public int currentPage;
}
