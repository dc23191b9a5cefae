/*
 * Turns a placement id into a ready ad object for an Android ad SDK. setAdPlacementId reads the
 * cached AdPlacement from AdPlacementRequestManager, removes duplicate units, sorts them with
 * bidding units first, and builds the format-specific load manager through the subclass factory
 * getAdLoadManager. If the placement request has not yet returned, a weakly held observer is
 * registered to refresh mAdPlacement later. Load state, pause, resume and destroy are passed on to
 * that manager. The show checks report errors to the caller's listener, and show or show-failure
 * tracking runs on a worker thread. setParam should run before setAdPlacementId so the scene
 * reaches the load manager.
 */
package com.ralbetec.jalnoren.ad.strategy.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.bean.AdFormat;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material.MaterialInfoBean;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.api.BBaseListener;
import com.ralbetec.jalnoren.ad.strategy.api.StatConst;
import com.ralbetec.jalnoren.ad.strategy.bean.AdCacheBean;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.manager.AdCacheManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementRequestManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdStatManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdFailManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 基础的基类
 */
public abstract class BBaseAd<T extends BaseAdLoadManager, K extends AdParam.Base> {

    /**
     * Observer for the placement request: the weak reference lets a registered observer hold the
     * ad without keeping it alive after the app drops it.
     */
    private static class MyRunnable implements Runnable {
        WeakReference<BBaseAd> reference;

        public MyRunnable(BBaseAd adLoadManager) {
            reference = new WeakReference<>(adLoadManager);
        }

        @java.lang.Override
        public void run() {
            // Once the ad has been garbage collected the callback does nothing.
            if (reference != null && reference.get() != null) {
                BBaseAd adLoadManager = reference.get();
                AdPlacementRequestManager placementRequestManager =
                        AdPlacementRequestManager.getInstance(adLoadManager.getApplicationContext());
                AdPlacement adPlacement = placementRequestManager.getAdPlacementInCache(String.valueOf(adLoadManager.mPlacementId));
                if (adPlacement != null) {
                    // Exceptions from deduplication or sorting are printed and swallowed, so the
                    // placement is still assigned below.
                    try {
                        adLoadManager.verifyAdPlacement(adPlacement);
                        adLoadManager.sortAdPlacement(adPlacement);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
                // Assigned outside the null check, so a cache miss at callback time clears
                // mAdPlacement; mPlacementId and mAdLoadManager are left as they were.
                adLoadManager.mAdPlacement = adPlacement;
                LogUtil.iP(String.valueOf(adLoadManager.mPlacementId), "SDK", () -> "update mAdPlacement:" + adLoadManager.mAdPlacement);
            }
        }
    }

    /**
     * Lets swichToMainThread return the callback's result when it can run synchronously.
     */
    public interface RunnableForBoolean {
        boolean run();
    }

    protected static final String TAG = "SDK";
    protected T mAdLoadManager;
    protected AdPlacement mAdPlacement;
    //show 回调是否已触发
    protected volatile boolean mShowHasCallback = false;
    /**
     * Reset to false by close and destroy and read by isShowing; no code in this class sets it to
     * true.
     */
    protected volatile boolean mShowing = false;
    /**
     * Set by failToAppStatReason and cleared by cleanAppStatFailReason; null until a failure has
     * been mapped.
     */
    protected String mFailAppStatReason;
    protected String mPlacementId;
    /**
     * Copied from the param in setParam, then passed to load manager creation and to tracking
     * cache lookups.
     */
    protected String mScene;
    protected K mParam;
    /**
     * The currently registered MyRunnable, kept so it can be unregistered on re-registration or in
     * destroy.
     */
    protected Runnable mPlacementObserver;
    /**
     * Set by setContext and cleared by destroy; this class never reads it.
     */
    protected SoftReference<Context> mContextSoftReference;
    /**
     * Removes any earlier observer first, so each instance holds at most one registration made
     * here. When the request has already returned, mPlacementObserver stays null.
     */
    private void addObserver() {
        AdPlacementRequestManager placementRequestManager =
                AdPlacementRequestManager.getInstance(getApplicationContext());
        if (mPlacementObserver != null) {
            placementRequestManager.deleteObserver(mPlacementObserver);
            mPlacementObserver = null;
        }
        //request 已返回结果则不注册
        if (placementRequestManager.isHasReturnResult()) {
            return;
        }
        mPlacementObserver = new MyRunnable(this);
        placementRequestManager.addObserver(mPlacementObserver);
    }

    /**
     * Looks up the cached entry for this placement and scene, narrowed by unit id, hybrid type and
     * native bean.
     */
    private AdCacheBean getAdCacheBeanForTrack(String sdkId, int hybridType, AdNativeBean content) {
        AdCacheManager cacheManager = AdCacheManager.getInstance();
        return cacheManager.getTrackingInfoAndRemove(mPlacementId, mScene, sdkId, hybridType, content);
    }

    /**
     * Returns false when no load manager exists yet. isShowCall is passed on so the manager can
     * tell a show-time check from a plain query, and every call is logged through apiLog.
     */
    private boolean isLoaded(boolean isShowCall) {
        boolean isLoaded = false;

        if (mAdLoadManager != null) {
            isLoaded = mAdLoadManager.isLoaded(isShowCall);
        }
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "is_loaded", "isLoaded:" + isLoaded + ",isShowCall:" + isShowCall, this);
        return isLoaded;
    }

