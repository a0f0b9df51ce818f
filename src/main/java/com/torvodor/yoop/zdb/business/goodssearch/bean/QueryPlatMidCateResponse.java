/*
 * Holds the mid-level platform categories; each has an id, a name and a nested list of small
 * categories. PlatMidCategoryAdapter shows the mid categories as groups and hands each childs list
 * to PlatSmallCategoryAdapter as grid cells. The id and names of the tapped small category become
 * the search category.
 */
package com.torvodor.yoop.zdb.business.goodssearch.bean;

import com.torvodor.yoop.zdb.base.BaseNewResponse;

import java.util.List;

/**
 *    查询 平台 中级  response
 */
public class QueryPlatMidCateResponse extends BaseNewResponse{

	private List<PlatMidCateBean> result;

	
	
	
	public List<PlatMidCateBean> getResult() {
		return result;
	}

	public void setResult(List<PlatMidCateBean> result) {
		this.result = result;
	}




	public static class PlatMidCateBean
	{
		private int catid;
		private String catname;
		
		/**
		 * The small categories under this mid category; when it is null, PlatMidCategoryAdapter
		 * clears the group's grid adapter and click listener.
		 */
		private List<PlatSmallCateBean> childs;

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

		public List<PlatSmallCateBean> getChilds() {
			return childs;
		}

		public void setChilds(List<PlatSmallCateBean> childs) {
			this.childs = childs;
		}
		
		
		public static class PlatSmallCateBean
		{
			private int catid;
			private String catname;
			private String picurl;
			private int picversion;
			/**
			 * Read by PlatSmallCategoryAdapter to decide whether the cell's marker view is
			 * visible; false until it is set.
			 */
			private boolean select;
			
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
			public String getPicUrl() {
				return picurl;
			}
			public void setPicUrl(String picUrl) {
				this.picurl = picUrl;
			}
			public int getPicVersion() {
				return picversion;
			}
			public void setPicVersion(int picVersion) {
				this.picversion = picVersion;
			}
			public boolean isSelect() {
				return select;
			}
			public void setSelect(boolean select) {
				this.select = select;
			}
			
			
		}
	}
}
