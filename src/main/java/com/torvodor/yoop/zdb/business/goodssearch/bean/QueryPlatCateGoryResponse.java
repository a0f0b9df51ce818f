/*
 * Holds the list of top-level platform categories, each with an id and a name, that
 * PlatBigCategoryAdapter displays. result stays null until it is set, and the adapter treats a
 * null list as empty.
 */
package com.torvodor.yoop.zdb.business.goodssearch.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 *    查询 平台 大类  对应response
 */
public class QueryPlatCateGoryResponse extends BaseNewResponse{

	private List<BigPlatCateGory> result;
	
	
	public List<BigPlatCateGory> getResult() {
		return result;
	}
	public void setResult(List<BigPlatCateGory> result) {
		this.result = result;
	}
	
	
	public static class BigPlatCateGory
	{
		private int catid;
		
		private String catname;
		
		public int getCatId() {
			return catid;
		}
		public void setCatId(int catId) {
			this.catid = catId;
		}
		public String getCatName() {
			return catname;
		}
		public void setCatName(String catName) {
			this.catname = catName;
		}
	}
}
