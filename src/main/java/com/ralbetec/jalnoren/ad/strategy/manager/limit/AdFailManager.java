/*
 * Counts failed ad requests and failed shows per placement and per ad source, persisting each
 * count through the failure DAO. Each method builds a yyyyMMdd day string and a yyyyMMddHH hour
 * string from the current time. The save methods restart a counter at 1 whenever the stored hour
 * string differs from the current one, so counts are scoped to the hour. Placement-level lookups
 * also fill an in-memory map that the cache getter reads without querying the database.
 */
package com.ralbetec.jalnoren.ad.strategy.manager.limit;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.FailBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.FailDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告失败次数统计管理
 */
public class AdFailManager {


    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static AdFailManager sIntance;
    FailDao dbDao;
    Context mContext;
    SimpleDateFormat mDateFormat;
    SimpleDateFormat mHourFormat;
    /**
     * Filled only by getFailBeanWithPlacementId; entries from earlier hours stay in the map but
     * stop matching once the hour string moves on.
     */
    Map<AdCacheKey, FailBean> mCacheKeyMap = new HashMap<>();

    /**
     * Both formatters use the default locale and time zone, so day and hour boundaries follow the
     * device clock.
     */
    private AdFailManager(Context context) {
        dbDao = FailDao.getInstance(BaseDBHelper.getInstance(context));
        mContext = context;
        mDateFormat = new SimpleDateFormat("yyyyMMdd");
        mHourFormat = new SimpleDateFormat("yyyyMMddHH");
    }

    /**
     * Keeps the application context, so the long-lived instance holds no short-lived context.
     */
    public static AdFailManager getInstance(Context context) {
        if (sIntance == null) {
            sIntance = new AdFailManager(context.getApplicationContext());
        }
        return sIntance;
    }

