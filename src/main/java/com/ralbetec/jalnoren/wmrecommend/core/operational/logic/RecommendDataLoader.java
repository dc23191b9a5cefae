/*
 * Turns one server response into per-place recommendation lists, runs each place's processing, and
 * reports completion once every configured place has finished. processResultData matches response
 * places against the places list and caches each place's UI settings and extended data, starting
 * button-image and audio downloads when those files are absent. It then binds the recommendation
 * beans to their place and hands each list to the place's processor from OperationalCommonBos. A
 * shared counter and endCallback join the per-place ends into a single end signal, and requesting
 * is cleared at that point.
 */
package com.ralbetec.jalnoren.wmrecommend.core.operational.logic;

import android.text.TextUtils;

import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRCollectionUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRFileUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRGsonUtil;
import com.ralbetec.jalnoren.wmrecommend.base.utils.WMRStringUtil;
import com.ralbetec.jalnoren.wmrecommend.core.abtest.ABTestManager;
import com.ralbetec.jalnoren.wmrecommend.core.bean.AppInfoBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlacesInfoBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsBean;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsExtendedData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.RecommendsUIData;
import com.ralbetec.jalnoren.wmrecommend.core.bean.ResultDataBean;
import com.ralbetec.jalnoren.wmrecommend.core.business.AudioDownloadCallback;
import com.ralbetec.jalnoren.wmrecommend.core.business.LocationDownloadCallback;
import com.ralbetec.jalnoren.wmrecommend.core.business.PlaceConfigCache;
import com.ralbetec.jalnoren.wmrecommend.core.download.FileDownloader;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IProcessData;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalCommonBos;
import com.ralbetec.jalnoren.wmrecommend.core.operational.OperationalImpl;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 功能描述：在线推荐数据请求，处理数据，从开始请求到数据处理完成
 */
public final class RecommendDataLoader {

    /**
     * 一个位置的在线数据处理结束的回调
     */
    public interface ProcessCallback extends IProcessData {
    }

    /**
     * The tag is built from the first place's id, so places must be non-empty before any logging
     * call.
     */
    public final String getLogTag() {
        return "WMR_在线数据_请求处理逻辑_" + places.get(0).getPlaceId();
    }

    //位置列表
    public List<PlaceConfig> places;

    //请求标志，true表示请求中
    public boolean requesting;
    //回调
    public IProcessData endCallback;
    //请求数据
    public ResultDataBean resultData;
    //位置数量
    public int pendingPlaceCount;

    /**
     * App info from the latest response, keyed by integer id and passed to every bean's bindPlace.
     */
    public Map<Integer, AppInfoBean> appInfoMap;

