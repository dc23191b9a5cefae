package com.ralbetec.android.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.google.common.collect.MapMaker;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.db.bean.DBConfig;
import com.ralbetec.android.db.table.port.IDatabaseListener;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * IDatabase 的 SQLite 实现：表在首次使用时按类的字段建立，行号记在对象上以便再次保存时更新
 */
class DatabaseImpl implements IDatabase {

    private static final String COLUMN_ID = "_row_id";

    private DBConfig config;

    private IDatabaseListener databaseListener;

    private SQLiteOpenHelper helper;

    private final Set<String> createdTables = Collections.synchronizedSet(new HashSet<String>());

    /**
     * 由 find 读出或 save 写入的对象所对应的行号，按对象本身（==）而非 equals 查找
     */
    private final Map<Object, Long> rowIds = new MapMaker().weakKeys().makeMap();

    DatabaseImpl() {
    }

    public DBConfig getConfig() {
        return config;
    }

    public void setConfig(DBConfig config) {
        this.config = config;
    }

    public void setDatabaseListener(IDatabaseListener listener) {
        this.databaseListener = listener;
    }

    public synchronized SQLiteDatabase getSQLDatabase() {
        if (helper == null) {
            DBConfig dbConfig = config != null ? config : new DBConfig("bb_database", 1);
            helper = new SQLiteOpenHelper(BBModuleManager.getContext(), dbConfig.getDbName(), null, dbConfig.getVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    if (databaseListener != null) {
                        databaseListener.onCreate(db);
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    if (databaseListener != null) {
                        databaseListener.onUpgrade(db, oldVersion, newVersion);
                    }
                }
            };
        }
        return helper.getWritableDatabase();
    }

    @Override
    public <T> List<T> find(Class<T> cls, String where, String... whereArgs) {
        SQLiteDatabase db = getSQLDatabase();
        ensureTable(db, cls);
        List<Field> fields = columns(cls);
        List<T> result = new ArrayList<>();
        Cursor cursor = db.query(tableName(cls), null, TextUtils.isEmpty(where) ? null : where,
                TextUtils.isEmpty(where) ? null : whereArgs, null, null, null);
        try {
            while (cursor.moveToNext()) {
                T bean = cls.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName().toLowerCase(Locale.ROOT));
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(bean, readValue(cursor, index, field.getType()));
                    }
                }
                rowIds.put(bean, cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
                result.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + cls.getName(), e);
        } finally {
            cursor.close();
        }
        return result;
    }

    @Override
    public boolean save(Object bean) {
        SQLiteDatabase db = getSQLDatabase();
        Class<?> cls = bean.getClass();
        ensureTable(db, cls);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(cls)) {
                putValue(values, field.getName().toLowerCase(Locale.ROOT), field.get(bean));
            }
        } catch (IllegalAccessException e) {
            return false;
        }
        Long rowId = rowIds.get(bean);
        if (rowId != null && db.update(tableName(cls), values, COLUMN_ID + " = ?", new String[]{String.valueOf(rowId)}) > 0) {
            return true;
        }
        long newId = db.insert(tableName(cls), null, values);
        if (newId == -1) {
            return false;
        }
        rowIds.put(bean, newId);
        return true;
    }

    @Override
    public int deleteAll(Class<?> cls, String where, String... whereArgs) {
        SQLiteDatabase db = getSQLDatabase();
        ensureTable(db, cls);
        return db.delete(tableName(cls), TextUtils.isEmpty(where) ? null : where,
                TextUtils.isEmpty(where) ? null : whereArgs);
    }

    private void ensureTable(SQLiteDatabase db, Class<?> cls) {
        String table = tableName(cls);
        if (createdTables.contains(table)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(cls)) {
            sql.append(", ").append(field.getName().toLowerCase(Locale.ROOT)).append(' ').append(sqlType(field.getType()));
        }
        sql.append(')');
        db.execSQL(sql.toString());
        createdTables.add(table);
    }

    private static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    /**
     * 类及其父类中可存储类型的实例字段
     */
    private static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Integer || value instanceof Short) {
            values.put(column, ((Number) value).intValue());
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, value.toString());
        }
    }

    private static Object readValue(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
