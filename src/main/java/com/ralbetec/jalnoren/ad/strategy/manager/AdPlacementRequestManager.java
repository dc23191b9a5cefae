/*
 * Keeps the ad placement configuration that drives ad serving. It loads that configuration from
 * shared preferences, an encrypted bundled asset or the network, and mirrors the latest copy in an
 * in-memory map keyed by placement id. In getAds, a work thread reads the stored copy and the UI
 * thread decides whether to make a network request, which happens only in the main process with an
 * active network. The result then reaches a PlacementLoadListener on a work thread. A fresh
 * response is enriched, put in memory, announced to one-shot Runnable observers and then written
 * to preferences, and reads from preferences or assets also replace the memory map.
 */
package com.ralbetec.jalnoren.ad.strategy.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IThirdAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.bean.AdAllPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacementResponse;
import com.ralbetec.jalnoren.ad.core.bean.ConfigSettingInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.ConvertUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.EncryptUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.FileUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.NetworkUtils;
import com.jalnoren.aiolos.util.ProcessUtils2;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.server.NetManager;
import com.ralbetec.jalnoren.ad.strategy.util.VipDataCheckProcess;
import com.ralbetec.jalnoren.login.internal.MD5;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 广告位信息缓存处理
 * 1.广告位信息作为广告投放的依据必须在广告请求之前
 * 2.广告位信息采取缓存方式，节约请求，保证广告投放的稳定性
 * 3.加入观察者模式，广告位信息更新后通知观察者
 * 4.提供接口将请求的广告位信息返回给应用使用
 */

@SuppressWarnings("all")
public class AdPlacementRequestManager {
    private static final String TAG = "Config";
    /**
     * Single shared instance; the Context passed on the first getInstance call is the one kept for
     * every later read and write.
     */
    private static AdPlacementRequestManager mInstance;
    Context mContext;
    private final String SP_ALL_PLACEMENT_KEY = "ALL_PLACEMENT_KEY";
    /**
     * Shared by all getAds calls: reset on the UI thread at the start of each call's decision step
     * and set on a work thread when a success is delivered, hence volatile for visibility across
     * threads.
     */
    volatile boolean hasReturnResult = false;

    private AdPlacementRequestManager(Context context) {
        mContext = context;
    }

