/*
 * Reads and writes the msg_setting table, one row per user keyed by muser, through the shared
 * helper. The values method builds the same columns for insert and update, so the two never
 * disagree. A user's row is created with addMsgSettingRecord and changed afterwards with
 * upgradeMsgSetting: insert fails for a user who already has a row, and update fails for one who
 * has none.
 */
package com.qualenor.msg_client.message.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import com.qualenor.msg_client.message.bean.MsgSettingInfo;

/**
 * Each user's message settings, one row per user ("eid@userId").
 */
public class MsgSettingService {

    private final MsgSqliteHelper helper;

    public MsgSettingService(Context context) {
        helper = MsgSqliteHelper.get(context);
    }

    /**
     * The user's settings, or null when none are stored.
     */
    public MsgSettingInfo findMsgSettingByUser(String muser) {
        Cursor c = helper.getReadableDatabase().query(MsgSqliteHelper.SETTING, null, "muser = ?",
                new String[]{String.valueOf(muser)}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                // The cursor is still closed by the finally block on this early return.
                return null;
            }
            MsgSettingInfo info = new MsgSettingInfo();
            info.setMuser(c.getString(c.getColumnIndexOrThrow("muser")));
            info.setRecmsg(c.getInt(c.getColumnIndexOrThrow("recmsg")));
            info.setRecnotice(c.getInt(c.getColumnIndexOrThrow("recnotice")));
            info.setRecsystem(c.getInt(c.getColumnIndexOrThrow("recsystem")));
            info.setRecbussiness(c.getInt(c.getColumnIndexOrThrow("recbussiness")));
            info.setStartime(c.getInt(c.getColumnIndexOrThrow("startime")));
            info.setEndtime(c.getInt(c.getColumnIndexOrThrow("endtime")));
            return info;
        } finally {
            c.close();
        }
    }

    public boolean addMsgSettingRecord(MsgSettingInfo info) {
        try {
            // muser is the primary key, so a second insert for the same user returns -1 and this
            // gives false.
            return helper.getWritableDatabase().insert(MsgSqliteHelper.SETTING, null, values(info)) != -1;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * Writes the settings back over the user's row.
     */
    public boolean upgradeMsgSetting(MsgSettingInfo info) {
        try {
            // Gives false when the user has no row yet, since then no row changed.
            return helper.getWritableDatabase().update(MsgSqliteHelper.SETTING, values(info), "muser = ?",
                    new String[]{String.valueOf(info.getMuser())}) > 0;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * muser is written too; on update it equals the where argument, so the row keeps its key.
     */
    private static ContentValues values(MsgSettingInfo info) {
        ContentValues values = new ContentValues();
        values.put("muser", info.getMuser());
        values.put("recmsg", info.getRecmsg());
        values.put("recnotice", info.getRecnotice());
        values.put("recsystem", info.getRecsystem());
        values.put("recbussiness", info.getRecbussiness());
        values.put("startime", info.getStartime());
        values.put("endtime", info.getEndtime());
        return values;
    }
}
