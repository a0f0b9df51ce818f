/*
 * Reads, clears and appends rows of the search_history table through SearchHistorySqliteHelper.
 * Each public method opens a writable database into the shared db field and closes it before
 * returning, so no connection is kept between calls. The db field is replaced by every
 * openDatabase call, so closeDatabase always acts on the handle from the latest open.
 */
package com.torvodor.yoop.zdb.sqlite.search_history;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryService {
	private SearchHistorySqliteHelper helper;
	private SQLiteDatabase db;

	public SearchHistoryService(Context context) {
		helper = new SearchHistorySqliteHelper(context);
	}

	private void openDatabase() {
		db = helper.getWritableDatabase();
	}

	private void closeDatabase() {
		db.close();
	}

	/**
	 * 方法描述：获取本地搜索历史记录
	 * 
	 * @param num
	 *            条数
	 * @return
	 */
	public List<SearchHistoryBean> getSearchHistoryWithNum(int num) {
		// Offset is fixed at 0 and num is the row limit, so the newest num rows by insert order
		// come back; e.g. num 5 on a table of 8 rows returns rows with the five highest object_id
		// values, newest first.
		List<SearchHistoryBean> historyList = new ArrayList<SearchHistoryBean>();
		try {
			openDatabase();
			Cursor cursor = db
					.rawQuery(
							"select search_id,search_str from search_history order by object_id desc limit ?,?",
							new String[] { 0 + "", num + "" });
			while (cursor.moveToNext()) {
				int search_id = cursor.getInt(cursor
						.getColumnIndex("search_id"));
				String search_str = cursor.getString(cursor
						.getColumnIndex("search_str"));
				SearchHistoryBean history = new SearchHistoryBean();
				history.setSearch_id(search_id);
				history.setSearch_str(search_str);
				historyList.add(history);
			}
			cursor.close();
		} catch (SQLiteException e) {
			// A failed query is only printed; the caller gets the rows added before the failure,
			// possibly an empty list.
			e.printStackTrace();
		}
		closeDatabase();

		return historyList;
	}

	/**
	 * 方法描述：清空搜索历史记录
	 */
	public void clearSearchHistory() {
		try {
			openDatabase();
			// Deletes every row but keeps the table; any SQLite failure is swallowed and the
			// finally block still closes the handle.
			db.execSQL("delete from search_history");
		} catch (SQLiteException e) {
		} finally {
			closeDatabase();
		}
	}
	/**
	 * 方法描述：插入搜索历史记录(仅限单条)
	 */
	public void insertSingleSearchHistory(String searchStr) {
		// Null or empty strings are dropped without opening the database; any other string is
		// appended as a new row, so repeating a search stores it again.
		if (searchStr != null && !searchStr.equals("")) {
			try {
				openDatabase();
			    db.execSQL("insert into search_history(search_str) values (?)",
								new String[] {searchStr});
			} catch (SQLiteException e) {
			} finally {
				closeDatabase();
			}
		}
	}

}
