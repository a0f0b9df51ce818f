/*
 * Creates the three tables in version 1 of msg_client.db and hands one shared helper to the
 * services, which open readable or writable databases through it. onCreate runs only when the
 * database file does not exist yet, so a change to the tables there does not reach an existing
 * database.
 */
package com.qualenor.msg_client.message.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The message client's own database: the messages kept on the device, each user's message
 * settings, and the highest message center id pulled per user. Users are keyed "eid@userId".
 */
class MsgSqliteHelper extends SQLiteOpenHelper {

    /**
     * Table names, used by the services in this package as the table argument of every query,
     * insert, update and delete.
     */
    static final String MESSAGE = "message";
    static final String SETTING = "msg_setting";
    static final String MAX_INDEX = "max_index";

    private static MsgSqliteHelper instance;
    private final Context app;

    /**
     * One helper for the application, so the services opened by screens, the push handler and the
     * receiver share a connection.
     */
    static synchronized MsgSqliteHelper get(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is built only when the application context differs from the cached one.
        // Screens and services that pass different contexts still reach the same instance.
        if (instance == null || instance.app != app) {
            instance = new MsgSqliteHelper(app);
        }
        return instance;
    }

    private MsgSqliteHelper(Context app) {
        // The database file is opened lazily, on the first getReadableDatabase or
        // getWritableDatabase call.
        super(app, "msg_client.db", null, 1);
        this.app = app;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // object_id AUTOINCREMENT gives every message a growing id, which MessageService uses to
        // mark, delete and order rows.
        db.execSQL("CREATE TABLE " + MESSAGE + " (object_id INTEGER PRIMARY KEY AUTOINCREMENT, ref_id INTEGER,"
                + " title TEXT, create_time TEXT, muser TEXT, topic_id TEXT, msg_type INTEGER, msg_data TEXT,"
                + " status INTEGER)");
        db.execSQL("CREATE TABLE " + SETTING + " (muser TEXT PRIMARY KEY, recmsg INTEGER, recnotice INTEGER,"
                + " recsystem INTEGER, recbussiness INTEGER, startime INTEGER, endtime INTEGER)");
        db.execSQL("CREATE TABLE " + MAX_INDEX + " (muser TEXT PRIMARY KEY, max_index INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
