/*
 * Opens siteinfo.db at version 1, using the application instance as context, and on first creation
 * builds the t_siteinfo table that SiteinfoService reads and writes.
 */
package com.torvodor.yoop.zdb.sqlite.siteinfo;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvodor.yoop.zdb.base.TempletApplication;

/**
 * 站点信息数据库
 */
public class SiteinfoSqliteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "siteinfo.db";// 数据库名称
    private static final int DB_VERSION = 1;// 数据库版本

    public SiteinfoSqliteHelper() {
        super(TempletApplication.getInstance(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // modify_time is declared long, which SQLite gives numeric affinity, so whole-number times
        // are stored as integers and come back through getLong.
        String CREATE_SITEINFO_TABLE = "create table t_siteinfo (object_id integer primary key autoincrement,server_key varchar(16),modify_time long,server_url varchar(32),server_type varchar(8),server_id varchar(16))";
        // Dropping first lets creation succeed even if the table already exists.
        String DROP_SITEINFO_TABLE = "drop table if exists t_siteinfo";
        db.execSQL(DROP_SITEINFO_TABLE);
        db.execSQL(CREATE_SITEINFO_TABLE); // 建表
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
