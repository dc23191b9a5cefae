/*
 * Builds per-key ReportDataBean records from recommendation stats, mirrors every change into the
 * local report table through database-thread tasks, and uploads the accumulated records once the
 * report interval has passed or a delayed run fires. A record's key is an MD5 of session ID, place
 * and page info, and its StatsBean list is merged by each entry's unique key. While an upload is
 * in flight, isReporting routes new records into cacheMap so the uploaded reportMap stays
 * unchanged; persistReportData then folds the cache back and hands the result to the database
 * thread. config must be set before addStats or logDbData runs, since both dereference it.
 */
package com.ralbetec.jalnoren.wmrecommend.core.business;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRMD5Util;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRNetUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRSPUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.DBReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ReportDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.StatsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.data.db.RecordDao;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IRequestCallback;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRExitListener;
import com.ralbetec.jalnoren.wmrecommend.core.network.NetworkImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ReportManager {
    /**
     * Created lazily by getInstance using double-checked locking on the class.
     */
    public static ReportManager instance;

    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Records waiting for upload, keyed by the MD5 key built in addStats; created on first use by
     * getReportMap.
     */
    public HashMap<String, ReportDataBean> reportMap;
    //上报期间新增的数据暂存于此
    public HashMap<String, ReportDataBean> cacheMap;
    /**
     * Set by reportData before uploading and cleared by persistReportData or an early return;
     * while true, getCurrentReports routes new stats into cacheMap.
     */
    public boolean isReporting;
    /**
     * Time of the last successful upload in ms; zero means none yet, and shouldReport then
     * measures from SourceDataManager's initTime.
     */
    public long lastReportTime;
    public WMRConfig config;
    /**
     * Notified at most once per registration: notifyExit calls it and then drops it.
     */
    public IWMRExitListener exitListener;

    /**
     * A single shared instance, so addStatsInBackground can remove a pending run before posting a
     * new one.
     */
    public final Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            reportData();
        }
    };

    /**
     * 子线程
     *
     * @param recommends 原始数据
     * @param bean       用于组装的数据
     */
    public final void addStatsInBackground(final RecommendsBean recommends, final StatsBean bean, final boolean needDelayReport) {
        // Each call with needDelayReport cancels the pending report and schedules it 8000 ms
        // later, so calls at 0 s and 5 s lead to one report at about 13 s.
        WMRThreadUtil.postWorkThread(new Runnable() {
            @Override
            public void run() {
                addStats(recommends, bean);
                if (needDelayReport) {
                    WMRThreadUtil.removeUiThread(reportRunnable);
                    WMRThreadUtil.postUiThread(reportRunnable, 8000L);
                }
            }
        });
    }

    /**
     * 后台线程
     *
     * @param recommends 从推荐列表获取的原始数据
     * @param bean       组装的数据内容
     */
    public final synchronized void addStats(RecommendsBean recommends, StatsBean bean) {
        // The key ties a record to session, place and page: the same place and page in a new
        // session yields a new record.
        String sessionId = config.getIAnalyticsInterface().getSessionId();
        String key = WMRMD5Util.MD5Encode(sessionId + recommends.getPlaces() + recommends.getPageInfo());
        // While an upload runs, the lookup checks cacheMap only, so a key already present in the
        // reportMap being uploaded starts a new record in the cache and gets its own database
        // insert; persistReportData later merges the two by key.
        if (getCurrentReports().isEmpty() || !getCurrentReports().containsKey(key)) {
            final ReportDataBean report = new ReportDataBean();
            report.setSessionID(sessionId);
            report.setSourceAppID(SourceDataManager.getInstance().businessId);
            // For invalid material the traffic platform and template IDs stay unset.
            if (!recommends.isMaterialInvalid()) {
                report.setTrafficPlatFormID(SourceDataManager.getInstance().trafficPlatformId);
                report.setTemplateID(SourceDataManager.getInstance().templateId);
            }
            report.setPlaceID(recommends.getPlaces());
            report.setTrafficGroupID(recommends.getTrafficGroupID());
            // The page code comes from the recommendation if present, otherwise from the cached
            // place config for this place ID, otherwise it is an empty string.
            if (!TextUtils.isEmpty(recommends.getPageCode())) {
                report.setPageCode(recommends.getPageCode());
            } else {
                PlaceConfigCache placeConfigCache = PlaceConfigCache.getInstance();
                int placeID = report.getPlaceID();
                report.setPageCode(!WMRCollectionUtil.isEmpty(placeConfigCache.placeConfigs) && placeConfigCache.placeConfigs.get(placeID) != null
                        ? placeConfigCache.placeConfigs.get(placeID).getPageCodeStr() : "");
            }
            report.setAbGroupNo(recommends.getAbGroupNo());
            report.setIsContrast(recommends.getIsContrast());
            report.setPageInfo(recommends.getPageInfo());
            final StatsBean temp = new StatsBean();
            temp.setKey(recommends.buildUniqueKey());
            temp.setAppID(recommends.getAppID());
            temp.setPackageName(recommends.getCurJumpMarketPackageName());
            temp.setTag(recommends.getTag());
            temp.setRecommendID(recommends.getRecommendID());
            temp.setAlgorithmID(recommends.getAlgorithmID());
            temp.setMaterialID(recommends.getMaterialID2());
            temp.setAreaCode(recommends.getAreaCode());
            temp.setImageType(recommends.getImageType());
            temp.merge(bean);
            ArrayList<StatsBean> statsList = new ArrayList<>();
            statsList.add(temp);
            report.setStats(statsList);
            DBReportDataBean dataBean = new DBReportDataBean();
            // The JSON is taken before the record enters the map, so the inserted row holds just
            // this first stat.
            dataBean.setData(WMRGsonUtil.getGson().toJson(report));
            dataBean.setIdentifier(key);
            getCurrentReports().put(key, report);
            if (config.isDebug()) {
                if (WMRCollectionUtil.isEmpty(getCurrentReports())) {
                    WMRLog.i("WMR_数据上报", "showAfter curReport无数据");
                } else {
                    WMRLog.i("WMR_数据上报", "showAfter curReport" + WMRGsonUtil.getGson().toJson(getCurrentReports()));
                }
            }
            // reportData runs while this method holds the same monitor, which is reentrant; if the
            // upload proceeds, later calls put their stats into cacheMap.
            if (shouldReport()) {
                reportData();
            }
            // A new key gets an insert; later stats for the same key go through DBUpdateTask
            // below, which replaces the stored JSON.
            WMRThreadUtil.postDbWorkThread(new DBInsertTask(ReportManager.this, dataBean));
        } else {
            ReportDataBean oldBean = getCurrentReports().get(key);
            // Reached only when the key is mapped to a null value.
            if (oldBean == null) {
                return;
            }
            // The list is changed in place, so the map's record carries the merge without being
            // put back.
            final List<StatsBean> tempStatsList = oldBean.getStats();//获取上去缓存起来的数据
            boolean exist = false;
            // Stats are matched by buildUniqueKey: a match is merged, otherwise a new StatsBean
            // with the same fields as in the first branch is appended.
            for (StatsBean temp : tempStatsList) {
                //唯一标识
                if (TextUtils.equals(recommends.buildUniqueKey(), temp.getKey())) {
                    exist = true;
                    temp.merge(bean);//key相同时合并数据
                    break;
                }
            }
            if (!exist) {
                StatsBean newBean = new StatsBean();
                newBean.setKey(recommends.buildUniqueKey());
                newBean.setAppID(recommends.getAppID());
                newBean.setPackageName(recommends.getCurJumpMarketPackageName());
                newBean.setTag(recommends.getTag());
                newBean.setRecommendID(recommends.getRecommendID());
                newBean.setAlgorithmID(recommends.getAlgorithmID());
                newBean.setMaterialID(recommends.getMaterialID2());
                newBean.setAreaCode(recommends.getAreaCode());
                newBean.setImageType(recommends.getImageType());
                newBean.merge(bean);
                tempStatsList.add(newBean);
            }

            if (config.isDebug()) {
                if (WMRCollectionUtil.isEmpty(getCurrentReports())) {
                    WMRLog.i("WMR_数据上报", "showAfter curReport无数据");
                } else {
                    WMRLog.i("WMR_数据上报", "showAfter curReport" + WMRGsonUtil.getGson().toJson(getCurrentReports()));
                }
            }
            if (shouldReport()) {
                reportData();
            }
            DBReportDataBean dataBean = new DBReportDataBean();
            // The whole record, with every merged stat, is serialized and replaces the row's data.
            dataBean.setData(WMRGsonUtil.getGson().toJson(oldBean));
            dataBean.setIdentifier(key);
            WMRThreadUtil.postDbWorkThread(new DBUpdateTask(ReportManager.this, dataBean));
        }
    }

    /**
     * Returns the map new stats should go into: cacheMap, created if missing, during an upload,
     * and reportMap otherwise.
     */
    public final Map<String, ReportDataBean> getCurrentReports() {
        if (isReporting) {
            if (cacheMap == null) {
                cacheMap = new HashMap<String, ReportDataBean>();
            }
            return cacheMap;
        } else {
            return getReportMap();
        }
    }

    /**
     * Returns true once at least the report interval has passed since the last upload. The
     * interval, in minutes, is loaded from shared preferences with a default of 5 when unset or
     * non-positive; 5 gives 300000 ms, so a gap of 299999 ms returns false and 300000 ms returns
     * true. A non-positive stored value or an exception keeps the 300000 ms default.
     */
    public final boolean shouldReport() {
        if (lastReportTime == 0) {
            lastReportTime = SourceDataManager.getInstance().initTime;
        }
        long timeSpace = System.currentTimeMillis() - lastReportTime;
        SourceDataManager sourceDataManager = SourceDataManager.getInstance();
        long defaultSpace = 300000L;
        try {
            //上报间隔，单位分钟
            if (sourceDataManager.reportInterval <= 0) {
                sourceDataManager.reportInterval = WMRSPUtil.getInt(BBModuleManager.getContext().getApplicationContext(),
                        "babybuswmrsdk_config", "WMR_REPORT_INTERVAL", 5);
            }
            int interval = sourceDataManager.reportInterval;
            if (interval > 0) {
                defaultSpace = interval * 60000L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeSpace >= defaultSpace;
    }

    /**
     * Runs one upload at a time: a call while isReporting is true returns at once. With no network
     * or nothing in reportMap, it notifies the exit listener and clears the flag. Otherwise the
     * records are sent as a list, and the callback hands the outcome to persistReportData.
     */
    public final synchronized void reportData() {
        if (isReporting) {
            WMRLog.i("WMR_数据上报", "正在上报。。。");
            return;
        } else {
            isReporting = true;
            WMRLog.i("WMR_数据上报", "设置上报状态:" + isReporting);
        }
        if (!WMRNetUtil.isNetActive()) {
            WMRLog.i("WMR_数据上报", "无网络，不上报数据");
            notifyExit();
            isReporting = false;
            WMRLog.i("WMR_数据上报", "设置上报状态:" + isReporting);
            return;
        }
        // reportMap is read directly because getCurrentReports would now return cacheMap.
        if (WMRCollectionUtil.isEmpty(getReportMap())) {
            WMRLog.i("WMR_数据上报", "无数据需要上报");
            notifyExit();
            isReporting = false;
            WMRLog.i("WMR_数据上报", "设置上报状态:" + isReporting);
            return;
        }
        List<ReportDataBean> reportDataBeans = new ArrayList<>();
        for (Iterator iterator = getReportMap().entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<Object, ReportDataBean> entry = (Map.Entry<Object, ReportDataBean>) iterator.next();
            reportDataBeans.add(entry.getValue());
        }
        // The beans are the map's own objects, so filling a missing source app ID here also
        // changes what is later persisted.
        for (ReportDataBean bean : reportDataBeans) {
            if (bean.getSourceAppID() == 0) {
                bean.setSourceAppID(SourceDataManager.getInstance().businessId);
            }
        }
        WMRLog.i("WMR_数据上报", "需要上报数据:" + WMRGsonUtil.getGson().toJson(reportDataBeans));
        //上报开始
        NetworkImpl.getInstance().report(reportDataBeans, new IRequestCallback() {
            @Override
            public void success(ResultDataBean resultDataBean) {
                WMRLog.i("WMR_数据上报", "上报数据成功");
                // A successful upload restarts the interval measured by shouldReport.
                lastReportTime = System.currentTimeMillis();
                boolean nothingToStore;
                synchronized (ReportManager.this) {
                    persistReportData(ReportManager.this, true);
                    // After the clear and the cache merge, reportMap holds only stats added during
                    // the upload; it is checked under the lock so the decision matches what was
                    // persisted.
                    nothingToStore = WMRCollectionUtil.isEmpty(getReportMap());
                }
                // With rows left to store, DBBulkInsertTask releases the exit listener once they
                // are written; with none, no insert runs, so it is released here.
                if (nothingToStore) {
                    notifyExit();
                }
            }

            @Override
            public void fail(String errorMsg) {
                WMRLog.i("WMR_数据上报", "上报数据失败:" + errorMsg);
                // The unsent reports are written back by DBBulkInsertTask, which then releases
                // the exit listener.
                persistReportData(ReportManager.this, false);
            }
        });
    }

    public final Map<String, ReportDataBean> getReportMap() {
        if (reportMap == null) {
            reportMap = new HashMap<String, ReportDataBean>();
        }
        return reportMap;
    }

    /**
     * 数据上报期间数据缓存处理
     * 将待上报的数据存入数据库
     *
     * @param manager 上报管理
     * @param succ    是否上报成功
     */
    public static void persistReportData(ReportManager manager, boolean succ) {
        // Runs under the manager's monitor, so it does not interleave with addStats or reportData.
        // On success, with reportMap {A} and cacheMap {A2, B} where A2 is under key A, reportMap
        // is cleared and then A2 and B are added, giving {A2, B}; on failure, A is merged with A2
        // and B is added, giving {A, B}. Either way cacheMap is emptied, isReporting is cleared,
        // and the resulting records go to DeleteThenInsertTask on the database thread.
        synchronized (manager) {
        //上报成功清空上报缓存
        if (succ) {
            manager.getReportMap().clear();
        }
        //如果有加入到缓存的数据合并到上报数据
        if (manager.cacheMap == null) {
            manager.cacheMap = new HashMap<String, ReportDataBean>();
        }
        if (!manager.cacheMap.isEmpty()) {
            Map<String, ReportDataBean> temp = new HashMap<String, ReportDataBean>();
            if (manager.cacheMap == null) {
                manager.cacheMap = new HashMap<String, ReportDataBean>();
            }
            // Cached keys that match a pending record are merged into it; the others are collected
            // in temp and added after the loop, because reportMap is being iterated.
            for (Map.Entry<String, ReportDataBean> cache : manager.cacheMap.entrySet()) {
                boolean exist = false;
                for (Map.Entry<String, ReportDataBean> report : manager.getReportMap().entrySet()) {
                    if (TextUtils.equals(report.getKey(), cache.getKey())) {
                        exist = true;
                        ReportDataBean old = report.getValue();
                        ReportDataBean newReport = cache.getValue();
                        old.merge(newReport);
                        break;
                    }
                }
                if (!exist) {
                    temp.put(cache.getKey(), cache.getValue());
                }
            }
            manager.getReportMap().putAll(temp);
            if (manager.cacheMap == null) {
                manager.cacheMap = new HashMap<String, ReportDataBean>();
            }
            manager.cacheMap.clear();
        }
        List<DBReportDataBean> dbReportBeans = manager.assembleReportData();
        // Once the flag is cleared, stats arriving afterwards go straight into reportMap again.
        manager.isReporting = false;
        WMRLog.i("WMR_数据上报", "设置上报状态:" + manager.isReporting);
        WMRThreadUtil.postDbWorkThread(new DeleteThenInsertTask(manager, dbReportBeans));
        }
    }

    /**
     * 整理需要存入数据库的数据
     */
    private List<DBReportDataBean> assembleReportData() {
        // Serializes each record in reportMap with its key as the identifier, and returns null
        // rather than an empty list when reportMap is empty.
        if (WMRCollectionUtil.isEmpty(getReportMap())) {
            return null;
        }
        List<DBReportDataBean> beans = new ArrayList<DBReportDataBean>();
        for (Iterator iterator = getReportMap().entrySet().iterator(); iterator.hasNext(); ) {
            Map.Entry<String, ReportDataBean> entry = (Map.Entry<String, ReportDataBean>) iterator.next();
            DBReportDataBean dbBaseBean = new DBReportDataBean();
            dbBaseBean.setIdentifier(entry.getKey());
            dbBaseBean.setData(WMRGsonUtil.getGson().toJson(entry.getValue()));
            beans.add(dbBaseBean);
        }
        WMRLog.i("WMR_数据上报", "assembleReportData:" + WMRGsonUtil.getGson().toJson(beans));
        return beans;
    }

    /**
     * Calls the listener at most once; later calls do nothing until a new listener is set.
     */
    public final void notifyExit() {
        if (exitListener != null) {
            exitListener.onExit();
        }
        exitListener = null;
    }

    /**
     * Only in debug mode, reads every stored report row through RecordDao and logs each data
     * string; the database tasks call it while holding the RecordDao class lock.
     */
    public final void logDbData() {
        if (config.isDebug()) {
            List<DBReportDataBean> beans = RecordDao.getInstance().getReportData();
            if (!beans.isEmpty()) {
                for (DBReportDataBean bean : beans) {
                    WMRLog.i("WMR_数据上报", "showAfter DB = " + bean.getData());
                }
            } else {
                WMRLog.i("WMR_数据上报", "本地无数据");
            }
        }
    }
}