    /**
     * 获取广告位信息缓存管理类单例
     * @param context 上下文
     * @return 广告位信息缓存管理类
     */
    public synchronized static AdPlacementRequestManager getInstance(Context context) {
        // Both checks run while holding the class lock, because a static synchronized method locks
        // the class; only the first call creates the instance.
        if (mInstance == null) {
            synchronized (AdPlacementRequestManager.class) {
                if (mInstance == null) {
                    mInstance = new AdPlacementRequestManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Maps placement id to placement and is rebuilt in full by saveAllPlacemenToMemroy, so it
     * reflects only the most recently loaded configuration; it is concurrent because readers on
     * any thread may query it while a load replaces its contents.
     */
    private ConcurrentHashMap<String, AdPlacement> adPlacementHashMap = new ConcurrentHashMap<>();

    /**
     * 所有广告位信息保存到缓存备用，用于多线程状态下获取广告位信息
     * @param allPlacemen 所有广告位信息
     */
    final void saveAllPlacemenToMemroy(AdAllPlacement allPlacemen) {
        // Cleared first so placements dropped from the new configuration disappear; an empty or
        // missing list leaves the map empty, and readers between the clear and the puts can see a
        // partial map.
        adPlacementHashMap.clear();
        List<AdPlacement> placements = allPlacemen.getPlaces();
        if (placements == null || placements.isEmpty()) {
            return;
        }
        for (AdPlacement placemen : placements) {
            // Entries without an id cannot be keyed and are skipped; for duplicate ids the later
            // entry in the list wins.
            if (placemen == null || TextUtils.isEmpty(placemen.getPlacementId())) {
                continue;
            }
            adPlacementHashMap.put(placemen.getPlacementId(), placemen);
        }
    }

    /**
     * 从缓存中获取广告位信息
     * @param placementId 广告位id
     * @return 广告位信息
     */
    public AdPlacement getAdPlacementInCache(String placementId) {
        // Returns null when the id is unknown or nothing has been loaded yet.
        return adPlacementHashMap.get(placementId);
    }

    /**
     * 用于获取广告接口回调
     */
    public interface PlacementLoadListener {
        /**
         * Called on a work thread by processResult with the stored, bundled or freshly fetched
         * configuration.
         */
        void success(AdAllPlacement AdAllPlacement);

        void fail(AdError error);

        /**
         * 已返回结果之后，sp数据进行了更新时回调此方法
         */
        default void onSpUpdated() {
        }

        void overTimeSuccess(AdAllPlacement AdAllPlacement);
    }

    /**
     * 数据更新观察者
     **/
    private CopyOnWriteArrayList<Runnable> mPlacementObserver = new CopyOnWriteArrayList<>();

    /**
     * 请求策略
     */
    public enum GetAdsStrategy {
        //子进程未读取到缓存时，等待后再次读取
        SUB_PS_LOAD_WAIT,
        //子进程直接使用本地已有数据
        SUB_PS_LOAD_IMMEDIATE_LOCAL
    }

    /**
     * 从接口请求获取广告位信息并缓存到内存，通知观察达到顺序执行
     * @param strategy 策略
     * @param placementLoadListener 回调
     * @param eventRecorder 事件统计
     */
    public void getAds(final AdPlacementRequestManager.GetAdsStrategy strategy, final PlacementLoadListener placementLoadListener, final IThirdAnalyticsEventRecorder eventRecorder) {
        // The load starts on a work thread because reading preferences and the asset file, plus
        // the optional sleep below, must not block the UI thread.
        ThreadHelper.postWorkThread(new Runnable() {
            // Status codes that pick the analytics event in analyzeCallback; status is shared with
            // the nested callbacks and becomes SUCCESS_NEWEST_CACHE when the network returns data.
            final int SUCCESS_NEWEST_CACHE = 1;
            final int SUCCESS_LAST_CACHE = 2;
            final int SUCCESS_LOCAL_CACHE = 3;
            final int FAILED_CACHE = -1;
            // Starts as SUCCESS_LOCAL_CACHE, so a result taken from assets is reported as local
            // cache.
            int status = SUCCESS_LOCAL_CACHE;

            @Override
            public void run() {
                // This read also refills the memory map from the stored copy, so cached placements
                // are available before any network reply.
                AdAllPlacement oldStrategy = getInstance(mContext).getAdAllPlacementFromSP();
                // A secondary process using SUB_PS_LOAD_WAIT with nothing stored waits 5 seconds
                // and reads once more, giving a main process started at the same time a chance to
                // save its configuration; SUB_PS_LOAD_IMMEDIATE_LOCAL goes straight to assets.
                if (oldStrategy == null && !ProcessUtils2.isMainProcess(BBAdPlatform.getInstance().getContext())
                        && strategy == GetAdsStrategy.SUB_PS_LOAD_WAIT) {
                    try {
                        LogUtil.e(() -> "非主进程，未获取到配置。可能是首次启动，与主进程同时启动造成，线程延迟5秒后再次读取");
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts the wait short; the second read still happens.
                        e.printStackTrace();
                    }
                    oldStrategy = getInstance(mContext).getAdAllPlacementFromSP();
                }
                // Example: a first launch with nothing stored yields the asset copy with
                // SUCCESS_LOCAL_CACHE; a stored copy yields SUCCESS_LAST_CACHE and the asset is
                // never read.
                if (oldStrategy == null) {
                    // SP中没有数据时使用assets中的本地配置
                    oldStrategy = getInstance(mContext).getAdAllPlacementFromAssets();
                    if (oldStrategy != null && oldStrategy.getTrafficPlatFormID() != 0) {
                        status = SUCCESS_LOCAL_CACHE;
                    }
                } else {
                    status = SUCCESS_LAST_CACHE;
                }
                // Effectively-final copy so the anonymous callbacks can fall back to it.
                final AdAllPlacement finalOldStrategy = oldStrategy;
                // The network decision and request start from the UI thread; final delivery is
                // posted back to a work thread by processResult.
                ThreadHelper.postUiThread(new Runnable() {

                    private void analyzeCallback(int status) {
                        // Only the main process records which source served the result, one event
                        // per delivered result.
                        if (ProcessUtils2.isMainProcess(BBAdPlatform.getInstance().getContext())) {
                            if (eventRecorder != null) {
                                String event;
                                if (status == SUCCESS_NEWEST_CACHE) {
                                    event = "AD_NEWEST_CACHE_0B9302022AD";
                                } else if (status == SUCCESS_LAST_CACHE) {
                                    event = "AD_LAST_CACHE_0B9302022AE";
                                } else if (status == SUCCESS_LOCAL_CACHE) {
                                    event = "AD_LOCAL_CACHE_0B9302022AF";
                                } else {
                                    event = "AD_NONE_CACHE_0B9302022AG";
                                }
                                eventRecorder.logEvent(event);
                            }
                        }
                    }

                    final void fail() {
                        // FAILED_CACHE selects the none-cache event, and the null configuration
                        // makes processResult report a failure.
                        analyzeCallback(FAILED_CACHE);
                        processResult(null);
                    }

                    private void processResult(final AdAllPlacement oldStrategy) {
                        ThreadHelper.postWorkThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every pending observer is dropped before the listener hears the
                                // result; observers run by a fresh response were already removed,
                                // so this mainly discards observers on the fallback and failure
                                // paths.
                                cleanObserver();
                                if (placementLoadListener != null) {
                                    if (oldStrategy != null) {
                                        // Set before success is called so the listener, or a later
                                        // network reply, already sees that a result went out.
                                        hasReturnResult = true;
                                        placementLoadListener.success(oldStrategy);
                                    } else {
                                        // The error built from code "400" is reported whenever no
                                        // configuration at all could be found.
                                        placementLoadListener.fail(ErrorCode.getErrorCode("400"));
                                    }
                                }
                            }
                        });
                    }

                    final void success(AdAllPlacement oldStrategy, final int status) {
                        analyzeCallback(status);
                        processResult(oldStrategy);
                    }

                    @Override
                    public void run() {
                        // Cleared per call so onSpUpdated below fires only if a success was
                        // delivered after this point.
                        hasReturnResult = false;
                        // Secondary processes never hit the network; they serve what was read from
                        // preferences or assets, or fail when there is none.
                        if (!ProcessUtils2.isMainProcess(BBAdPlatform.getInstance().getContext())) {
                            if (finalOldStrategy != null) {
                                LogUtil.i(TAG, () -> "!ProcessUtils.isMainProcess() success");
                                success(finalOldStrategy, status);
                            } else {
                                LogUtil.i(TAG, () -> "!ProcessUtils.isMainProcess() fail");
                                fail();
                            }
                            return;
                        }
                        // Without a network the main process behaves the same way, using the
                        // fallback configuration if any.
                        if (!NetworkUtils.isNetActive()) {
                            if (finalOldStrategy != null) {
                                success(finalOldStrategy, status);

                            } else {
                                fail();
                            }
                            return;
                        }
                        if (eventRecorder != null) {
                            eventRecorder.logEvent("AD_REQUEST_0B9302022AA");
                        }
                        if (ProcessUtils2.isMainProcess(BBAdPlatform.getInstance().getContext())) {
                            // Tracking values recorded in the main process: 0 before the request,
                            // 1 for a response with data, 2 from onFail; a response without data
                            // records neither 1 nor 2.
                            AdStatManager.getInstance().addAdTrackingInfoFromGetAds(0);
                        }
                        NetManager.getInstance().getAds(eventRecorder, new NetManager.IGetPlacesCallback() {
                            @Override
                            public void onFail(String errorMessage) {
                                LogUtil.i(TAG, () -> "getAds onFail" + errorMessage);
                                if (ProcessUtils2.isMainProcess(BBAdPlatform.getInstance().getContext())) {
                                    AdStatManager.getInstance().addAdTrackingInfoFromGetAds(2);
                                }
                                if (eventRecorder != null) {
                                    eventRecorder.logEvent("AD_REQUEST_FAIL_0B9302022AC");
                                }
                                // A network failure still succeeds with the stored or bundled
                                // configuration when one exists, keeping its earlier status.
                                if (finalOldStrategy != null) {
                                    success(finalOldStrategy, status);

                                } else {
                                    fail();
                                }
                            }

                            @Override
                            public void onSuccess(AdPlacementResponse adPlacementResponse) {
                                LogUtil.i(TAG, () -> "getAds onSuccess");
                                AdAllPlacement newStrategy = null;
                                // A response with null data is treated like a failed request
                                // without calling onFail: it logs the failure event and falls back
                                // below.
                                if (adPlacementResponse != null && adPlacementResponse.getData() != null) {
                                    if (eventRecorder != null) {
                                        eventRecorder.logEvent("AD_REQUEST_SUCCESS_0B9302022AB");
                                    }
                                    status = SUCCESS_NEWEST_CACHE;
                                    if (ProcessUtils2.isMainProcess(BBAdPlatform.getInstance().getContext())) {
                                        AdStatManager.getInstance().addAdTrackingInfoFromGetAds(1);
                                    }
                                    newStrategy = adPlacementResponse.getData();
                                    // Order matters: units are enriched before anything sees them,
                                    // memory is filled before observers run so they can read the
                                    // new placements through getAdPlacementInCache, and
                                    // preferences receive the enriched objects last.
                                    handleAllPlacement(newStrategy);
                                    saveAllPlacemenToMemroy(newStrategy);
                                    notifyObservers();
                                    saveAllPlacementToSP(mContext, newStrategy);
                                    // True only when a result was already delivered in this cycle,
                                    // so the listener learns that the stored copy changed after it
                                    // was answered.
                                    if (hasReturnResult) {
                                        if (placementLoadListener != null) {
                                            placementLoadListener.onSpUpdated();
                                        }
                                    }
                                } else {
                                    if (eventRecorder != null) {
                                        eventRecorder.logEvent("AD_REQUEST_FAIL_0B9302022AC");
                                    }
                                }
                                // Fresh data is preferred; otherwise the fallback is used with its
                                // earlier status, SUCCESS_LAST_CACHE or SUCCESS_LOCAL_CACHE, and
                                // the call fails only when both are missing.
                                if (newStrategy != null) {
                                    success(newStrategy, status);
                                } else {
                                    if (finalOldStrategy != null) {
                                        success(finalOldStrategy, status);
                                    } else {
                                        fail();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    public void getAds(final AdPlacementRequestManager.PlacementLoadListener placementLoadListener, final IThirdAnalyticsEventRecorder eventRecorder) {
        // Defaults to waiting in secondary processes when nothing is stored yet.
        getAds(GetAdsStrategy.SUB_PS_LOAD_WAIT, placementLoadListener, eventRecorder);
    }

    /**
     * 添加广告位信息更新监听
     * @param target 回调runnable
     */
    public void addObserver(Runnable target) {
        if (target == null) {
            return;
        }
        // Registering the same Runnable twice is ignored, so it runs at most once per
        // notification.
        if (!mPlacementObserver.contains(target)) {
            mPlacementObserver.add(target);
        }
    }

    /**
     * 删除广告位信息更新监听
     * @param target 回调runnable
     */
    public void deleteObserver(Runnable target) {
        if (target == null) {
            return;
        }
        mPlacementObserver.remove(target);
    }

    public void cleanObserver() {
        // Removing entries while looping is allowed because the copy-on-write list iterates over a
        // snapshot taken when the loop starts.
        CopyOnWriteArrayList<Runnable> targets = mPlacementObserver;
        if (targets == null || targets.isEmpty()) {
            return;
        }
        for (Runnable target : targets) {
            if (target == null) {
                continue;
            }
            deleteObserver(target);
        }
    }

    public void notifyObservers() {
        // Observers are one-shot: each runs on the calling thread and is then removed, so a caller
        // needing later updates must register again.
        for (Runnable target : mPlacementObserver) {
            if (target == null) {
                continue;
            }
            target.run();
            deleteObserver(target);
        }
    }

    /**
     * 从SP获取各种广告位信息
     * @return AdAllPlacement
     */
    public AdAllPlacement getAdAllPlacementFromSP() {
        try {
            // Returns null when nothing is stored, when the stored string is empty (as
            // cleanAllPlacementForSP writes it), or when parsing or the memory refresh throws.
            String allPlacemenJson = SPUtil.getString(mContext, "babybusadsdk", SP_ALL_PLACEMENT_KEY, "");
            if (!TextUtils.isEmpty(allPlacemenJson)) {
                AdAllPlacement adAllPlacement = JsonUtil.fromJson(allPlacemenJson, new TypeToken<AdAllPlacement>() {
                }.getType());
                // Stored copies are written after handleAllPlacement, so they are not enriched
                // again here.
                saveAllPlacemenToMemroy(adAllPlacement);
                return adAllPlacement;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 从assets中的加密配置获取各种广告位信息
     * @return AdAllPlacement
     */
    public AdAllPlacement getAdAllPlacementFromAssets() {
        try {
            // The bundled file holds Base64 text decrypted with AES in ECB mode with PKCS5 padding
            // under a fixed key; the decrypted JSON wraps the configuration in a "data" object.
            String allPlacemenJson = FileUtil.readStringFromAssets(mContext, "AdsConfig_Oversea.json");
            if (!TextUtils.isEmpty(allPlacemenJson)) {
                allPlacemenJson = new String(EncryptUtils.decryptBase64AES(allPlacemenJson.getBytes(), "PLACEHOLDER_KEY_".getBytes(), "AES/ECB/PKCS5Padding", null));
                final String finalAdsConfigJson = allPlacemenJson;
                LogUtil.e(TAG, () -> "local config:" + finalAdsConfigJson);
            }
            // A missing file, empty text, a decryption or parse error, or a missing "data" object
            // all end in null.
            if (!TextUtils.isEmpty(allPlacemenJson)) {
                JSONObject jsonObject = new JSONObject(allPlacemenJson);
                JSONObject dataObject = jsonObject.optJSONObject("data");
                if (dataObject != null) {
                    AdAllPlacement adAllPlacement = JsonUtil.fromJson(dataObject.toString(), new TypeToken<AdAllPlacement>() {
                    }.getType());
                    // Unlike the stored copy, the bundled copy must be enriched here before use.
                    handleAllPlacement(adAllPlacement);
                    saveAllPlacemenToMemroy(adAllPlacement);
                    return adAllPlacement;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public Pair<Map<Integer, BPlacementConfig>, Map<Integer, AdPlacement>> getAvailablePlacementIdList(AdAllPlacement allAdsPlacement) {
        // TreeMap keeps entries ordered by numeric placement id; the pair is returned even when
        // both maps are empty, so callers never receive null.
        Map<Integer, BPlacementConfig> placementHashMap = new TreeMap<>();
        Map<Integer, AdPlacement> hapiPlacementHashMap = new TreeMap<>();
        Pair pair = new Pair(placementHashMap, hapiPlacementHashMap);
        if (allAdsPlacement == null) {
            return pair;
        }
        List<AdPlacement> placements = allAdsPlacement.getPlaces();
        if (placements == null || placements.isEmpty()) {
            return pair;
        }
        // The check runs against the memory map, not the passed configuration; when it returns
        // true, the memory map and the stored copy are both wiped and empty maps are returned.
        if (VipDataCheckProcess.getInstance().checkAdDataForVIPStatusAndReportSharjah(adPlacementHashMap)) {
            clearAdPlacement();
            cleanAllPlacementForSP(mContext);
            return pair;
        }
        for (AdPlacement placemen : placements) {
            if (placemen == null || TextUtils.isEmpty(placemen.getPlacementId())) {
                continue;
            }
            String placementId = placemen.getPlacementId();
            // Ids that are not integers throw, and that placement is skipped; both puts parse the
            // same string, so a placement lands in both maps or neither. Example: ids "12", "3"
            // and "x" give keys 3 then 12.
            try {
                placementHashMap.put(Integer.parseInt(placementId), new BPlacementConfig(placemen));
                hapiPlacementHashMap.put(Integer.parseInt(placementId), placemen);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pair;
    }

    /**
     * 处理广告位信息，获取唯一标识，获取广告厂商类型，获取广告HybridType
     * @param placements placements
     */
    public void handleAllPlacement(AdAllPlacement placements) {
        // Each placement inherits the configuration's traffic platform id; placements without
        // units get nothing more.
        List<AdPlacement> adPlacemen = placements.getPlaces();
        if (adPlacemen != null && !adPlacemen.isEmpty()) {
            for (AdPlacement adPlacement : adPlacemen) {
                adPlacement.setTrafficPlatFormID(placements.getTrafficPlatFormID());
                final List<AdPlacement.AdUnit> adUnitList = adPlacement.getAdUnitList();
                if (adUnitList == null || adUnitList.isEmpty()) {
                    continue;
                }
                for (AdPlacement.AdUnit adUnit : adUnitList) {
                    if (adUnit == null) {
                        continue;
                    }
                    // Provider type is set before hybrid type because the hybrid type is derived
                    // from it together with the placement format and the unit's style id.
                    adUnit.setPlacementId(adPlacement.getPlacementId());
                    adUnit.setAdProviderType(ConvertUtil.convertAdVertiserIdToAdProviderType(adUnit.getAdVertiserID()));
                    adUnit.setHybridType(ConvertUtil.convertStyleIdToHybridType(adUnit.getAdProviderType(), adPlacement.getFormat(), adUnit.getStyleID()));
                    // Only OWN and WEMEDIA units get a generated unit id and the cache time of
                    // 1440; units of other providers keep the values they arrived with.
                    String unitOnlyId = "";
                    if (AdProviderType.OWN == adUnit.getAdProviderType()) {
                        final List<AdPlacement.AdUnit.AdOwnData> adOwnData = adUnit.getAdOwnDataList();
                        // An OWN unit without own data gets a random UUID, so its id changes on
                        // every enrichment; with data, the JSON of that data yields the same id
                        // for the same content.
                        if (adOwnData == null || adOwnData.isEmpty()) {
                            unitOnlyId = UUID.randomUUID().toString();
                        } else {
                            unitOnlyId = JsonUtil.toJson(adOwnData);
                        }
                    } else if (AdProviderType.WEMEDIA == adUnit.getAdProviderType()) {
                        unitOnlyId = adUnit.toString();
                    } else {
                        continue;
                    }
                    // The unit id is the first five characters of MD5Encode's result for that
                    // string.
                    adUnit.setUnitId(MD5.MD5Encode(unitOnlyId).substring(0, 5));
                    adUnit.setCacheTime(1440);
                }
            }
        }

    }

    public boolean isHasReturnResult() {
        return hasReturnResult;
    }

    public ConcurrentHashMap<String, AdPlacement> getAdPlacementHashMap() {
        // Returns the live map rather than a copy, so callers see and can change the cache
        // directly.
        return adPlacementHashMap;
    }

    public void clearAdPlacement() {
        if (adPlacementHashMap != null) {
            adPlacementHashMap.clear();
        }
    }

    /**
     * 缓存数据至SP
     * @param context 上下文
     * @param allPlacemen 广告位信息
     */
    public void saveAllPlacementToSP(Context context, AdAllPlacement allPlacemen) {
        try {
            // Serializes the whole configuration under one key, replacing the previous copy;
            // failures are only printed.
            SPUtil.putString(context, "babybusadsdk", SP_ALL_PLACEMENT_KEY, JsonUtil.toJson(allPlacemen));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cleanAllPlacementForSP(Context context) {
        try {
            // Writes an empty string rather than removing the key; getAdAllPlacementFromSP treats
            // that as nothing stored.
            SPUtil.putString(context, "babybusadsdk", SP_ALL_PLACEMENT_KEY, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public CopyOnWriteArrayList<ConfigSettingInfo> getConfigInfos() {
        // Reads preferences on every call, which also replaces the memory map; returns null when
        // nothing is stored.
        final AdAllPlacement allPlacemen = getAdAllPlacementFromSP();
        if (allPlacemen != null) {
            return allPlacemen.getConfigInfos();
        }
        return null;
    }
}