    /**
     * The delete is posted to a worker thread and may still be pending when this method returns.
     */
    public void cleanPlacementId(final String placementId) {
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                dbDao.cleanPlacementId(placementId);
            }
        });
    }

    public void cleanPlacementIdAndSource(final String placementId, final String adSourceId) {
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                dbDao.cleanPlacementIdAndAdSourceId(placementId, adSourceId);
            }
        });
    }

    /**
     * Runs on the caller's thread, unlike the two clean methods above, and hands today's day
     * string to the DAO.
     */
    public void cleanUseLessData() {
        if (dbDao != null && mDateFormat != null) {
            dbDao.clean(mDateFormat.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Queries with an empty unit id at the current day and hour, then caches the result, including
     * null, under the matching key.
     */
    public FailBean getFailBeanWithPlacementId(String placementId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        FailBean failBean = dbDao.queryFailBean(placementId, "", dateFormat, hourFormat);
        mCacheKeyMap.put(new AdCacheKey(placementId, dateFormat, hourFormat), failBean);
        return failBean;
    }

    /**
     * Same query scoped to one ad source; the result is not cached.
     */
    public FailBean getFailBeanWithPlacementIdAndAdSourceId(String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        return dbDao.queryFailBean(placementId, unitId, dateFormat, hourFormat);
    }

    /**
     * Reads only the map, so it returns null until getFailBeanWithPlacementId has run for this
     * placement in the current hour.
     */
    public FailBean getFailBeanWithPlacementIdFromCache(String placementId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        return mCacheKeyMap.get(new AdCacheKey(placementId, dateFormat, hourFormat));
    }

    /**
     * Delegates to the DAO with the current day and hour; nothing is cached.
     */
    public Map<String, FailBean> getFormatFailBean(int adFormat) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        return dbDao.queryFailInfoByFormat(adFormat, dateFormat, hourFormat);
    }


    /**
     * Zeroes the hourly placement count only when the stored record belongs to the current hour;
     * an older record is left alone because the next save restarts it at 1 anyway.
     */
    public void resetPlacementRequestFail(String placementId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        FailBean failBean = getFailBeanWithPlacementId(placementId);
        if (failBean != null) {
            if (TextUtils.equals(hourFormat, failBean.hourTimeFormat)) {
                failBean.hourPlacementRequestCount = 0;
                // Written back with config level 0, whatever level the saves used.
                dbDao.insertOrUpdate(0, placementId, failBean);
            }
        }
    }

    /**
     * Same current-hour check, applied to the ad source's hourly request count.
     */
    public void resetSourceRequestFail(String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        FailBean failBean = getFailBeanWithPlacementIdAndAdSourceId(placementId, unitId);
        if (failBean != null) {
            if (TextUtils.equals(hourFormat, failBean.hourTimeFormat)) {
                failBean.hourSourceRequestCount = 0;
                dbDao.insertOrUpdate(0, placementId, failBean);
            }
        }
    }

    /**
     * Clears the ad source's hourly show-fail count under the same current-hour condition.
     */
    public void resetSourceShowFail(String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        FailBean failBean = getFailBeanWithPlacementIdAndAdSourceId(placementId, unitId);
        if (failBean != null) {
            if (TextUtils.equals(hourFormat, failBean.hourTimeFormat)) {
                failBean.hourSourceShowCount = 0;
                dbDao.insertOrUpdate(0, placementId, failBean);
            }
        }
    }

    /**
     * Creates a blank record when the ad source has none, then updates its hourly request-fail
     * count and writes it.
     */
    public void saveForAdSourceRequestFail(int configLevel, String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        FailBean failBean = getFailBeanWithPlacementIdAndAdSourceId(placementId, unitId);
        if (failBean == null) {
            failBean = new FailBean();
            failBean.placementId = placementId;
            failBean.unitId = unitId;
        }
        // A differing or null hour string restarts the count at 1; otherwise it grows, so a count
        // of 3 from this same hour becomes 4.
        if (!TextUtils.equals(hourFormat, failBean.hourTimeFormat)) {
            failBean.hourSourceRequestCount = 1;
            failBean.hourTimeFormat = hourFormat;
        } else {
            failBean.hourSourceRequestCount += 1;
        }
        // Only the day stamp is refreshed; no daily count is kept here.
        if (!TextUtils.equals(dateFormat, failBean.dateTimeFormat)) {
            failBean.dateTimeFormat = dateFormat;
        }
        dbDao.insertOrUpdate(configLevel, placementId, failBean);
    }

    public void saveForPlacementRequestFail(int configLevel, String placementId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        // This lookup also fills the cache; when it returns a bean, the cached entry is this same
        // object, so the increment below shows through the cache, while a null result stays cached
        // as null.
        FailBean failBean = getFailBeanWithPlacementId(placementId);
        if (failBean == null) {
            failBean = new FailBean();
            failBean.placementId = placementId;
        }
        if (!TextUtils.equals(hourFormat, failBean.hourTimeFormat)) {
            failBean.hourPlacementRequestCount = 1;
            failBean.hourTimeFormat = hourFormat;
        } else {
            failBean.hourPlacementRequestCount += 1;
        }
        if (!TextUtils.equals(dateFormat, failBean.dateTimeFormat)) {
            failBean.dateTimeFormat = dateFormat;
        }
        dbDao.insertOrUpdate(configLevel, placementId, failBean);
    }

    /**
     * Records a failed show for one ad source, using the same hourly reset rule as the
     * request-fail saves.
     */
    public void saveForSourceShowFail(int configLevel, String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        FailBean failBean = getFailBeanWithPlacementIdAndAdSourceId(placementId, unitId);
        if (failBean == null) {
            failBean = new FailBean();
            failBean.placementId = placementId;
            failBean.unitId = unitId;
        }
        if (!TextUtils.equals(hourFormat, failBean.hourTimeFormat)) {
            failBean.hourSourceShowCount = 1;
            failBean.hourTimeFormat = hourFormat;
        } else {
            failBean.hourSourceShowCount += 1;
        }
        if (!TextUtils.equals(dateFormat, failBean.dateTimeFormat)) {
            failBean.dateTimeFormat = dateFormat;
        }
        dbDao.insertOrUpdate(configLevel, placementId, failBean);
        // Reloads the placement-wide record so the cache reflects this write; the return value is
        // ignored.
        getFailBeanWithPlacementId(placementId);
    }

}
