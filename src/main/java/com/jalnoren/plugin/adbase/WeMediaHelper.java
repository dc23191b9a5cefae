/*
 * Keeps one process-wide instance that wraps the native-ad SDK's BNative per integer placement id,
 * and supplies the fixed request parameters and UI text for the startup, welcome, shutdown and
 * parent-center insert placements. load builds and configures a BNative for a placement, registers
 * the caller's IWeMediaCallback and starts the request; the SDK listener then looks that callback
 * up by placement id and forwards each event, converting the first AdNativeBean into an
 * ADMediaBean. onLoad stores that bean, and show, finish, onPause and onResume act only when both
 * a BNative and a stored bean exist for the placement, so a load that delivered at least one bean
 * must come first. close destroys the BNative and drops the placement's entries from all three
 * maps. load, show and isLoaded first ask AdBaseErrorDataLogic whether requests are blocked, while
 * close, finish, onPause and onResume use the local empty-map check isErrorData instead.
 */
package com.jalnoren.plugin.adbase;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.plugin.adbase.banner.render.BannerVerifyRenderView;
import com.jalnoren.plugin.adbase.pcinsert.PCInsertNativeRenderView;
import com.jalnoren.plugin.adbase.wemedia.MvPauseNativeRenderView;
import com.jalnoren.plugin.adbase.wemedia.PCActivityNativeRenderView;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.utils.BBCollectionUtil;
import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.WeMediaAdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.strategy.api.BNative;
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.wmrecommend.core.bean.PlaceConfig;
import com.ralbetec.jalnoren.wmrecommend.core.interfaces.IWMRCore;
import com.ralbetec.jalnoren.wmrecommend.core.proxy.WMRCoreManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All per-placement state lives in the instance maps below, keyed by the same placement id that
 * load, show, close and the listener callbacks pass around.
 */
public class WeMediaHelper {

    /**
     * Returns the single shared instance held by SingletonHolder, so every caller reads and writes
     * the same maps.
     */
    public static WeMediaHelper getInstance() {
        // PatchProxy.proxy is consulted at the top of most methods here; when its result reports
        // isSupported, that result is returned (or a void method just returns) and the body below
        // is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()", new Class[0], WeMediaHelper.class);
        if (proxyResult.isSupported) {
            return (WeMediaHelper) proxyResult.result;
        }
        return WeMediaHelper.SingletonHolder.instance;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    private static class SingletonHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        private static WeMediaHelper instance = new WeMediaHelper();
    }

    /**
     * One BNative per placement id; load replaces the entry on every call and close removes it.
     */
    private final Map<Integer, BNative> mNativeMap             = new HashMap<>();
    /**
     * First AdNativeBean from the most recent non-empty onLoad for each placement; its presence is
     * what show, finish, onPause, onResume and close treat as "loaded".
     */
    private final Map<Integer, AdNativeBean> mAdNativeBeanMap = new HashMap<>();

    /**
     * At most one callback per placement; the first one registered stays until
     * removeWeMediaCallback clears it.
     */
    private final Map<Integer, IWeMediaCallback> mIWeMediaCallbackMap = new HashMap<>();

    /**
     * Per-placement UI text maps filled by addUiData and read by getUiData.
     */
    private Map<Integer, Map<String, String>> mPlaceUiMap = new HashMap<>();
    //全局的ui数据
    private Map<String, String> globalUiMap = new HashMap<>();

