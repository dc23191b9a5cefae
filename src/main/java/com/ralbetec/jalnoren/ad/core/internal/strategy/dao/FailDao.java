/*
 * Persists per-hour and per-day ad request and show counters in the SQLite table ad_fail, keyed by
 * placement ID plus ad source ID, and hands them back as FailBean objects. Reads go through
 * queryFailBean for one pair or queryFailInfoByFormat for every row of one ad format; both zero
 * the stored counts when the saved period no longer matches the current period the caller passes
 * in. insertOrUpdate writes a bean back by checking isExist first, then updating or inserting. The
 * clean methods delete rows by date or by placement. One shared instance from getInstance
 * serializes its work on itself.
 */
package com.ralbetec.jalnoren.ad.core.internal.strategy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.FailBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告请求/展示次数记录（ad_fail 表）
 */
public class FailDao extends BaseDao {

    /**
     * Column names and the create statement for ad_fail; the table has no primary key or unique
     * constraint, so one row per placement/source pair holds only because insertOrUpdate checks
     * isExist before inserting.
     */
    public static class Table {

        /**
         * 表名
         */
        public static final String TABLE_NAME = "ad_fail";
        /**
         * 广告格式
         */
        public static final String C_FORMAT_NAME = "format"; //广告格式 int
        /**
         * PLACEMENT ID
         */
        public static final String C_PLACEMENT_NAME = "placement_id";//String 类型
        /**
         * AD SOURCE ID
         */
        public static final String C_ADSOURCEID_NAME = "adsource_id";//String 类型
        /**
         * 当前保存时间
         */
        public static final String C_DATETIME_NAME = "date_time";//String 类型
        /**
         * 请求时间
         */
        public static final String C_HOURTIME_NAME = "hour_time";//String 类型
        /**
         * 每小时每个pid 请求次数
         */
        public static final String C_HOUR_PLACEMENT_REQUEST_NAME = "placement_hour_request";//int 类型
        /**
         * 每天每个广告源 请求次数
         */
        public static final String C_HOUR_SOURCE_REQUEST_NAME = "source_hour_request";//int 类型
        /**
         * 每天每个广告源 展示次数
         */
        public static final String C_HOUR_SOURCE_SHOW_NAME = "source_hour_show";//int 类型
        /**
         * IF NOT EXISTS lets this statement run again on an existing database without error or
         * data loss.
         */
        public static final String TABLE_CREATE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "("
                + C_FORMAT_NAME + " INTEGER ,"
                + C_PLACEMENT_NAME + " TEXT ,"
                + C_ADSOURCEID_NAME + " TEXT ,"
                + C_DATETIME_NAME + " TEXT ,"
                + C_HOURTIME_NAME + " TEXT ,"
                + C_HOUR_PLACEMENT_REQUEST_NAME + " INTEGER ,"
                + C_HOUR_SOURCE_REQUEST_NAME + " INTEGER , "
                + C_HOUR_SOURCE_SHOW_NAME + " INTEGER"
                + ")";

    }

    public FailDao(BaseDBHelper helper) {
        super(helper);
    }

    /**
     * Lazily created shared instance; the helper passed to getInstance is used only on the first
     * call, and later helpers are ignored.
     */
    private static FailDao instance;

    public static synchronized FailDao getInstance(BaseDBHelper helper) {
        if (instance == null) {
            instance = new FailDao(helper);
        }
        return instance;
    }

