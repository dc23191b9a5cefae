/*
 * Persists AdStatBean records as JSON text in the ad_stat table, keyed by their id column.
 * insertOrUpdate writes a bean, either updating a row with the same id or adding a new one.
 * queryAll rebuilds beans from the stored JSON, and delete removes one by id. Once the table holds
 * 20 rows, the next write clears every row first. All public methods are synchronized on the
 * shared singleton, and failures are swallowed and reported as -1, false or null.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdStatBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDao;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告统计数据库Dao
 */

public class AdStatDao extends BaseDao {

    private static AdStatDao instance;

    // 数据库最多容纳的日志条数
    private int MAX_SIZE = 20;

    public AdStatDao(BaseDBHelper dbHelper) {
        super(dbHelper);
    }

    /**
     * 获取单例
     *
     * @param dbHelper
     * @return
     */
    public static synchronized AdStatDao getInstance(final BaseDBHelper dbHelper) {
        // The first dbHelper wins; later arguments are ignored.
        if (instance == null) {
            instance = new AdStatDao(dbHelper);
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
     * 删除一条数据
     *
     * @param adStatBean
     * @return
     */
    public synchronized int delete(final AdStatBean adStatBean) {
        // Returns the number of rows removed, or -1 on a null bean, a missing database or an
        // error.
        try {
            if (getWritableDatabase() == null || adStatBean == null) {
                return -1;
            }
            // 将传入的bean删除
            return getWritableDatabase().delete(Table.TABLE_NAME,
                    Table.ID + "=?", new String[]{adStatBean.id});
        } catch (Throwable t) {
            // catch住
        }
        return -1;
    }

    /**
     * 判断id是否已存在
     *
     * @param id
     * @return
     */
    public synchronized boolean exists(final String id) {
        Cursor cursor = null;
        try {
            // Matching is on the id column with the id bound as a parameter.
            cursor = getReadableDatabase().rawQuery("SELECT " + Table.ID + " FROM " + Table.TABLE_NAME + " WHERE "
                            + Table.ID + "=?",
                    new String[]{id});
            if (cursor != null && cursor.getCount() > 0) {
                return true;
            }
        } catch (Throwable e) {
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
     * 插入或更新广告请求
     *
     * @param adStatBean
     * @return
     */
    public synchronized long insertOrUpdate(final AdStatBean adStatBean) {
        // -1 signals that no database is available.
        if (getWritableDatabase() == null) {
            return -1;
        }

        // 如果达到MAX_SIZE条，清空之前的日志
        Cursor cursor = null;
        try {
            // With 20 stored rows the table is emptied before writing. Even an update of an
            // existing id then becomes a fresh insert, and other pending records are lost.
            cursor = getReadableDatabase().rawQuery(
                    "SELECT * FROM " + Table.TABLE_NAME, null);
            // 如果当前的cursor数量达到MAX_SIZE时，清空数据表
            if (cursor.getCount() >= MAX_SIZE) {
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

        // The content column holds the whole bean serialised as JSON, and the id is also stored
        // separately for lookup.
        try {
            ContentValues contentValues = new ContentValues();
            // 日志ID
            contentValues.put(Table.ID, adStatBean.id);
            // 日志
            contentValues.put(Table.REQUEST_CONTENT, JsonUtil.toJson(adStatBean));
            // exists takes the same lock, which is re-entered. The update branch returns a row
            // count, while the insert branch returns a row id.
            if (exists(adStatBean.id)) {
                return getWritableDatabase().update(Table.TABLE_NAME, contentValues, "id = ?", new String[]{adStatBean.id});
            } else {
                long id = getWritableDatabase().insert(Table.TABLE_NAME, null,
                        contentValues);
                return id;
            }

        } catch (Throwable e) {
            // catch住
        }
        return -1;
    }

    /**
     * 返回所有数据
     */
    public synchronized List<AdStatBean> queryAll() {
        // Returns null for an empty table or on error. An empty list is returned only when every
        // row is skipped.
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery("SELECT * FROM " + Table.TABLE_NAME, null);
            if (cursor != null && cursor.getCount() > 0) {
                List<AdStatBean> result = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(Table.ID));
                    String content = cursor.getString(cursor
                            .getColumnIndex(Table.REQUEST_CONTENT));
                    // Rows with blank content are skipped rather than failing the whole read.
                    if (TextUtils.isEmpty(content)) {
                        continue;
                    }
                    // 通过json取出bean
                    AdStatBean resultInfoBean = JsonUtil.fromJson(content,
                            new TypeToken< AdStatBean >() {
                            }.getType());
                    if (resultInfoBean != null) {
                        // The id from the column overwrites whatever id the JSON held.
                        resultInfoBean.id = id;
                        result.add(resultInfoBean);
                    }
                }
                return result;
            }
        } catch (Exception e) {
            LogUtil.e(()-> "AdStatDao", e);
        } catch (OutOfMemoryError e) {
            // Out of memory triggers a collection hint, and the method returns null.
            System.gc();
        } catch (Throwable e) {
            LogUtil.e(()-> "AdStatDao", e);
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
        return null;
    }


    /**
     * Table name and columns shared with the schema creation code.
     */
    public static class Table {

        public static final String TABLE_NAME = "ad_stat"; // 表名称

        public static final String ID = "id";
        public static final String REQUEST_CONTENT = "content";

        /**
         * Both columns are TEXT, and id carries no primary key or unique constraint.
         */
        public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + "("
                + ID
                + " "
                + "TEXT"
                + ", "
                + REQUEST_CONTENT
                + " "
                + "TEXT "
                + ")";

    }

}
