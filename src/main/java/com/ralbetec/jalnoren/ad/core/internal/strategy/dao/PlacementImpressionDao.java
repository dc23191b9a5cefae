package com.ralbetec.jalnoren.ad.core.internal.strategy.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.PlacementImpressionBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示次数记录（placement_ad_impression 表，BaseDBHelper 建表）: one row per placement and ad
 * source, with the shows of its date and of its hour and the time of the last show. Counts stored
 * under another date or hour read as 0.
 */
public class PlacementImpressionDao extends BaseDao {
    public static class Table {
        public static final String TABLE_NAME = "placement_ad_impression";
        public static final String C_FORMAT_NAME = "format";
        public static final String C_PLACEMENT_NAME = "placement_id";
        public static final String C_ADSOURCEID_NAME = "adsource_id";
        public static final String C_HOURTIME_NAME = "hour_time";
        public static final String C_HOUR_IMP_NAME = "hour_imp";
        public static final String C_DATETIME_NAME = "date_time";
        public static final String C_DATE_IMP_NAME = "date_imp";
        public static final String C_SHOW_TIME_NAME = "show_time";
    }

    private static PlacementImpressionDao instance;

    public PlacementImpressionDao(BaseDBHelper helper) {
        super(helper);
    }

    public static synchronized PlacementImpressionDao getInstance(BaseDBHelper helper) {
        if (instance == null) {
            instance = new PlacementImpressionDao(helper);
        }
        return instance;
    }

    private PlacementImpressionBean.AdSourceImpressionInfo readInfo(Cursor cursor, String dateTimeFormat, String hourTimeFormat) {
        PlacementImpressionBean.AdSourceImpressionInfo info = new PlacementImpressionBean.AdSourceImpressionInfo();
        info.unitId = cursor.getString(cursor.getColumnIndex(Table.C_ADSOURCEID_NAME));
        info.dateTimeFormat = cursor.getString(cursor.getColumnIndex(Table.C_DATETIME_NAME));
        info.hourTimeFormat = cursor.getString(cursor.getColumnIndex(Table.C_HOURTIME_NAME));
        info.showTime = cursor.getLong(cursor.getColumnIndex(Table.C_SHOW_TIME_NAME));
        info.dayShowCount = TextUtils.equals(info.dateTimeFormat, dateTimeFormat)
                ? cursor.getInt(cursor.getColumnIndex(Table.C_DATE_IMP_NAME)) : 0;
        info.hourShowCount = TextUtils.equals(info.hourTimeFormat, hourTimeFormat)
                ? cursor.getInt(cursor.getColumnIndex(Table.C_HOUR_IMP_NAME)) : 0;
        return info;
    }

    /**
     * The placements of the rows the query gives, by placement id, each with its sources.
     */
    private Map<String, PlacementImpressionBean> query(String selection, String[] args, String dateTimeFormat, String hourTimeFormat) {
        Map<String, PlacementImpressionBean> map = new HashMap<>();
        Cursor cursor = null;
        try {
            if (getReadableDatabase() == null) {
                return map;
            }
            cursor = getReadableDatabase().rawQuery("SELECT * FROM " + Table.TABLE_NAME + " WHERE " + selection, args);
            while (cursor != null && cursor.moveToNext()) {
                String placementId = cursor.getString(cursor.getColumnIndex(Table.C_PLACEMENT_NAME));
                PlacementImpressionBean bean = map.get(placementId);
                if (bean == null) {
                    bean = new PlacementImpressionBean();
                    bean.placementId = placementId;
                    bean.format = cursor.getInt(cursor.getColumnIndex(Table.C_FORMAT_NAME));
                    map.put(placementId, bean);
                }
                PlacementImpressionBean.AdSourceImpressionInfo info = readInfo(cursor, dateTimeFormat, hourTimeFormat);
                bean.dayShowCount += info.dayShowCount;
                bean.hourShowCount += info.hourShowCount;
                bean.adSourceImpressionInfoMap.put(info.unitId, info);
            }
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

    public synchronized PlacementImpressionBean queryPlacementImpressionBean(String placementId, String dateTimeFormat, String hourTimeFormat) {
        return query(Table.C_PLACEMENT_NAME + "=?", new String[]{String.valueOf(placementId)}, dateTimeFormat, hourTimeFormat)
                .get(String.valueOf(placementId));
    }

    public synchronized Map<String, PlacementImpressionBean> queryImpressionByFormat(int format, String dateTimeFormat, String hourTimeFormat) {
        return query(Table.C_FORMAT_NAME + "=?", new String[]{String.valueOf(format)}, dateTimeFormat, hourTimeFormat);
    }

    public synchronized PlacementImpressionBean.AdSourceImpressionInfo queryAdsourceImpressionBean(String placementId, String unitId, String dateTimeFormat, String hourTimeFormat) {
        PlacementImpressionBean bean = query(Table.C_PLACEMENT_NAME + "=? AND " + Table.C_ADSOURCEID_NAME + "=?",
                new String[]{String.valueOf(placementId), String.valueOf(unitId)}, dateTimeFormat, hourTimeFormat)
                .get(String.valueOf(placementId));
        return bean != null ? bean.getAdSourceImpressInfo(unitId) : null;
    }

    public synchronized long insertOrUpdate(int format, String placementId, PlacementImpressionBean.AdSourceImpressionInfo info) {
        if (getWritableDatabase() == null || info == null) {
            return -1;
        }
        try {
            ContentValues values = new ContentValues();
            values.put(Table.C_FORMAT_NAME, format);
            values.put(Table.C_PLACEMENT_NAME, placementId);
            values.put(Table.C_ADSOURCEID_NAME, info.unitId);
            values.put(Table.C_DATETIME_NAME, info.dateTimeFormat);
            values.put(Table.C_DATE_IMP_NAME, info.dayShowCount);
            values.put(Table.C_HOURTIME_NAME, info.hourTimeFormat);
            values.put(Table.C_HOUR_IMP_NAME, info.hourShowCount);
            values.put(Table.C_SHOW_TIME_NAME, info.showTime);
            String where = Table.C_PLACEMENT_NAME + " = ? and " + Table.C_ADSOURCEID_NAME + " = ?";
            String[] args = new String[]{String.valueOf(placementId), String.valueOf(info.unitId)};
            int updated = getWritableDatabase().update(Table.TABLE_NAME, values, where, args);
            return updated > 0 ? updated : getWritableDatabase().insert(Table.TABLE_NAME, null, values);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return -1;
    }

    /**
     * Deletes the rows not counted on the given date.
     */
    public synchronized void clean(String dateTime) {
        try {
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(Table.TABLE_NAME, Table.C_DATETIME_NAME + "!=?", new String[]{String.valueOf(dateTime)});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 删除该 placementId 下 adsource_id 为空的记录 (as FailDao.cleanPlacementId).
     */
    public synchronized void cleanPlacementId(String placementId) {
        try {
            if (getWritableDatabase() != null) {
                getWritableDatabase().delete(Table.TABLE_NAME, Table.C_PLACEMENT_NAME + "=? and " + Table.C_ADSOURCEID_NAME + "=''",
                        new String[]{String.valueOf(placementId)});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
