/*
 * Opens the local database named search_history at version 1 and builds its one table, which
 * shares the database's name. The autoincrement object_id gives the insert order that
 * SearchHistoryService sorts on.
 */
package com.torvodor.yoop.zdb.sqlite.search_history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistorySqliteHelper extends SQLiteOpenHelper {

	private static int DATABASE_VERSION = 1;
	private static String DATABASE_NAME = "search_history"; // 数据库名，同时用作表名
	
	public SearchHistorySqliteHelper(Context context) {

		// Passes no cursor factory and the fixed name and version to the full constructor.
		this(context, DATABASE_NAME, null, DATABASE_VERSION);

	}

	public SearchHistorySqliteHelper(Context context, String name,
			SQLiteDatabase.CursorFactory cursorFactory, int version) {
		// 第一个参数是上下文
		// 第二个参数是数据库名
		// 第三个参数是CursorFactory, 可传入null
		// 第四个参数是数据库版本号, 从1开始

		super(context, name, cursorFactory, version);
	}

	/**
	 * 此函数在第一次创建数据库时调用
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// search_str is declared varchar(32), but SQLite does not enforce declared lengths, so
		// longer strings are stored whole.
		String CREATE_HISTORY_TABLE = "create table " + DATABASE_NAME
				+ " (object_id integer primary key autoincrement,search_id integer,search_str varchar(32))";
		String DROP_HISTORY_TABLE = "drop table if exists " + DATABASE_NAME;
		// Dropping first lets creation succeed even if a table of that name is already present.
		db.execSQL(DROP_HISTORY_TABLE);
		db.execSQL(CREATE_HISTORY_TABLE); // 建表

	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String CREATE_HISTORY_TABLE = "create table " + DATABASE_NAME
				+ " (object_id integer primary key autoincrement,search_id integer,search_str varchar(32))";
		String DROP_HISTORY_TABLE = "drop table if exists " + DATABASE_NAME;
		// Any version change discards all stored history and rebuilds the empty table with the
		// same schema as onCreate.
		db.execSQL(DROP_HISTORY_TABLE);
		db.execSQL(CREATE_HISTORY_TABLE); // 建表
	}

}
