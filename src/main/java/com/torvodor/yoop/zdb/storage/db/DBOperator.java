/*
 * Lazily builds one shared DbUtils handle for zdbvender.db at schema version 2 with an upgrade
 * listener. initialize() only forces that creation early, and both methods are synchronized so
 * concurrent first calls create a single handle.
 */
package com.torvodor.yoop.zdb.storage.db;

import com.torvodor.yoop.zdb.base.TempletApplication;

import framework.utils.DbUtils;

/**
 * @类名: DBOperator.java
 * @描述 数据库操作类
 */
public class DBOperator {
    //数据库名称
    private static final String dbName = "zdbvender.db";
    //数据库操作实例
    private static DbUtils dbInstance = null;

    //当前数据库版本
    private static int currentDbVersion=2;


    /**
     * 初始化数据库实例
     */
    public static synchronized DbUtils instance() {
        if (dbInstance == null) {
            dbInstance = DbUtils.create(TempletApplication.getInstance(), dbName, currentDbVersion, new MyDbUpgradeListener());
        }
        return dbInstance;
    }

    public static synchronized void initialize() {
        instance();
    }

}
