/*
 * Static entry point to the ad SDK. It initialises the platform, fetches or restores placement
 * configuration, and offers helpers for tracking events, sending statistics on background or exit,
 * launching provider test tools, WEMEDIA calls, material sizes and download records. A fetch goes
 * from getAds into AdPlacementRequestManager. Its success callback hands WEMEDIA placement ids to
 * that provider, rewrites each placement's unit list in handleAdAllPlacement, and applies server
 * settings through globalParamParse. It then builds the per-placement maps for the listener. Most
 * methods reach the application context and AdConfig through BBAdPlatform.getInstance(), which
 * init passes the Application and AdConfig to.
 */
package com.ralbetec.jalnoren.ad.strategy.api;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseAdProvider;
import com.ralbetec.jalnoren.ad.core.IThirdAnalyticsEventRecorder;
import com.ralbetec.jalnoren.ad.core.IWeMediaProvider;
import com.ralbetec.jalnoren.ad.core.bean.AdAllPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.bean.ConfigSettingInfo;
import com.ralbetec.jalnoren.ad.core.bean.GlobalParam;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.AdProviderLoader;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.AdDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.PlacementImpressionBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.SystemDownloadBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material.MaterialHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.AdStatDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.DownloadDao;
import com.ralbetec.jalnoren.ad.core.internal.strategy.dao.base.BaseDBHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.JsonUtil;
import com.jalnoren.aiolos.util.ProcessUtils2;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BBaseAd;
import com.ralbetec.jalnoren.ad.strategy.bean.AdCacheBean;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.manager.AdCacheManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementRequestManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdStatManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdFailManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdLimitManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdShowIntervalManager;
import com.ralbetec.jalnoren.ad.strategy.server.NetApi;
import com.ralbetec.jalnoren.ad.strategy.server.base.AdHeader;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;
import com.ralbetec.jalnoren.ad.strategy.util.VipDataCheckProcess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static and the class declares no fields, so every piece of state it touches
 * lives in the singletons and static holders it calls.
 */
public class BBAdPlatformStrategy {

    /**
     * 获取广告版本号
     *
     * @return 广告版本号
     */
    public static String getVersion() {
        return BBAdPlatform.getInstance().getVersion();
    }

    /**
     * 禁用第三方广告，自有广告播放不受影响
     *
     * @param limit true 禁用，false 不禁用
     */
    public static void updateLimitThirdAd(boolean limit) {
        BBAdPlatform.getInstance().updateLimitThirdAd(limit);
    }

