package com.torvodor.yoop.zdb.business.analysis.request;

/**
 * 批销仓促销商品Bean
 */
@Deprecated
public class WholesalersPromBean extends BaseBean {
	
	
	/**
	 * The sort and paging fields are plain ints, so an unset field arrives as 0 rather than being
	 * left out.
	 */
	public int eId; //用户所仓库商家编号
	public String wName;//商品名称
	public int currentPage;//当前页
	public int pageSize;//每页显示的记录
	/**
	 * An unset sortMode is 0, which is outside 1 to 4; the default of 1 applies only where the
	 * receiver treats 0 that way.
	 */
	public int sortMode;	//排序方式:1:促销截至时间;2:商品名称;3:品牌id;4:档口id;默认为1
	public int sortDirection;//排序方向:0:升序;1:降序;默认为0
	
	

}
