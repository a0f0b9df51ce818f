/*
 * Serializable holder for one search-history row: the numeric id and the search text that
 * SearchHistoryService copies out of each cursor row.
 */
package com.torvodor.yoop.zdb.sqlite.search_history;

import java.io.Serializable;

public class SearchHistoryBean implements Serializable {

	private int search_id;
	private String search_str;

	public int getSearch_id() {
		return search_id;
	}

	public void setSearch_id(int id) {
		this.search_id = id;
	}

	public String getSearch_str() {
		return search_str;
	}

	public void setSearch_str(String searchStr) {
		this.search_str = searchStr;
	}

}