    /**
     * A null callback is ignored, and a placement that already has a callback keeps it, so a later
     * load or showWithAddCallback with a different callback does not replace it until close has
     * removed the old one.
     */
    private void addWeMediaCallback(int placementId, IWeMediaCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(placementId), callback}, this, changeQuickRedirect, false, "addWeMediaCallback(int,IWeMediaCallback)", new Class[]{int.class, IWeMediaCallback.class}, void.class).isSupported) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (mIWeMediaCallbackMap.containsKey(placementId)) {
            return;
        }
        mIWeMediaCallbackMap.put(placementId, callback);
    }

    /**
     * Returns null when no callback is registered; every listener method checks for null before
     * calling into it.
     */
    private IWeMediaCallback getIWeMediaCallback(int placementId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placementId)}, this, changeQuickRedirect, false, "getIWeMediaCallback(int)", new Class[]{int.class}, IWeMediaCallback.class);
        if (proxyResult.isSupported) {
            return (IWeMediaCallback) proxyResult.result;
        }
        if (!mIWeMediaCallbackMap.containsKey(placementId)) return null;
        return mIWeMediaCallbackMap.get(placementId);
    }

    /**
     * Chooses the default render view handed to the SDK for a placement, or null when the
     * placement has no custom view.
     */
    private BaseNativeView getNativeRenderView(int placementId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placementId)}, this, changeQuickRedirect, false, "getNativeRenderView(int)", new Class[]{int.class}, BaseNativeView.class);
        if (proxyResult.isSupported) {
            return (BaseNativeView) proxyResult.result;
        }
        BaseNativeView baseNativeView = null;
        switch (placementId) {
            case 28:
                baseNativeView = new MvPauseNativeRenderView();
                break;
            // Placements 16 and 73 share PCInsertNativeRenderView but each gets its own placement
            // id passed in.
            case 16:
                baseNativeView = new PCInsertNativeRenderView(placementId);
                break;
            case 73:
                baseNativeView = new PCInsertNativeRenderView(placementId);
                break;
            case 90:
                baseNativeView = new BannerVerifyRenderView();
                break;
            case 24:
                baseNativeView = new PCActivityNativeRenderView();
                break;
            // Any other placement id yields null, and load then leaves the SDK's default native
            // view unset.
            default:
                break;

        }
        return baseNativeView;
    }

    /**
     * Only placement 24 has a fixed size; every other id returns null, which makes load skip
     * setWidth and setHeight.
     */
    private Pair<Integer, Integer> getWidthAndHeigth(int placementId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placementId)}, this, changeQuickRedirect, false, "getWidthAndHeigth(int)", new Class[]{int.class}, Pair.class);
        if (proxyResult.isSupported) {
            return (Pair) proxyResult.result;
        }
        Pair<Integer, Integer> result = null;
        switch (placementId) {
            case 24:
                // Both values go through UIUtil.px2Dip here and then through AdHelper.getDp in
                // load before reaching AdParam.Native.
                int width = UIUtil.px2Dip(360);
                int height = UIUtil.px2Dip(210);
                result = new Pair<>(width, height);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * 返回是否是错误数据
     */
    private boolean isErrorData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isErrorData()", new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // True when either map is empty, not just both; for example after load(16) fails,
        // mNativeMap holds 16 but mAdNativeBeanMap is empty, so this returns true and close,
        // finish, onPause and onResume stop early for every placement.
        return mNativeMap == null || mNativeMap.isEmpty() || mAdNativeBeanMap == null || mAdNativeBeanMap.isEmpty();
    }

    /**
     * Removing an absent placement is a no-op.
     */
    private void removeWeMediaCallback(int placementId) {
        if (PatchProxy.proxy(new Object[]{new Integer(placementId)}, this, changeQuickRedirect, false, "removeWeMediaCallback(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if (!mIWeMediaCallbackMap.containsKey(placementId)) {
            return;
        }
        mIWeMediaCallbackMap.remove(placementId);
    }

    /**
     * Copies only the place id and default data path into a new PlaceConfig; a null param gives
     * null.
     */
    private PlaceConfig getPlaceConfigFromWeMediaParams(WeMediaAdParam adParam) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adParam}, this, changeQuickRedirect, false, "getPlaceConfigFromWeMediaParams(WeMediaAdParam)", new Class[]{WeMediaAdParam.class}, PlaceConfig.class);
        if (proxyResult.isSupported) {
            return (PlaceConfig) proxyResult.result;
        }
        if (adParam == null) {
            return null;
        }
        PlaceConfig place = new PlaceConfig();
        place.setPlaceId(adParam.getPlaceId());
        place.setDefaultDataPath(adParam.getDefaultDataPath());
        return place;
    }

    // region start adBase api

    /**
     * 日志接口
     *
     * @param msg
     */
    public void addLog(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, "addLog(String)", new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // All helper logging goes to BBLogUtil.i under the "PluginAdBase" tag.
        BBLogUtil.i("PluginAdBase", msg);
    }

    ///////////////////////////
    //////////文案///////////
    ///////////////////////////

    /**
     * 注入文案数据,只能先注入再使用
     */
    public void addUiData(int placementId, Map<String, String> map) {
        if (PatchProxy.proxy(new Object[]{new Integer(placementId), map}, this, changeQuickRedirect, false, "addUiData(int,Map)", new Class[]{int.class, Map.class}, void.class).isSupported) {
            return;
        }
        // Null or empty maps are dropped, so they cannot clear text that was already stored for
        // the placement.
        if (BBCollectionUtil.isEmpty(map)) {
            return;
        }
        if (mPlaceUiMap == null) {
            mPlaceUiMap = new HashMap<>();
        }
        // The new map replaces the placement's whole previous map rather than merging key by key.
        mPlaceUiMap.put(placementId, map);
    }

    private static final String ZH_ANDROID_JSON = "res/android_zh.json";

    /**
     * 指定的json文件当 ui文案用,对广告进行补充
     * 其中必须包含绝对路径,以 res/ 开头
     *
     * @return
     */
    public String getDefaultDataJsonFilePath() {
        return ZH_ANDROID_JSON;
    }

    private static final String IMG_RECOMMEND = "res/img/xx/g/recommend";

    /**
     * 获取兜底图片的地址
     */
    public String getDefaultDataResourcePath() {
        return IMG_RECOMMEND;
    }

    /**
     * 设置全局ui文案
     *
     * @param globalUiMap
     */
    public void setGlobalUiData(Map<String, String> globalUiMap) {
        // Stores the given reference as is, null included; getGlobalUiMap hands back that same
        // object.
        this.globalUiMap = globalUiMap;
    }


    /**
     * 获取渠道方添加的文案
     */
    public Map<String, String> getGlobalUiMap() {
        return globalUiMap;
    }

    /**
     * 获取传入入参的文案数据
     *
     * @param placeId
     * @param key     get
     * @return
     */
    public String getUiData(int placeId, String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placeId), key}, this, changeQuickRedirect, false, "getUiData(int,String)", new Class[]{int.class, String.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns an empty string when nothing is stored, the key is empty or the placement has no
        // map, but when the map exists and lacks the key, Map.get yields null instead.
        if (BBCollectionUtil.isEmpty(mPlaceUiMap)) {
            return "";
        }
        if (TextUtils.isEmpty(key) || !mPlaceUiMap.containsKey(placeId)) {
            return "";
        }
        // Example: after addUiData(16, {"title":"x"}), getUiData(16, "title") gives "x" and
        // getUiData(16, "other") gives null.
        Map<String, String> stringStringMap = mPlaceUiMap.get(placeId);
        if (BBCollectionUtil.isEmpty(stringStringMap)) {
            return "";
        }
        return stringStringMap.get(key);
    }

    /**
     * 配置默认的位置列表
     */
    public List<WeMediaAdParam> getPlaceConfigList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getPlaceConfigList()", new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        // A new empty list on each call, so callers get no default placement entries from here.
        return new ArrayList<>();

    }

    /////////////////////欢迎页///////////////////

    //左下角的入参信息
    private WeMediaAdParam welcomeReParam;
    //退屏的入参信息
    private WeMediaAdParam shutdownParam;
    //开屏的入参信息
    private WeMediaAdParam startUpParam;

    /**
     * 左下角广告
     */
    public WeMediaAdParam getWelcomeReConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getWelcomeReConfig()", new Class[0], WeMediaAdParam.class);
        if (proxyResult.isSupported) {
            return (WeMediaAdParam) proxyResult.result;
        }
        // Built on the first call and cached, so later callers get the same object and any change
        // they make to it persists.
        if (null != welcomeReParam) {
            return welcomeReParam;
        }
        // Welcome corner placement: place id 10001, image type 3, process number 3, default data
        // under zh/welcome_re.
        welcomeReParam = new WeMediaAdParam();
        welcomeReParam.setImageType(3);
        welcomeReParam.setPageCodeStr("左下角");
        welcomeReParam.setPlaceId(10001);
        welcomeReParam.setProcessNumber(3);
        welcomeReParam.setDefaultDataPath("zh/welcome_re");
        return welcomeReParam;
    }

    /**
     * 退屏广告
     */
    public WeMediaAdParam getShutdownConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getShutdownConfig()", new Class[0], WeMediaAdParam.class);
        if (proxyResult.isSupported) {
            return (WeMediaAdParam) proxyResult.result;
        }
        if (null != shutdownParam) {
            return shutdownParam;
        }
        // Shutdown placement: place id 2, image type 4, audio mode 2; no process number is set.
        shutdownParam = new WeMediaAdParam();
        shutdownParam.setImageType(4);
        shutdownParam.setPageCodeStr("退屏");
        shutdownParam.setPlaceId(2);
        shutdownParam.setDefaultDataPath("zh/shutdown");
        shutdownParam.setAudioMode(2);
        return shutdownParam;
    }


    /**
     * 开屏广告
     */
    public WeMediaAdParam getStartUpConfig() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getStartUpConfig()", new Class[0], WeMediaAdParam.class);
        if (proxyResult.isSupported) {
            return (WeMediaAdParam) proxyResult.result;
        }
        if (null != startUpParam) {
            return startUpParam;
        }
        startUpParam = new WeMediaAdParam();
        startUpParam.setPageCodeStr("开屏");
        startUpParam.setPlaceId(1);
        // Vertical screens get image type 2 with the vertical data path, otherwise image type 1
        // with the transverse path.
        if (App.get().isScreenVertical) {
            startUpParam.setImageType(2);
            startUpParam.setDefaultDataPath("zh/startup/vertical");
        } else {
            startUpParam.setImageType(1);
            startUpParam.setDefaultDataPath("zh/startup/transverse");
        }
        startUpParam.setAudioMode(1);
        return startUpParam;
    }

    /**
     * PC页面插播
     */
    public WeMediaAdParam getPcInfixConfig(int placeId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placeId)}, this, changeQuickRedirect, false, "getPcInfixConfig(int)", new Class[]{int.class}, WeMediaAdParam.class);
        if (proxyResult.isSupported) {
            return (WeMediaAdParam) proxyResult.result;
        }
        // Unlike the three cached configs, a fresh param is built on each call, with the caller's
        // placeId.
        WeMediaAdParam pcInfixParam = new WeMediaAdParam();
        pcInfixParam.setImageType(1);
        pcInfixParam.setPageCodeStr("家长中心插屏");
        pcInfixParam.setPlaceId(placeId);
        pcInfixParam.setProcessNumber(1);
        pcInfixParam.setAudioMode(1);
        //设置一个回调,用来定制文案,不需要可以不传
        pcInfixParam.setIPlaceUiCallback(new WeMediaAdParam.IPlaceUiCallback() {
            @Override
            public void updateUiData(Map<String, String> map) {
                if (PatchProxy.proxy(new Object[]{map}, this, changeQuickRedirect, false, "updateUiData(Map)", new Class[]{Map.class}, void.class).isSupported) {
                    return;
                }
                addUiData(placeId, map);
            }
        });
        return pcInfixParam;
    }

    // endregion adBase api

    /**
     * 从assets加载兜底数据
     */
    public void loadDefaultData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "loadDefaultData()", new Class[0], void.class).isSupported) {
            return;
        }
        // Asks the recommendation core to load asset data for the startup, welcome and shutdown
        // placements in that order; the PC insert placements are not loaded here.
        IWMRCore wmrCore = WMRCoreManager.getInstance();
        // getPlaceConfigFromWeMediaParams keeps only the place id and default data path from each
        // cached config.
        PlaceConfig startUpConfig = getPlaceConfigFromWeMediaParams(getStartUpConfig());
        wmrCore.loadResourceInfoFromAssets(startUpConfig);
        PlaceConfig welcomeReConfig = getPlaceConfigFromWeMediaParams(getWelcomeReConfig());
        wmrCore.loadResourceInfoFromAssets(welcomeReConfig);
        PlaceConfig shutdownConfig = getPlaceConfigFromWeMediaParams(getShutdownConfig());
        wmrCore.loadResourceInfoFromAssets(shutdownConfig);
    }

    /**
     * 加载广告,并带有回调
     *
     * @param placeId
     * @param callback
     */
    public void load(int placeId, final IWeMediaCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(placeId), callback}, this, changeQuickRedirect, false, "load(int,IWeMediaCallback)", new Class[]{int.class, IWeMediaCallback.class}, void.class).isSupported) {
            return;
        }
        // Blocked requests report failure straight away, before any map is touched. A null
        // callback is skipped on this path.
        boolean errorData = AdBaseErrorDataLogic.getInstance().isErrorData();
        if (errorData) {
            if (callback != null) {
                callback.onFail("是vip且存在第三方广告,屏蔽所有广告请求");
            }
            return;
        }
        // Replaces any earlier BNative for this placement in the map. The earlier one is
        // destroyed here.
        final BNative bNative = new BNative();
        BNative oldNative = mNativeMap.put(placeId, bNative);
        if (oldNative != null) {
            oldNative.destroy(App.get());
        }
        AdParam.Native adParam = new AdParam.Native();

        // Only placement 24 gets an explicit size here; see getWidthAndHeigth.
        Pair<Integer, Integer> widthAndHeigth = getWidthAndHeigth(placeId);
        if (null != widthAndHeigth) {
            adParam.setWidth(AdHelper.getDp(widthAndHeigth.first));
            adParam.setHeight(AdHelper.getDp(widthAndHeigth.second));
        }
        //设置横竖屏
        boolean screenVertical = App.get().isScreenVertical;

        // Orientation is read on every load, so landscape follows the screen state at request
        // time.
        adParam.setLandscape(!screenVertical);
        // Placements 16 and 73 force resource preloading and attach a fresh PC insert config, 28
        // only forces preloading, and all other ids keep the SDK defaults.
        switch (placeId) {
            case 16:
            case 73:
                adParam.setPreloadRes(true);
                adParam.setForcePreloadResReady(true);
                adParam.setWeMediaAdParam(getPcInfixConfig(placeId));
                break;
            case 28:
                adParam.setPreloadRes(true);
                adParam.setForcePreloadResReady(true);
                break;
            default:
                break;
        }
        // When non-null, the render view from getNativeRenderView becomes the default view the SDK
        // uses for this placement.
        BaseNativeView nativeRenderView = getNativeRenderView(placeId);
        if (null != nativeRenderView) {
            adParam.setDefaultBaseNativeView(nativeRenderView);
        }

        bNative.setParam(adParam);
        bNative.setAdPlacementId(placeId);
        // The callback is registered before the listener so that every listener event and the
        // onRequest call below can find it; if this placement already has one, the argument is
        // ignored.
        addWeMediaCallback(placeId, callback);
        // Each listener method looks the callback up by placeId when the event arrives, so after
        // close removes it, later SDK events for this placement reach no caller.
        bNative.setListener(new BNativeListener() {
            @Override
            public void onFail(AdError adError) {
                if (PatchProxy.proxy(new Object[]{adError}, this, changeQuickRedirect, false, "onFail(AdError)", new Class[]{AdError.class}, void.class).isSupported) {
                    return;
                }
                addLog("onFail");
                IWeMediaCallback cb = getIWeMediaCallback(placeId);
                // Both a callback and a non-null AdError are needed; the caller receives the
                // string from adError.printStackTrace().
                if (null != cb && null != adError) {
                    cb.onFail(adError.printStackTrace());
                }
            }

            @Override
            public void onLoad(BAdInfo bAdInfo) {
                if (PatchProxy.proxy(new Object[]{bAdInfo}, this, changeQuickRedirect, false, "onLoad(BAdInfo)", new Class[]{BAdInfo.class}, void.class).isSupported) {
                    return;
                }
                addLog("onLoad");
                // Only the first bean of the list is used; an empty or null list stores nothing,
                // so a bean from an earlier load of this placement stays in mAdNativeBeanMap.
                List<AdNativeBean> adNativeList = bAdInfo.getAdNativeList();
                AdNativeBean adNativeBean = null;
                if (adNativeList != null && !adNativeList.isEmpty()) {
                    adNativeBean = adNativeList.get(0);
                    mAdNativeBeanMap.put(placeId, adNativeBean);
                }
                IWeMediaCallback cb = getIWeMediaCallback(placeId);
                if (null != cb) {
                    // convert returns null for a missing bean or content, so the callback can
                    // receive onLoad(null).
                    ADMediaBean el = convert(adNativeBean);
                    cb.onLoad(el);
                }
            }

            @Override
            public void onShow(BAdInfo bAdInfo) {
                if (PatchProxy.proxy(new Object[]{bAdInfo}, this, changeQuickRedirect, false, "onShow(BAdInfo)", new Class[]{BAdInfo.class}, void.class).isSupported) {
                    return;
                }
                addLog("onShow");
                //广告展示上报
                AdVipTraceManager.sendExploreEvent(placeId, bAdInfo);
                List<AdNativeBean> adNativeList = bAdInfo.getAdNativeList();
                AdNativeBean adNativeBean = null;
                if (adNativeList != null && !adNativeList.isEmpty()) {
                    adNativeBean = adNativeList.get(0);
                }
                IWeMediaCallback cb = getIWeMediaCallback(placeId);
                if (null != cb) {
                    ADMediaBean el = convert(adNativeBean);
                    cb.onShow(el);
                }
            }

            @Override
            public void onClick(BAdInfo bAdInfo) {
                if (PatchProxy.proxy(new Object[]{bAdInfo}, this, changeQuickRedirect, false, "onClick(BAdInfo)", new Class[]{BAdInfo.class}, void.class).isSupported) {
                    return;
                }
                addLog("onClick");
                List<AdNativeBean> adNativeList = bAdInfo.getAdNativeList();
                AdNativeBean adNativeBean = null;
                if (adNativeList != null && !adNativeList.isEmpty()) {
                    adNativeBean = adNativeList.get(0);
                }
                IWeMediaCallback cb = getIWeMediaCallback(placeId);
                if (null != cb) {
                    ADMediaBean el = convert(adNativeBean);
                    cb.onClick(el);
                }
            }

            @Override
            public void onClose(BAdInfo bAdInfo) {
                if (PatchProxy.proxy(new Object[]{bAdInfo}, this, changeQuickRedirect, false, "onClose(BAdInfo)", new Class[]{BAdInfo.class}, void.class).isSupported) {
                    return;
                }
                addLog("onClose");
                List<AdNativeBean> adNativeList = bAdInfo.getAdNativeList();
                AdNativeBean adNativeBean = null;
                if (adNativeList != null && !adNativeList.isEmpty()) {
                    adNativeBean = adNativeList.get(0);
                }
                IWeMediaCallback cb = getIWeMediaCallback(placeId);
                if (null != cb) {
                    ADMediaBean el = convert(adNativeBean);
                    cb.onClose(el);
                }
            }
        });
        // onRequest reaches the caller before the request starts, so it always precedes onLoad or
        // onFail for this load.
        IWeMediaCallback iWeMediaCallback = getIWeMediaCallback(placeId);
        if (null != iWeMediaCallback) {
            iWeMediaCallback.onRequest();
        }
        // The request uses the application context rather than an Activity, so loading does not
        // depend on any screen being open.
        bNative.load(App.get().getApplicationContext());

    }

    public boolean show(int placeId, Activity ac, ViewGroup container) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placeId), ac, container}, this, changeQuickRedirect, false, "show(int,Activity,ViewGroup)", new Class[]{int.class, Activity.class, ViewGroup.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean errorData = AdBaseErrorDataLogic.getInstance().isErrorData();
        if (errorData) {
            LogUtil.e("是vip且存在第三方广告,不展示广告");
            return false;
        }
        // Both a BNative and a stored bean are needed, which means load must have produced a
        // non-empty onLoad for this placement.
        if (mNativeMap.containsKey(placeId) && mAdNativeBeanMap.containsKey(placeId)) {
            // A null Activity falls back to the app's current Activity; if that is also null the
            // show is refused.
            if (ac == null) {
                ac = App.get().getCurAct();
            }
            if (ac == null) {
                LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper show  activity == null");
                return false;
            }
            LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper to show ");
            BNative bNative = mNativeMap.get(placeId);
            if (bNative == null) {
                return false;
            }
            // Shows the stored first bean in the given container and returns the SDK's result.
            return bNative.show(ac, container, mAdNativeBeanMap.get(placeId));
        }
        LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper show error placementId:" + placeId);
        return false;
    }

    public void show(int placeId, ViewGroup vp) {
        if (PatchProxy.proxy(new Object[]{new Integer(placeId), vp}, this, changeQuickRedirect, false, "show(int,ViewGroup)", new Class[]{int.class, ViewGroup.class}, void.class).isSupported) {
            return;
        }
        // Always uses the app's current Activity, ignoring any other, and drops the boolean result
        // of the three-argument show.
        Activity curAct = App.get().getCurAct();
        if (curAct == null) {
            LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper show  activity == null");
            return;
        }
        show(placeId, curAct, vp);
    }

    /**
     * 添加回调并展示广告
     *
     * @param placeId
     * @param callback
     * @param viewGroup
     */
    public void showWithAddCallback(int placeId, ViewGroup viewGroup, IWeMediaCallback callback) {
        if (PatchProxy.proxy(new Object[]{new Integer(placeId), viewGroup, callback}, this, changeQuickRedirect, false, "showWithAddCallback(int,ViewGroup,IWeMediaCallback)", new Class[]{int.class, ViewGroup.class, IWeMediaCallback.class}, void.class).isSupported) {
            return;
        }
        // The callback is added only if the placement has none yet, then show runs with the
        // current Activity.
        addWeMediaCallback(placeId, callback);
        show(placeId, viewGroup);
    }

    public boolean showWithAddCallback(int placeId, Activity activity, ViewGroup viewGroup, IWeMediaCallback callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placeId), activity, viewGroup, callback}, this, changeQuickRedirect, false, "showWithAddCallback(int,Activity,ViewGroup,IWeMediaCallback)", new Class[]{int.class, Activity.class, ViewGroup.class, IWeMediaCallback.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Same as the two-argument form but with an explicit Activity, and the show result is
        // returned.
        addWeMediaCallback(placeId, callback);
        return show(placeId, activity, viewGroup);
    }

    public void close(Context context, int placeId, boolean isDestroy) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(placeId), new Byte(isDestroy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "close(Context,int,boolean)", new Class[]{Context.class, int.class, boolean.class}, void.class).isSupported) {
            return;
        }
        addLog("close");
        LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper close  placementId:" + placeId);
        // The callback goes first, so even when the checks below return early the caller gets no
        // further events.
        removeWeMediaCallback(placeId);

        if (isErrorData()) {
            return;
        }

        // Only runs for placements whose ad actually loaded. After a failed or empty load, the
        // BNative stays registered.
        if (!mNativeMap.containsKey(placeId) || !mAdNativeBeanMap.containsKey(placeId)) {
            return;
        }
        BNative bNative = mNativeMap.get(placeId);
        bNative.destroy(App.get());
        removeWeMediaCallback(placeId);
        mNativeMap.remove(placeId);
        mAdNativeBeanMap.remove(placeId);

    }

    /**
     * 通知广告组件,已经加载完毕,让他处理该做的事情
     *
     * @param placeId
     */
    public void finish(int placeId) {
        // Unlike close, finish calls the SDK's close with the application and keeps all map
        // entries, so onPause, onResume and show still find the placement afterwards.
        if (PatchProxy.proxy(new Object[]{new Integer(placeId)}, this, changeQuickRedirect, false, "finish(int)", new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        addLog("finish");
        LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper close  placementId:" + placeId);

        if (isErrorData()) {
            return;
        }

        if (!mNativeMap.containsKey(placeId) || !mAdNativeBeanMap.containsKey(placeId)) {
            return;
        }
        BNative bNative = mNativeMap.get(placeId);
        if (bNative != null) {
            bNative.close(BBHelper.getApplication());
        }
    }

    /**
     * Returns false when requests are blocked or no BNative exists for the placement; otherwise
     * the BNative's own isLoaded decides.
     */
    public boolean isLoaded(int placeId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(placeId)}, this, changeQuickRedirect, false, "isLoaded(int)", new Class[]{int.class}, boolean.class);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        AdBaseErrorDataLogic errorDataLogic = AdBaseErrorDataLogic.getInstance();
        if (errorDataLogic.isErrorData()) {
            return false;
        }
        if (!mNativeMap.containsKey(placeId)) {
            return false;
        }
        // Placements 16 and 73 additionally require a stored bean, so for them a BNative that
        // reports loaded without a delivered bean still counts as not loaded.
        if (16 == placeId || 73 == placeId) {
            if (!mAdNativeBeanMap.containsKey(placeId)) {
                LogUtil.e("ParentCenterInsert_TAG", "WeMediaHelper isLoaded !mAdNativeBeanMap.containsKey(placementId)");
                return false;
            }
        }
        BNative bNative = mNativeMap.get(placeId);
        return bNative.isLoaded();
    }

    /**
     * 暂停操作
     */
    public void onPause(int placeId, Activity ac) {
        if (PatchProxy.proxy(new Object[]{new Integer(placeId), ac}, this, changeQuickRedirect, false, "onPause(int,Activity)", new Class[]{int.class, Activity.class}, void.class).isSupported) {
            return;
        }
        addLog("onPause");
        if (isErrorData()) {
            return;
        }
        // Pauses only a placement that has both a BNative and a stored bean; the given Activity is
        // passed to the SDK unchanged, null included.
        if (!mNativeMap.containsKey(placeId) || !mAdNativeBeanMap.containsKey(placeId)) {
            return;
        }
        addLog("onPause 调用sdk方法");
        BNative bNative = mNativeMap.get(placeId);
        bNative.pause(ac);
    }

    /**
     * 暂停后重新开始的操作
     */
    public void onResume(int placeId, Activity ac) {
        if (PatchProxy.proxy(new Object[]{new Integer(placeId), ac}, this, changeQuickRedirect, false, "onResume(int,Activity)", new Class[]{int.class, Activity.class}, void.class).isSupported) {
            return;
        }
        addLog("onResume");
        if (isErrorData()) {
            return;
        }
        // Same gate as onPause, and resume forwards the Activity unchanged.
        if (!mNativeMap.containsKey(placeId) || !mAdNativeBeanMap.containsKey(placeId)) {
            return;
        }
        addLog("onResume 调用sdk方法");
        BNative bNative = mNativeMap.get(placeId);
        bNative.resume(ac);
    }

    public ADMediaBean convert(AdNativeBean adNativeBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adNativeBean}, this, changeQuickRedirect, false, "convert(AdNativeBean)", new Class[]{AdNativeBean.class}, ADMediaBean.class);
        if (proxyResult.isSupported) {
            return (ADMediaBean) proxyResult.result;
        }
        // Yields null when there is no bean or no content; otherwise a new ADMediaBean is filled
        // from the content.
        if (adNativeBean == null || adNativeBean.getContent() == null) {
            return null;
        }
        ADMediaBean bean = new ADMediaBean();
        if (adNativeBean.getContent().getImgList() != null && !adNativeBean.getContent().getImgList().isEmpty()) {
            // Only the first image is copied; an empty or null image list leaves the bean without
            // an image.
            bean.setImage(adNativeBean.getContent().getImgList().get(0));
        }
        //设置休息页是否关闭banner
        bean.setCloseBannerInRest(adNativeBean.getContent().isCloseBannerInRest());
        return bean;
    }
}
