// Stand-in for LitePal's DataSupport: a model class that extends it is kept in a table of the
// LitePal database named after the class, one column per field (lower-cased field name) and an
// "id" key. Conditions are a where clause with "?" marks followed by its values, bound as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * LitePal's DataSupport also has find by id, findAll, count, delete and isSaved; only where,
 * deleteAll, save, updateAll and where().find are here.
 */
public class DataSupport {

    private static final Set<String> CREATED_TABLES = new HashSet<String>();

    /** The row id once saved or found, 0 before. */
    private long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        return db.delete(tableName(modelClass), whereClause(conditions), whereArgs(conditions));
    }

    /** Inserts this object, or updates its row when it was saved or found before. */
    public synchronized boolean save() {
        SQLiteDatabase db = tableFor(getClass());
        ContentValues values = toValues();
        if (baseObjId > 0 && db.update(tableName(getClass()), values, "id = ?",
                new String[]{String.valueOf(baseObjId)}) > 0) {
            return true;
        }
        long id = db.insert(tableName(getClass()), null, values);
        if (id > 0) {
            baseObjId = id;
        }
        return id > 0;
    }

    /** Writes this object's values into every row that matches the conditions. */
    public synchronized int updateAll(String... conditions) {
        SQLiteDatabase db = tableFor(getClass());
        return db.update(tableName(getClass()), toValues(), whereClause(conditions), whereArgs(conditions));
    }

    static synchronized <T> List<T> query(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = tableFor(modelClass);
        List<T> result = new ArrayList<T>();
        Cursor cursor = db.query(tableName(modelClass), null, whereClause(conditions), whereArgs(conditions),
                null, null, "id");
        try {
            while (cursor.moveToNext()) {
                T model = modelClass.newInstance();
                for (Field field : fields(modelClass)) {
                    int column = cursor.getColumnIndex(columnName(field));
                    if (column >= 0 && !cursor.isNull(column)) {
                        readColumn(model, field, cursor, column);
                    }
                }
                if (model instanceof DataSupport) {
                    ((DataSupport) model).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                }
                result.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot read " + modelClass.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private ContentValues toValues() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(getClass())) {
                Object value = field.get(this);
                String column = columnName(field);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Opens the database and makes the model's table the first time the class is used. */
    private static SQLiteDatabase tableFor(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        String table = tableName(modelClass);
        if (!CREATED_TABLES.contains(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(modelClass)) {
                sql.append(", ").append(columnName(field)).append(' ').append(columnType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            CREATED_TABLES.add(table);
        }
        return db;
    }

    private static List<Field> fields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !columnType(field.getType()).isEmpty()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String columnName(Field field) {
        String name = field.getName().toLowerCase(Locale.ROOT);
        // Here a field named id gets a model_id column of its own, while LitePal takes such a
        // field as the row's id and fills it on save.
        return "id".equals(name) ? "model_id" : name;
    }

    /**
     * Other field types, such as Date, byte[], char or another model, get no column here and are
     * never stored or read; LitePal stores Date and byte[] and maps associations between models.
     */
    private static String columnType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        return "";
    }

    private static void readColumn(Object model, Field field, Cursor cursor, int column) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == String.class) {
            field.set(model, cursor.getString(column));
        } else if (type == int.class || type == Integer.class) {
            field.set(model, cursor.getInt(column));
        } else if (type == long.class || type == Long.class) {
            field.set(model, cursor.getLong(column));
        } else if (type == short.class || type == Short.class) {
            field.set(model, cursor.getShort(column));
        } else if (type == boolean.class || type == Boolean.class) {
            field.set(model, cursor.getInt(column) != 0);
        } else if (type == double.class || type == Double.class) {
            field.set(model, cursor.getDouble(column));
        } else if (type == float.class || type == Float.class) {
            field.set(model, cursor.getFloat(column));
        }
    }

    private static String whereClause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] whereArgs(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