    /**
     * 初始化SDK，数据库相关操作在子线程中进行
     *
     * @param application 必传
     * @param config      必传,SDK初始化参数
     */
    public static synchronized void init(final Application application, final AdConfig config) {
        // Both Exception and Error are caught and only logged, so a failing step never reaches the
        // caller; any steps after the failing one are skipped for this call.
        try {
            // BBModuleManager is initialised only in demo mode, before the platform's own init
            // runs.
            if (config.isDemoMode()) {
                BBModuleManager.init(application);
            }
            GlobalParam.isAdult = config.isAdult();
            AdHeader.setProductID(config.getProductId());
            BBAdPlatform.getInstance().init(application, config);
            // The demo header is added only for a non-empty string; null or "" leaves AdHeader
            // unchanged.
            if (!TextUtils.isEmpty(config.getHeadInDemoMode()))
                AdHeader.addDemoHeader(config.getHeadInDemoMode());
            // Database helper creation and the limit and fail manager setup run on the work thread
            // rather than the caller's thread, since opening the database is slow.
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        BaseDBHelper.getInstance(application);// 耗时操作,请异步调用
                        // Managers are created and the stored SDK version is checked only in the
                        // main process; other processes only open the database helper.
                        if (ProcessUtils2.isMainProcess(application)) {
                            AdLimitManager.getInstance(application);
                            AdFailManager.getInstance(application);
                            // 从旧版本升级时清理统计表
                            if (SPUtil.getInt(application, "babybusadsdk", "KEY_SDK_VERSION", 0) < 2010001) {
                                // A stored value below 2010001, including the default 0 on a first
                                // run, clears the statistics table; 2021004 is then stored, so
                                // later launches skip the clean.
                                AdStatDao.getInstance(BaseDBHelper.getInstance(application)).clean();
                            }
                            SPUtil.putInt(application, "babybusadsdk", "KEY_SDK_VERSION", 2021004);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Outside the main process neither the delayed cleanup nor the startup statistics send
            // is scheduled.
            if (ProcessUtils2.isMainProcess(application)) {
                // Cleanup of stale limit and fail data is posted with a 7000 ms delay instead of
                // running immediately during init.
                ThreadHelper.postWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        AdLimitManager.getInstance(application).cleanUseLessData();
                        AdFailManager.getInstance(application).cleanUseLessData();
                    }
                }, 7000);
                // Starts a send of stored statistics during init, in the main process only.
                AdStatManager.getInstance().sendAll(application, true, 10000, null, null, true);
            }
            // The network API singleton is fetched at the end of init and the returned instance is
            // discarded.
            NetApi.get();
        } catch (Exception e) {
            LogUtil.e(() -> "BaybusAdStrategy init", e);
        } catch (Error e) {
            LogUtil.e(() -> "BaybusAdStrategy init", e);
        }
    }

    @Deprecated
    private static void deteleOldDatabase(final Context context) {
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                try {
                    context.deleteDatabase("advertisement.db");
                    context.deleteDatabase("advertisement2.db");
                } catch (Exception e) {
                    e.printStackTrace();
                } catch (Error e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports how many more shows a placement allows right now. With no cached placement a default
     * BPlacementConfig comes back. A cap or interval of 0 skips its computation and leaves the
     * field as BPlacementConfig(placement) set it.
     */
    public static BPlacementConfig getBPlacementConfig(String placementId) {
        AdPlacement placement = AdPlacementRequestManager.getInstance(BBAdPlatform.getInstance().getContext()).getAdPlacementInCache(placementId);
        if (placement == null) {
            return new BPlacementConfig();
        }
        PlacementImpressionBean impressionBean = AdLimitManager.getInstance(BBAdPlatform.getInstance().getContext()).getPlacementImpressionInfo(placementId);
        int capByDay = placement.getCapsByDay();
        int capByHour = placement.getCapsByHour();
        int intervalMs = placement.getShowIntervalLimitMs();
        // Missing impression info counts as zero shows for both the day and the hour.
        int showTimesByDay = impressionBean != null ? impressionBean.dayShowCount : 0;// 今日展示次数
        int showTimesByHour = impressionBean != null ? impressionBean.hourShowCount : 0;// 当前小时展示次数
        BPlacementConfig bPlacementConfig = new BPlacementConfig(placement);
        if (capByDay != 0) {
            // Remaining shows are clamped at zero: a cap of 5 with 3 shows gives 2, while 5 or 7
            // shows give 0, never a negative count.
            bPlacementConfig.canShowTimesByDay = capByDay > showTimesByDay ? capByDay - showTimesByDay : 0;
        }
        if (capByHour != 0) {
            bPlacementConfig.canShowTimesByHour = capByHour > showTimesByHour ? capByHour - showTimesByHour : 0;
        }
        if (intervalMs != 0) {
            // The remaining interval comes from AdShowIntervalManager, which is given the
            // placement id and its configured interval in milliseconds.
            bPlacementConfig.canShowByShowInterval =
                    AdShowIntervalManager.getInstance().getRestShowInterval(BBAdPlatform.getInstance().getContext(),
                            placementId, intervalMs);
        }
        return bPlacementConfig;
    }

    /**
     * 拉取广告
     *
     * @param context          必传
     * @param adConfigsListener 可选择传，接收回调
     */
    public static synchronized void getAds(Context context, final BAdConfigsListener adConfigsListener) {
        // Delegates with the SUB_PS_LOAD_WAIT strategy; both overloads are synchronized on the
        // class, so concurrent fetch requests are started one at a time.
        getAds(context, AdPlacementRequestManager.GetAdsStrategy.SUB_PS_LOAD_WAIT,
                adConfigsListener);
    }

    /**
     * 拉取广告
     *
     * @param context          必传
     * @param caches           拉取策略
     * @param adConfigsListener 可选择传，接收回调
     */
    public static synchronized void getAds(Context context,
                                           AdPlacementRequestManager.GetAdsStrategy caches,
                                           final BAdConfigsListener adConfigsListener) {
        // A null context fails at once with error code "404", and no request is made.
        if (context == null) {
            if (adConfigsListener != null) {
                adConfigsListener.onFail(ErrorCode.getErrorCode("404"));
            }
            return;
        }
        // The callbacks capture only the application context, so the caller's context is not held
        // while the request is pending.
        final Context applicationContext = context.getApplicationContext();
        final IThirdAnalyticsEventRecorder thirdAnalyticsEventRecorder =
                BBAdPlatform.getInstance().getThirdAnalyticsEventRecorder();
        // VIP data is refreshed before every request; getLastAds does the same before reading
        // stored data.
        VipDataCheckProcess.getInstance().updateVipData();
        AdPlacementRequestManager.getInstance(applicationContext).getAds(caches,
                new AdPlacementRequestManager.PlacementLoadListener() {
                    @Override
                    public void success(AdAllPlacement adAllPlacement) {
                        AdStatManager.getInstance().setBatchSendInterval(adAllPlacement.getBatchSendInterval());
                        if (LogUtil.isDebug()) {
                            print(adAllPlacement);
                        }
                        // Order matters here: getAvailablePlacementIdList runs after
                        // handleAdAllPlacement, so it sees unit lists that already carry primeRit
                        // and have third-party units removed when third-party ads are limited.
                        handleWeMedia(applicationContext, adAllPlacement);
                        handleAdAllPlacement(applicationContext, adAllPlacement);
                        setGlobalParam(applicationContext, adAllPlacement);// 更新服务器下发的参数
                        // result.first maps integer placement ids to BPlacementConfig and
                        // result.second maps them to the AdPlacement objects; the listener
                        // receives both.
                        Pair<Map<Integer, BPlacementConfig>, Map<Integer, AdPlacement>> result =
                                AdPlacementRequestManager.getInstance(applicationContext).getAvailablePlacementIdList(adAllPlacement);
                        if (adConfigsListener != null) {
                            adConfigsListener.success(result.first, result.second);
                        } else {
                            LogUtil.i("SDK", () -> "getAds success BAdConfigsListener adConfigsListener is null");
                        }
                    }

                    // A result delivered through overTimeSuccess is ignored: the listener is not
                    // called and none of the processing done in success happens.
                    @Override
                    public void overTimeSuccess(AdAllPlacement adAllPlacement) {

                    }

                    @Override
                    public void fail(AdError e) {
                        if (adConfigsListener != null) {
                            adConfigsListener.onFail(e);
                        } else {
                            LogUtil.i("SDK", () -> "getAds fail BAdConfigsListener adConfigsListener is null");
                        }

                    }

                    @Override
                    public void onSpUpdated() {
                        // Only onSpUpdated is reposted to the UI thread; success and fail reach
                        // the listener on whatever thread the request manager calls them.
                        ThreadHelper.postUiThread(() -> {
                            if (adConfigsListener != null) {
                                adConfigsListener.onSpUpdated();
                            }
                        });
                    }
                }, thirdAnalyticsEventRecorder);
    }

    /**
     * 获取上次拉取的广告
     *
     * @param context          必传
     * @param adConfigsListener 必传，接收回调
     */
    public static void getLastAds(Context context, final BAdConfigsListener adConfigsListener) {
        // A null context fails at once with error code "404"; otherwise all work runs on the work
        // thread, and the listener is called from there.
        if (context == null) {
            if (adConfigsListener != null) {
                adConfigsListener.onFail(ErrorCode.getErrorCode("404"));
            }
            return;
        }
        final Context applicationContext = context.getApplicationContext();
        LogUtil.i("Test", () -> "getLastAds before postWorkThread");
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.i("Test", () -> "getLastAds after postWorkThread");
                VipDataCheckProcess.getInstance().updateVipData();
                AdAllPlacement adAllPlacement;
                Map<Integer, BPlacementConfig> placementConfigHashMap = new HashMap<>();
                AdPlacementRequestManager requestManager = AdPlacementRequestManager.getInstance(applicationContext);
                // Saved configuration infos are applied to the global parameters before the
                // placements are read, even when the placement map is already in memory.
                List<ConfigSettingInfo> configSettingInfoList = requestManager.getConfigInfos();
                if (configSettingInfoList != null && !configSettingInfoList.isEmpty()) {
                    globalParamParse(applicationContext, configSettingInfoList);
                }
                ConcurrentHashMap<String, AdPlacement> hashMap = requestManager.getAdPlacementHashMap();
                // 内存中没有广告位配置时，从本地读取
                if (hashMap.isEmpty()) {
                    // Falls back from the saved snapshot to the bundled assets copy only when the
                    // SP read returns null.
                    if ((adAllPlacement = requestManager.getAdAllPlacementFromSP()) == null) {
                        adAllPlacement = requestManager.getAdAllPlacementFromAssets();
                    }
                    // The map is fetched again after loading, so whatever the manager holds now is
                    // used instead of the earlier empty instance.
                    setGlobalParam(applicationContext, adAllPlacement);
                    hashMap = requestManager.getAdPlacementHashMap();
                }
                // Configs are built only when checkAdDataForVIPStatusAndReportSharjah returns
                // false and the map has entries; otherwise the listener still gets success with an
                // empty map.
                if (!VipDataCheckProcess.getInstance().checkAdDataForVIPStatusAndReportSharjah(hashMap) && hashMap != null && !hashMap.isEmpty()) {
                    Set<String> keySet = hashMap.keySet();
                    if (keySet != null) {
                        Iterator<String> placementIdIterator = keySet.iterator();
                        String key;
                        while (placementIdIterator.hasNext()) {
                            key = placementIdIterator.next();
                            if (!TextUtils.isEmpty(key) && hashMap.get(key) != null) {
                                try {
                                    // Keys are parsed as integers, so "12" becomes 12; a
                                    // non-numeric key throws, the exception is printed, and that
                                    // placement is left out.
                                    placementConfigHashMap.put(Integer.parseInt(key), new BPlacementConfig(hashMap.get(key)));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                LogUtil.i("Test", () -> "getLastAds getAdAllPlacement over");
                if (adConfigsListener != null) {
                    LogUtil.i("Test", () -> "getLastAds adConfigsListener success");
                    // The second map is always an empty TreeMap here, unlike getAds, which passes
                    // the AdPlacement objects.
                    adConfigsListener.success(placementConfigHashMap, new TreeMap<>());
                } else {
                    LogUtil.i("SDK", () -> "getLastAds BAdConfigsListener adConfigsListener is null");
                }
            }
        });
    }

    /**
     * 返回前台
     */
    public static void onForeground() {
        BBAdPlatform.getInstance().getAdConfig().setInBackground(false);
    }

    /**
     * 后台
     */
    public static void onBackground() {
        // Marks the app as in background, lets the WEMEDIA provider react only if it has made a
        // request, then sends stored statistics from the main process.
        BBAdPlatform.getInstance().getAdConfig().setInBackground(true);
        IWeMediaProvider weMediaProvider = getWeMediaProvider(BBAdPlatform.getInstance().getContext());
        if (weMediaProvider != null && weMediaProvider.isHasRequest()) weMediaProvider.intoBackground();
        sendDataOnBackground(BBAdPlatform.getInstance().getContext());
    }

    public static void sendDataOnBackground(Context context) {
        if (ProcessUtils2.isMainProcess(context)) {
            // No completion callback is passed, so the caller cannot wait for this send.
            AdStatManager.getInstance().sendAllWhenExit(context, null);
        }
    }

    /**
     * 退出数据发送
     *
     * @param context          应用上下文
     * @param sendDataCallback 当数据完成发送时回调
     */
    public static void sendDataWhenExit(Context context, final ISendDataCallback sendDataCallback) {
        // In any non-main process nothing is sent and the callback, if given, fires at once.
        if (!ProcessUtils2.isMainProcess(context)) {
            if (sendDataCallback != null) {
                sendDataCallback.onFinish();
            }
            return;
        }
        IWeMediaProvider weMediaProvider = getWeMediaProvider(BBAdPlatform.getInstance().getContext());
        // Without a WEMEDIA provider, or when it has made no request, only statistics are sent,
        // and the caller's callback goes straight to AdStatManager.
        if (weMediaProvider == null || !weMediaProvider.isHasRequest()) {
            AdStatManager.getInstance().sendAllWhenExit(context, sendDataCallback);
            return;
        }
        // The counter sits in a one-element array because anonymous classes can only capture
        // effectively final locals. Each completion increments it, and the caller's onFinish fires
        // when it reaches 2, whichever of the two finishes first.
        final int[] finishCount = new int[]{0};
        weMediaProvider.exit(new Runnable() {
            @Override
            public void run() {
                finishCount[0]++;
                if (finishCount[0] == 2) {
                    if (sendDataCallback != null) {
                        sendDataCallback.onFinish();
                    }
                }
            }
        });
        AdStatManager.getInstance().sendAllWhenExit(context, new ISendDataCallback() {
            @Override
            public void onFinish() {
                finishCount[0]++;
                if (finishCount[0] == 2) {
                    if (sendDataCallback != null) {
                        sendDataCallback.onFinish();
                    }
                }
            }
        });
    }

    /**
     * 获取失败的广告原因
     *
     * @param bBaseAd 必传，当前广告的ad对象
     */
    public static StatConst.ShowFailReason getAdFailAppStatReason(final BBaseAd<?, ?> bBaseAd) {
        // Returns null when the ad has no recorded reason; otherwise the stored string is
        // converted back through StatConst.showFailReasonFromString.
        String reason = bBaseAd.getLastFailAppStatReason();
        if (reason == null) {
            return null;
        }
        return StatConst.showFailReasonFromString(reason);
    }

    /**
     * 记录广告展示时机，以及本次是否允许展示
     *
     * @param placementId 广告位id
     * @param allow       是否允许展示
     * @param reason      不允许展示时的原因
     */
    public static void AppStatEntryAdScene(int placementId, boolean allow, StatConst.ShowFailReason reason) {
        // Every call records event 200 and then either 201 or 202, all on the same AdTrackInfo.
        // Placement data is copied in only when the placement is cached.
        AdTrackInfo adTrackInfo = new AdTrackInfo();
        adTrackInfo.setPlacementId(Integer.toString(placementId));
        Application application = BBAdPlatform.getInstance().getContext();
        AdPlacement placement = AdPlacementRequestManager.getInstance(application).getAdPlacementInCache(Integer.toString(placementId));
        if (placement != null) {
            TrackingInfoUtil.setPlacementDataWithAdPlacement(adTrackInfo, placement);
        }
        // 广告触发记录广告准入
        AdTrackManager.getInstance(application).addAdTrackInfo(200, adTrackInfo);
        LogUtil.iP(Integer.toString(placementId), () -> "AppStat: 触发记录广告允许展示时机");
        if (allow) {
            // 广告触发记录允许展示
            AdTrackManager.getInstance(application).addAdTrackInfo(201, adTrackInfo);
            LogUtil.iP(Integer.toString(placementId), () -> "AppStat: 触发记录广告成功展示");
        } else {
            if (reason != null) {
                // The reason is attached only on the denied path, and only when it is non-null;
                // event 202 is recorded either way.
                adTrackInfo.setAppStatShowSceneReason(reason.toString());
            }
            // 广告触发记录不允许展示
            AdTrackManager.getInstance(application).addAdTrackInfo(202, adTrackInfo);
            LogUtil.iP(Integer.toString(placementId), () -> "AppStat: 触发记录广告展示失败：" + reason);
        }
    }

    /**
     * 记录广告累计曝光时长
     *
     * @param placementId 广告位id
     * @param canShow     应该展示时长，单位秒
     * @param showed      实展示时长，单位秒
     */
    public static void AppStatAdShowTimeAccumulated(int placementId, int canShow, int showed) {
        // Seconds are converted to milliseconds: canShow 15 gives a fill time of 15000 for event
        // 210, and showed 9 gives 9000 for event 211. The same AdTrackInfo is reused, with its
        // fill time overwritten between the two events.
        AdTrackInfo adTrackInfo = new AdTrackInfo();
        adTrackInfo.setPlacementId(Integer.toString(placementId));
        Application application = BBAdPlatform.getInstance().getContext();
        AdPlacement placement = AdPlacementRequestManager.getInstance(application).getAdPlacementInCache(Integer.toString(placementId));
        if (placement != null) {
            TrackingInfoUtil.setPlacementDataWithAdPlacement(adTrackInfo, placement);
        }
        // 记录广告允许曝光时间
        adTrackInfo.setFillTime(canShow * 1000L);
        AdTrackManager.getInstance(application).addAdTrackInfo(210, adTrackInfo);
        LogUtil.iP(Integer.toString(placementId), () -> "AppStat: 记录广告允许曝光时长: " + canShow + " 秒。");
        // 记录广告实际曝光时间
        adTrackInfo.setFillTime(showed * 1000L);
        AdTrackManager.getInstance(application).addAdTrackInfo(211, adTrackInfo);
        LogUtil.iP(Integer.toString(placementId), () -> "AppStat: 记录广告实际曝光时长: " + showed + " 秒。");
    }

    public static void openToponDebugTools() {
        // Runs only when the TOPON test suite status is on. The debugger class is looked up by
        // reflection, so a build without it only logs the exception.
        if (BBAdPlatform.getInstance().getAdConfig().getCurrentTestSuiteStatus(AdProviderType.TOPON)) {
            try {
                Class<?> atDebugClass = Class.forName("com.anythink.debug.api.ATDebuggerUITest");
                // showDebuggerUI is static, so it is invoked with a null receiver and given the
                // platform's application context and the key string.
                atDebugClass.getDeclaredMethod("showDebuggerUI", Context.class, String.class).invoke(null,
                        BBAdPlatform.getInstance().getContext(), "YOUR_TOPON_DEBUG_KEY");
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(() -> "未接入ATDebuggerUITest工具", e);
            }
        }
    }

    /**
     * 启动测试套件
     */
    public static void startAdTools(final Context context, final AdProviderType adProviderType) {
        // Returns silently on a null context or provider type; no toast is shown.
        if (adProviderType == null || context == null) return;
        if (adProviderType == AdProviderType.CSJ) {
            try {
                // The hint toast is posted before the launch attempt, so it appears even when the
                // tools activity starts. A failed class lookup or start posts a second toast
                // instead.
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "需要初始化穿山甲SDK后才能进入", Toast.LENGTH_SHORT).show();
                    }
                });
                Class<?> bActivity = context.getClassLoader().loadClass("com.bytedance.tools.ui.ToolsActivity");
                Intent intent = new Intent(context, bActivity);
                // FLAG_ACTIVITY_NEW_TASK is set because the context passed in may not be an
                // Activity, and starting an activity from a non-Activity context needs a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "未接入穿山甲自测工具，仅debug版本支持", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else if (adProviderType == AdProviderType.GDT) {
            // Same flow as the CSJ branch: hint toast first, then the tools activity is loaded by
            // name from the context's class loader.
            try {
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "需要初始化广点通SDK后才能进入", Toast.LENGTH_SHORT).show();
                    }
                });
                Class<?> bActivity = context.getClassLoader().loadClass("com.qq.e.union.tools.ToolsActivity");
                Intent intent = new Intent(context, bActivity);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "未接入广点通自测工具，仅debug版本支持", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // Every other provider type gets only a toast, naming the type.
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "" + (adProviderType != null ? adProviderType.getName() : "") + " 没有自测工具", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 更新个人用户数据的个人定向信息获取权限
     * 如果权限发生变更，需要调用此方法
     *
     * @param context          必传
     * @param isPersonalPromet true 允许个人定向，false 禁止个人定向
     */
    public static void updatePersonalData(Context context, boolean isPersonalPromet) {
        if (context == null) {
            return;
        }
        // Only the application context is passed on to the platform.
        final Context applicationContext = context.getApplicationContext();
        BBAdPlatform.getInstance().updatePersonalData(applicationContext, isPersonalPromet);
    }

    /**
     * WeMedia广告点击
     *
     * @param appId 应用标识
     * @param callback 回调
     */
    public static void weMediaClick(String appId, AdNativeContentBean.IWeMediaClickCallback callback) {
        // When no WEMEDIA provider loads, nothing happens and the callback is never invoked.
        IWeMediaProvider weMediaProvider = BBAdPlatformStrategy.getWeMediaProvider(BBAdPlatform.getInstance().getContext());
        if (weMediaProvider != null) {
            weMediaProvider.clickApp(appId, callback);
        }
    }

    /**
     * WeMedia广告曝光
     *
     * @param appId 应用标识
     */
    public static void weMediaShow(String appId) {
        // Silently does nothing when no WEMEDIA provider loads.
        IWeMediaProvider weMediaProvider = BBAdPlatformStrategy.getWeMediaProvider(BBAdPlatform.getInstance().getContext());
        if (weMediaProvider != null) {
            weMediaProvider.exposureApp(appId);
        }
    }

    /**
     * A null bean gives (0, 0). Own ads are matched in the cache by material id, other ads by ad
     * id; the material id is 0 for non-own ads or when content is null.
     */
    public static Pair<Integer, Integer> getAdMaterialWidthAndHeight(String key, String type, AdNativeBean adNativeBean) {
        if (adNativeBean == null) {
            return new Pair<>(0, 0);
        }
        boolean isOwn = adNativeBean.getAdProviderType() == AdProviderType.OWN;
        return getAdMaterialWidthAndHeight(key, type, isOwn,
                isOwn && adNativeBean.getContent() != null ? adNativeBean.getContent().getMaterialId() : 0, adNativeBean.getAdId());
    }

    private static Pair<Integer, Integer> getAdMaterialWidthAndHeight(String key, String type, boolean isOwn, int materialId, String adid) {
        // An own ad without a positive material id returns (0, 0) before the cache is read.
        if (isOwn && materialId <= 0) {
            return new Pair<>(0, 0);
        }
        AdCacheBean adCacheBean = AdCacheManager.getInstance().getCache(key, type);
        int width = 0;
        int height = 0;
        if (adCacheBean != null) {
            List<AdNativeBean> list = adCacheBean.getAdObjectList();
            if (list != null && !list.isEmpty()) {
                for (AdNativeBean nativeBean : list) {
                    if (nativeBean == null) {
                        continue;
                    }
                    // For own ads the first entry with the same material id wins. Video sizes are
                    // used as they are, even when zero, with no fallback to image sizes.
                    if (isOwn) {
                        AdNativeContentBean contentBean = nativeBean.getContent();
                        if (contentBean != null && contentBean.getMaterialId() == materialId) {
                            if (contentBean.isHasVideo()) {
                                width = contentBean.getVideoWidth();
                                height = contentBean.getVideoHeigth();
                            } else {
                                width = contentBean.getWidth();
                                height = contentBean.getHeight();
                            }
                            break;
                        }
                    } else {
                        String adid2 = nativeBean.getAdId();
                        // For other ads, entries with an empty or different ad id are skipped. The
                        // first match ends the loop, and a match with null content breaks with (0,
                        // 0).
                        if (TextUtils.isEmpty(adid2) || !adid2.equals(adid)) {
                            continue;
                        }
                        AdNativeContentBean contentBean = nativeBean.getContent();
                        if (contentBean == null) {
                            break;
                        }
                        if (contentBean.isHasVideo()) {
                            width = contentBean.getVideoWidth();
                            height = contentBean.getVideoHeigth();
                            // Each video dimension falls back to its image dimension on its own.
                            // For example, video width 0 with image width 720 gives width 720,
                            // while a video height of 1280 is kept.
                            if (width <= 0) {
                                width = contentBean.getWidth();
                            }
                            if (height <= 0) {
                                height = contentBean.getHeight();
                            }
                        } else {
                            width = contentBean.getWidth();
                            height = contentBean.getHeight();
                        }
                        break;
                    }
                }
            }
        }
        // No cache entry or no matching bean yields (0, 0).
        return new Pair<>(width, height);
    }

    /**
     * Runs only in debug logging. It sorts the placement list and each unit list in place, so in
     * debug builds the same lists later given to handleAdAllPlacement and
     * getAvailablePlacementIdList are already reordered.
     */
    private static void print(AdAllPlacement adAllPlacement) {
        if (adAllPlacement == null || adAllPlacement.getPlaces() == null) {
            return;
        }
        try {
            Collections.sort(adAllPlacement.getPlaces(), new Comparator<AdPlacement>() {
                @Override
                public int compare(AdPlacement o1, AdPlacement o2) {
                    try {
                        // Placements are ordered by numeric id; if either id fails to parse, the
                        // pair compares as equal.
                        return Integer.parseInt(o1.getPlacementId()) -
                                Integer.parseInt(o2.getPlacementId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return 0;
                    }
                }
            });
            for (AdPlacement adPlacement : adAllPlacement.getPlaces()) {
                if (adPlacement != null) {
                    List<AdPlacement.AdUnit> units = adPlacement.getAdUnitList();
                    if (units != null && !units.isEmpty()) {
                        Collections.sort(units, new Comparator<AdPlacement.AdUnit>() {
                            @Override
                            public int compare(AdPlacement.AdUnit o1, AdPlacement.AdUnit o2) {
                                // Units with biddingType 2 come first, and each group is then
                                // ordered by price from high to low. Null units compare as equal
                                // to anything.
                                if (o1 != null && o2 != null) {
                                    // 竞价类型相同时按价格降序排列
                                    if (o1.getBiddingType() == 2 && o2.getBiddingType() == 2) {
                                        // Prices are scaled by 1000 and truncated. Prices 1.25 and
                                        // 0.8 give 800 - 1250 = -450, so the 1.25 unit sorts
                                        // first; differences below 0.001 truncate to 0 and count
                                        // as equal.
                                        return (int) (o2.getPrice() * 1000 - o1.getPrice() * 1000);
                                    }
                                    // biddingType为2的广告单元排在前面
                                    if (o1.getBiddingType() == 2) {
                                        return -1;
                                    } else if (o2.getBiddingType() == 2) {
                                        return 1;
                                    }
                                    return (int) (o2.getPrice() * 1000 - o1.getPrice() * 1000);
                                } else {
                                    return 0;
                                }
                            }
                        });
                        // Only placements with a non-empty unit list are logged.
                        LogUtil.iP(adPlacement.getPlacementId(), "Config", () -> "getAds:\n" + JsonUtil.getJsonFormatStringFromObject(adPlacement.toJson()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static IWeMediaProvider getWeMediaProvider(Context context) {
        // 加载WeMedia广告提供者
        BaseAdProvider baseAdProvider = AdProviderLoader.loadAdProvider(context, AdProviderType.WEMEDIA);
        if (baseAdProvider instanceof IWeMediaProvider) {
            return (IWeMediaProvider) baseAdProvider;
        }
        return null;
    }

    private static void setGlobalParam(final Context context, AdAllPlacement adAllPlacement) {
        // Null-tolerant wrapper: a null snapshot or null configuration list changes nothing.
        if (adAllPlacement == null) {
            return;
        }
        if (adAllPlacement.getConfigInfos() != null) {
            globalParamParse(context, adAllPlacement.getConfigInfos());
        }
    }

    /**
     * 解析全局参数
     *
     * @param context     context
     * @param configInfos 服务器下发的参数
     */
    private static void globalParamParse(Context context, List<ConfigSettingInfo> configInfos) {
        // A null or empty list returns without touching any global parameter.
        if (configInfos == null || configInfos.isEmpty()) {
            return;
        }
        JSONObject jsonObject;
        try {
            String key;
            String value;
            // Each value must be a JSON object string. Entries with an empty code or value are
            // skipped, a bad entry is caught by the inner try without stopping the rest, and
            // unknown codes fall through to default and are ignored.
            for (ConfigSettingInfo configSettingInfo : configInfos) {
                key = configSettingInfo.getConfigCode();
                value = configSettingInfo.getConfigValue();
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
                try {
                    jsonObject = new JSONObject(value);
                    switch (key) {
                        case "QueryAllPackages": {
                            // optInt yields 0 for a missing key, so an absent "isAllow" disables
                            // the flag.
                            GlobalParam.isCollectInstalledAppsEnabled = jsonObject.optInt("isAllow") == 1;
                            break;
                        }
                        case "AdQualitySDKSwitch": {
                            GlobalParam.isAdQualitySDKSwitch = jsonObject.optInt("enable") == 1;
                            break;
                        }
                        case "MaterialCollect": {
                            boolean isEnable = jsonObject.optBoolean("enable");
                            // optDouble yields NaN for a missing "rate", and that value is still
                            // passed to MaterialHelper.setRate.
                            double rate = jsonObject.optDouble("rate");
                            MaterialHelper.setEnable(isEnable);
                            MaterialHelper.setRate(rate);
                            break;
                        }
                        case "PddUrl": {
                            String url = jsonObject.optString("link");
                            if (!TextUtils.isEmpty(url)) {
                                // An empty or missing link keeps the previous URL.
                                GlobalParam.pdd_url = url;
                            }
                            break;
                        }
                        case "CsjDisableMultiProcess": {
                            // Only 1 sets the flag; any other number, or a missing key, clears it.
                            if (jsonObject.optInt("isMultiProcess") == 1) {
                                GlobalParam.csj_disable_supportMultiProcess = true;
                            } else {
                                GlobalParam.csj_disable_supportMultiProcess = false;
                            }
                            break;
                        }
                        case "ThreadPoolOptimize": {
                            int maximumPoolSize = jsonObject.optInt("maximumPoolSize");
                            int keepAliveTime = jsonObject.optInt("keepAliveTime");
                            // These two values go to SharedPreferences instead of GlobalParam;
                            // missing keys store 0.
                            SPUtil.putInt(context, "babybusadsdk", "maximumPoolSize", maximumPoolSize);
                            SPUtil.putInt(context, "babybusadsdk", "keepAliveTime", keepAliveTime);
                            break;
                        }
                        case "BannerIntervalByDisableAutoRefresh": {
                            boolean enable = jsonObject.optBoolean("enable");
                            int minute = jsonObject.optInt("minute");
                            GlobalParam.bannerInvalidEnable = enable;
                            GlobalParam.bannerInvalidMinute = minute;
                            break;
                        }
                        case "BANNER_DISABLE_RETRY": {
                            boolean disable = jsonObject.optBoolean("disable");
                            int cooldown = jsonObject.optInt("cooldown");
                            GlobalParam.bannerDisableRetry = disable;
                            GlobalParam.bannerRetryCooldown = cooldown;
                            break;
                        }
                        case "INTERSTITIAL_RETRY_NUMBER": {
                            int number = jsonObject.optInt("number");
                            GlobalParam.interstitialRetryNumber = number;
                            break;
                        }
                        case "ErrorInfo_Filter": {
                            // The list is replaced before parsing, so if "regex_array" is missing
                            // the exception leaves an empty list and earlier filters are gone.
                            GlobalParam.errorInfoRegexFilters = new CopyOnWriteArrayList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("regex_array");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                GlobalParam.errorInfoRegexFilters.add(jsonArray.getString(i));
                            }
                            break;
                        }
                        case "adblocksettings": {
                            // Entries are merged into the existing map, so keys from an earlier
                            // configuration that are absent here remain. The outer loop's key and
                            // value locals are reused and are reassigned on its next pass.
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                key = iterator.next();
                                value = jsonObject.getString(key);
                                GlobalParam.adxApiAdblockSettings.put(key, value);
                            }
                            break;
                        }
                        case "BatchSendConfig": {
                            // A missing "number" sets the batch size to 0.
                            GlobalParam.batchSendMaxCount = jsonObject.optInt("number");
                            break;
                        }
                        default:
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handleWeMedia(Context context, AdAllPlacement adAllPlacement) {
        if (adAllPlacement == null) return;
        try {
            IWeMediaProvider weMediaProvider = getWeMediaProvider(context);
            if (weMediaProvider != null) {
                // 找出所有配置下发的WeMedia广告位
                CopyOnWriteArrayList<AdPlacement> adPlacementList = adAllPlacement.getPlaces();
                // Ids are collected from every placement. The list is posted even when it is
                // empty, for example when placements exist but none has a WEMEDIA unit.
                if (adPlacementList != null && !adPlacementList.isEmpty()) {
                    Iterator iterator = adPlacementList.iterator();
                    List<Integer> adIdList = new ArrayList<>();
                    while (iterator.hasNext()) {
                        getWeMediaId(adIdList, (AdPlacement) iterator.next());
                    }
                    // Queued behind the providers' init (BBAdPlatform.init): before its init the self-media SDK drops the list
                    ThreadHelper.postWorkHandleThread(() -> weMediaProvider.setRequestList(adIdList), 0L);
                }
            }
        } catch (Exception e) {
            LogUtil.e(() -> "BaybusAdStrategy handleWeMedia", e);
        }
    }

    private static void getWeMediaId(List<Integer> adIdList, AdPlacement adPlacement) {
        // Adds the placement id once for each WEMEDIA unit, so a placement with two such units
        // appears twice. A non-numeric placement id is printed and not added.
        if (adPlacement == null) {
            return;
        }
        if (adPlacement.getAdUnitList() == null) {
            return;
        }
        if (adPlacement.getAdUnitList().isEmpty()) {
            return;
        }
        Iterator<AdPlacement.AdUnit> adUnitIterator = adPlacement.getAdUnitList().iterator();
        while (adUnitIterator.hasNext()) {
            AdPlacement.AdUnit adUnit = adUnitIterator.next();
            if (adUnit == null) {
                continue;
            }
            if (adUnit.getAdProviderType() == null) {
                continue;
            }
            if (adUnit.getAdProviderType() == AdProviderType.WEMEDIA) {
                try {
                    adIdList.add(Integer.valueOf(adPlacement.getPlacementId()));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * For each placement it records event 100, assigns primeRit to CSJ units, and, when
     * third-party ads are limited, strips every unit whose provider is not WEMEDIA or OWN. These
     * edits change the AdPlacement objects in the snapshot itself.
     */
    private static void handleAdAllPlacement(final Context context, AdAllPlacement adAllPlacement) {
        if (adAllPlacement == null || adAllPlacement.getPlaces() == null) {
            return;
        }
        try {
            AdConfig adConfig = BBAdPlatform.getInstance().getAdConfig();
            // A null AdConfig counts as not limited, so no units are removed.
            boolean adLimitThird = adConfig != null && adConfig.isLimitThirdAd();
            for (AdPlacement adPlacement : adAllPlacement.getPlaces()) {
                if (adPlacement != null) {
                    // 接收到广告配置，在此处进行记录
                    AdTrackInfo adTrackInfo = new AdTrackInfo();
                    adTrackInfo.setPlacementId(adPlacement.getPlacementId());
                    TrackingInfoUtil.setPlacementDataWithAdPlacement(adTrackInfo, adPlacement);
                    AdTrackManager.getInstance(context).addAdTrackInfo(100, adTrackInfo);
                    List<AdPlacement.AdUnit> adUnits = adPlacement.getAdUnitList();
                    if (adUnits != null && !adUnits.isEmpty()) {
                        // 同一hybridType的穿山甲广告单元共用第一个unitId作为primeRit，先处理biddingType不为2的，再处理biddingType为2的
                        Map<String, String> primeRitMap = new HashMap<>();
                        // Worked example for one hybridType: units in order a (bidding 0), b
                        // (bidding 2), c (bidding 0). Pass one gives a and c the primeRit a, and
                        // pass two gives b the primeRit a as well. A hybridType that has only
                        // bidding-2 units takes the first such unit's id.
                        for (AdPlacement.AdUnit adUnit : adUnits) {
                            if (adUnit.getAdProviderType() == AdProviderType.CSJ) {
                                if (adUnit.getBiddingType() != 2) {
                                    // The map is keyed by hybridType as a string. An empty stored
                                    // id counts as unset, so a later unit's id replaces it.
                                    if (TextUtils.isEmpty(primeRitMap.get("" + adUnit.getHybridType()))) {
                                        primeRitMap.put("" + adUnit.getHybridType(), adUnit.getUnitId());
                                    }
                                    adUnit.setPrimeRit(primeRitMap.get("" + adUnit.getHybridType()));
                                }
                            }
                        }
                        for (AdPlacement.AdUnit adUnit : adUnits) {
                            if (adUnit.getAdProviderType() == AdProviderType.CSJ && adUnit.getBiddingType() == 2) {
                                if (TextUtils.isEmpty(primeRitMap.get("" + adUnit.getHybridType()))) {
                                    primeRitMap.put("" + adUnit.getHybridType(), adUnit.getUnitId());
                                }
                                adUnit.setPrimeRit(primeRitMap.get("" + adUnit.getHybridType()));
                            }
                        }
                        // Null entries and units with a null provider type are kept. Removals are
                        // gathered first and applied with removeAll, so the list is not modified
                        // while it is being iterated.
                        if (adLimitThird) {
                            Iterator iterator = adUnits.iterator();
                            AdPlacement.AdUnit adUnit;
                            List<AdPlacement.AdUnit> removeAdUnits = new ArrayList<>();
                            while (iterator.hasNext()) {
                                adUnit = (AdPlacement.AdUnit) iterator.next();
                                if (adUnit == null) {
                                    continue;
                                }
                                if (adUnit.getAdProviderType() == null) {
                                    continue;
                                }
                                if (AdProviderType.WEMEDIA.equals(adUnit.getAdProviderType()) || AdProviderType.OWN.equals(adUnit.getAdProviderType()))
                                    continue;
                                removeAdUnits.add(adUnit);
                            }
                            if (!removeAdUnits.isEmpty()) {
                                adUnits.removeAll(removeAdUnits);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载记录，开始下载时调用，需要在子线程中调用
     *
     * @param bean 下载实体类
     * @return id
     */
    public static long insertDownloadBean(Context context, int type, String pName, long id, String mime, String url,
                                          SystemDownloadBean bean) {
        // A null context returns -1 without touching the database; otherwise the DAO is reached
        // through BaseDBHelper.getInstance(context) on every call.
        if (context == null) {
            return -1;
        }
        return DownloadDao.getInstance(BaseDBHelper.getInstance(context)).insert(type, pName, id, mime, url, bean);
    }

    public static void deleteDownloadBean(Context context, int type, long id) {
        // A null context does nothing; otherwise the record matching the type and id is deleted
        // through the DAO.
        if (context == null) {
            return;
        }
        DownloadDao.getInstance(BaseDBHelper.getInstance(context)).delete(type, id);
    }

    /**
     * 外部调用请异步调用，会操作数据库
     *
     * @param context appcontext
     * @return 下载List
     */
    public static List<AdDownloadBean> queryAllDownloadBean(Context context) {
        if (context == null) {
            // A null context gives a new empty list rather than null.
            return new ArrayList();
        }
        return DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAll();
    }

    public static AdDownloadBean queryAdDownloadBean(Context context, int downloadType, String pName, String url) {
        if (context == null) {
            // A null context returns null, as a lookup may when no record matches.
            return null;
        }
        return DownloadDao.getInstance(BaseDBHelper.getInstance(context)).queryAdDownloadBean(downloadType, pName, url);
    }

    /**
     * 根据id更新下载记录
     */
    public static void updateAdDownloadBean(Context context, long id, ContentValues c) {
        // A null context does nothing; otherwise the record with this id is updated with the given
        // ContentValues.
        if (context == null) {
            return;
        }
        DownloadDao.getInstance(BaseDBHelper.getInstance(context)).updateAdDownloadBean(id, c);
    }
}
