/*
 * Keeps key/value error log rows in the ad_error table through the database accessors of BaseDao.
 * insert wipes the whole table once it holds 1000 or more rows, then adds the new row. Every
 * database failure is swallowed and reported as -1 or false rather than thrown. The instance is
 * cached statically, so the helper passed on the first getInstance call is the one used later.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDao;

/**
 * 广告错误日志统计
 */

public class AdErrorStatDao extends BaseDao {

    private static AdErrorStatDao instance;

    // 数据库最多容纳失败的日志条数
    private int MAX_SIZE = 1000;

    public AdErrorStatDao(BaseDBHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * 获取单例
     *
     * @param dbHelper
     * @return
     */
    public static AdErrorStatDao getInstance(final BaseDBHelper dbHelper) {
        // Later calls ignore their dbHelper argument once an instance exists.
        if (instance == null) {
            instance = new AdErrorStatDao(dbHelper);
        }
        return instance;
    }


    /**
     * 清空表
     */
    public synchronized void clean() {
        // Removes all rows; errors are ignored.
        try {
            if (getWritableDatabase() == null) {
                return;
            }
            getWritableDatabase().delete(Table.TABLE_NAME, null, null);
        } catch (Throwable t) {
            // catch住
        }
    }

    /**
     * 判断key是否已存在
     *
     * @param key
     * @return
     */
    public synchronized boolean exists(final String key) {
        Cursor cursor = null;
        try {
            // The key is bound as a parameter, and any matching row makes the result true.
            cursor = getReadableDatabase().rawQuery("SELECT " + Table.C_KEY_NAME + " FROM " + Table.TABLE_NAME + " WHERE "
                            + Table.C_KEY_NAME + "=?",
                    new String[]{key});
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Throwable e) {
            // Query errors fall through to false.
            e.printStackTrace();
        } finally {
            // 关闭游标
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 日志插入新的一条内容
     *
     * @param key
     * @param value
     * @return
     */
    public synchronized long insert(final String key, final String value) {
        // -1 signals that no database is available.
        if (getWritableDatabase() == null) {
            return -1;
        }

        // 如果达到MAX_SIZE条，清空之前的日志
        Cursor cursor = null;
        try {
            // Loads every row just to count them. With 999 rows the insert brings the table to
            // 1000; the next insert sees 1000, clears the table and leaves only the new row.
            cursor = getReadableDatabase().rawQuery(
                    "SELECT * FROM " + Table.TABLE_NAME, null);
            // 如果当前的cursor数量达到MAX_SIZE时，清空数据表
            if (cursor.getCount() >= MAX_SIZE) {
                // clean is synchronized on this same object, so the lock is simply re-entered.
                clean();
            }
        } catch (Throwable e) {
            // catch住
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                // catch住
            }
        }

        try {
            ContentValues contentValues = new ContentValues();
            // 唯一key
            contentValues.put(Table.C_KEY_NAME, key);
            // 日志
            contentValues.put(Table.C_VALUE_NAME, value);
            // insert does not consult exists, so the same key can be stored more than once unless
            // callers check first.
            long id = getWritableDatabase().insert(Table.TABLE_NAME, null,
                    contentValues);
            return id;
        } catch (Throwable e) {
            // catch住
        }

        // Reached only when building or inserting the row throws.
        return -1;
    }

    /**
     * Table name and columns shared with the schema creation code.
     */
    public static class Table {

        public static final String TABLE_NAME = "ad_error"; // 表名称

        public static final String C_KEY_NAME = "key";
        public static final String C_VALUE_NAME = "value";

        /**
         * Two TEXT columns with no primary key or uniqueness constraint.
         */
        public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + "("
                + C_KEY_NAME
                + " "
                + "TEXT ,"
                + C_VALUE_NAME
                + " "
                + "TEXT "
                + ")";

    }

}
