/*
 * Upgrade callback passed to DbUtils; onUpgrade is empty, so a version bump runs no migration
 * steps.
 */
package com.torvodor.yoop.zdb.storage.db;

import framework.utils.DbUtils;

/**
 * 数据库更新时动作属性
 *
 * @类名: MyDbUpgradeListener.java
 */
class MyDbUpgradeListener implements DbUtils.DbUpgradeListener {

    @Override
    public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
    }

}
