/*
 * Keeps one number per user in the max_index table through the shared helper. A read returns it
 * wrapped in a MaxIndexInfo, insert creates the user's row and update overwrites its number. muser
 * is the table's primary key, so a user's row must be inserted once before update has anything to
 * change, and a second insert for the same user adds nothing.
 */
package com.qualenor.msg_client.message.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.qualenor.msg_client.message.bean.MaxIndexInfo;

/**
 * The highest message center id pulled so far, one row per user ("eid@userId").
 */
public class MaxIndexSqliteHelperService {

    private final MsgSqliteHelper helper;

    public MaxIndexSqliteHelperService(Context context) {
        helper = MsgSqliteHelper.get(context);
    }

    /**
     * The user's row; with none stored, an info with index 0 and a null user.
     */
    public MaxIndexInfo getMaxIndexByMuser(String muser) {
        MaxIndexInfo info = new MaxIndexInfo();
        // Only the first row is read; muser is the key, so there is at most one.
        Cursor c = helper.getReadableDatabase().query(MsgSqliteHelper.MAX_INDEX, null, "muser = ?",
                new String[]{String.valueOf(muser)}, null, null, null);
        try {
            if (c.moveToFirst()) {
                info.setmUser(c.getString(c.getColumnIndexOrThrow("muser")));
                info.setMax_index(c.getLong(c.getColumnIndexOrThrow("max_index")));
            }
        } finally {
            c.close();
        }
        return info;
    }

    public void insertMaxIndex(MaxIndexInfo info) {
        ContentValues values = new ContentValues();
        values.put("muser", info.getmUser());
        values.put("max_index", info.getMax_index());
        helper.getWritableDatabase().insert(MsgSqliteHelper.MAX_INDEX, null, values);
    }

    public void updateMaxIndex(long maxIndex, String muser) {
        ContentValues values = new ContentValues();
        values.put("max_index", maxIndex);
        // Changes nothing when the user has no row yet, and reports nothing back.
        helper.getWritableDatabase().update(MsgSqliteHelper.MAX_INDEX, values, "muser = ?", new String[]{muser});
    }
}
