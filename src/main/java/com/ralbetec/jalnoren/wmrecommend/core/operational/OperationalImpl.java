/*
 * Singleton that serves locally prepared recommendation data per place, builds per-channel cache
 * file names, and hands network requests and cache preparation to worker-thread tasks. init must
 * run first: it sets mConfig, the file names and filePath, and gives the shared BlackListCache its
 * empty lists, and request does nothing while mConfig is null. getDataList reads the prepared
 * lists that PrepareCacheTask puts into BlackListCache.unusedCaches, then filters them. When every
 * entry is filtered out, it posts a LocalDataProcessor. updateBlackList groups incoming beans by
 * place, merges them into that place's cached blacklist, then has the place's LocalDataTask
 * process its first-filter list again.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRApkUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.core.abtest.ABTestManager;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.BlackListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PreparedListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.InstalledAppsConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.impl.RecommendsCallbackImpl;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IOperational;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.LocalDataProcessor;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.LocalDataTask;
import com.ralbetec.jalnoren.wmrecommend.core.operational.logic.OnlineRecommendsProcessor;
import com.ralbetec.jalnoren.wmrecommend.core.util.BlackListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationalImpl implements IOperational {
    /**
     * Created eagerly, so getInstance always returns this one object.
     */
    static OperationalImpl INSTANCE = new OperationalImpl();
    /**
     * These static names and the path stay null until init runs, and every instance shares them.
     */
    private static String requestDataFileName;
    private static String blackListDataFileName;
    private static String preparedDataFileName;
    private static String filePath;
    /**
     * Set by init. request treats a null value as not initialized.
     */
    private WMRConfig mConfig;

    public static OperationalImpl getInstance() {
        return INSTANCE;
    }

    public String getBlackListDataFileName() {
        return blackListDataFileName;
    }

    public WMRConfig getConfig() {
        return mConfig;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPreparedDataFileName() {
        return preparedDataFileName;
    }

    public String getRequestDataFileName() {
        return requestDataFileName;
    }

    @Override
    public List<RecommendsData> getDataList(PlaceConfig placeConfig) {
        // The place's processor supplies the placeId, multiImage, showCount and log tag that drive
        // the filtering below.
        OnlineRecommendsProcessor processor = OperationalCommonBos.INSTANCE.getOperationalCommonBo(placeConfig);
        WMRLog.i(processor.getLogTag(), "【获取数据】");
        BlackListCache cache = BlackListCache.getInstance();
        int type = processor.placeId;
        List<RecommendsBean> preparedList = null;
        // Takes the first cached prepared list whose type equals the place ID.
        if (!WMRCollectionUtil.isEmpty(cache.unusedCaches)) {
            for (PreparedListCacheBean cacheBean : cache.unusedCaches) {
                if (cacheBean != null && type == cacheBean.getType()) {
                    preparedList = cacheBean.getPreparedList();
                    break;
                }
            }
        }
        // When no prepared list exists for this place, null is returned at once and no
        // LocalDataProcessor is posted, unlike the end of this method.
        if (WMRCollectionUtil.isEmpty(preparedList)) {
            WMRLog.i(processor.getLogTag(), "本地无数据 + list");
            return null;
        }
        List<RecommendsData> dataList = new ArrayList<>();
        for (RecommendsBean bean : preparedList) {
            if (bean == null) {
                continue;
            }
            // A multi-image place needs every file in the local image path map to exist, and a
            // single-image place needs only its one image path. A bean with a missing file is
            // skipped.
            if (processor.multiImage) {
                if (!WMRFileUtil.checkFileList(new ArrayList<>(bean.getLocalImagePathMap().values()))) {
                    WMRLog.i(processor.getLogTag(), "多图位置文件不存在:" + WMRGsonUtil.toJson(bean));
                    continue;
                }
            } else if (!WMRFileUtil.checkFile(bean.getLocalImagePath())) {
                WMRLog.i(processor.getLogTag(), "文件不存在:" + bean.getLocalImagePath());
                continue;
            }
            // Tag 3 is a forced recommendation, returned even when the app is installed
            if (bean.getTag() != 3) {
                InstalledAppsConfig appsConfig = InstalledAppsConfig.getInstance();
                String packageNameKey = bean.getPackageNameKey();
                boolean installed;
                // With installedListEnabled set, only the installedPackages list is consulted; if
                // that list is null it is created empty, so nothing counts as installed. Otherwise
                // WMRApkUtil checks the device using the application context.
                if (appsConfig.installedListEnabled) {
                    if (appsConfig.installedPackages == null) {
                        appsConfig.installedPackages = new ArrayList<>();
                    }
                    installed = appsConfig.installedPackages.contains(packageNameKey);
                } else {
                    installed = WMRApkUtil.isInstalled(BBModuleManager.getContext().getApplicationContext(),
                            packageNameKey);
                }
                if (installed) {
                    WMRLog.i(processor.getLogTag(), "不是强推且已安装:" + bean.getPackageNameKey());
                    continue;
                }
            }
            bean.resolveLocalSound();
            bean.resolveJumpMarket();
            WMRLog.i(processor.getLogTag(), "返回数据:" + WMRGsonUtil.getGson().toJson(bean));
            RecommendsData data = new RecommendsData();
            data.setRecommendsBean(bean);
            // Each returned item gets its own new RecommendsCallbackImpl.
            data.setIRecommendsAppCallback(new RecommendsCallbackImpl());
            dataList.add(data);
            // The size check runs after each add. With showCount 3 and five valid beans, only the
            // first three in list order are returned. With showCount 0, the check still stops the
            // loop after one item.
            if (dataList.size() >= processor.showCount) {
                break;
            }
        }
        if (WMRCollectionUtil.isNoEmpty(dataList)) {
            return dataList;
        }
        // A prepared list existed but every bean was filtered out. A LocalDataProcessor for this
        // place is posted to a worker thread, and this call still returns null.
        WMRThreadUtil.postWorkThread(new LocalDataProcessor(processor));
        return null;
    }

    @Override
    public void init(WMRConfig config) {
        try {
            mConfig = config;
            // The names are prefixed with the channel: channel abc gives abc_request.json,
            // abc_blacklist.json and abc_prepared.json.
            requestDataFileName = mConfig.getChannel() + "_request.json";
            WMRLog.i("WMR_在线数据", "dataFileName:" + requestDataFileName);
            blackListDataFileName = mConfig.getChannel() + "_blacklist.json";
            WMRLog.i("WMR_在线数据", "blackListDataFileName:" + blackListDataFileName);
            preparedDataFileName = mConfig.getChannel() + "_prepared.json";
            WMRLog.i("WMR_在线数据", "preparedDataFileName:" + preparedDataFileName);
            // The trailing slash lets PrepareCacheTask append the place ID plus a slash to build
            // per-place folders.
            filePath = SourceDataManager.getInstance().externalFilesDirPath + "operational/";
            WMRLog.i("WMR_在线数据", "filePath:" + filePath);

            BlackListCache cache = BlackListCache.getInstance();
            // The guard stops a second init from replacing lists that already hold data. The
            // cache's filePath is also set only on the first init.
            if (!cache.initialized) {
                cache.initialized  = true;
                cache.filePath = OperationalImpl.getInstance().getFilePath();
                cache.caches = new ArrayList<BlackListCacheBean>();
                cache.unusedCaches = new ArrayList<PreparedListCacheBean>();
            }
            WMRLog.i("WMR_在线数据", "初始化完成");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void request(List<PlaceConfig> requestList, IProcessData callback) {
        WMRLog.i("WMR_在线数据", "request");
        // Both early returns still call end() on a non-null callback, so the caller learns the
        // call is over even though nothing was requested.
        if (mConfig == null) {
            WMRLog.error("WMR_在线数据", "request", "mConfig = null");
            if (callback != null) {
                callback.end();
            }
            return;
        }
        if (WMRCollectionUtil.isEmpty(requestList)) {
            WMRLog.error("WMR_在线数据", "request", "requestList == null");
            if (callback != null) {
                callback.end();
            }
            return;
        }
        // The actual request runs on a worker thread inside PlaceRequestTask.
        WMRThreadUtil.postWorkThread(new PlaceRequestTask(requestList, callback));
    }

    @Override
    public void updateBlackList(List<RecommendsBean> blackList) {
        // blackList and its elements must be non-null, because both are dereferenced here. Beans
        // with the same getPlaces() value end up in one list, in input order.
        HashMap<Integer, List<RecommendsBean>> blackListMap = new HashMap<>();
        for (RecommendsBean bean : blackList) {
            List<RecommendsBean> beans;
            if (!blackListMap.containsKey(bean.getPlaces())) {
                beans = new ArrayList<>();
            } else {
                beans = blackListMap.get(bean.getPlaces());
                if(beans == null) {
                    beans = new ArrayList<>();
                }
            }
            beans.add(bean);
            blackListMap.put(bean.getPlaces(), beans);
        }
        // Empty input gives an empty map, and the method does nothing more.
        if (WMRCollectionUtil.isEmpty(blackListMap)){
            return;
        }
        for (Map.Entry<Integer, List<RecommendsBean>> entry : blackListMap.entrySet()) {
            OperationalCommonBos bos = OperationalCommonBos.INSTANCE;
            Integer key = entry.getKey();
            int type = key;
            List<RecommendsBean> value = entry.getValue();
            if (bos.commonBos == null) {
                bos.commonBos = new HashMap<>();
            }
            // A place with no LocalDataTask registered in commonBos is skipped, and only a log
            // line is written for it.
            if (bos.commonBos.get(key) == null) {
                WMRLog.i("WMR_在线数据_自媒体系统", "updateBlackList停止处理，位置信息:" + type);
                continue;
            }
            ABTestManager.getInstance();
            if (type == 10001) {
                WMRLog.i("WMR_AB测", "isContrast:false");
            }
            if (bos.commonBos == null) {
                bos.commonBos = new HashMap<>();
            }
            LocalDataTask processor = bos.commonBos.get(key);
            WMRLog.i(processor.getLogTag(), "【更新本地黑名单数据】");
            if (!WMRCollectionUtil.isEmpty(value)) {
                BlackListCache cache = BlackListCache.getInstance();
                int processorType = processor.placeId;
                List<BlackListBean> cachedBlackList = null;
                // Looks up the first cached blacklist whose type equals the processor's placeId.
                if (!WMRCollectionUtil.isEmpty(cache.caches)) {
                    for (BlackListCacheBean cacheBean : cache.caches) {
                        if (cacheBean != null && processorType == cacheBean.getType()) {
                            cachedBlackList = cacheBean.getBlackList();
                            break;
                        }
                    }
                }
                // With no cached blacklist, a new one is built by converting each bean through
                // BlackListBean.create. Otherwise BlackListUtil merges the beans into the cached
                // list, and that same list object goes back to updateBlackList.
                if (WMRCollectionUtil.isEmpty(cachedBlackList)) {
                    WMRLog.i(processor.getLogTag(), "创建新的黑名单");
                    ArrayList<BlackListBean> newBlackList;
                    if (WMRCollectionUtil.isEmpty(value)) {
                        newBlackList = null;
                    } else {
                        newBlackList = new ArrayList<>();
                        for (RecommendsBean bean : value) {
                            newBlackList.add(BlackListBean.create(bean));
                        }
                    }
                    WMRLog.i(processor.getLogTag(), "更新黑名单数据:" + WMRGsonUtil.getGson().toJson(newBlackList));
                    BlackListCache.getInstance().updateBlackList(processor.placeId, newBlackList);
                } else {
                    BlackListUtil.mergeRecommendsIntoBlackList(value, cachedBlackList);
                    WMRLog.i(processor.getLogTag(), "更新黑名单数据:" + WMRGsonUtil.getGson().toJson(cachedBlackList));
                    BlackListCache.getInstance().updateBlackList(processor.placeId, cachedBlackList);
                }
            }
            if (bos.commonBos == null) {
                bos.commonBos = new HashMap<>();
            }
            if (bos.commonBos.get(key) == null) {
                WMRLog.i("WMR_在线数据_自媒体系统", "processLocalDataWithType停止处理，位置信息:" + type);
                continue;
            }
            if (bos.commonBos == null) {
                bos.commonBos = new HashMap<>();
            }
            LocalDataTask localProcessor = bos.commonBos.get(key);
            WMRLog.i(localProcessor.getLogTag(), "【处理本地数据】");
            // This runs after the blacklist for the place has been stored. It passes the task's
            // firstFilterList and null to process.
            localProcessor.process(localProcessor.firstFilterList, null);
        }

    }

    @Override
    public void prepareCacheData(List<PlaceConfig> placeConfigs, IProcessData processData) {
        // The work runs on a worker thread, and processData reaches BlackListCache.loadFromFiles
        // through PrepareCacheTask.
        WMRThreadUtil.postWorkThread(new PrepareCacheTask(placeConfigs, processData));
    }
}
