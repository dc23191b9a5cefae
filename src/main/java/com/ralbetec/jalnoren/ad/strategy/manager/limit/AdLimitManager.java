/*
 * Counts ad impressions per ad source within each placement and keeps a daily and an hourly show
 * count. Each count restarts at 1 when its stored day or hour string no longer matches the current
 * one. Reads and writes go through the impression DAO on the caller's thread; only clearing a
 * placement is posted to a worker thread. Placement-wide records are also cached in memory under
 * the placement plus the current day and hour.
 */
package com.ralbetec.jalnoren.ad.strategy.manager.limit;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.PlacementImpressionBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.PlacementImpressionDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 广告展示次数统计管理
 */
public class AdLimitManager {


    private static AdLimitManager sIntance;
    PlacementImpressionDao dbDao;
    Context mContext;
    SimpleDateFormat mDateFormat;
    SimpleDateFormat mHourFormat;
    /**
     * Filled by getPlacementImpressionInfo; entries from earlier hours stay in the map but no
     * longer match a current key.
     */
    Map<AdCacheKey, PlacementImpressionBean> mCacheKeyMap = new HashMap<>();

    private AdLimitManager(Context context) {
        dbDao = PlacementImpressionDao.getInstance(BaseDBHelper.getInstance(context));
        mContext = context;
        mDateFormat = new SimpleDateFormat("yyyyMMdd");
        mHourFormat = new SimpleDateFormat("yyyyMMddHH");
    }

    public static AdLimitManager getInstance(Context context) {
        if (sIntance == null) {
            sIntance = new AdLimitManager(context.getApplicationContext());
        }
        return sIntance;
    }

    public void cleanPlacementId(final String placementId) {
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                dbDao.cleanPlacementId(placementId);
            }
        });
    }

    /**
     * Runs synchronously and passes today's day string to the DAO's clean call.
     */
    public void cleanUseLessData() {
        if (dbDao != null && mDateFormat != null) {
            dbDao.clean(mDateFormat.format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Fetches one ad source's impression counters for the current day and hour; the result is not
     * cached.
     */
    public PlacementImpressionBean.AdSourceImpressionInfo getAdUnitImpressionInfo(String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        return dbDao.queryAdsourceImpressionBean(placementId, unitId, dateFormat, hourFormat);
    }

    public Map<String, PlacementImpressionBean> getFormatShowTime(int adFormat) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        return dbDao.queryImpressionByFormat(adFormat, dateFormat, hourFormat);
    }

    /**
     * Caches the DAO result, including null, so getPlacementImpressionInfoFromCache can answer for
     * the rest of this hour without a query.
     */
    public PlacementImpressionBean getPlacementImpressionInfo(String placementId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        PlacementImpressionBean bean = dbDao.queryPlacementImpressionBean(placementId, dateFormat, hourFormat);
        mCacheKeyMap.put(new AdCacheKey(placementId, dateFormat, hourFormat), bean);
        return bean;
    }

    /**
     * Map lookup only: returns null if no refresh has happened for this placement during the
     * current hour.
     */
    public PlacementImpressionBean getPlacementImpressionInfoFromCache(String placementId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        return mCacheKeyMap.get(new AdCacheKey(placementId, dateFormat, hourFormat));
    }

    /**
     * Creates a blank source record when none exists, then updates both counters and the last show
     * time before writing.
     */
    public void saveForShow(int configLevel, String placementId, String unitId) {
        long time = System.currentTimeMillis();
        String dateFormat = mDateFormat.format(new Date(time));
        String hourFormat = mHourFormat.format(new Date(time));
        PlacementImpressionBean.AdSourceImpressionInfo adImpressionInfo = getAdUnitImpressionInfo(placementId, unitId);
        if (adImpressionInfo == null) {
            adImpressionInfo = new PlacementImpressionBean.AdSourceImpressionInfo();
            adImpressionInfo.unitId = unitId;
        }
        // A differing day string restarts the daily count at 1; otherwise it grows, so after 5
        // shows earlier today this show becomes the 6th.
        if (!TextUtils.equals(dateFormat, adImpressionInfo.dateTimeFormat)) {
            adImpressionInfo.dayShowCount = 1;
            adImpressionInfo.dateTimeFormat = dateFormat;
        } else {
            adImpressionInfo.dayShowCount += 1;
        }
        // Checked separately from the day, so the first show in a new hour sets hourShowCount to 1
        // while the daily count keeps growing within the same day.
        if (!TextUtils.equals(hourFormat, adImpressionInfo.hourTimeFormat)) {
            adImpressionInfo.hourShowCount = 1;
            adImpressionInfo.hourTimeFormat = hourFormat;
        } else {
            adImpressionInfo.hourShowCount += 1;
        }
        adImpressionInfo.showTime = time;
        dbDao.insertOrUpdate(configLevel, placementId, adImpressionInfo);
        // Refreshes the placement cache after the write; the return value is discarded.
        getPlacementImpressionInfo(placementId);
    }

}
