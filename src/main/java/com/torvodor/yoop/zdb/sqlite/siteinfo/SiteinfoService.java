/*
 * Stores ServerInfo records in the t_siteinfo table, matched by server key, through
 * SiteinfoSqliteHelper. saveOrUpdate first checks whether the key exists and then inserts a new
 * row or updates the existing one. findAll reads every row back into new ServerInfo objects, and
 * delete removes the rows with a key. Each operation calls openDB to put a writable database in
 * the shared db field. findAll, saveServiceInfo, updateServiceInfo and isServerInfoExist close it
 * again before returning. Caught exceptions are printed and never rethrown.
 */
package com.torvodor.yoop.zdb.sqlite.siteinfo;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.torvodor.zdb.common.storage.entity.ServerInfo;

import java.util.ArrayList;
import java.util.List;

public class SiteinfoService {

    /**
     * Built at field initialisation; the helper's constructor takes its context from
     * TempletApplication.getInstance(), so the application object must exist before this service
     * is created.
     */
    private SiteinfoSqliteHelper sqliteHelper = new SiteinfoSqliteHelper();

    /**
     * Replaced on each openDB call and shared by every method of this instance.
     */
    private SQLiteDatabase db;

    public SiteinfoService() {
    }

    /**
     * 判断是否存在 ,没有创建，有的话则更新
     *
     * @param serverInfo
     * @return
     */
    public ServerInfo saveOrUpdate(ServerInfo serverInfo) {
        // The key alone decides between insert and update; e.g. a second call with the same key
        // and a new URL updates that row instead of adding one. The existence check opens and
        // closes its own handle before the write opens another. The same object passed in is
        // returned.
        String serviceKey = serverInfo.getServerKey();
        if (!isServerInfoExist(serviceKey)) {
            saveServiceInfo(serverInfo);
        } else {
            updateServiceInfo(serverInfo);
        }
        return serverInfo;
    }

    /**
     * 查找全部server
     *
     * @return
     */
    public List<ServerInfo> findAll() {

        // Column names here must match those read by getColumnIndex below and those created in
        // SiteinfoSqliteHelper.
        String sql = "select server_key,modify_time,server_url,server_type,server_id from t_siteinfo";

        List<ServerInfo> serverInfos = new ArrayList<ServerInfo>();

        try {

            openDB();

            // The query has no placeholders, so the argument array is empty.
            Cursor cursor = db.rawQuery(sql, new String[] {});

            while (cursor.moveToNext()) {
                String server_key = cursor.getString(cursor.getColumnIndex("server_key"));
                // modify_time is read as a long to match ServerInfo.setModifyTime and the
                // timestamp comparisons done by callers.
                long modify_time = cursor.getLong(cursor.getColumnIndex("modify_time"));
                String server_url = cursor.getString(cursor.getColumnIndex("server_url"));
                String server_type = cursor.getString(cursor.getColumnIndex("server_type"));
                String server_id = cursor.getString(cursor.getColumnIndex("server_id"));

                ServerInfo serverInfo = new ServerInfo();

                serverInfo.setServerKey(server_key);
                serverInfo.setModifyTime(modify_time);
                serverInfo.setServerId(server_id);
                serverInfo.setServerType(server_type);
                serverInfo.setServerUrl(server_url);
                serverInfos.add(serverInfo);
            }
            cursor.close();

        } catch (Exception e) {
            // Any exception is printed, and the rows read before it are still returned, possibly
            // as an empty list.
            e.printStackTrace();
        }

        closeDB();
        return serverInfos;
    }

    /**
     * 根据server删除数据
     */
    public boolean delete(ServerInfo serverInfo) {

        // Starts true and becomes false only when execSQL throws SQLException.
        boolean isDeleteSuccess = true;

        try {
            openDB();
            String sql = "delete from t_siteinfo where server_key = ?";

            // Removes every row with this key; a key that matches no rows still counts as success.
            db.execSQL(sql, new Object[]{serverInfo.getServerKey()});

        } catch (SQLException e) {
            e.printStackTrace();
            isDeleteSuccess = false;
        }
        return isDeleteSuccess;
    }

    /**
     * 增加server数据
     *
     * @param serverInfo
     * @return
     */
    private boolean saveServiceInfo(ServerInfo serverInfo) {
        boolean isSaveSuccess = true;
        try {
            openDB();

            // Values are bound in the listed column order, five placeholders for five columns.
            String sql = "insert into t_siteinfo(server_key,modify_time,server_url,server_type,server_id) values(?,?,?,?,?) ";
            db.execSQL(sql, new Object[]{
                    serverInfo.getServerKey(), serverInfo.getModifyTime(), serverInfo.getServerUrl(),
                    serverInfo.getServerType(), serverInfo.getServerId()
            });

        } catch (SQLException e) {
            isSaveSuccess = false;
            e.printStackTrace();
        }
        closeDB();
        return isSaveSuccess;
    }

    /**
     * 更新server数据
     */
    private boolean updateServiceInfo(ServerInfo serverInfo) {
        boolean isUpdateSuccess = true;

        try {
            openDB();

            // server_type and server_key keep their stored values; only time, URL and id change,
            // for every row with the key.
            String sql = "update t_siteinfo set modify_time = ?,server_url = ?,server_id = ? where server_key = ?";
            db.execSQL(sql, new Object[]{serverInfo.getModifyTime(), serverInfo.getServerUrl(),
                    serverInfo.getServerId(), serverInfo.getServerKey()
            });
        } catch (SQLException e) {
            e.printStackTrace();
        }
        closeDB();
        return isUpdateSuccess;
    }

    /**
     * 判断该路径是否已经存在
     *
     * @param serviceKey
     * @return true : 存在；false：不存在
     */
    private boolean isServerInfoExist(String serviceKey) {
        boolean isExist = false;

        try {

            openDB();

            // The cursor only tests for a first row and is closed right after.
            Cursor c = db.rawQuery("select * from t_siteinfo where server_key = ?", new String[]{serviceKey});
            // If the query throws, isExist stays false, and saveOrUpdate then takes the insert
            // branch.
            if (c.moveToNext()) {
                isExist = true;
            }
            c.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        closeDB();
        return isExist;
    }

    private void openDB() {
        db = sqliteHelper.getWritableDatabase();
    }

    private void closeDB() {
        // The guard lets closeDB run before any openDB call, or after the handle is already
        // closed, without error.
        if (db != null && db.isOpen()) {
            db.close();
        }
    }
}
