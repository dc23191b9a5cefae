/*
 * Worker-thread job that loads each place's prepared recommendation list from its JSON file into
 * BlackListCache.unusedCaches. After that, it calls the cache's loadFromFiles for the same places.
 * All of this runs while holding the BlackListCache monitor, so it does not interleave with other
 * code synchronized on that object. The caller's IProcessData is wrapped in a ProcessDataProxy, so
 * passing null for it is allowed.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational;

import android.text.TextUtils;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PreparedListCacheBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;

import java.util.List;

final class PrepareCacheTask implements Runnable {
    /**
     * This is a raw List. run reads each element as a PlaceConfig, so it must hold only that type.
     */
    private final List placeConfigs;
    private final IProcessData processData;

    @Override
    public final void run() {
        BlackListCache blackListCache = BlackListCache.getInstance();
        List<PlaceConfig> configList = placeConfigs;
        IProcessData callback = processData;
        synchronized (blackListCache) {
            nextConfig:
            for (PlaceConfig config : configList) {
                int type = config.getPlaceId();
                WMRLog.i("WMR_在线数据", "addPreparedDataIntoList:" + type);

                List<PreparedListCacheBean> unusedCaches = blackListCache.unusedCaches;
                // A place already present in unusedCaches is skipped. Running the task again
                // therefore never adds a second list for the same place.
                for (PreparedListCacheBean tempCache : unusedCaches) {
                    if (tempCache.getType() == type) {
                        WMRLog.i("WMR_在线数据", "addPreparedDataIntoList 已存在");
                        continue nextConfig;
                    }
                }

                // For example, filePath /x/operational/ and place 7 give /x/operational/7/, which
                // is read with the channel's _prepared.json file name.
                String dataPath = blackListCache.filePath + type + "/";
                String dataText = WMRFileUtil.getData(dataPath, OperationalImpl.getInstance().getPreparedDataFileName());
                // A missing or empty file adds no entry. getDataList will then return null for
                // that place.
                if (TextUtils.isEmpty(dataText)) {
                    WMRLog.i("WMR_在线数据", "addPreparedDataIntoList 本地无数据:" + type);
                    continue;
                }
                try {
                    List<RecommendsBean> preparedList = WMRGsonUtil.getGson().fromJson(dataText, new PreparedListTypeToken().getType());
                    PreparedListCacheBean cache = new PreparedListCacheBean();
                    cache.setType(type);
                    cache.setPreparedList(preparedList);
                    blackListCache.unusedCaches.add(cache);
                    WMRLog.i("WMR_在线数据", "addPreparedDataIntoList end:" + type);
                } catch (Exception e) {
                    e.printStackTrace();
                    WMRFileUtil.removeFile(dataPath + OperationalImpl.getInstance().getPreparedDataFileName());
                    WMRLog.i("WMR_在线数据", "addPreparedDataIntoList error:" + type);
                }
            }
            // This is called once, after every place has been handled, and still inside the lock.
            blackListCache.loadFromFiles(configList, new ProcessDataProxy(callback));
        }
    }

    public PrepareCacheTask(List placeConfigs, IProcessData processData) {
        this.placeConfigs = placeConfigs;
        this.processData = processData;
    }
}