    /**
     * Checks run in order: activity null, activity destroyed, container null, ad loaded. The first
     * failure builds a render error, passes it to the listener if one is given, and returns false.
     * A null container is accepted only when the native bean's provider type is WEMEDIA.
     */
    public boolean checkMeetShowLimit(Activity activity, ViewGroup container,
                                      AdNativeBean adNativeBean, BBaseListener listener) {
        if (activity == null) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("508");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "activity is null");
            return false;
        } else if (activity.isDestroyed()) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("511", activity.getLocalClassName());
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "activity is destroyed");
            return false;
        } else if (container == null) {
            if (adNativeBean != null && adNativeBean.getAdProviderType() == AdProviderType.WEMEDIA) {
                //渲染自定义信息流时,isBaseNativeViewMode=false，container=null
                LogUtil.iP(mPlacementId, () -> "maybe isBaseNativeViewMode=false, container=null");
            } else {
                if (listener != null) {
                    AdError error = ErrorCode.getErrorCode("509");
                    error.setRenderError(true);
                    listener.onFail(error);
                }
                LogUtil.eP(mPlacementId, () -> "container is null");
                return false;
            }
        }
        // Reached only after the activity and container checks pass, so the load manager is asked
        // about a show only when the show could go ahead.
        boolean isLoaded = isLoaded(true);
        if (!isLoaded) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("507");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "isLoaded is false");
            return false;
        }
        return true;
    }

    /**
     * 检查show调用本身是否满足条件
     */
    public boolean checkMeetShowLimit(Activity activity, ViewGroup container, BBaseListener listener) {
        // Same sequence as the native-bean overload, except that a null container always fails
        // with error "509".
        if (activity == null) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("508");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "activity is null");
            return false;
        } else if (activity.isDestroyed()) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("511", activity.getLocalClassName());
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "activity is destroyed");
            return false;
        } else if (container == null) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("509");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "container is null");
            return false;
        }
        boolean isLoaded = isLoaded(true);
        if (!isLoaded) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("507");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "isLoaded is false");
            return false;
        }
        return true;
    }

    /**
     * 检查show调用本身是否满足条件
     */
    public boolean checkMeetShowLimit(Activity activity, BBaseListener listener) {
        // Overload for shows that need no container: only the activity and loaded checks run.
        if (activity == null) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("508");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "activity is null");
            return false;
        } else if (activity.isDestroyed()) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("511", activity.getLocalClassName());
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "activity is destroyed");
            return false;
        }
        boolean isLoaded = isLoaded(true);
        if (!isLoaded) {
            if (listener != null) {
                AdError error = ErrorCode.getErrorCode("507");
                error.setRenderError(true);
                listener.onFail(error);
            }
            LogUtil.eP(mPlacementId, () -> "isLoaded is false");
            return false;
        }
        return true;
    }

    /**
     * After this, getLastFailAppStatReason returns null until the next failure is mapped.
     */
    public void cleanAppStatFailReason() {
        this.mFailAppStatReason = null;
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        LogUtil.iP(mPlacementId, "SDK", () -> "clearCache," + this);
        if (mAdLoadManager != null) {
            mAdLoadManager.clearCache();
        }
    }

    /**
     * Only clears the showing flag; the context argument is not used.
     */
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close," + this);
        mShowing = false;
    }

    /**
     * 注销
     */
    @Deprecated
    public void destroy(Context context) {
        // Destroys the load manager but keeps the reference, so isLoaded and isLoading still
        // delegate to it afterwards. The observer is removed through the request manager obtained
        // from the given context.
        LogUtil.iP(mPlacementId, "SDK", () -> "destroy," + this);
        if (mAdLoadManager != null) {
            LogUtil.iP(mPlacementId + "", "SDK", () -> "destroy mAdLoadManager:" + mAdLoadManager);
            mAdLoadManager.destroy(context);
        }
        if (mPlacementObserver != null) {
            AdPlacementRequestManager placementRequestManager = AdPlacementRequestManager.getInstance(context);
            placementRequestManager.deleteObserver(mPlacementObserver);
            mPlacementObserver = null;
        }
        mShowing = false;
        mContextSoftReference = null;
    }

    /**
     * 广告展示失败的原因(用于应用统计)
     * code转换为应用统计code
     */
    public void failToAppStatReason(AdError error) {
        // Maps SDK error codes to statistics reasons: "501" becomes NOT_FILLED; "303", "304" and
        // "507" become LIMITED; any other code becomes OTHER_CALLER_FAULT. For example, the "507"
        // raised by checkMeetShowLimit when nothing is loaded is stored as LIMITED's toString.
        StatConst.ShowFailReason appStatFail;
        switch (error.getCode()) {
            case "501":
                appStatFail = StatConst.ShowFailReason.NOT_FILLED;
                break;
            case "303":
            case "304":
            case "507":
                appStatFail = StatConst.ShowFailReason.LIMITED;
                break;
            default:
                appStatFail = StatConst.ShowFailReason.OTHER_CALLER_FAULT;
        }
        this.mFailAppStatReason = appStatFail.toString();
    }

    /**
     * Factory for the format-specific manager, called by setAdPlacement with the application
     * context, the placement id and the current mScene.
     */
    public abstract T getAdLoadManager(Context context, String placementId, String scene);

    /**
     * Returns null when adInfo or its unit is null, when no cache entry matches, or when the entry
     * has no helper.
     */
    public AdTrackInfo getAdTrackInfo(BAdInfo adInfo) {
        AdCacheBean trackingInfo = null;
        if (adInfo != null && adInfo.getAdUnit() != null) {
            trackingInfo = getAdCacheBeanForTrack(adInfo.getAdUnit().unitId, adInfo.getAdUnit().getHybridType(),adInfo.getAdNativeBean());
        }
        return trackingInfo == null || trackingInfo.getBaseHelper() == null ? null : trackingInfo.getBaseHelper().getTrackingInfo();
    }

    /**
     * The platform singleton's context, not any activity passed to setContext.
     */
    public Context getApplicationContext() {
        return BBAdPlatform.getInstance().getContext();
    }

    /**
     * 返回可用BAdInfo(用于应用统计)
     */
    public BAdInfo getAvailableBAdInfo() {
        if (mAdLoadManager != null) {
            return mAdLoadManager.getAvailableBAdInfo();
        }
        return null;
    }

    /**
     * 获取应用统计失败原因
     */
    public String getLastFailAppStatReason() {
        return mFailAppStatReason;
    }

    /**
     * finalMaterialID is the native content's material id, or 0 when the show info, bean or
     * content is null. For example, content with material id 42 gives 42.
     */
    public void handleAfterShow(final AdTrackInfo adTrackInfo, final AdPlacement.AdUnit adUnit, BAdInfo show, final MaterialInfoBean materialInfo) {
        int finalMaterialID = show != null && show.getAdNativeBean() != null && show.getAdNativeBean().getContent() != null && show.getAdNativeBean().getContent().getMaterialId() != 0 ?
                show.getAdNativeBean().getContent().getMaterialId() : 0;
        LogUtil.iP(mPlacementId, () -> "handleAfterShow finalMaterialID ："+ finalMaterialID);
        // Clickable items are registered right away on the calling thread; the remaining tracking
        // is deferred below.
        if (adTrackInfo != null) {
            AdStatManager.getInstance().addClickableItemsImmediatelyOnShow(adTrackInfo);
        }
        // Posted with a delay argument of 2000. It resets this unit's show-failure record, fills
        // the tracking info and source data, then records track event 5 with the material info.
        // Nothing is recorded when adTrackInfo is null.
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                if (adTrackInfo != null) {
                    AdFailManager.getInstance(BBAdPlatform.getInstance().getContext()).resetSourceShowFail(adTrackInfo.getPlacementId(), adTrackInfo.getAdUnitId());
                    TrackingInfoUtil.fillTrackingInfoInHandleAfterAdSourceShow(BBAdPlatform.getInstance().getContext(), adTrackInfo, finalMaterialID);
                    TrackingInfoUtil.setSourceDataWhenShow(adTrackInfo, adUnit);
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(5, adTrackInfo, materialInfo);
                }
            }
        }, 2000);
    }


    /**
     * The failure counterpart, posted without a delay. It saves a show failure for the format,
     * placement and unit, fills the tracking info, and records error event 7; no clickable items
     * are registered.
     */
    public void handleAfterShowFail(final AdTrackInfo adTrackInfo, BAdInfo show) {
        int finalMaterialID = show != null && show.getAdNativeBean() != null && show.getAdNativeBean().getContent() != null && show.getAdNativeBean().getContent().getMaterialId() != 0 ?
                show.getAdNativeBean().getContent().getMaterialId() : 0;
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                if (adTrackInfo != null) {
                    AdFailManager.getInstance(BBAdPlatform.getInstance().getContext()).saveForSourceShowFail(adTrackInfo.getFormat(), adTrackInfo.getPlacementId(), adTrackInfo.getAdUnitId());
                    TrackingInfoUtil.fillTrackingInfoInHandleAfterAdSourceShow(BBAdPlatform.getInstance().getContext(), adTrackInfo, finalMaterialID);
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfoForError(7, adTrackInfo);
                }
            }
        });
    }

    /**
     * 是否加载过
     */
    public boolean isLoaded() {
        // Public check passes isShowCall=false, unlike the checkMeetShowLimit overloads.
        return isLoaded(false);
    }

    /**
     * 是否正在加载(仅供模块使用)
     */
    public boolean isLoading() {
        // False when no load manager has been created yet.
        boolean isLoading = false;
        if (mAdLoadManager != null) {
            isLoading = mAdLoadManager.isLoading();
        }
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "is_loading", String.valueOf(isLoading), this);
        return isLoading;
    }

    /**
     * 是否正在展示
     */
    public boolean isShowing() {
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "is_showing", String.valueOf(mShowing), this);
        return mShowing;
    }

    //是否自媒体成功,其他失败
    public boolean isWeMediaSuccessAndOtherFail() {
        // The base class always reports false.
        return false;
    }

    public void pause(Activity activity) {
        LogUtil.iP(mPlacementId, "SDK", () -> "pause," + this);
        if (mAdLoadManager != null) {
            mAdLoadManager.pause(activity);
        }
    }

    public void resume(Activity activity) {
        LogUtil.iP(mPlacementId, "SDK", () -> "resume," + this);
        if (mAdLoadManager != null) {
            mAdLoadManager.resume(activity);
        }
    }

    /**
     * Runs the callback only for the first call after the flag was last cleared. Later calls do
     * nothing until setShowHasCallback(false). The flag is set even when showRunnable is null.
     */
    public void runShowWhenHasNotCallback(Runnable showRunnable) {
        if (!mShowHasCallback) {
            mShowHasCallback = true;
            if (showRunnable != null) {
                showRunnable.run();
            }
        }

    }

    @Deprecated
    public void setAdPlacement(AdPlacement adPlacement) {
        // A non-null placement has its unit list deduplicated and then sorted in place, which
        // changes the caller's object, and a new load manager replaces the old one. A null
        // placement leaves the id, placement and manager unchanged.
        if (adPlacement != null) {
            try {
                verifyAdPlacement(adPlacement);
                sortAdPlacement(adPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAdPlacement = adPlacement;
            mPlacementId = adPlacement.getPlacementId();
            // Uses mScene as it stands now, so a scene set later by setParam does not reach this
            // manager.
            mAdLoadManager = getAdLoadManager(getApplicationContext(), mPlacementId, mScene);
            LogUtil.iP(mPlacementId + "", "SDK", () -> "setAdPlacementId mAdLoadManager:" + mAdLoadManager);
        }
        // Runs for null placements too, so a cache miss still waits for the placement request to
        // return.
        addObserver();
    }

    /**
     * The id of the placement set (the app's providers set it as a property); 0 before one is set.
     */
    public int getAdPlacementId() {
        // The id comes from the placement's getPlacementId and is parsed as a decimal int.
        return TextUtils.isEmpty(mPlacementId) ? 0 : Integer.parseInt(mPlacementId);
    }

    /**
     * A cache miss passes null to setAdPlacement, so the only effect is the observer registration.
     */
    public void setAdPlacementId(int placementId) {
        AdPlacementRequestManager requestManager = AdPlacementRequestManager.getInstance(getApplicationContext());
        final AdPlacement adPlacement = requestManager.getAdPlacementInCache(String.valueOf(placementId));
        LogUtil.iP(placementId + "", "SDK", () -> "setAdPlacementId adPlacement:" + adPlacement + "," + this);
        setAdPlacement(adPlacement);

    }

    /**
     * A null argument falls back to the platform's application context.
     */
    public void setContext(Context activity) {
        if (activity != null) {
            mContextSoftReference = new SoftReference<>(activity);
        } else {
            mContextSoftReference = new SoftReference<>(BBAdPlatform.getInstance().getContext());
        }
    }

    public void setParam(K param) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setParam:" + this);
        this.mParam = param;
        // A null param is stored but leaves the previous mScene in place.
        if (param != null) {
            this.mScene = param.getScene();
        }
    }

    public void setShowHasCallback(boolean mShowHasCallback) {
        this.mShowHasCallback = mShowHasCallback;
    }

    /**
     * 竞价(biddingType=2)广告源优先,同类按价格由高到低
     */
    public void sortAdPlacement(AdPlacement adPlacement) {
        // A null unit list is left alone; otherwise the list is sorted in place.
        final List<AdPlacement.AdUnit> adUnitList = adPlacement.getAdUnitList();
        if (adUnitList == null) {
            return;
        }
        Collections.sort(adUnitList, new Comparator<AdPlacement.AdUnit>() {

            @Override
            public int compare(AdPlacement.AdUnit unit, AdPlacement.AdUnit unit2) {
                // Null units compare as equal to anything.
                if (unit == null || unit2 == null) {
                    return 0;
                }
                // Prices are scaled by 1000 and cast to int, so higher prices come first. For
                // example, 1.5 against 2.25 gives 2250 - 1500 = 750, which puts the 2.25 unit
                // first; prices less than 0.001 apart truncate to 0 and compare equal.
                if (unit.getBiddingType() == 2 && unit2.getBiddingType() == 2) {
                    return (int) (unit2.getPrice() * 1000 - unit.getPrice() * 1000);
                }

                // A bidding-type-2 unit goes ahead of any non-bidding unit.
                if (unit.getBiddingType() == 2) {
                    return -1;
                }

                if (unit2.getBiddingType() == 2) {
                    return 1;
                }

                // Non-bidding units are also ordered by descending price, with the same 1000
                // scaling.
                return (int) (unit2.getPrice() * 1000 - unit.getPrice() * 1000);
            }
        });
    }

    /**
     * 切到主线程
     * 注意:子线程不能预测返回值
     */
    public boolean swichToMainThread(final RunnableForBoolean runnable) {
        // On the main thread the callback runs synchronously and its result is returned. From any
        // other thread it is posted to the UI thread, and false is returned whatever the callback
        // later yields.
        if (ThreadHelper.isMainThread()) {
            return runnable.run();
        } else {
            LogUtil.eP(mPlacementId, "SDK", () -> "show not in mainThread，result is not precise");
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    runnable.run();
                }
            });
        }
        return false;
    }

    /**
     * A null unit list is left alone.
     */
    public void verifyAdPlacement(AdPlacement adPlacement) {
        List<AdPlacement.AdUnit> adUnitList = adPlacement.getAdUnitList();
        if (adUnitList == null) {
            return;
        }
        //去除重复的adunit,保持原有顺序
        LinkedHashSet<AdPlacement.AdUnit> adUnitLinkedHashSet = new LinkedHashSet<>(adUnitList);
        adUnitList.clear();
        adUnitList.addAll(adUnitLinkedHashSet);
    }

}
