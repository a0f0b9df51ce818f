/*
 * Stores, pages, marks and deletes rows of the message table through the shared helper. Every read
 * goes through the private query method, which turns cursor rows into MessageInfo objects, while
 * update and delete wrap writes so that a SQLiteException becomes -1. The public methods turn
 * those counts into booleans: the single-row calls need at least one changed row, while the
 * per-user calls accept zero and so report true for a user with no messages. msg_type is computed
 * on insert and is used here only to filter pages.
 */
package com.qualenor.msg_client.message.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.qualenor.msg_client.message.bean.MessageInfo;
import com.qualenor.msg_client.message.config.MessageConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages kept on the device. A message's type (MessageConfig.MSGTYPE_NOTICE, _SYSTEM or
 * _ORDER) follows from its topic when it is stored; status 0 is unread, 1 read.
 */
public class MessageService {

    private final MsgSqliteHelper helper;

    public MessageService(Context context) {
        helper = MsgSqliteHelper.get(context);
    }

    /**
     * Stores the message as a new row; true when it was stored.
     */
    public boolean insertMessageInfo(MessageInfo info) {
        ContentValues values = new ContentValues();
        values.put("ref_id", info.getRef_id());
        values.put("title", info.getTitle());
        values.put("create_time", info.getCreate_time());
        values.put("muser", info.getmUser());
        values.put("topic_id", info.getTopic_id());
        values.put("msg_type", typeOf(info.getTopic_id()));
        values.put("msg_data", info.getMsg_data());
        values.put("status", info.getStatus());
        try {
            // insert returns -1 when the row was not added; the catch also covers
            // getWritableDatabase failing to open the database.
            return helper.getWritableDatabase().insert(MsgSqliteHelper.MESSAGE, null, values) != -1;
        } catch (SQLiteException e) {
            return false;
        }
    }

    /**
     * A topic is tested for notice before system, so one that both checks accept is stored as a
     * notice; a null topic and every other topic become an order.
     */
    private static int typeOf(String topicId) {
        if (topicId == null) {
            return MessageConfig.MSGTYPE_ORDER;
        }
        if (MessageConfig.isNoticeMsg(topicId)) {
            return MessageConfig.MSGTYPE_NOTICE;
        }
        return MessageConfig.isSystemMsg(topicId) ? MessageConfig.MSGTYPE_SYSTEM : MessageConfig.MSGTYPE_ORDER;
    }

    public int getUnreadMessageInfoCount(String muser) {
        // queryNumEntries counts the matching rows and returns a long, which is narrowed to int
        // here.
        return (int) DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), MsgSqliteHelper.MESSAGE,
                "muser = ? AND status = 0", new String[]{String.valueOf(muser)});
    }

    /**
     * One page of the user's messages, newest first; pageno counts from 0. A msgtype or status
     * of -1 does not filter.
     */
    public List<MessageInfo> getPageMessageInfo(int pageno, int pagesize, int msgtype, int status, String muser) {
        // The where text and its argument list grow together, one "?" per argument, so the two
        // must stay in the same order.
        StringBuilder where = new StringBuilder("muser = ?");
        List<String> args = new ArrayList<>();
        args.add(String.valueOf(muser));
        if (msgtype != -1) {
            where.append(" AND msg_type = ?");
            args.add(String.valueOf(msgtype));
        }
        if (status != -1) {
            where.append(" AND status = ?");
            args.add(String.valueOf(status));
        }
        // The limit text is "offset,count": pageno 2 with pagesize 20 gives "40,20", rows 41 to
        // 60. object_id breaks ties between messages with equal create_time, so pages neither
        // overlap nor skip rows; create_time is compared as text.
        return query(where.toString(), args.toArray(new String[0]), "create_time DESC, object_id DESC",
                pageno * pagesize + "," + pagesize);
    }

    /**
     * The stored messages with the message center id msgId.
     */
    public List<MessageInfo> findMessageInfoByMsgId(int msgId) {
        // ref_id is not unique in the table, so the list may hold several rows or none.
        return query("ref_id = ?", new String[]{String.valueOf(msgId)}, null, null);
    }

    public boolean singleMessageInfoMarkRead(int objectId) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        return update(values, "object_id = ?", String.valueOf(objectId)) > 0;
    }

    /**
     * Marks all of the user's messages read; true unless the store failed.
     */
    public boolean allMessageInfoMarkRead(String muser) {
        ContentValues values = new ContentValues();
        values.put("status", 1);
        // Zero changed rows still count as success; only the -1 from a failed write gives false.
        return update(values, "muser = ?", String.valueOf(muser)) >= 0;
    }

    public boolean deleteMessageInfo(int objectId) {
        // False both when no row has the id and when the write failed.
        return delete("object_id = ?", String.valueOf(objectId)) > 0;
    }

    /**
     * Deletes all of the user's messages; true unless the store failed.
     */
    public boolean deleteAllMessageInfo(String muser) {
        return delete("muser = ?", String.valueOf(muser)) >= 0;
    }

    private int update(ContentValues values, String where, String arg) {
        try {
            return helper.getWritableDatabase().update(MsgSqliteHelper.MESSAGE, values, where, new String[]{arg});
        } catch (SQLiteException e) {
            return -1;
        }
    }

    private int delete(String where, String arg) {
        try {
            return helper.getWritableDatabase().delete(MsgSqliteHelper.MESSAGE, where, new String[]{arg});
        } catch (SQLiteException e) {
            return -1;
        }
    }

    /**
     * orderBy and limit may be null for no order and all rows. Columns are looked up by name, so a
     * column missing from the table throws IllegalArgumentException. msg_type is not read back
     * into the MessageInfo.
     */
    private List<MessageInfo> query(String where, String[] args, String orderBy, String limit) {
        List<MessageInfo> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c = db.query(MsgSqliteHelper.MESSAGE, null, where, args, null, null, orderBy, limit);
        try {
            while (c.moveToNext()) {
                MessageInfo info = new MessageInfo();
                info.setObject_id(c.getInt(c.getColumnIndexOrThrow("object_id")));
                info.setRef_id(c.getInt(c.getColumnIndexOrThrow("ref_id")));
                info.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                info.setCreate_time(c.getString(c.getColumnIndexOrThrow("create_time")));
                info.setmUser(c.getString(c.getColumnIndexOrThrow("muser")));
                info.setTopic_id(c.getString(c.getColumnIndexOrThrow("topic_id")));
                info.setMsg_data(c.getString(c.getColumnIndexOrThrow("msg_data")));
                info.setStatus(c.getInt(c.getColumnIndexOrThrow("status")));
                list.add(info);
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            c.close();
        }
        return list;
    }
}
