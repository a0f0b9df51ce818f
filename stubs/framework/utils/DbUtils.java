// Stand-in for framework.utils.DbUtils, the small ORM the app's older storage used: one SQLite
// database per name, one table per entity class (named after the class, one column per field).
package framework.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import framework.utils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DbUtils {

    /** Called when a database is opened with a higher version than it was written with. */
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final Map<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;

    private DbUtils(Context context, String dbName, int dbVersion, final DbUpgradeListener listener) {
        database = new SQLiteOpenHelper(context, dbName, null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                if (listener != null) {
                    listener.onUpgrade(DbUtils.this, oldVersion, newVersion);
                }
            }
        }.getWritableDatabase();
    }

    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null) {
            dbUtils = new DbUtils(context.getApplicationContext(), dbName, dbVersion, listener);
            INSTANCES.put(dbName, dbUtils);
        }
        return dbUtils;
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        try {
            Cursor cursor = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{tableName(entityType)});
            try {
                return cursor.moveToFirst() && cursor.getInt(0) > 0;
            } finally {
                cursor.close();
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        List<T> result = new ArrayList<T>();
        try {
            // A missing table makes this throw DbException, while the library returns null for it;
            // call tableIsExist first.
            Cursor cursor = database.rawQuery("SELECT * FROM " + tableName(entityType), null);
            try {
                while (cursor.moveToNext()) {
                    T entity = entityType.newInstance();
                    for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
                        for (Field field : c.getDeclaredFields()) {
                            int column = cursor.getColumnIndex(field.getName());
                            if (column >= 0 && !Modifier.isStatic(field.getModifiers())) {
                                field.setAccessible(true);
                                setField(entity, field, cursor, column);
                            }
                        }
                    }
                    result.add(entity);
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
        return result;
    }

    public void dropTable(Class<?> entityType) throws DbException {
        try {
            database.execSQL("DROP TABLE IF EXISTS " + tableName(entityType));
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private static String tableName(Class<?> entityType) {
        return entityType.getName().replace('.', '_');
    }

    private static void setField(Object entity, Field field, Cursor cursor, int column) throws IllegalAccessException {
        if (cursor.isNull(column)) {
            return;
        }
        // Fields of other types, such as dates or byte arrays, keep their default values here,
        // though the library converts those too.
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(entity, cursor.getString(column));
        } else if (type == int.class || type == Integer.class) {
            field.set(entity, cursor.getInt(column));
        } else if (type == long.class || type == Long.class) {
            field.set(entity, cursor.getLong(column));
        } else if (type == short.class || type == Short.class) {
            field.set(entity, cursor.getShort(column));
        } else if (type == double.class || type == Double.class) {
            field.set(entity, cursor.getDouble(column));
        } else if (type == float.class || type == Float.class) {
            field.set(entity, cursor.getFloat(column));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(entity, cursor.getInt(column) != 0);
        }
    }
}