    /**
     * <p>处理响应数据，先按位置筛选数据，然后针对每个位置分别处理</p>
     *
     * @param bean 响应数据
     */
    @SuppressWarnings("unchecked")
    public final void processResultData(ResultDataBean bean) {
        //按位置存储广告数据
        Map<Integer, PlacesInfoBean> placesInfoBeanMap = bean.getPlacesInfoBeanMap();
        appInfoMap = bean.getAppInfoBeanMap();
        // Holds the bound list per response place id; it is filled only for ids that also appear
        // in places.
        Map<Integer, List<RecommendsBean>> recommendsMap = new HashMap<>();
        for (Map.Entry<Integer, PlacesInfoBean> entry : placesInfoBeanMap.entrySet()) {
            for (PlaceConfig place : places) {
                // The nested loop pairs each response entry with the matching configured places.
                // Response places that are not configured are skipped, and so are null configs.
                if (place == null || place.getPlaceId() != entry.getKey()) {
                    continue;
                }
                ABTestManager.getInstance();
                OperationalCommonBos bos = OperationalCommonBos.INSTANCE;
                if (bos.extraBos == null) {
                    bos.extraBos = new HashMap<>();
                }
                // Registers this loader for the place in the shared singleton, replacing any
                // earlier loader stored under the same id.
                bos.extraBos.put(place.getPlaceId(), this);
                //缓存单图逻辑的ui数据
                PlaceConfigCache uiCache = PlaceConfigCache.getInstance();
                Integer placeKey = entry.getKey();
                int placeId = placeKey;
                String ui = entry.getValue().getUi();
                // UI data is handled only when the place config cache already holds this place;
                // otherwise the ui string is ignored.
                if (!WMRCollectionUtil.isEmpty(uiCache.placeConfigs) && uiCache.placeConfigs.get(placeKey) != null) {
                    HashMap<String, String> uiData = new HashMap<>();
                    if (!TextUtils.isEmpty(ui)) {
                        RecommendsUIData data = WMRGsonUtil.getGson().fromJson(ui, RecommendsUIData.class);
                        if (data != null) {
                            uiCache.placeConfigs.get(placeKey).setSingle(data.getIsSingle());
                            WMRLog.i("WMR_源数据", "place:" + placeId + ",IsSingle:" + data.getIsSingle());
                            // A single-image layout forces the process number to 1. When isSingle
                            // is false, the existing process number is left unchanged.
                            if (data.getIsSingle()) {
                                uiCache.placeConfigs.get(placeKey).setProcessNumber(1);
                            }
                            String downloadButton = data.getDownloadButton();
                            if (!TextUtils.isEmpty(downloadButton)) {
                                // For place 12 the button image goes to the SDK file path, then
                                // 12/btn/, then the file name taken from the URL, so each place
                                // keeps its own button folder.
                                String btnPath = OperationalImpl.getInstance().getFilePath() + placeId + "/btn/"
                                        + WMRStringUtil.getFileName(downloadButton);
                                WMRLog.i("WMR_位置相关信息", "存在按钮图片逻辑 place:" + placeId);
                                WMRLog.i("WMR_位置相关信息", "filePath:" + btnPath);
                                WMRLog.i("WMR_位置相关信息", "downloadUrl:" + downloadButton);
                                uiData.put("btnPath", btnPath);
                                // An existing file is reused and only a missing one is downloaded.
                                // The path is put into uiData whether or not the file is present
                                // yet.
                                if (WMRFileUtil.checkFile(btnPath)) {
                                    WMRLog.i("WMR_位置相关信息", "图片已存在，place:" + placeId);
                                } else {
                                    FileDownloader.download(downloadButton, btnPath, new LocationDownloadCallback());
                                }
                            }
                        }
                    }
                    // The UI callback receives uiData even when the ui string was empty or did not
                    // parse; in that case the map is empty.
                    StringBuilder builder;
                    if (uiCache.placeConfigs.get(placeKey).getIPlaceUiCallback() != null) {
                        uiCache.placeConfigs.get(placeKey).getIPlaceUiCallback().updateUiData(uiData);
                        builder = new StringBuilder("更新UIData place:");
                    } else {
                        builder = new StringBuilder("无UIData回调 place:");
                    }
                    WMRLog.i("WMR_位置相关信息", builder.append(placeId).toString());
                }
                //缓存扩展数据
                PlaceConfigCache extendedCache = PlaceConfigCache.getInstance();
                String extendedData = entry.getValue().getExtendedData();
                // Extended data is cached only when it parses and isErrorData is false. The local
                // audio path is set and cached before the file check, so readers of
                // extendedDataMap get the path whether or not the file exists yet.
                if (!TextUtils.isEmpty(extendedData)) {
                    WMRLog.i("WMR_位置相关信息", "setExtendedData place:" + placeId);
                    WMRLog.i("WMR_位置相关信息", "setExtendedData extendData:" + extendedData);
                    RecommendsExtendedData extended = WMRGsonUtil.fromJson(extendedData, RecommendsExtendedData.class);
                    if (extended != null && !extended.isErrorData()) {
                        String audioUrl = extended.getAudioUrl();
                        String audioPath = OperationalImpl.getInstance().getFilePath() + placeId + "/audio/"
                                + WMRStringUtil.getFileName(audioUrl);
                        WMRLog.i("WMR_位置相关信息", "存在音频逻辑 place:" + placeId);
                        WMRLog.i("WMR_位置相关信息", "filePath:" + audioPath);
                        WMRLog.i("WMR_位置相关信息", "downloadUrl:" + audioUrl);
                        extended.setLocalAudioPath(audioPath);
                        if (extendedCache.extendedDataMap == null) {
                            extendedCache.extendedDataMap = new ConcurrentHashMap<>();
                        }
                        extendedCache.extendedDataMap.put(placeKey, extended);
                        if (WMRFileUtil.checkFile(audioPath)) {
                            WMRLog.i("WMR_位置相关信息", "音频已存在，place:" + placeId);
                        } else {
                            FileDownloader.download(audioUrl, audioPath, new AudioDownloadCallback());
                        }
                    }
                }
                // Null beans are dropped. Each remaining bean is bound to its place id, the place
                // info and appInfoMap before it is collected, and a place with no recommends still
                // gets an empty list.
                List<RecommendsBean> curRecommendsList = new ArrayList<>();
                List<RecommendsBean> list = entry.getValue().getRecommends();
                if (!WMRCollectionUtil.isEmpty(list)) {
                    for (RecommendsBean sbean : list) {
                        if (sbean == null) {
                            continue;
                        }
                        curRecommendsList.add(sbean.bindPlace(entry.getKey(), entry.getValue(), appInfoMap));
                    }
                }
                recommendsMap.put(entry.getKey(), curRecommendsList);
            }
        }
        // When the core config is in debug mode, the full bound data for each place is logged as
        // JSON.
        if (WMRCoreManager.getInstance().getConfig().isDebug()) {
            for (Map.Entry<Integer, List<RecommendsBean>> entry : recommendsMap.entrySet()) {
                WMRLog.i(getLogTag(), "place:" + entry.getKey());
                WMRLog.i(getLogTag(), "data:" + WMRGsonUtil.getGson().toJson(entry.getValue()));
            }
        }
        // The counter is set to the full place count before any process call starts, so an end
        // that fires during process still counts against the total. With 3 places, the end
        // callback fires only after the third end. It is then cleared together with requesting, so
        // any further ends do nothing.
        pendingPlaceCount = places.size();
        for (PlaceConfig place : places) {
            ProcessCallback callback = new ProcessCallback() {
                @Override
                public void end() {
                    pendingPlaceCount--;
                    if (pendingPlaceCount <= 0) {
                        if (endCallback != null) {
                            endCallback.end();
                            endCallback = null;
                            requesting = false;
                        }
                    }
                }
            };
            // Configured places that are absent from the response get null from recommendsMap, and
            // that null is passed to process as it is.
            OperationalCommonBos.INSTANCE.getOperationalCommonBo(place)
                    .process(recommendsMap.get(place.getPlaceId()), callback);
        }
    }
}
