/*
 * Entry point for default-picture data. init checks on a worker thread that the configured JSON
 * exists in assets, then sets the channel-based cache file names and directory and loads the
 * defaults through DefaultDataCacheManager. processData, getDataList and the per-place
 * updateBlackList first ask isNotInit, which refuses them until the JSON was found and init has
 * finished. Accepted calls are forwarded to DefaultDataSystem, and blacklist beans are first
 * grouped by place.
 */
package com.ralbetec.jalnoren.wmrecommend.core.defaultdata;

import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRBaseConfig;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRThreadUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRToastUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.WMRConfig;
import com.ralbetec.jalnoren.wmrecommend.core.business.SourceDataManager;
import com.ralbetec.jalnoren.wmrecommend.core.defaultdata.util.DefaultDataCache;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IDefaultData;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DefaultDataImpl implements IDefaultData {
    /**
     * Default resource path, replaced in checkData only when the configured JSON exists in assets.
     */
    private String assetsPath = "res/img/xx/g/recommend";
    /**
     * Set true only at the end of a successful init run; stays false if any step throws.
     */
    public volatile boolean isInit;
    private WMRConfig mConfig;
    /**
     * Static and built from the channel by init; null until init has run.
     */
    private static String blackListDataFileName;
    private static String preparedDataFileName;
    private static String filePath;
    private String jsonFilePath;
    /**
     * Written by the worker thread in checkData and read by isNotInit from any thread, hence
     * volatile.
     */
    private volatile boolean isExistJson;

    static DefaultDataImpl INSTANCE = new DefaultDataImpl();

    public static DefaultDataImpl getInstance() {
        return INSTANCE;
    }

    public String getBlackListDataFileName() {
        return blackListDataFileName;
    }

    public String getPreparedDataFileName() {
        return preparedDataFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void init(final WMRConfig config) {
        // All setup runs on a worker thread, so init returns before isInit is true, and calls made
        // before then are refused by isNotInit.
        WMRThreadUtil.postWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mConfig = config;

                    checkData(config);

                    if (!isExistJson) {
                        return;
                    }

                    // Shows a toast, only when logging is on, saying the assets resources were not
                    // loaded beforehand.
                    if (!DefaultDataCache.loaded && WMRBaseConfig.isShowLog()) {
                        WMRToastUtil.showToast("有默认图业务，没有提前调用loadResourceInfoFromAssets");
                    }

                    // For channel "x" the names are "x__blacklist.json" and "x_prepared.json".
                    blackListDataFileName = mConfig.getChannel() + "__blacklist.json";

                    WMRLog.i("WMR_默认图", "blackListDataFileName:" + blackListDataFileName);

                    preparedDataFileName = mConfig.getChannel() + "_prepared.json";

                    WMRLog.i("WMR_默认图", "preparedDataFileName:" + preparedDataFileName);

                    filePath = SourceDataManager.getInstance().externalFilesDirPath + "default/";

                    WMRLog.i("WMR_默认图", "filePath:" + filePath);

                    // Runs after the names and directory are set, because the cache manager builds
                    // its file paths from them.
                    DefaultDataCacheManager.getInstance().init(jsonFilePath);

                    WMRLog.i("WMR_默认图", "初始化完成");

                    isInit = true;
                } catch (Exception e) {
                    // The exception is only printed, leaving isInit false so later calls are
                    // refused.
                    e.printStackTrace();
                }
            }
        });
    }

    public String getAssetsPath() {
        // Never returns null.
        return assetsPath == null ? "" : assetsPath;
    }

    @Override
    public void processData(PlaceConfig config, List<Integer> list, IProcessData processData) {
        if (isNotInit()) {
            // end() is still called when refused, so a caller waiting on the callback gets it.
            if (processData != null) {
                processData.end();
            }
            return;
        }

        WMRLog.i("WMR_默认图", "process data");

        // The task passes config, list and callback on to DefaultDataSystem.processData on a
        // worker thread.
        WMRThreadUtil.postWorkThread(new ProcessDataTask(config, list, processData));
    }

    @Override
    public List<RecommendsData> getDataList(int type) {
        try {
            if (isNotInit()) {
                // Returns null both when refused and when DefaultDataSystem throws.
                return null;
            }
            return DefaultDataSystem.getInstance().getDataList(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void updateBlackList(List<RecommendsBean> blackList) {
        // Groups beans by getPlaces(): beans with places 1, 1 and 2 give {1: [a, b], 2: [c]},
        // followed by one per-place update for each key.
        HashMap<Integer, List<RecommendsBean>> map = new HashMap<>();
        for (RecommendsBean bean : blackList) {
            List<RecommendsBean> objectList;
            if (!map.containsKey(bean.getPlaces())) {
                objectList = new ArrayList<>();
            } else {
                objectList = map.get(bean.getPlaces());
                // A key mapped to null gets a fresh list instead.
                if (objectList == null) {
                    objectList = new ArrayList<>();
                }
            }
            objectList.add(bean);
            map.put(bean.getPlaces(), objectList);
        }

        // An empty input list produces an empty map, so nothing is forwarded.
        if (WMRCollectionUtil.isEmpty(map)) {
            return;
        }

        Iterator<Map.Entry<Integer, List<RecommendsBean>>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, List<RecommendsBean>> entry = it.next();
            updateBlackList(entry.getKey(), entry.getValue());
        }
    }

    public void updateBlackList(int type, List<RecommendsBean> blackList) {
        if (isNotInit()) {
            return;
        }
        DefaultDataSystem.getInstance().updateBlackList(type, blackList);
    }

    public WMRConfig getConfig() {
        return mConfig;
    }

    private void checkData(WMRConfig config) {
        // Reset first, so a config without a usable JSON path clears the result of an earlier
        // init.
        isExistJson = false;
        jsonFilePath = config.getDefaultDataJsonFilePath();
        if (TextUtils.isEmpty(jsonFilePath)) {
            WMRLog.i("WMR_默认图", "无默认图数据");
            return;
        }
        isExistJson = WMRFileUtil.checkFileExistInAssets(BBModuleManager.getContext().getApplicationContext(),
                jsonFilePath);
        if (!isExistJson) {
            WMRLog.i("WMR_默认图", "无默认图数据");
            return;
        }
        assetsPath = config.getDefaultDataResourcePath();
    }

    /**
     * 是否没初始化值
     */
    public boolean isNotInit() {
        // Checked before isInit because isInit is never reset, while isExistJson is cleared by
        // each checkData.
        if (!isExistJson) {
            WMRLog.e("WMR_CORE", "未有默认图数据");
            return true;
        }
        if (!isInit) {
            WMRLog.e("WMR_CORE", "默认图未初始化");
            return true;
        }
        return false;
    }
}