    /**
     * Reports whether a row exists for this placement/source pair; a query failure is logged and
     * treated as absent, which would make insertOrUpdate insert.
     */
    private boolean isExist(String placementId, String adSourceId) {
        Cursor cursor = null;
        try {
            // GROUP BY placement_id folds duplicate rows into one, so the count only needs to be
            // above zero.
            cursor = getReadableDatabase().rawQuery("SELECT " + Table.C_PLACEMENT_NAME + " FROM " + Table.TABLE_NAME + " WHERE " + Table.C_PLACEMENT_NAME + "=? " + " and " + Table.C_ADSOURCEID_NAME + "=? GROUP BY " + Table.C_PLACEMENT_NAME, new String[]{placementId, adSourceId});
            return cursor != null && cursor.getCount() > 0;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        return false;
    }

    /**
     * Builds a bean from the first row of the cursor only, or returns null when the cursor is null
     * or empty.
     */
    private FailBean formatFailBean(Cursor cursor, String dateTimeFormat, String hourTimeFortmat) {
        FailBean failBean = null;
        if (cursor != null && cursor.getCount() > 0) {
            // Moves from before the first row onto the first row; any further rows are ignored.
            cursor.moveToNext();
            failBean = new FailBean();
            failBean.format = cursor.getInt(cursor.getColumnIndex(Table.C_FORMAT_NAME));
            failBean.placementId = cursor.getString(cursor.getColumnIndex(Table.C_PLACEMENT_NAME));
            failBean.unitId = cursor.getString(cursor.getColumnIndex(Table.C_ADSOURCEID_NAME));
            failBean.hourTimeFormat = cursor.getString(cursor.getColumnIndex(Table.C_HOURTIME_NAME));
            failBean.dateTimeFormat = cursor.getString(cursor.getColumnIndex(Table.C_DATETIME_NAME));
            // The placement request count survives only within the same hour: a stored hour of
            // "10" read with current hour "11" gives 0.
            if (!TextUtils.equals(failBean.hourTimeFormat, hourTimeFortmat)) {
                failBean.hourPlacementRequestCount = 0;
            } else {
                failBean.hourPlacementRequestCount = cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_PLACEMENT_REQUEST_NAME));
            }
            // The source request count and the show count below are kept per day: a stored date
            // differing from the passed date zeroes both, while a change of hour alone leaves them
            // as stored.
            if (!TextUtils.equals(failBean.dateTimeFormat, dateTimeFormat)) {
                failBean.hourSourceRequestCount = 0;
            } else {
                failBean.hourSourceRequestCount = cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_SOURCE_REQUEST_NAME));
            }

            if (!TextUtils.equals(failBean.dateTimeFormat, dateTimeFormat)) {
                failBean.hourSourceShowCount = 0;
            } else {
                failBean.hourSourceShowCount = cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_SOURCE_SHOW_NAME));
            }
        }
        return failBean;
    }


    /**
     * 按广告格式查询所有记录，key 为 placementId_adSourceId。
     * 记录的小时与传入的小时不同时，次数清零。
     */

    public synchronized Map<String, FailBean> queryFailInfoByFormat(int format, String dateTimeFormat, String hourTimeFortmat) {
        // Key is placementId + "_" + adSourceId, with an empty or null source giving "pid_"; a
        // later row with the same key replaces the earlier one.
        Map<String, FailBean> map = new HashMap<>();
        FailBean failBean = null;
        // The format is spliced in as a quoted literal such as '3'; SQLite's integer affinity on
        // the format column lets it compare equal to the stored number.
        String selSql = "SELECT * FROM " + Table.TABLE_NAME + " WHERE " + Table.C_FORMAT_NAME + "=" + "'" +
                format + "'";
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().rawQuery(selSql, null);
            if (cursor != null && cursor.getCount() > 0) {
                String businessType;
                String adSourceId;
                while (cursor.moveToNext()) {
                    businessType = cursor.getString(cursor.getColumnIndex(Table.C_PLACEMENT_NAME));
                    adSourceId = cursor.getString(cursor.getColumnIndex(Table.C_ADSOURCEID_NAME));
                    failBean = new FailBean();
                    failBean.placementId = businessType;
                    failBean.format = cursor.getInt(cursor.getColumnIndex(Table.C_FORMAT_NAME));
                    failBean.unitId = cursor.getString(cursor.getColumnIndex(Table.C_ADSOURCEID_NAME));
                    failBean.dateTimeFormat = cursor.getString(cursor.getColumnIndex(Table.C_DATETIME_NAME));
                    failBean.hourTimeFormat = cursor.getString(cursor.getColumnIndex(Table.C_HOURTIME_NAME));
                    map.put(businessType + "_" + (TextUtils.isEmpty(adSourceId) ? "" : adSourceId), failBean);
                    // Unlike queryFailBean, here an hour mismatch zeroes all three counts,
                    // including the daily source counts.
                    if (!TextUtils.equals(failBean.hourTimeFormat, hourTimeFortmat)) {
                        failBean.hourPlacementRequestCount = 0;
                        failBean.hourSourceRequestCount = 0;
                        failBean.hourSourceShowCount = 0;
                    } else {
                        failBean.hourPlacementRequestCount = cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_PLACEMENT_REQUEST_NAME));
                        failBean.hourSourceRequestCount = cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_SOURCE_REQUEST_NAME));
                        failBean.hourSourceShowCount = cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_SOURCE_SHOW_NAME));
                    }
                }
                // Closing here and again in finally is harmless because closing an already closed
                // cursor has no effect.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // On out-of-memory a garbage collection is requested and the map, possibly partly
            // filled, is still returned.
            System.gc();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return map;
    }


    /**
     * Returns the number of rows updated, the new row ID on insert, or -1 when the database or
     * bean is null or a write fails.
     */
    public synchronized long insertOrUpdate(int format, String placementId, FailBean failBean) {
        if (getWritableDatabase() == null || failBean == null) {
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            // The stored placement comes from the placementId argument, not from
            // failBean.placementId.
            values.put(Table.C_FORMAT_NAME, format);
            values.put(Table.C_PLACEMENT_NAME, placementId);
            values.put(Table.C_ADSOURCEID_NAME, failBean.unitId);
            values.put(Table.C_DATETIME_NAME, failBean.dateTimeFormat);
            values.put(Table.C_HOURTIME_NAME, failBean.hourTimeFormat);
            values.put(Table.C_HOUR_PLACEMENT_REQUEST_NAME, failBean.hourPlacementRequestCount);
            values.put(Table.C_HOUR_SOURCE_REQUEST_NAME, failBean.hourSourceRequestCount);
            values.put(Table.C_HOUR_SOURCE_SHOW_NAME, failBean.hourSourceShowCount);
            // Matching ignores format, so an update also rewrites the format of the existing row.
            if (isExist(placementId, failBean.unitId)) {
                // Updates every row for the pair, so any duplicates are all overwritten with the
                // same values.
                return getWritableDatabase().update(Table.TABLE_NAME, values, Table.C_PLACEMENT_NAME + " = ? " + " and " + Table.C_ADSOURCEID_NAME + " = ? ", new String[]{placementId, failBean.unitId});
            } else {
                try {
                    return getWritableDatabase().insert(Table.TABLE_NAME, null, values);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns null when no row matches or the query fails.
     */
    public synchronized FailBean queryFailBean(String placementId, String adSourceId, String dateTimeFormat, String hourTimeFortmat) {
        FailBean failBean = null;
        String selSql = "SELECT * FROM " + Table.TABLE_NAME + " WHERE " + Table.C_ADSOURCEID_NAME + "=?" + " AND " + Table.C_PLACEMENT_NAME + "=?";
        Cursor cursor = null;
        try {
            // String.valueOf turns a null argument into the text "null", so a null ID matches only
            // rows whose column holds that literal text rather than SQL NULL.
            cursor = getReadableDatabase().rawQuery(selSql, new String[]{String.valueOf(adSourceId), String.valueOf(placementId)});
            failBean = formatFailBean(cursor, dateTimeFormat, hourTimeFortmat);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return failBean;
    }


    /**
     * 游标清除所有 已dateTime 为 缓存条件， 清除缓存时间 ！=传入dateTime
     *
     * @param dateTime
     */
    public void clean(String dateTime) {
        // Locks the instance the same way as the synchronized methods, so deletes never overlap a
        // read or write from this object.
        synchronized (this) {
            try {
                // Deletes every row whose date differs from dateTime; rows with a NULL date
                // survive, since NULL != ? is not true in SQL.
                String condition = Table.C_DATETIME_NAME + "!=?";
                if (getWritableDatabase() == null) {
                    return;
                }
                // Failures are swallowed without logging, so the caller cannot tell whether rows
                // were deleted.
                getWritableDatabase().delete(Table.TABLE_NAME, condition, new String[]{String.valueOf(dateTime)});
            } catch (Throwable t) {
            }
        }
    }

    /**
     * 删除该 placementId 下 adsource_id 为空的记录
     */

    public void cleanPlacementId(String placementId) {
        synchronized (this) {
            try {
                // Matches only an empty string source ID; rows whose source ID is NULL are not
                // removed.
                String condition = Table.C_PLACEMENT_NAME + "=?" + " and " + Table.C_ADSOURCEID_NAME + "=''";
                if (getWritableDatabase() == null) {
                    return;
                }
                getWritableDatabase().delete(Table.TABLE_NAME, condition, new String[]{String.valueOf(placementId)});
            } catch (Throwable t) {
            }
        }
    }

    /**
     * Deletes the rows for one exact placement/source pair; as above, a null argument becomes the
     * text "null".
     */
    public void cleanPlacementIdAndAdSourceId(String placementId, String adSourceId) {
        synchronized (this) {
            try {
                String condition = Table.C_PLACEMENT_NAME + "=?" + " and " + Table.C_ADSOURCEID_NAME + "=?";
                if (getWritableDatabase() == null) {
                    return;
                }
                getWritableDatabase().delete(Table.TABLE_NAME, condition, new String[]{String.valueOf(placementId), String.valueOf(adSourceId)});
            } catch (Throwable t) {
            }
        }
    }
}
