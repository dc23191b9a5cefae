/*
 * Runs one ad load request for a placement and scene. It drives a bidding stream and a tiered
 * waterfall stream side by side and gives the developer listener at most one result. init starts
 * both streams. Bidding units are requested at once, and c2s units first get a price through
 * C2SHeadBiddingHandler. Waterfall units move level by level from mRequestWaitingList into
 * mRequestingList, gated by unit, level and total timers on a work handler. Loaded ads go into the
 * shared AdCacheManager; when isFinishAllBidding and isFinishAllWaterFall are both true,
 * compareAndCallBackResult takes the first cache entry as winner, sends win and loss reports and
 * calls onDevelopLoaded or onDevelopLoadFail. Subclasses supply the platform loading, showing,
 * closing and destroying, and show later reads the kept winner or the cache.
 */
package com.ralbetec.jalnoren.ad.strategy.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseAdProvider;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.AdProviderLoader;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.bean.AdCacheBean;
import com.ralbetec.jalnoren.ad.strategy.c2s.C2SHeadBiddingHandler;
import com.ralbetec.jalnoren.ad.strategy.c2s.HeadBiddingRequest;
import com.ralbetec.jalnoren.ad.strategy.c2s.IBiddingRequestCallback;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdCacheManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdEventManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdFailManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdLimitManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdShowIntervalManager;
import com.ralbetec.jalnoren.ad.strategy.manager.limit.AdSourceRequestFailManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * T is the subclass's ad parameter type. Cached AdParam.Base values are cast to T unchecked when
 * pairs are built for show and close, so entries reaching this manager must hold T instances.
 */
public abstract class BaseMediationManager<T extends AdParam.Base> {
    /**
     * 仅用于日志打印
     */
    protected static final String TAG = "SDK";
    /**
     * Log tags for the bidding stream and for the comparison step; like TAG they only label log
     * output.
     */
    protected static final String TAG_BIDDING = "Bidding";
    protected static final String TAG_COMPARE = "Compare";


    /**
     * 该广告请求是否为预加载
     */
    protected boolean mPreload;
    /**
     * 比价胜出、待展示的广告参数与缓存
     */
    private Pair<T, AdCacheBean> needShowAdInfoPair = null;
    /**
     * 广告位ID
     */
    protected String mPlacementId;
    /**
     * Identifier of this request, set in init. It tags every tracking record and bidding callback,
     * and removeRequestMediation uses it as the key to drop this manager from its
     * BaseAdLoadManager.
     */
    protected String mRequestId;
    /**
     * Application Context
     */
    protected Context mApplicationContext;
    /**
     * 传入的Context（通常为Activity）的弱引用
     */
    protected WeakReference<Context> mActivityRef;
    /**
     * Placement configuration from init. It supplies the level limit and interval, timeouts, floor
     * price, cache switch and format. Several paths fall back to a limit of 0 and an interval of
     * 2000 ms when it is null.
     */
    protected AdPlacement mAdPlacement;
    /**
     * Developer-facing listener. onDevelopLoaded and onDevelopLoadFail read it once and post the
     * call to the UI thread, and onAdLoaded calls its onAutoRefreshLoad for a success that arrives
     * after the unit already succeeded.
     */
    protected com.ralbetec.jalnoren.ad.strategy.common.LoadListener mCallbackListener;
    /**
     * Load parameters passed to init; the bidding callback receives the same object separately
     * through startToRequestHBAd.
     */
    private LoadParams mLoadParams;
    /**
     * Scene that, together with mPlacementId, keys every AdCacheManager and AdPlacementManager
     * lookup made here.
     */
    protected String mScene;

    /**
     * 等待请求的任务队列
     * 含停留在等待过程中的任务
     */
    protected List<AdPlacement.AdUnit> mRequestWaitingList;
    /**
     * 请求中的任务队列
     * 含停留在请求过程中的任务
     */
    protected List<AdPlacement.AdUnit> mRequestingList;

    /**
     * Tracking info of each bidding unit, stored by biddingResultCheck when the unit's own result
     * arrives. sendBiddingSuccessResult and sendBiddingLossResult update this stored record before
     * reporting. Lookups rely on AdUnit equals and hashCode.
     */
    private final Map<AdPlacement.AdUnit, AdTrackInfo> mBiddingAdTrackInfoMap = new ConcurrentHashMap<>();
    /**
     * 记录广告商开始加载的时间
     */
    protected HashMap<String, Long> mAdUnitLoadTimeMap;
    /**
     * 记录广告商加载的超时任务
     */
    protected HashMap<String, Runnable> mAdUnitOverTimeRunnableMap;
    /**
     * 记录层级加载的超时任务
     */
    protected HashMap<Integer, Runnable> mHierarchyOverTimeRunnableMap;
    /**
     * 标记正在清理HB的标识位
     */
    public volatile boolean isStartClearBiddingCache = false;
    /**
     * bidding流结束标识位
     */
    private AtomicBoolean isFinishAllBidding = new AtomicBoolean(true);
    /**
     * 瀑布流结束标识位
     */
    private AtomicBoolean isFinishAllWaterFall = new AtomicBoolean(true);
    /**
     * 广告平台广告加载状态
     */
    protected Map<String, RequestStatus> mAdUnitReturnStatus;
    /**
     * 比价只执行一次的控制位
     */
    private AtomicBoolean comparePriceControl = new AtomicBoolean(false);

    //按广告源key保存加载参数
    protected Map<String, AdParam.Base> mLoadAdParamMap;

    /**
     * Bidding units that have succeeded or failed so far. Once their combined size reaches
     * mHBSize, the stream is closed through finishAllBiddingProcess(false). With mHBSize 3, one
     * success and two failures close it on the third report.
     */
    private List<AdPlacement.AdUnit> mHBSuccessList = new ArrayList<>();
    private List<AdPlacement.AdUnit> mHBFailedList = new ArrayList<>();
    /**
     * Delay in ms before the bidding stream is force-closed as timed out. init replaces the 3000
     * default with the placement's bidding total timeout.
     */
    protected int mHBWaitingToRequestTime = 3000;

    /**
     * Comma-joined provider type names of the waterfall units, built in startToRequestAd; units of
     * types X and Y give "X,Y". A unit without a type adds an empty name. The string is copied
     * into tracking records.
     */
    protected String mAdUnitString;
    /**
     * Size of the bidding list, which is the number of reports needed to close the bidding stream
     * before its timeout.
     */
    private int mHBSize;
    /**
     * 请求错误
     */
    protected AdError mLoadError;
    /**
     * 标记是否已返回结果
     * 该变量很重要，用于控制单次请求中最多仅返回一次结果
     */
    protected volatile boolean mHasReturnResult = false;
    /**
     * 全局加载是否超时
     */
    protected volatile boolean mHasTotalTimeout = false;

    /**
     * Start time of the waterfall in ms. onLoadedCallbackToDeveloper subtracts it to get the fill
     * time reported with the placement result.
     */
    protected long mStartLoadTime;
    /**
     * 标记c2s胜出后，将其当做普通广告源进行的二次请求
     */
    private boolean startC2SSecondaryRequest = false;
    /**
     * 标记当前瀑布流层级，初始为层级：0
     */
    protected int mCurrentHierarchyLevel = 0;
    /**
     * 保存加载广告时用过的参数，以备于释放
     * {@link #mLoadAdParamMap}以广告源key存放加载用的参数对象
     */
    protected CopyOnWriteArrayList<AdParam.Base> mLoadParamList;
    /**
     * 层级最大请求限制列表 仅比价有效 瀑布流设置无效
     */
    protected List<Integer> mHierarchyLimitList;
    /**
     * 保存上一次播放的广告
     */
    private T mShowParam;
    /**
     * 是否是刷新调用
     * 用于曝光跟踪区分普通广告请求和刷新请求
     */
    @Deprecated
    protected boolean mIsRefresh;
    /**
     * 请求总超时的动作
     */
    protected Runnable mTotalOverTimeRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (BaseMediationManager.this) {
                LogUtil.iP(mPlacementId, TAG, () -> "mTotalOverTimeRunnable");
                // Posted by startToRequestAd with the placement's total timeout. It marks every
                // still-pending unit as failed with the timeout error, then ends the waterfall
                // with loss reports for units still in flight. Whether the request fails or is
                // compared then depends on the bidding flag.
                mHasTotalTimeout = true;
                setStatusToFail(true);
                onWaterfallErrorCallback(true, false);
            }
        }
    };
    /**
     * Set by notifyCancelReturnResult. The request still runs and all tracking still fires, but
     * neither onDevelopLoaded nor onDevelopLoadFail reaches the listener.
     */
    boolean hasCancelReturnResult = false;

    /**
     * Keeps only a weak reference to the passed context, plus its application context, so the
     * activity can be collected while loads run; handleLoadAd fails a unit when the reference is
     * gone. The two lists are synchronized wrappers because timers, provider callbacks and worker
     * tasks touch them from different threads. mLoadError starts as a default error and is
     * overwritten by later unit failures.
     */
    public BaseMediationManager(Class<T> clazz, Context activity) {
        typeParameterClass = clazz;
        mActivityRef = new WeakReference<>(activity);
        mApplicationContext = activity.getApplicationContext();

        mRequestWaitingList = Collections.synchronizedList(new ArrayList<>());
        mRequestingList = Collections.synchronizedList(new ArrayList<>());
        mAdUnitLoadTimeMap = new HashMap<>();
        mAdUnitOverTimeRunnableMap = new HashMap<>();
        mHierarchyOverTimeRunnableMap = new HashMap<>();
        mAdUnitReturnStatus = new ConcurrentHashMap<>();
        mLoadAdParamMap = new HashMap<>();
        mLoadParamList = new CopyOnWriteArrayList<>();
        mHierarchyLimitList = new ArrayList<>();
        mLoadError = ErrorCode.getErrorCode("501");
        mBiddingAllList = null;
        mShowParam = null;
        mLoadParams = null;
    }

    final Class<T> typeParameterClass;
    /**
     * Full bidding list from startToRequestHBAd. finishAllBiddingProcess derives the units that
     * never reported from it, and cleanBiddingCache evicts their cache entries.
     */
    private List<AdPlacement.AdUnit> mBiddingAllList;

    /**
     * Ignored once the bidding stream is closed, so failures arriving after the bidding timeout
     * leave the lists untouched. The bidding callback calls it for real failures and for c2s
     * prices under the floor.
     */
    private void addHBFailedList(AdPlacement.AdUnit adUnit) {
        if (isFinishAllBidding.get()) {
            return;
        }
        if (mHBFailedList != null) {
            mHBFailedList.add(adUnit);
        }
        // Both lists are counted together, so the stream ends on the last report whatever that
        // report's outcome.
        if (mHBSuccessList.size() + mHBFailedList.size() >= mHBSize) {
            finishAllBiddingProcess(false);
        }
    }

    /**
     * Mirror of addHBFailedList for successful bidding units, with the same closed-stream guard
     * and the same closing count.
     */
    private void addHBSuccessList(AdPlacement.AdUnit adUnit) {
        if (isFinishAllBidding.get()) {
            return;
        }
        if (mHBSuccessList != null) {
            mHBSuccessList.add(adUnit);
        }
        if (mHBSuccessList.size() + mHBFailedList.size() >= mHBSize) {
            finishAllBiddingProcess(false);
        }
    }

    /**
     * 展示后添加限制
     */
    private void addLimitAfterShow(Context context, AdCacheBean adCacheBean) {
        // Runs only when the cache entry has a helper with tracking info. It records the show
        // against the limit for format, placement and unit, and fills the tracking info. It then
        // sends a show record with code 104 and stamps the last show time for the placement and
        // for the unit, so that interval limits can apply.
        if (adCacheBean != null && adCacheBean.getBaseHelper() != null && adCacheBean.getBaseHelper().getTrackingInfo() != null) {
            AdTrackInfo trackingInfo = adCacheBean.getBaseHelper().getTrackingInfo();
            AdLimitManager.getInstance(context).saveForShow(trackingInfo.getFormat(), trackingInfo.getPlacementId(), trackingInfo.getAdUnitId());
            TrackingInfoUtil.fillTrackingInfoInHandleAfterShow(mApplicationContext, trackingInfo);
            AdTrackManager.getInstance(context).addAdTrackInfo(104, trackingInfo);
            AdShowIntervalManager.getInstance().savePlacementShowTime(context, trackingInfo.getPlacementId());
            AdShowIntervalManager.getInstance().saveAdUnitIdShowTime(context, trackingInfo.getPlacementId(), trackingInfo.getAdUnitId());
        }
    }

    /**
     * 添加下一层的广告源到请求队列中
     * 添加后，会依序执行添加到请求队列中的加载函数 {@link #startAdRequest(AdPlacement.AdUnit)}
     *
     * @param certainLevel 本层级请求的广告源数量上限
     * @param failedTime   层级超时时间
     */
    private synchronized void addNextHierarchyAdUnitToPool(final int certainLevel, final long failedTime) {
        // After a total timeout, or once the waterfall has ended, no new level opens; pending
        // level timers are cancelled instead.
        if (mHasTotalTimeout || isFinishAllWaterFall.get()) {
            releaseHierarchyOverTimeRunnableMap();
            return;
        }
        // The timer of the level being left is cancelled before the counter moves, so it cannot
        // fire and open yet another level.
        removeHierarchyOverTimeRunnable(mCurrentHierarchyLevel);
        // currentLevel holds the number before the increment and is the index into the limit list.
        // mCurrentHierarchyLevel now names the level being opened, which its timer key and the
        // units' tracking info use.
        final int currentLevel = mCurrentHierarchyLevel++;
        int certainLimit = certainLevel;
        if (mIsModePrice) {
            // Each level reads mHierarchyLimitList by the level number before the increment. With
            // a limit list of [2, 3, 1] and a configured limit of 4, the levels take 2, 3 and 1
            // units, and any further level takes 4.
            certainLimit = mHierarchyLimitList.size() > currentLevel ? mHierarchyLimitList.get(currentLevel) : certainLevel;
        }
        final int finalCertainLimit = certainLimit;
        // Unit selection runs on a worker thread. By then the request may already have returned,
        // so the task rechecks mHasReturnResult under the manager lock.
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                synchronized (BaseMediationManager.this) {
                    if (mHasReturnResult) {
                        return;
                    }
                    // Empty waiting and in-flight lists mean the waterfall has run out of units.
                    // The current level timer is cancelled and the waterfall ends without loss
                    // reports, comparing at once if bidding is done.
                    if (hasFinishAllRequest()) {
                        LogUtil.iP(mPlacementId, TAG, () -> "addAdSourceToRequestingPool onWallterfallErrorCallback");
                        removeHierarchyOverTimeRunnable(mCurrentHierarchyLevel);
                        onWaterfallErrorCallback(false, false);
                        return;
                    }
                    List<AdPlacement.AdUnit> addList = new ArrayList<>();
                    try {
                        // The head of the waiting list is copied under the list's own lock because
                        // subList is only a view. With a limit of 3 and 5 waiting units, units 1
                        // to 3 move to in flight and 2 stay waiting.
                        synchronized (mRequestWaitingList) {
                            //添加最前端层级的广告源加入待请求列表中
                            addList.addAll(mRequestWaitingList.subList(0, Math.min(finalCertainLimit, mRequestWaitingList.size())));
                        }
                        //从等待队列中移除
                        mRequestWaitingList.removeAll(addList);
                        //添加到请求中队列
                        mRequestingList.addAll(addList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtil.iP(mPlacementId, TAG, () -> "addAdSourceToRequestingPool:start to request: waiting size:" + mRequestWaitingList.size() + "; requesting size:" + mRequestingList.size());
                    // The level timer gets the same limit and interval, so if this level yields
                    // nothing in time the next level opens. It is stored under the new level
                    // number, which onAdLoaded later cancels through the level recorded in the
                    // unit's tracking info.
                    Runnable runnable = hierarchyOvertimeLoad(mCurrentHierarchyLevel, failedTime, finalCertainLimit);
                    if (runnable != null) {
                        mHierarchyOverTimeRunnableMap.put(mCurrentHierarchyLevel, runnable);
                    }
                    //加载广告源
                    for (AdPlacement.AdUnit part : addList) {
                        // Units of one level start one after another inside this task. Each start
                        // only posts its load, so the units load in parallel.
                        startAdRequest(part);
                    }
                }
            }
        });
    }

    /**
     * Receives a bidding unit's own load result, as opposed to a c2s price. It stores the tracking
     * info for later win or loss reports and forwards the outcome to the bidding callback with
     * null params, which counts it toward closing the bidding stream.
     */
    private void biddingResultCheck(boolean success, AdPlacement.AdUnit adUnit, AdTrackInfo trackInfo) {
        mBiddingAdTrackInfoMap.put(adUnit, trackInfo);
        if (success) {
            if (mBiddingCallback != null) {
                mBiddingCallback.onSuccess(mRequestId, adUnit, null);
            }
        } else {
            if (mBiddingCallback != null) {
                mBiddingCallback.onFailed(mRequestId, adUnit);
            }
        }
    }

    /**
     * 清除bidding成功请求广告数据
     */
    private synchronized void cleanBiddingCache() {
        if (isStartClearBiddingCache) {
            return;
        }
        LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "cleanBiddingCache");
        if (mBiddingAllList == null || mBiddingAllList.isEmpty()) {
            return;
        }
        // The flag blocks re-entry while the removal loop runs and is cleared afterwards. It is
        // only set past the empty-list check.
        isStartClearBiddingCache = true;
        for (AdPlacement.AdUnit adUnit : mBiddingAllList) {
            if (adUnit == null || TextUtils.isEmpty(adUnit.getUnitId())) {
                continue;
            }
            AdCacheManager.getInstance().removeCacheForce(mPlacementId, mScene, adUnit.getUnitId(), adUnit.getHybridType());
        }
        isStartClearBiddingCache = false;
    }

    /**
     * bidding流全部结束后的处理，只执行一次
     *
     * @param isOutOfTime 是否由超时引起
     */
    private synchronized void finishAllBiddingProcess(boolean isOutOfTime) {
        // Runs once per request: the atomic flag turns the second caller into a no-op, whether
        // that is the timeout after the last report or the last report after the timeout.
        if (isFinishAllBidding.get()) {
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "finishAllBiddingProcess \u53ea\u6267\u884c\u4e00\u6b21\uff0c \u62e6\u622a\u3002\u3002\u3002 ");
            return;
        }
        isFinishAllBidding.set(true);
        LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "finishAllBiddingProcess bidding\u6d41\u5168\u90e8\u8bf7\u6c42\u7ed3\u675f\uff0ctimeout \uff1a" + isOutOfTime);

        // Copies of both result lists are taken, and the reports below work only on those copies.
        int sizeSuccess = mHBSuccessList.size();
        int sizeFailed = mHBFailedList.size();
        if (sizeSuccess > 0 || sizeFailed > 0) {
            List<AdPlacement.AdUnit> successObjectList = new ArrayList<>();
            List<AdPlacement.AdUnit> failObjectList = new ArrayList<>();
            synchronized (this) {
                if (sizeSuccess > 0) {
                    successObjectList.addAll(mHBSuccessList);
                }
                if (sizeFailed > 0) {
                    failObjectList.addAll(mHBFailedList);
                }
            }
            // With at least one success, onFinished starts comparison if the waterfall is already
            // done. Without a callback the flag is reset to false, leaving the bidding stream
            // open.
            if (successObjectList.size() > 0) {
                if (LogUtil.isDebug()) {
                    int noticeCount = 0;
                    for (AdPlacement.AdUnit adUnit : successObjectList) {
                        if (adUnit == null) {
                            continue;
                        }
                        if (adUnit.isC2sBidingType()) {
                            noticeCount++;
                        }
                    }
                    int finalNoticeCount = noticeCount;
                    LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "finishAllBiddingProcess_successObjectList \uff1a" + successObjectList.size() + "_\u5176\u4e2d\u8be2\u4ef7\u6210\u529f\uff1a" + finalNoticeCount + ",failObjectList \uff1a" + failObjectList.size() + ",mHBSize :" + mHBSize + ",\u662f\u5426\u8d85\u65f6\uff1a" + isOutOfTime);
                }
                if (mBiddingCallback != null) {
                    mBiddingCallback.onFinished(mRequestId, successObjectList);
                } else {
                    isFinishAllBidding.set(false);
                }
            } else {
                if (mBiddingCallback != null) {
                    mBiddingCallback.onFinished(mRequestId, null);
                }
            }

            // Units that never reported are those in the full list but in neither result list;
            // each gets loss reason 2, and each failed unit gets reason 3. For list A, B, C with A
            // succeeded and B failed, C gets reason 2 and B reason 3. sendBiddingLossResult skips
            // units not of bidding type 2 or already reported.
            List<AdPlacement.AdUnit> lossObjectList = new ArrayList<>();
            lossObjectList.addAll(mBiddingAllList);
            lossObjectList.removeAll(successObjectList);
            lossObjectList.removeAll(failObjectList);

            if (lossObjectList.size() > 0 && !lossObjectList.isEmpty()) {
                for (AdPlacement.AdUnit adUnit : lossObjectList) {
                    if (adUnit == null) {
                        continue;
                    }
                    sendBiddingLossResult(adUnit, null, 0, 2);
                }
            }


            if (failObjectList.size() > 0 && !failObjectList.isEmpty()) {
                for (AdPlacement.AdUnit adUnit : failObjectList) {
                    if (adUnit == null) {
                        continue;
                    }
                    sendBiddingLossResult(adUnit, null, 0, 3);
                }
            }
        } else {
            // No unit reported at all, for example because the timeout fired first. onFinished is
            // still called with null so comparison can start, and no loss reports are sent.
            if (mBiddingCallback != null) {
                mBiddingCallback.onFinished(mRequestId, null);
            }
        }
    }

    /**
     * 开始加载广告
     *
     * @param clazz    广告平台的BaseHelper
     * @param baseBean 需加载的广告源
     */
    private void handleLoadAd(BaseHelper clazz, AdPlacement.AdUnit baseBean, AdParam.Base base, AdTrackInfo trackingInfo) {
        // A collected activity fails the unit at once. Otherwise a request record (code 1) and an
        // api log are written on the caller's thread, and the subclass loadAd runs on the UI
        // thread with a LoadListener bound to this helper. Platform results therefore come back
        // through onAdLoaded or onAdError. Any throwable from loadAd becomes a unit error carrying
        // the stack trace.
        if (mActivityRef == null || mActivityRef.get() == null) {
            onAdError(clazz, baseBean, ErrorCode.getErrorCode("404"), base);
            return;
        }
        //广告请求跟踪
        AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(1, trackingInfo);
        CommonSDKUtil.apiLog(trackingInfo, "request", "start", "");
        final Context context = mActivityRef.get();
        //在主线程中加载广告
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    BBAdPlatform.getInstance().getAdConfig().isAdFakeLoad();
                    loadAd(context, base, new LoadListener(clazz));
                } catch (Throwable e) {
                    onAdError(clazz, baseBean, ErrorCode.getErrorCode("306", "306", StackTraceUtil.getString(e)), base);
                }
            }
        });
    }

    /**
     * 判断是否完成广告源请求
     *
     * @return 是否已完成广告源请求
     */
    private synchronized boolean hasFinishAllRequest() {
        // True only when no unit is waiting and none is in flight, meaning the waterfall has used
        // up its units.
        boolean result = mRequestWaitingList.size() == 0 && mRequestingList.size() == 0;
        boolean finalResult = result;
        LogUtil.iP(mPlacementId, TAG, () -> "hasFinishAllRequest:hierarchyLimit: " + (mAdPlacement != null ? mAdPlacement.getHierarchyLimit() : 0) + ",requestWaitingPool: " + mRequestWaitingList.size() + ",requestingPool: " + mRequestingList.size() + ",hasFinishAllRequest: " + finalResult);

        return result;
    }

    /**
     * 各层级超时加载任务
     *
     * @param certainLevel 层级
     * @param timeOut      超时时间
     * @return 延时任务实例
     */
    private Runnable hierarchyOvertimeLoad(final Integer certainLevel, final long timeOut, int hierarchyLimit) {
        // A timeout of 0 or less arms no level timer. The waterfall then moves on only when every
        // unit of the level has failed or hit its own timer.
        if (timeOut <= 0) {
            return null;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // On firing, after the total-timeout, finished-waterfall and returned-result
                // checks, the timer looks at the placement cache. With no ready entry it clears
                // mRequestingList, so slow units no longer hold the level, and opens the next
                // level with the same limit and interval. With a cached entry it opens nothing.
                synchronized (BaseMediationManager.this) {
                    if (mHasTotalTimeout || isFinishAllWaterFall.get()) {
                        return;
                    }
                    removeHierarchyOverTimeRunnable(certainLevel);
                    if (mHasReturnResult) {
                        return;
                    }
                    if (AdCacheManager.getInstance().getCacheFromPlacementId(mPlacementId, true, mScene) == null) {
                        LogUtil.iP(mPlacementId, TAG, () -> "addAdSourceToRequestingPool from hierarchyOvertimeLoad");
                        if (!mRequestingList.isEmpty()) {
                            mRequestingList.clear();
                        }
                        addNextHierarchyAdUnitToPool(hierarchyLimit, timeOut);
                    } else {
                        LogUtil.iP(mPlacementId, TAG, () -> "addAdSourceToRequestingPool from hierarchyOvertimeLoad \uff0chas cache, reject request next hierarchy ");
                    }

                }
            }
        };
        // Posted on the work handler. The returned runnable is what callers store in
        // mHierarchyOverTimeRunnableMap so it can be cancelled.
        ThreadHelper.postWorkHandleThread(runnable, timeOut);
        return runnable;
    }

    /**
     * 广告源是否已经返回过结果
     *
     * @param adUnitId 广告ID
     * @return 广告源是否已经返回过结果
     */
    private boolean isAdUnitReturnResult(String adUnitId) {
        // True once the unit has any settled outcome: failure, success, cache hit or the marking
        // done by setStatusToFail. onAdError and onAdLoaded use it to treat a second callback for
        // the same unit id as late.
        if (mAdUnitReturnStatus.containsKey(adUnitId)) {
            RequestStatus status = mAdUnitReturnStatus.get(adUnitId);
            if (status != null && status.isReturnResult) {
                return true;
            }
        }
        return false;
    }

    /**
     * 广告源是否已经成功返回过结果
     *
     * @param adUnitId 广告ID
     * @return 广告源是否已经成功返回过结果
     */
    private boolean isAdUnitReturnSuccessResult(String adUnitId) {
        // Narrower than isAdUnitReturnResult: true only when the settled outcome was a success.
        // onAdLoaded uses it to tell a repeat load after success from a load that arrives after
        // the unit was counted as failed.
        if (mAdUnitReturnStatus.containsKey(adUnitId)) {
            RequestStatus status = mAdUnitReturnStatus.get(adUnitId);
            if (status != null && status.loadSuccess) {
                return true;
            }
        }
        return false;
    }

    /**
     * 网络适配器超时加载任务
     *
     * @param adUnit  需加载的广告平台对象
     * @param timeout 超时时间
     * @return 延时任务的实例
     */
    private Runnable networkAdUnitOvertimeLoad(final AdPlacement.AdUnit adUnit, final long timeout) {
        // Per-unit timer using the unit's own timeout; 0 or less arms none. On firing, the unit
        // leaves the in-flight list without any recorded outcome, so a later platform callback is
        // still processed normally. If that emptied the level, the next level opens with the
        // placement's limit and interval.
        if (timeout <= 0) {
            return null;
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (BaseMediationManager.this) {
                    if (mHasTotalTimeout || isFinishAllWaterFall.get()) {
                        return;
                    }
                    // Dropping its own map entry is how later callbacks detect the timeout:
                    // onAdLoaded and onAdError find no runnable and set load status 1 on the
                    // tracking info.
                    Runnable overTimeRunnable = mAdUnitOverTimeRunnableMap.get(adUnit.unitId);
                    if (overTimeRunnable != null) {
                        ThreadHelper.removeWorkHandleThread(overTimeRunnable);
                    }
                    mAdUnitOverTimeRunnableMap.remove(adUnit.unitId);
                    removeAdUnitFromPool(adUnit);
                    if (mRequestingList.isEmpty()) {
                        LogUtil.iP(mPlacementId, TAG, () -> "addAdSourceToRequestingPool from networkAdOvertimeLoad");
                        addNextHierarchyAdUnitToPool(
                                mAdPlacement != null ? mAdPlacement.getHierarchyLimit() : 0,
                                mAdPlacement != null ? mAdPlacement.getHierarchyIntervalMs() : 2000
                        );
                    }
                }
            }
        };
        ThreadHelper.postWorkHandleThread(runnable, timeout);
        return runnable;
    }

    /**
     * 广告平台请求失败的回调
     * 若本层请求都已结束，则开始下一层广告请求
     * <p>
     * 比价模式，所有广告商请求完毕后才会进入  compareAndCallBackResult
     */
    private synchronized void onAdError(BaseHelper clazz, AdError adError) {
        // Platform-reported failure from LoadListener; the unit is taken from the helper.
        onAdError(clazz, clazz.getAdUnit(), adError, null);
    }

    /**
     * Failure raised during setup in startAdRequest, where no helper or params may exist yet.
     */
    private synchronized void onAdError(BaseHelper clazz, AdPlacement.AdUnit adUnit, AdError adError) {
        onAdError(clazz, adUnit, adError, null);
    }

    /**
     * Handles one unit failure from the platform, from setup in startAdRequest or from
     * handleLoadAd. The unit leaves the in-flight list and any helper is destroyed on the UI
     * thread. With a helper, missing tracking info or an already settled outcome ends handling
     * here, so a repeated or late failure counts once. After recording, bidding failures go to the
     * bidding callback, while waterfall failures get loss reason 3 and may open the next level.
     */
    private synchronized void onAdError(BaseHelper clazz, final AdPlacement.AdUnit adUnit, AdError adError, AdParam.Base param) {
        //移除待加载列表
        removeAdUnitFromPool(adUnit);
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                //销毁加载失败的广告对象
                if (clazz != null) {
                    clazz.destroy();
                }
            }
        });
        boolean isFromHB = false;
        AdTrackInfo trackInfo = null;
        if (clazz != null) {
            trackInfo = clazz.getTrackingInfo();
            if (trackInfo == null) {
                return;
            }
            isFromHB = trackInfo.isFromHB();
            String adUnitId = trackInfo.getAdUnitId();
            if (isAdUnitReturnResult(adUnitId)) {
                return;
            }
            // The failure time is stored per unit id in a shared manager. The worker task below
            // also saves a source failure and sends an error record (code 3).
            AdSourceRequestFailManager.getInstance().putAdSourceRequestFailTime(adUnitId, System.currentTimeMillis());
            Long adLoadStartTime = mAdUnitLoadTimeMap.get(adUnitId);
            // A timer still present means the failure came in time, and the timer is cancelled. No
            // timer means it already fired or was never armed, and load status 1 is set.
            Runnable overTimeRunnable = mAdUnitOverTimeRunnableMap.get(adUnitId);
            if (overTimeRunnable != null) {
                ThreadHelper.removeWorkHandleThread(overTimeRunnable);
                mAdUnitOverTimeRunnableMap.remove(adUnitId);
            } else {
                trackInfo.setLoadStatus(1);
            }
            CommonSDKUtil.apiLog(trackInfo, "request_result", "fail", adError.printStackTrace());
            trackInfo.setAdError(adError);
            AdTrackInfo finalTrackInfo1 = trackInfo;
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    AdFailManager.getInstance(mApplicationContext).saveForAdSourceRequestFail(finalTrackInfo1.getFormat(), finalTrackInfo1.getPlacementId(), finalTrackInfo1.getAdUnitId());
                    TrackingInfoUtil.fillTrackingInfoInHandleAfterAdSourceRequestFail(BBAdPlatform.getInstance().getContext(), finalTrackInfo1);
                    AdTrackManager.getInstance(mApplicationContext).addAdTrackInfoForError(3, finalTrackInfo1);
                }
            });
        } else {
            // Without a helper there is no tracking info yet. A minimal record is assembled from
            // the unit, the placement format and, if the provider loads, its version, so the
            // failure is still tracked and counted.
            CommonSDKUtil.printAdErrorSimple(mPlacementId, adUnit, "request_result", "fail", adError.printStackTrace());
            trackInfo = new AdTrackInfo();
            trackInfo.setPlacementId(adUnit.getPlacementId());
            if (mAdPlacement != null) {
                trackInfo.setFormat(mAdPlacement.getFormat());
            }
            trackInfo.setAdUnitId(adUnit.getUnitId());
            trackInfo.setAdProviderType(adUnit.getAdProviderType() != null ? adUnit.getAdProviderType().name() : "");
            BaseAdProvider baseAdProvider = AdProviderLoader.loadAdProvider(mApplicationContext, adUnit.getAdProviderType());
            if (baseAdProvider != null) {
                trackInfo.setAdVersion(baseAdProvider.getVersion());
            }
            trackInfo.setAdError(adError);
            AdTrackInfo finalTrackInfo = trackInfo;
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    AdFailManager.getInstance(mApplicationContext).saveForAdSourceRequestFail(finalTrackInfo.getFormat(), finalTrackInfo.getPlacementId(), finalTrackInfo.getAdUnitId());
                    TrackingInfoUtil.fillTrackingInfoInHandleAfterAdSourceRequestFail(mApplicationContext, finalTrackInfo);
                    AdTrackManager.getInstance(mApplicationContext).addAdTrackInfoForError(3, finalTrackInfo);
                }
            });
        }
        // Recording the failure as settled makes any later callback for this unit id count as
        // late.
        recordAdUnitReturnStatus(adUnit.unitId, trackInfo, true, false, false);
        // A bidding unit's failure only counts toward closing the bidding stream. During the c2s
        // secondary request the failing unit is the reloaded winner, so the whole request fails
        // instead of a new level opening.
        if (isFromHB && !startC2SSecondaryRequest) {
            biddingResultCheck(false, adUnit, trackInfo);
        } else {
            sendWaterFallLossResult(adUnit, 3, trackInfo);
            if (startC2SSecondaryRequest) {
                startC2SSecondaryRequest = false;
                onErrorCallbackToDeveloper();
                return;
            }
            //加载下一层级
            if (mRequestingList.isEmpty() && !isFinishAllWaterFall.get()) {
                LogUtil.iP(mPlacementId, TAG, () -> "onAdError addNextHierarchyAdUnitToPool");
                addNextHierarchyAdUnitToPool(
                        mAdPlacement != null ? mAdPlacement.getHierarchyLimit() : 0,
                        mAdPlacement != null ? mAdPlacement.getHierarchyIntervalMs() : 2000
                );
            }
        }
    }

    /**
     * 加载缓存数据
     */
    private void onCacheAdLoaded(AdParam.Base param, final AdPlacement.AdUnit baseBean, AdTrackInfo trackingInfo, List<AdNativeBean> adObjectList, int hierarchyCurrent) {
        // Treats a cache hit like an instant load: the unit is recorded as settled and successful,
        // leaves the in-flight list, and the waterfall end check runs with cache set to true.
        recordAdUnitReturnStatus(baseBean.unitId, trackingInfo, true, true, false);
        removeAdUnitFromPool(baseBean);
        LogUtil.iP(mPlacementId, TAG, () -> "onCacheAdLoaded: adProviderType:" + baseBean.getAdProviderType() + ",unitId:" + baseBean.getUnitId() + ",adList:" + (adObjectList != null ? adObjectList.size() : ""));
        onWaterfallEndCallback(param, baseBean, adObjectList, true, hierarchyCurrent);
    }

    /**
     * 错误回调
     */
    private void onErrorCallbackToDeveloper() {
        onErrorCallbackToDeveloper(false);
    }

    /**
     * Ends the request with a failure at most once, guarded by mHasReturnResult. It cancels the
     * total timer and sends a placement failure record (code 103) carrying mLoadError, the last
     * error a unit copied in. The developer's onFail runs unless the request was cancelled or
     * isManual is true, as from destroy. Unregistering succeeds only if both streams are also
     * finished.
     */
    private void onErrorCallbackToDeveloper(boolean isManual) {
        LogUtil.iP(mPlacementId, TAG, () -> "onErrorCallbackToDeveloper");
        if (mHasReturnResult) {
            return;
        }
        mHasReturnResult = true;
        if (mTotalOverTimeRunnable != null) {
            ThreadHelper.removeWorkHandleThread(mTotalOverTimeRunnable);
        }
        AdTrackInfo adTrackInfo = TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId, mAdPlacement, null, mAdUnitString,
                mCurrentHierarchyLevel, mIsRefresh, 0, null);
        adTrackInfo.setAdError(mLoadError);
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                AdFailManager.getInstance(mApplicationContext).saveForPlacementRequestFail(adTrackInfo.getFormat(), adTrackInfo.getPlacementId());
                TrackingInfoUtil.fillTrackingInfoInHandleAfterPlacementRequestFail(mApplicationContext, adTrackInfo);
                AdTrackManager.getInstance(mApplicationContext).addAdTrackInfoForError(103, adTrackInfo);
            }
        });
        if (!hasCancelReturnResult && !isManual) {
            onDevelopLoadFail(mLoadError);
        }
        removeFormatCallback();
        removeRequestMediation();
    }

    /**
     * 广告数据返回回调
     *
     * @param cache 是否来自缓存
     */
    private void onLoadedCallbackToDeveloper(AdParam.Base param, AdPlacement.AdUnit baseBean, List<AdNativeBean> adObjectList, boolean cache, int hierarchyCurrent) {
        // Success counterpart of onErrorCallbackToDeveloper, likewise once per request. Fill time
        // is measured from mStartLoadTime, so a result 1500 ms after the waterfall started reports
        // 1500. Cache results get reason 17 on the record, and the placement's load manager is
        // marked loaded before the developer callback.
        if (param == null) {
            LogUtil.iP(mPlacementId, TAG, () -> "onLoadedCallbackToDeveloper param == null");
            return;
        }
        if (mHasReturnResult) {
            return;
        }
        mHasReturnResult = true;
        if (mTotalOverTimeRunnable != null) {
            ThreadHelper.removeWorkHandleThread(mTotalOverTimeRunnable);
        }

        long useTime = System.currentTimeMillis() - mStartLoadTime;
        AdTrackInfo adTrackInfo = TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId, mAdPlacement, param.getAdProviderType(), mAdUnitString, hierarchyCurrent, mIsRefresh, param.getHybridType(), baseBean);
        adTrackInfo.setLoad(true);
        adTrackInfo.setFillTime(useTime);
        if (cache) {
            adTrackInfo.setReason(17);
        }
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                //加载成功时重置广告位请求失败记录
                AdFailManager.getInstance(mApplicationContext).resetPlacementRequestFail(adTrackInfo.getPlacementId());
                TrackingInfoUtil.fillTrackingInfoInHandleAfterPlacementRequestFail(BBAdPlatform.getInstance().getContext(), adTrackInfo);
                AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(102, adTrackInfo);
            }
        });

        BaseAdLoadManager manager = AdPlacementManager.getInstance().getAdManager(mPlacementId, mScene);
        if (manager != null) {
            manager.setLoaded();
        }
        LogUtil.iP(mPlacementId, TAG, () -> "onDevelopLoaded adUnit:" + (baseBean != null ? baseBean.toString() : "") + ",hasCancelReturnResult:" + hasCancelReturnResult + ",baseAdManager:" + this);
        if (!hasCancelReturnResult) {
            onDevelopLoaded(param, baseBean, param.getAdProviderType(), adObjectList);
        }
        removeFormatCallback();
        removeRequestMediation();
    }

    /**
     * 广告瀑布流回调
     *
     * @param cache 是否来自缓存
     */
    private void onWaterfallEndCallback(AdParam.Base param, AdPlacement.AdUnit baseBean, List<AdNativeBean> adObjectList, boolean cache, int hierarchyCurrent) {
        // Called after each waterfall success or cache hit. The waterfall counts as finished only
        // when nothing is left in flight. With three units in a level, the first two successes
        // just return, and the third ends the waterfall and triggers the check below. A success
        // never opens a level by itself.
        if (mRequestingList != null && mRequestingList.isEmpty() && !isFinishAllWaterFall.get()) {
            isFinishAllWaterFall.set(true);
        }
        // During the c2s secondary request the first result ends it. A successful reload of the
        // c2s winner goes straight to the developer, because comparison has already run.
        if (startC2SSecondaryRequest) {
            startC2SSecondaryRequest = false;
            if (baseBean.isC2sBidingType() && !mHasReturnResult) {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "\u7011\u5e03\u6d41\u8bf7\u6c42\u7ed3\u675f,\u662f\u7ade\u4ef7\u6a21\u5f0f\u8fc7\u6765\u7684\uff0c\u7ed3\u675f\u6d41\u7a0b\uff0c\u8fd4\u56de\u6570\u636e");
                onLoadedCallbackToDeveloper(param, baseBean, adObjectList, cache, hierarchyCurrent);
            }
            return;
        }
        // Ending the waterfall cancels level timers and the total timer. Comparison runs now if
        // bidding is also done; otherwise bidding's onFinished starts it later.
        if (isFinishAllWaterFall.get()) {
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "onWaterfallEndCallback\u7011\u5e03\u6d41\u8bf7\u6c42\u7ed3\u675f");
            releaseHierarchyOverTimeRunnableMap();
            if (this.mTotalOverTimeRunnable != null) {
                ThreadHelper.removeWorkHandleThread(this.mTotalOverTimeRunnable);
            }
            if (isFinishAllBidding.get()) {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "\u7011\u5e03\u6d41\u8bf7\u6c42\u7ed3\u675f,\u548cbidding\u6bd4\u4ef7");
                compareAndCallBackResult();
            } else {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "\u7011\u5e03\u6d41\u8bf7\u6c42\u7ed3\u675f,biding\u8fd8\u672a\u8bf7\u6c42\u5b8c\u6210\uff0c\u7b49\u5f85");
            }
        } else {
            // Other units are still in flight; nothing is reported until the last of them ends.
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "\u7011\u5e03\u6d41\u8bf7\u6c42\u90fd\u5df2\u7ecf\u7ed3\u675f\u4e86\uff0c\u4e0d\u518d\u63a5\u6536\u65b0\u7684\u6570\u636e");
        }
    }

    /**
     * Ends the waterfall without a success of its own: from the total timeout (isRefresh true),
     * from running out of units, or from destroy. Only the timeout path cancels level timers and
     * sends loss reason 2 for each unit still in flight, using the tracking info stored when it
     * started. Destroy ends silently. Otherwise comparison runs if bidding is done, because
     * bidding or earlier cache entries may still supply a winner.
     */
    private void onWaterfallErrorCallback(boolean isRefresh, boolean isDestroy) {
        //结束状态锁定
        isFinishAllWaterFall.set(true);
        if (isRefresh) {
            //层级释放
            releaseHierarchyOverTimeRunnableMap();
            if (mRequestingList != null && !mRequestingList.isEmpty()) {
                for (AdPlacement.AdUnit baseBean : mRequestingList) {
                    if (baseBean == null) {
                        continue;
                    }
                    AdTrackInfo trackInfo = null;
                    if (mAdUnitReturnStatus != null) {
                        RequestStatus requestStatus = mAdUnitReturnStatus.get(baseBean.unitId);
                        if (requestStatus != null) {
                            trackInfo = requestStatus.mAdTrackInfo;
                        }
                    }
                    sendWaterFallLossResult(baseBean, 2, trackInfo);
                }
            }
        }
        LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "onWaterfallErrorCallback \u7011\u5e03\u6d41\u8bf7\u6c42\u8d85\u65f6\u6216\u8bf7\u6c42\u5e7f\u544a\u90fd\u5931\u8d25\uff0c\u5217\u8868\u4e3a\u7a7a\u65f6\u89e6\u53d1");
        if (isDestroy) {
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "onWaterfallErrorCallback \u6765\u81eadestroy\uff0c\u76f4\u63a5\u7ed3\u675f");
            //destroy时直接结束，不再回调给开发者
            onErrorCallbackToDeveloper(true);
        } else {
            if (isFinishAllBidding.get()) {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "onWaterfallErrorCallback bidding\u6d41\u8bf7\u6c42\u7ed3\u675f\uff0c\u8fdb\u5165\u6bd4\u4ef7");
                compareAndCallBackResult();
            } else {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "onWaterfallErrorCallback bidding\u6d41\u8bf7\u6c42\u8fd8\u672a\u7ed3\u675f\uff0c\u7b49\u5f85");
            }
        }
    }

    /**
     * 瀑布流show回调
     */
    private void onWaterfallShowCallback(AdCacheBean cacheBean) {
        // On show, sends a show-after-win record (code 10) for the shown unit when its tracking
        // info was marked as a winner.
        if (cacheBean != null && cacheBean.getBaseHelper() != null && cacheBean.getBaseHelper().getAdUnit() != null) {
            AdPlacement.AdUnit baseBean = cacheBean.getBaseHelper().getAdUnit();
            sendShowAfterWinCountForWaterfall(baseBean, cacheBean.getBaseHelper().getTrackingInfo());
        }
    }

    /**
     * Per-unit outcome record, kept in mAdUnitReturnStatus under the unit id. isReturnResult marks
     * the outcome as settled so later callbacks are late, and loadSuccess tells success from
     * failure. The tracking info is reused for timeout loss reports and for the level lookup in
     * comparison.
     */
    class RequestStatus {
        AdTrackInfo mAdTrackInfo;
        boolean isReturnResult = false;
        boolean loadSuccess = false;
        /**
         * Read in compareAndCallBackResult; recordAdUnitReturnStatus sets it only when it creates
         * a record, never on update.
         */
        boolean useCache;


        RequestStatus(AdTrackInfo trackInfo, boolean isReturnResult, boolean loadSuccess) {
            mAdTrackInfo = trackInfo;
            this.isReturnResult = isReturnResult;
            this.loadSuccess = loadSuccess;
        }

        public RequestStatus(AdTrackInfo trackInfo, boolean isReturnResult, boolean loadSuccess, boolean useCache) {
            mAdTrackInfo = trackInfo;
            this.isReturnResult = isReturnResult;
            this.loadSuccess = loadSuccess;
            this.useCache = useCache;
        }
    }

    /**
     * Creates or overwrites a record; a null id is ignored. An update replaces the tracking info
     * and both flags but keeps useCache, so the pending record from startAdRequest becomes the
     * final outcome in place.
     */
    private void recordAdUnitReturnStatus(String adUnitId, AdTrackInfo trackInfo, boolean isReturnResult, boolean loadSuccess, boolean useCache) {
        if (adUnitId != null) {
            RequestStatus status = mAdUnitReturnStatus.get(adUnitId);
            if (status == null) {
                status = new RequestStatus(trackInfo, isReturnResult, loadSuccess, useCache);
                mAdUnitReturnStatus.put(adUnitId, status);
            } else {
                status.mAdTrackInfo = trackInfo;
                status.isReturnResult = isReturnResult;
                status.loadSuccess = loadSuccess;
            }
        }
    }

    /**
     * Cancels every pending level timer and empties the map.
     */
    private void releaseHierarchyOverTimeRunnableMap() {
        if (mHierarchyOverTimeRunnableMap != null) {
            for (Runnable runnable : mHierarchyOverTimeRunnableMap.values()) {
                if (runnable != null) {
                    ThreadHelper.removeWorkHandleThread(runnable);
                }
            }
            mHierarchyOverTimeRunnableMap.clear();
        }
    }

    /**
     * 移除等待返回的广告源
     *
     * @param adUnit 需加载的广告商配置信息类
     */
    private synchronized void removeAdUnitFromPool(AdPlacement.AdUnit adUnit) {
        // Removes one unit from the in-flight list by equals. Removing an absent unit does
        // nothing, so a timer and a callback may both call it.
        mRequestingList.remove(adUnit);
    }

    /**
     * 移除各层级超时加载任务
     */
    private void removeHierarchyOverTimeRunnable(int certainLevel) {
        // Cancels and forgets the timer of one level if it is still stored.
        if (mHierarchyOverTimeRunnableMap == null || mHierarchyOverTimeRunnableMap.isEmpty()) {
            return;
        }
        Runnable runnable = mHierarchyOverTimeRunnableMap.get(certainLevel);
        if (runnable != null) {
            ThreadHelper.removeWorkHandleThread(runnable);
            mHierarchyOverTimeRunnableMap.remove(certainLevel);
        }
    }

    /**
     * Unregisters this manager from the placement's load manager only when both streams are
     * finished and a result has been returned. It is called after callbacks and after show, so
     * whichever comes last performs the removal.
     */
    private void removeRequestMediation() {
        if (isFinishAllBidding.get() && isFinishAllWaterFall.get() && mHasReturnResult) {
            BaseAdLoadManager manager = AdPlacementManager.getInstance().getAdManager(mPlacementId, mScene);
            if (manager != null) {
                manager.removeMediationManager(mRequestId);
            }
        }
    }

    /**
     * Price-request record (code 11) for a c2s unit, sent only for bidding type 2. It is built
     * with level 0 and an empty unit string.
     */
    private void sendBiddingGetPriceRecord(String requestId, AdPlacement.AdUnit adUnit, AdPlacement adPlacement, LoadParams loadParams) {
        if (adUnit == null) return;
        if (adUnit.getBiddingType() != 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPrice is not biddingType: " + adUnit);
            return;
        }
        LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPrice:adUnit" + adUnit);
        AdTrackInfo trackingInfo = TrackingInfoUtil.initTrackingInfo(requestId, mPlacementId,
                adPlacement, adUnit.getAdProviderType(), "", 0, false, adUnit.getHybridType(), adUnit);
        AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(11, trackingInfo);
    }

    /**
     * Reports a lost auction to the platform for bidding type 2 units, at most once per unit
     * through the unit's has-sent flag. The result carries the winner type, the price and the
     * reason, and is applied to the params stored under the unit's load key. Without stored params
     * nothing is sent and the flag stays unset. Code 9 goes out only for reasons 1, 4, 5, 6 and 7,
     * or for reason 3 when the params are in c2s price mode.
     */
    private void sendBiddingLossResult(AdPlacement.AdUnit adUnit, AdProviderType winAdProviderType, float winPrice, int lossReason) {
        if (adUnit == null) {
            return;
        }
        if (adUnit.getBiddingType() != 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingLossResult is not biddingType: " + adUnit);
        } else if (adUnit.isHasSendBiddingResult()) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingLossResult isHasSendBiddingResult: " + adUnit);
        } else {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingLossResult:adUnit:" + adUnit + " winAdProviderType:" + (winAdProviderType == null ? "" : winAdProviderType) + " winPrice:" + winPrice + ",lossReason:" + AdBiddingResult.getLossReson(lossReason));
            AdBiddingResult result = new AdBiddingResult();
            result.setWin(false);
            result.setPrice(winPrice);
            result.setLossReason(lossReason);
            result.setWinAdProviderType(winAdProviderType);
            AdParam.Base param = mLoadAdParamMap.get(adUnit.getKeyForLoad());
            if (param != null) {
                BBAdPlatform.getInstance().setBiddingResult(mApplicationContext, param, result);
                AdTrackInfo adTrackInfo = mBiddingAdTrackInfoMap.get(adUnit);
                if (adTrackInfo != null) {
                    adTrackInfo.setLossReason(lossReason);
                }
                if (lossReason == 1
                        || lossReason == 4
                        || lossReason == 5
                        || lossReason == 6
                        || lossReason == 7
                        || lossReason == 3 && param.isPriceC2SMode()
                ) {
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(9, adTrackInfo);
                }
                adUnit.setHasSendBiddingResult(true);
            } else {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingLossResult:param is null");
            }
        }
    }

    /**
     * Passes the winning price to the platform for the winner's stored params. It has no has-sent
     * guard; its caller compareAndCallBackResult runs only once.
     */
    private void sendBiddingPrice(AdPlacement.AdUnit adUnit, float winPrice) {
        LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingPrice:adUnit:" + adUnit + " price:" + winPrice);
        AdParam.Base param = null;
        if (adUnit != null) {
            param = mLoadAdParamMap.get(adUnit.getKeyForLoad());
        }
        if (param != null) {
            BBAdPlatform.getInstance().sendBiddingPrice(mApplicationContext, param, winPrice);
        } else {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingPrice:param is null");
        }
    }

    /**
     * Win counterpart of sendBiddingLossResult, with the same type and once-only guards. It
     * carries the win price plus the second price and that entry's provider type, and marks the
     * stored tracking info as won before the code 8 record.
     */
    private void sendBiddingSuccessResult(AdPlacement.AdUnit adUnit, float winPrice, float failPrice, AdProviderType failAdProviderType) {
        if (adUnit == null) {
            return;
        }
        if (adUnit.getBiddingType() != 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingSuccessResult is not biddingType: " + adUnit);
        } else if (adUnit.isHasSendBiddingResult()) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingSuccessResult isHasSendBiddingResult: " + adUnit);
        } else {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingSuccessResult:adUnit" + adUnit + " price:" + winPrice);
            AdBiddingResult result = new AdBiddingResult();
            result.setWin(true);
            result.setPrice(winPrice);
            result.setSecondPrice(failPrice);
            result.setSecondAdProviderType(failAdProviderType);
            AdParam.Base param = mLoadAdParamMap.get(adUnit.getKeyForLoad());
            if (param != null) {
                BBAdPlatform.getInstance().setBiddingResult(mApplicationContext, param, result);
                AdTrackInfo adTrackInfo = mBiddingAdTrackInfoMap.get(adUnit);
                if (adTrackInfo != null) {
                    adTrackInfo.setSecondPrice(failPrice);
                    adTrackInfo.setWin(true);
                }
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(8,
                        adTrackInfo);
                adUnit.setHasSendBiddingResult(true);
            } else {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingSuccessResult:param is null");
            }
        }
    }

    /**
     * The win flag is set by the win reports in compareAndCallBackResult, so only units that won a
     * comparison produce this record.
     */
    private void sendShowAfterWinCountForWaterfall(AdPlacement.AdUnit adUnit, AdTrackInfo trackInfo) {
        if (trackInfo != null && trackInfo.isWin()) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendShowAfterWinCountForWaterfall:adUnit:" + adUnit);
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(10, trackInfo);
        }
    }

    /**
     * Waterfall counterpart of sendBiddingLossResult for units whose bidding type is not 2;
     * bidding units are logged and skipped. It shares the has-sent flag with the bidding reports
     * and uses the same rule for sending code 9. The passed tracking info gets the loss reason
     * whenever params are stored.
     */
    private void sendWaterFallLossResult(AdPlacement.AdUnit adUnit, int lossReason, AdTrackInfo trackInfo) {
        if (adUnit == null) {
            return;
        }
        if (adUnit.getBiddingType() == 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallLossResult \u7c7b\u578b\u9519\u8bef\uff0c\u4e0d\u5f97\u53d1\u9001bidding\u7c7b\u578b ");
        } else if (adUnit.isHasSendBiddingResult()) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallLossResult isHasSendBiddingResult: " + adUnit);
        } else {
            LogUtil.iP(mPlacementId, "pe", () -> "sendWaterFallLossResult \u4e0a\u62a5\uff1a " + adUnit.unitId);
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallLossResult:adUnit:" + adUnit + ",lossReason:" + AdBiddingResult.getLossReson(lossReason));
            AdParam.Base param = mLoadAdParamMap.get(adUnit.getKeyForLoad());
            if (param != null) {
                if (trackInfo != null) {
                    trackInfo.setLossReason(lossReason);
                }
                if (lossReason == 1
                        || lossReason == 4
                        || lossReason == 5
                        || lossReason == 6
                        || lossReason == 7
                        || lossReason == 3 && param.isPriceC2SMode()
                ) {
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(9, trackInfo);
                }
                adUnit.setHasSendBiddingResult(true);
            } else {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallLossResult:param is null");
            }
        }
    }

    /**
     * Marks the waterfall winner's tracking info as won before the params check, so the later
     * show-after-win record can fire even without stored params. The code 8 record and the
     * has-sent flag both need the stored params.
     */
    private void sendWaterFallSuccessResult(AdPlacement.AdUnit adUnit, AdTrackInfo trackInfo) {
        if (adUnit == null) {
            return;
        }
        if (adUnit.getBiddingType() == 2) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallSuccessResult \u7c7b\u578b\u9519\u8bef\uff0c\u4e0d\u5f97\u53d1\u9001bidding\u7c7b\u578b ");
        } else if (adUnit.isHasSendBiddingResult()) {
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallSuccessResult isHasSendBiddingResult: " + adUnit);
        } else {
            LogUtil.iP(mPlacementId, "pe", () -> "sendWaterFallSuccessResult \u4e0a\u62a5\uff1a " + adUnit.unitId);
            if (trackInfo != null) {
                trackInfo.setWin(true);
            }
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallSuccessResult:adUnit" + adUnit);
            AdParam.Base param = mLoadAdParamMap.get(adUnit.getKeyForLoad());
            if (param != null) {
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(8, trackInfo);
                adUnit.setHasSendBiddingResult(true);
            } else {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendWaterFallSuccessResult:param is null");
            }
        }
    }

    /**
     * 设置层级限制：比价模式下按价格递减分段，每段的广告源数量为一个层级的请求上限
     */
    private void setHierarchyLimitList(AdPlacement adPlacement) {
        // In request mode 2, splits the ordered unit list into runs in which the price never
        // drops; each drop starts a new run, and the run sizes become the per-level limits. Prices
        // 5, 5, 3, 3, 3, 1 give runs of 2, 3 and 1, so the list becomes [2, 3, 1]. Equal or rising
        // prices stay in the current run.
        if (!mIsModePrice) return;
        List<AdPlacement.AdUnit> list = adPlacement.getAdUnitList();
        if (list == null) return;
        float cachePrice = 0;
        int count = 0;
        for (AdPlacement.AdUnit adUnit : list) {
            float level = adUnit.getPrice();
            if (level < cachePrice) {
                mHierarchyLimitList.add(count);
                count = 0;
            }
            count++;
            cachePrice = level;
        }
        // count is 0 here only when the unit list was empty, and then no level limit is added.
        if (count != 0) {
            mHierarchyLimitList.add(count);
        }
    }


    //region 核心方法
    protected boolean mIsModePrice;

    /**
     * 开始加载广告
     *
     * @param adUnit 需加载的广告平台
     */
    private void startAdRequest(AdPlacement.AdUnit adUnit) {
        startAdRequest(adUnit, false);
    }

    /**
     * 开始加载广告
     *
     * @param adUnit          需加载的广告平台
     * @param c2sLoadNotCache 是否为bidding流请求（不使用缓存）
     */
    private void startAdRequest(final AdPlacement.AdUnit adUnit, final boolean c2sLoadNotCache) {
        // Starts one unit of either stream. c2sLoadNotCache is true for bidding units, which
        // always load fresh and are tracked at level 0. The steps are: reuse or build params,
        // serve a ready cache entry where allowed, otherwise get the provider's helper, arm the
        // unit timer, record a pending status and start the load. Each setup failure goes through
        // onAdError, so the unit leaves the in-flight list and the level can move on.
        BaseHelper baseHelper = null;
        //异常处理（配置错误，没有广告平台）
        if (adUnit == null) {
            // A null unit is a configuration error. mLoadError takes it so that a final failure
            // callback carries this error.
            AdError adError = ErrorCode.getErrorCode("300");
            mLoadError.copy(adError);
            onAdError(baseHelper, adUnit, adError);
            CommonSDKUtil.printAdErrorSimple(mPlacementId, adUnit, "request", "fail", adError.printStackTrace());
            return;
        }
        LogUtil.iP(mPlacementId, TAG, () -> "startAdSourceRequest: adProviderType:" + adUnit.getAdProviderType() + ",getHybridType:" + AdParam.Base.getHybridTypeName(adUnit.getHybridType()) + ",unitId:" + adUnit.getUnitId());
        //获取广告平台类型，用于上报
        AdProviderType adProviderType = adUnit.getAdProviderType();
        int hybridType = adUnit.getHybridType();

        AdTrackInfo trackingInfo = TrackingInfoUtil.initTrackingInfo(mRequestId, mPlacementId, mAdPlacement, adProviderType, mAdUnitString, mCurrentHierarchyLevel, mIsRefresh, hybridType, adUnit);
        AdParam.Base mAdParam = AdPlacementManager.getInstance().getAdParam(mPlacementId, mScene);
        // Params already stored under this unit's load key are reused. Later bidding results and
        // price reports, which look params up by the same key, then refer to the same object.
        AdParam.Base param = mLoadAdParamMap.containsKey(adUnit.getKeyForLoad()) ? mLoadAdParamMap.get(adUnit.getKeyForLoad())
                : AdBusinessUtils.getParamFromAdUnit(mPlacementId, mAdParam, adUnit);
        if (param == null) {
            AdError adError = ErrorCode.getErrorCode("503", adProviderType.toString());
            onAdError(baseHelper, adUnit, adError);
            CommonSDKUtil.printAdErrorSimple(mPlacementId, adUnit, "request", "fail", adError.printStackTrace());
            return;
        }
        //表示单独进行c2s的询价处理
        if (adUnit.getBiddingType() == 2 && adUnit.isC2sBidingType()) {
            param.setIndependentC2S(true);
        }

        //非bidding请求且开启缓存时，优先使用已有缓存
        if (!c2sLoadNotCache && !param.isIndependentC2S() && mAdPlacement != null && mAdPlacement.isEnableCache()) {
            AdCacheBean cacheBean = AdCacheManager.getInstance().queryCacheIfExist(mPlacementId, adUnit, mScene);
            if (cacheBean != null && cacheBean.isLoaded(mPlacementId)) {
                final AdCacheBean finalCacheBean = cacheBean;
                if (finalCacheBean.getParam() != null && finalCacheBean.getParam().getDestParamList() != null) {
                    param.setDestParamList(finalCacheBean.getParam().getDestParamList());
                }
                finalCacheBean.setParam(param);
                saveLoadParam(param);
                mAdUnitLoadTimeMap.put(adUnit.unitId, System.currentTimeMillis());
                mLoadAdParamMap.put(adUnit.getKeyForLoad(), param);
                final AdParam.Base finalParam = param;
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.iP(mPlacementId, "per", () -> mAdPlacement.isEnableCache() + ",_adUnit_cache_" + adUnit.unitId);
                        onCacheAdLoaded(finalParam, adUnit, trackingInfo, finalCacheBean.getAdObjectList(), mCurrentHierarchyLevel);
                    }
                });
                return;
            }
        }

        LogUtil.iP(mPlacementId, "per", () -> mAdPlacement.isEnableCache() + ",adUnit:" + adUnit.unitId);
        BaseAdProvider provider = AdProviderLoader.loadAdProvider(mApplicationContext, adProviderType);
        if (provider != null) {
            baseHelper = provider.getBaseHelper(mApplicationContext, param);
        }
        // No provider, or no helper, for this type: the unit fails with an error naming the type.
        // An ad source load failure event is also sent, and any throwable from that report is
        // swallowed.
        if (baseHelper == null) {
            AdError adError = ErrorCode.getErrorCode("302", adProviderType.toString());
            mLoadError.copy(adError);
            onAdError(baseHelper, adUnit, adError, param);
            //广告源加载异常上报
            try {
                AdEventManager.onAdsourceLoadFail(trackingInfo, mRequestId, mPlacementId, adUnit.getUnitId(), mAdPlacement.getFormat(), mCurrentHierarchyLevel, 5, adError, 0L);
            } catch (Throwable ex) {
            }
            return;
        }

        // Bidding loads are tracked at level 0, waterfall loads at the current level.
        TrackingInfoUtil.fillTrackingInfoForStartAdRequest(mApplicationContext, mAdPlacement, baseHelper, trackingInfo, adUnit, c2sLoadNotCache ? 0 : mCurrentHierarchyLevel, c2sLoadNotCache);
        // The unit timer, the pending status with its tracking info, the start time and the params
        // are all stored before the load is posted, because the load's callbacks read each of
        // them.
        Runnable overTimeRunnable = networkAdUnitOvertimeLoad(adUnit, adUnit.getUnitOverLoadTimeMs());
        if (overTimeRunnable != null) {
            mAdUnitOverTimeRunnableMap.put(adUnit.unitId, overTimeRunnable);
        }
        recordAdUnitReturnStatus(adUnit.unitId, trackingInfo, false, false, false);

        mAdUnitLoadTimeMap.put(adUnit.unitId, System.currentTimeMillis());

        mLoadAdParamMap.put(adUnit.getKeyForLoad(), param);
        handleLoadAd(baseHelper, adUnit, param, trackingInfo);
    }

    //endregion

    public void close(Context context) {
        // Closes the ad last passed to show; if show has not run, it only logs.
        if (mShowParam != null) {
            LogUtil.iP(mPlacementId, TAG, () -> "close mShowParam is not null");
            close(context, mShowParam);
        } else {
            LogUtil.eP(mPlacementId, TAG, () -> "close mShowParam is null");
        }
    }

    public abstract void close(Context context, T param);

    /**
     * Default does nothing; the AdNativeBean overload of close routes here with the last shown
     * params.
     */
    public void close(Context context, T param, AdNativeBean adNativeBean) {

    }

    public void close(Context context, AdNativeBean adNativeBean) {
        if (mShowParam != null && adNativeBean != null) {
            LogUtil.iP(mPlacementId, TAG, () -> "close mShowParam is not null");
            close(context, mShowParam, adNativeBean);
        } else {
            LogUtil.eP(mPlacementId, TAG, () -> "close adNativeBean mShowParam is null");
        }
    }

    /**
     * Tears down the request. It cancels the total timer and marks pending units failed with the
     * non-timeout error. If no result was returned, the request is flagged as returned first, so
     * the destroy path in onWaterfallErrorCallback only locks the waterfall flag and no callback
     * or failure record follows. Then every params object used for loading goes to the subclass
     * destroy, and all maps, timers and bidding lists are cleared.
     */
    public void destroy(Context context) {
        release();
        setStatusToFail(false);
        if (!mHasReturnResult) {
            mHasReturnResult = true;
            onWaterfallErrorCallback(false, true);
        }
        if (mBiddingAdTrackInfoMap != null) {
            mBiddingAdTrackInfoMap.clear();
        }
        List<AdParam.Base> loadParamList = getLoadParamList();
        if (loadParamList != null && !loadParamList.isEmpty()) {
            for (AdParam.Base param : loadParamList) {
                destroy(context, (T) param);
            }
        }
        if (mLoadParamList != null) {
            mLoadParamList.clear();
        }
        if (mLoadAdParamMap != null) {
            mLoadAdParamMap.clear();
        }
        releaseHierarchyOverTimeRunnableMap();
        if (mAdUnitOverTimeRunnableMap != null) {
            for (Runnable runnable : mAdUnitOverTimeRunnableMap.values()) {
                if (runnable != null) {
                    ThreadHelper.removeWorkHandleThread(runnable);
                }
            }
            mAdUnitOverTimeRunnableMap.clear();
        }
        if (mHBSuccessList != null) {
            mHBSuccessList.clear();
        }
        if (mHBFailedList != null) {
            mHBFailedList.clear();
        }
        needShowAdInfoPair = null;
    }

    public abstract void destroy(Context context, T param);

    /**
     * 广告参数对应的广告是否已加载
     */
    public abstract boolean isLoaded(T param);

    /**
     * True when getParamFromCache yields both params and a cache entry. Otherwise, if requested, a
     * no-cache record (code 105) is sent, with error 314 on the tracking info of the placement's
     * current cache entry when one exists, and with null tracking info when none does.
     */
    public boolean isLoaded(boolean trackHasNoCache) {
        Pair<T, AdCacheBean> pair = getParamFromCache();
        if (pair != null) {
            if (pair.first != null && pair.second != null) {
                return true;
            }
        }
        if (trackHasNoCache) {
            AdTrackInfo trackingInfo = null;
            AdCacheBean cacheBean = AdCacheManager.getInstance().getCache(mPlacementId, mScene);
            if (cacheBean != null && cacheBean.getBaseHelper() != null && cacheBean.getBaseHelper().getTrackingInfo() != null) {
                trackingInfo = cacheBean.getBaseHelper().getTrackingInfo();
                trackingInfo.setAdError(ErrorCode.getErrorCode("314"));
            }
            AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(105, trackingInfo);
        }
        return false;
    }

    /**
     * 加载广告，由子类调用广告平台加载；此处保存加载参数
     *
     * @param context 上下文引用
     * @param param   广告参数
     */
    public void loadAd(Context context, final AdParam.Base param, final LoadListener listener) {
        // Base implementation only records the params for destroy; it starts no load itself.
        // Platform loading and reporting through the LoadListener happen in subclasses.
        saveLoadParam(param);
    }

    /**
     * Reads the listener now and posts the call to the UI thread, so the listener set at call time
     * receives this result. A null listener drops it.
     */
    public void onDevelopLoadFail(AdError mLoadError) {
        final com.ralbetec.jalnoren.ad.strategy.common.LoadListener listener = mCallbackListener;
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFail(mLoadError);
                }
            }
        });
    }

    public void onDevelopLoaded(AdParam.Base param, AdPlacement.AdUnit baseBean, AdProviderType adProviderType, List<AdNativeBean> adObjectList) {
        final com.ralbetec.jalnoren.ad.strategy.common.LoadListener listener = mCallbackListener;
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoad(param, baseBean, adObjectList);
                }
            }
        });
    }

    /**
     * Suppresses only the developer callbacks; loading, comparison and tracking continue.
     */
    public void notifyCancelReturnResult() {
        LogUtil.iP(mPlacementId, TAG, () -> "notifyCancelReturnResult");
        hasCancelReturnResult = true;
    }

    /**
     * Forwards to the platform for the ad last shown; does nothing before the first show.
     */
    public void pause(Activity context) {
        if (mShowParam != null) {
            BBAdPlatform.getInstance().pause(context, mShowParam);
        }

    }

    /**
     * Cancels only the total timer; unit, level and bidding timers stay armed.
     */
    public void release() {
        if (mTotalOverTimeRunnable != null) {
            ThreadHelper.removeWorkHandleThread(mTotalOverTimeRunnable);
        }
    }

    /**
     * Hook called after each final callback; empty here.
     */
    public void removeFormatCallback() {
    }

    public void resume(Activity context) {
        if (mShowParam != null) {
            BBAdPlatform.getInstance().resume(context, mShowParam);
        }
    }

    /**
     * The copy-on-write list lets destroy iterate over it while loads on other threads are still
     * adding.
     */
    public void saveLoadParam(AdParam.Base param) {
        mLoadParamList.add(param);
    }


    public void setCallbackListener(com.ralbetec.jalnoren.ad.strategy.common.LoadListener callbackListener) {
        mCallbackListener = callbackListener;
    }

    /**
     * Only feeds the refresh flag into the tracking records built here.
     */
    @Deprecated
    public void setRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
    }


    /**
     * 是否为芒果版权模式
     */
    public boolean isMangguoCopyright() {
        // True only when the platform config, its callback and the callback's flag are all present
        // and true; a missing config counts as false.
        boolean copyright = BBAdPlatform.getInstance().getAdConfig() != null && BBAdPlatform.getInstance().getAdConfig().getMangguoCallBack() != null && BBAdPlatform.getInstance().getAdConfig().getMangguoCallBack().isMangguoCopyright();
        boolean finalCopyright = copyright;
        LogUtil.iP(mPlacementId, () -> "setMangguoPriority " + finalCopyright);
        return copyright;
    }

    /**
     * 设置结束状态为异常
     *
     * @param timeout 是否由超时引起
     */
    public void setStatusToFail(boolean timeout) {
        // Marks each unit with a pending status as settled, with load status 2 and error 301 on
        // timeout or 311 otherwise. The error is also copied into mLoadError, so the final failure
        // carries it. Settled units make their later platform callbacks late. Each marking saves a
        // placement request failure on a worker thread, so three pending units save three.
        for (String loadUnitId : mAdUnitReturnStatus.keySet()) {
            RequestStatus status = mAdUnitReturnStatus.get(loadUnitId);
            if (!status.isReturnResult) {
                AdTrackInfo trackingInfo = status.mAdTrackInfo;
                trackingInfo.setLoadStatus(2);
                AdError adError = ErrorCode.getErrorCode(timeout ? "301" : "311");
                mLoadError.copy(adError);
                status.isReturnResult = true;
                CommonSDKUtil.apiLog(status.mAdTrackInfo, "request_result", "fail", adError.printStackTrace());
                trackingInfo.setAdError(adError);
                ThreadHelper.postWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        AdFailManager.getInstance(mApplicationContext).saveForPlacementRequestFail(trackingInfo.getFormat(), trackingInfo.getPlacementId());
                    }
                });
            }
        }
    }

    /**
     * Describes the ad that show would use, or null when getParamFromCache finds nothing or the
     * entry lacks a helper or unit.
     */
    public BAdInfo getAvailableBAdInfo() {
        Pair<T, AdCacheBean> pair = getParamFromCache();
        if (pair != null && pair.second != null && pair.second.getBaseHelper() != null && pair.second.getBaseHelper().getAdUnit() != null) {
            return new BAdInfo(pair.second.getBaseHelper().getAdUnit(), pair.second.getAdObjectList());
        }
        return null;
    }

    /**
     * 获取缓存的广告源对象
     */
    public Pair<T, AdCacheBean> getParamFromCache() {
        // Prefers the compared winner in needShowAdInfoPair. Without one, it applies the priority
        // rule and asks the cache for the placement's entry. The entry's params get reference-type
        // fields copied from the placement's base params before they are returned as T. Either
        // missing piece logs a stack trace and yields null.
        AdCacheBean cacheBean = null;
        if (needShowAdInfoPair != null) {
            cacheBean = needShowAdInfoPair.second;
        } else {
            setPriority();
            cacheBean = AdCacheManager.getInstance().getCache(mPlacementId, mScene);
        }
        if (cacheBean != null) {
            AdParam.Base param = cacheBean.getParam();
            if (param != null) {
                AdBusinessUtils.copyParamForReferenceType(AdPlacementManager.getInstance().getAdParam(mPlacementId, mScene), param);
                return new Pair<>((T) param, cacheBean);
            } else {
                StackTraceUtil.printStack(mPlacementId);
                LogUtil.eP(mPlacementId, () -> "getParamFromCache AdParam is null");
            }
        } else {
            StackTraceUtil.printStack(mPlacementId);
            LogUtil.eP(mPlacementId, () -> "getParamFromCache adCacheInfo is null");
        }
        return null;
    }


    /**
     * 展示后相关处理
     */
    public void handleAfterShow(final Context context, final AdParam.Base param, final AdCacheBean adCacheInfo) {
        // Runs on a worker thread. It stamps this request's id on the shown entry's tracking info,
        // which may have been cached by an earlier request, before writing limits and show
        // records.
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                if (adCacheInfo.getBaseHelper() == null) {
                    return;
                }
                final AdTrackInfo adTrackInfo = adCacheInfo.getBaseHelper().getTrackingInfo();
                if (adTrackInfo != null) {
                    adTrackInfo.setRequestId(mRequestId);
                }
                addLimitAfterShow(context, adCacheInfo);
            }
        });
    }

    /**
     * 是否已完成加载
     *
     * @return 是否完成加载
     */
    public boolean hasFinishLoad() {
        // True after a result, or when nothing waits and no unit timer is pending; && binds first.
        // In-flight units without a stored timer do not keep it false.
        return mHasReturnResult || mRequestWaitingList.size() == 0 && mAdUnitOverTimeRunnableMap.size() == 0;
    }

    /**
     * 初始化参数，并开始bidding流与瀑布流请求
     *
     * @param placementId 广告ID
     */
    public void init(String placementId, String requestId, AdPlacement placement, LoadParams loadParams
            , String scene, List<AdPlacement.AdUnit> biddingList, List<AdPlacement.AdUnit> waterfallLits) {
        // Sets up the request and starts both streams. Both finished flags are cleared before
        // either stream starts, because a stream that ends quickly checks the other's flag. An
        // empty or null list leaves its flag true, so comparison does not wait for it; with
        // neither list, nothing starts and nothing is reported.
        mRequestId = requestId;
        mPlacementId = placementId;
        mScene = scene;
        mAdPlacement = placement;
        mLoadParams = loadParams;
        mPreload = loadParams.isPreload();
        int waterfallSize = 0;
        int biddingSize = 0;
        // The placement's bidding timeout replaces the default before bidding starts.
        mHBWaitingToRequestTime = mAdPlacement.getBiddingTotalTimeoutMs();

        needShowAdInfoPair = null;
        if (biddingList != null) {
            biddingSize = biddingList.size();
            if (biddingSize > 0) {
                isFinishAllBidding.set(false);
            }
        }
        if (waterfallLits != null) {
            waterfallSize = waterfallLits.size();
            if (waterfallSize > 0) {
                isFinishAllWaterFall.set(false);
            }
        }
        if (biddingSize > 0) {
            startToRequestHBAd(biddingList, loadParams);
        }
        if (waterfallSize > 0) {
            startToRequestAd(placementId, placement, waterfallLits);
        }
    }

    /**
     * c2s 独立调用，仅仅进行二次请求
     */
    public void addC2sBiddingToWaterFall(AdPlacement.AdUnit adUnit) {
        // Reloads the c2s auction winner as a normal unit. The flag routes a success straight to
        // the developer in onWaterfallEndCallback and turns a failure into a request failure in
        // onAdError. The unit is added to the in-flight list first, so the usual removal applies
        // when it ends.
        try {
            LogUtil.iP(mPlacementId, TAG, () -> "addC2sBiddingToWallterFall startAdRequest");
            startC2SSecondaryRequest = true;
            mRequestingList.add(adUnit);
            startAdRequest(adUnit);
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Runs once per request, guarded by comparePriceControl. The placement's cache list, taken
     * after the priority rule, is used in its given order: entry 0 is the candidate winner and the
     * others are losers. A bidding candidate below the floor loses with reason 4, bidding cache is
     * cleared and the request fails; otherwise the win is reported with entry 1's provider as
     * runner-up. A c2s winner is reloaded, and any other winner goes to
     * onLoadedCallbackToDeveloper.
     */
    public void compareAndCallBackResult() {
        if (comparePriceControl.get()) {
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndCallBackResult \u5df2\u7ecf\u6bd4\u4ef7\u8fc7\u4e86\uff0c\u62e6\u622a ");
            return;
        }
        comparePriceControl.set(true);
        setPriority();
        AdCacheBean showAdBean = null;
        AdCacheBean cacheBean = null;
        AdPlacement.AdUnit waterfallAdUnit = null;
        AdPlacement.AdUnit winAdUnit = null;
        AdProviderType secPriceProviderType = null;
        List<AdCacheBean> list = AdCacheManager.getInstance().getAllCacheFromPlacementId(mPlacementId, false, mScene);
        // No cached entry at all, from either stream: the request fails at once.
        if (list == null || list.isEmpty()) {
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndCallBackResult \u90fd\u6ca1\u6709\u5e7f\u544a\uff0c\u8fd4\u56de\u5931\u8d25 ");
            onErrorCallbackToDeveloper();
            return;
        }
        showAdBean = list.get(0);
        if (showAdBean != null && showAdBean.getBaseHelper() != null) {

            waterfallAdUnit = showAdBean.getBaseHelper().getAdUnit();
            if (waterfallAdUnit != null) {
                float winPrice = waterfallAdUnit.getPrice();
                if (waterfallAdUnit.getBiddingType() == 2) {
                    float secPrice = 0;
                    // The second price is the winner's own price for the MANGGUO type when
                    // isMangguoCopyright holds, and otherwise the second price stored on the cache
                    // entry.
                    if (isMangguoCopyright() && waterfallAdUnit.getAdProviderType() == AdProviderType.MANGGUO) {
                        secPrice = winPrice;
                    } else {
                        secPrice = showAdBean.getSecondPrice();
                    }
                    // A winner price of 0.8 against a floor of 1.0 reports a loss at 1.0 with OWN
                    // as the winner type, and winAdUnit stays null, so the request ends in
                    // failure.
                    if (mAdPlacement != null && winPrice < mAdPlacement.getBiddingFloorPrice()) {
                        LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndSendBiddingResultWhenWaterfallOver biddingFloorPriceLimit");
                        sendBiddingLossResult(waterfallAdUnit, AdProviderType.OWN, mAdPlacement.getBiddingFloorPrice(), 4);
                        cleanBiddingCache();
                    } else {
                        if (list.size() > 1) {
                            AdCacheBean adCacheInfo = list.get(1);
                            if (adCacheInfo != null && adCacheInfo.getBaseHelper() != null) {
                                AdPlacement.AdUnit adUnit = adCacheInfo.getBaseHelper().getAdUnit();
                                if (adUnit != null) {
                                    secPriceProviderType = adUnit.getAdProviderType();
                                }
                            }
                        }
                        sendBiddingSuccessResult(waterfallAdUnit, winPrice, secPrice, secPriceProviderType);
                        sendBiddingPrice(waterfallAdUnit, winPrice);
                        winAdUnit = waterfallAdUnit;
                    }

                } else {
                    sendWaterFallSuccessResult(waterfallAdUnit, showAdBean.getBaseHelper().getTrackingInfo());
                    winAdUnit = waterfallAdUnit;
                }
            }
        }
        // Each other entry loses with reason 1 against the candidate's provider and price, even
        // when the candidate itself failed the floor.
        for (int i = 1, size = list.size(); i < size; i++) {
            cacheBean = list.get(i);
            if (cacheBean != null && cacheBean.getBaseHelper() != null) {
                AdPlacement.AdUnit baseBean = cacheBean.getBaseHelper().getAdUnit();
                if (baseBean != null) {
                    if (baseBean.getBiddingType() == 2) {
                        sendBiddingLossResult(baseBean, waterfallAdUnit.getAdProviderType(), waterfallAdUnit.getPrice(), 1);
                    } else {
                        sendWaterFallLossResult(baseBean, 1, cacheBean.getBaseHelper().getTrackingInfo());
                    }
                }
            }

        }

        if (winAdUnit != null) {
            AdPlacement.AdUnit finalWaterfallAdUnit = winAdUnit;
            if (LogUtil.isDebug()) {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndCallBackResult \u80dc\u51fa\u5e7f\u544a\u5546 \uff1a" + finalWaterfallAdUnit.getAdProviderType().getName() + ",unitId :" + finalWaterfallAdUnit.unitId);
            }
            // The winner is kept for show before the reload branch, so show can use it even while
            // the c2s reload is still running.
            needShowAdInfoPair = new Pair<>((T) showAdBean.getParam(), showAdBean);
            boolean useCache = false;
            int currentIndex = 0;
            //若胜利广告商为C2S模式，再次启动二次请求
            if (winAdUnit.isC2sBidingType()) {
                addC2sBiddingToWaterFall(winAdUnit);
                return;
            }
            AdParam.Base param = showAdBean.getParam();
            if (param != null) {
                // A result already returned, for example by the total timeout, falls through to
                // onErrorCallbackToDeveloper, which then does nothing.
                if (mHasReturnResult) {
                    LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndCallBackResult \u7ed3\u679c\u5df2\u7ecf\u8fd4\u56de\uff0c\u56de\u8c03onErrorCallbackToDeveloper");
                } else {
                    // For waterfall winners the level and cache flag come from the unit's status
                    // record; bidding winners report level 0 without the cache flag.
                    if (winAdUnit.getBiddingType() != 2) {
                        if (mAdUnitReturnStatus != null && !mAdUnitReturnStatus.isEmpty()) {
                            RequestStatus requestStatus = mAdUnitReturnStatus.get(winAdUnit.unitId);
                            if (requestStatus != null) {
                                AdTrackInfo trackInfo = requestStatus.mAdTrackInfo;
                                currentIndex = trackInfo != null ? trackInfo.getCurrentHierarchy() : 0;
                                useCache = requestStatus.useCache;
                            }
                        }
                    }
                    onLoadedCallbackToDeveloper(param, winAdUnit, showAdBean.getAdObjectList(), useCache, currentIndex);
                    return;
                }
            } else {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndCallBackResult \u6570\u636e\u7f3a\u5931\uff0c\u56de\u8c03onErrorCallbackToDeveloper");

            }

        } else {
            LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "compareAndCallBackResult\u672a\u6ee1\u8db3\u6761\u4ef6\u5982\u4e0d\u6ee1\u8db3\u5e95\u4ef7\uff0c\u56de\u8c03onErrorCallbackToDeveloper");
        }

        onErrorCallbackToDeveloper();
    }

    /**
     * 直接展示
     * 子类需要根据实际情况处理
     */
    public abstract boolean show(Activity activity, T param, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean);

    /**
     * Shows with the entry's first native item unless the three-argument form is given one.
     */
    public boolean show(Activity activity, BaseAdEventListener baseAdEventListener) {
        return show(activity, baseAdEventListener, null);
    }

    /**
     * Shows the compared winner or, failing that, the placement's cache entry. The shown item is
     * the caller's if it belongs to the entry, otherwise the entry's first item; with no caller
     * item and an empty list, null is passed on. Limits and show records (code 4, with a non-zero
     * material id) are written before the subclass shows. Afterwards an empty entry leaves the
     * cache, the winner is cleared, bidding cache is flushed once bidding ended, and the manager
     * may unregister. Exceptions are logged and give false.
     */
    public boolean show(Activity activity, final BaseAdEventListener baseAdEventListener, final AdNativeBean adNativeBean) {
        try {
            LogUtil.iP(mPlacementId, TAG, () -> "show request");
            Pair<T, AdCacheBean> pair = null;
            if (needShowAdInfoPair != null) {
                pair = needShowAdInfoPair;
            }
            if (pair == null) {
                pair = getParamFromCache();
            }
            if (pair == null || pair.first == null || pair.second == null) {
                if (LogUtil.isDebug()) {
                    Pair<T, AdCacheBean> finalPair = pair;
                    LogUtil.eP(mPlacementId, () -> "show param is null, mPlacementId:" + mPlacementId + ",param:" + ((finalPair != null && finalPair.first != null) ? finalPair.first.toString() : "") + "," + "adCacheInfo:" + ((finalPair != null && finalPair.second != null) ? finalPair.second.toString() : ""));
                }
                return false;
            }
            T param = pair.first;
            mShowParam = param;
            AdCacheBean adCacheInfo = pair.second;
            onWaterfallShowCallback(adCacheInfo);
            AdNativeBean finalNativeBean = null;

            if (adNativeBean != null && adCacheInfo != null && adCacheInfo.getAdObjectList() != null && !adCacheInfo.getAdObjectList().contains(adNativeBean)) {
                finalNativeBean = adCacheInfo.getAdObjectList().get(0);
            } else if (adNativeBean == null && adCacheInfo != null && adCacheInfo.getAdObjectList() != null && !adCacheInfo.getAdObjectList().isEmpty()) {
                finalNativeBean = adCacheInfo.getAdObjectList().get(0);
            } else {
                finalNativeBean = adNativeBean;
            }

            if (adCacheInfo != null && adCacheInfo.getBaseHelper() != null && adCacheInfo.getBaseHelper().getAdUnit() != null) {
                AdCacheManager.getInstance().saveAdCacheBeanForTrackingInfo(mPlacementId, mScene, adCacheInfo.getBaseHelper().getAdUnit().getUnitId(),
                        adCacheInfo.getBaseHelper().getAdUnit().getHybridType(), finalNativeBean, adCacheInfo);
            }

            handleAfterShow(mApplicationContext, param, adCacheInfo);
            if (adCacheInfo.getBaseHelper() != null && adCacheInfo.getBaseHelper().getTrackingInfo() != null) {
                if (finalNativeBean != null && finalNativeBean.getContent() != null && finalNativeBean.getContent().getMaterialId() != 0) {
                    adCacheInfo.getBaseHelper().getTrackingInfo().materialID = finalNativeBean.getContent().getMaterialId();
                }
                AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(4, adCacheInfo.getBaseHelper().getTrackingInfo());
            }
            LogUtil.iP(mPlacementId, () -> "show");
            boolean showResult = show(activity, param, baseAdEventListener, finalNativeBean);
            if (!showResult) {
                LogUtil.eP(mPlacementId, () -> "show result is false");
            }
            if (adCacheInfo.getBaseHelper() != null) {
                AdTrackInfo tracks = adCacheInfo.getBaseHelper().getTrackingInfo();
                AdCacheManager.getInstance().removeCacheWhenNativeBeanListIsEmpty(mPlacementId, mScene, tracks.getAdUnitId(), tracks.getHybridType());
            }
            needShowAdInfoPair = null;
            if (isFinishAllBidding.get()) {
                cleanBiddingCache();
            }
            removeRequestMediation();
            return showResult;
        } catch (Exception ee) {
            LogUtil.e(() -> "show Exception:", ee);
        }

        return false;
    }

    /**
     * 开始请求
     * 调用本方法后会重置层级等请求控制变量并开始请求
     *
     * @param placementId 请求广告ID
     */
    public void startToRequestAd(final String placementId, final AdPlacement adPlacement, final List<AdPlacement.AdUnit> adUnitLits) {
        // Starts the waterfall. It queues all units, resets the level counter and timers, builds
        // mAdUnitString, and clears the placement's cache when the placement disables caching. It
        // then sets request mode and level limits and arms the total timer before opening the
        // first level, at index 0.
        if (adUnitLits == null || adUnitLits.isEmpty()) {
            isFinishAllWaterFall.set(true);
            return;
        }
        isFinishAllWaterFall.set(false);
        mRequestWaitingList.addAll(adUnitLits);
        mRequestingList.clear();
        mAdUnitString = "";
        if (!adPlacement.isEnableCache()) {
            AdCacheManager.getInstance().clearCache(placementId, mScene);
        }
        mCurrentHierarchyLevel = 0;
        mAdUnitOverTimeRunnableMap.clear();
        mHierarchyOverTimeRunnableMap.clear();
        for (int i = 0, size = adUnitLits.size(); i < size; i++) {
            if (i > 0) {
                mAdUnitString += ",";
            }
            String adProviderType = adUnitLits.get(i).getAdProviderType() != null ? adUnitLits.get(i).getAdProviderType().name() : "";
            mAdUnitString += adProviderType;
        }
        // Request mode 2 turns on per-level limits taken from price runs.
        mIsModePrice = adPlacement.getRequestMode() == 2;
        setHierarchyLimitList(adPlacement);
        mStartLoadTime = System.currentTimeMillis();
        //开始请求前先启动广告加载超时任务
        ThreadHelper.postWorkHandleThread(mTotalOverTimeRunnable, adPlacement.getTotalOverLoadTimeMs());
        //添加第一层
        int hierarchyLimit = adPlacement.getHierarchyLimit();
        long hierarchyIntervalMs = adPlacement.getHierarchyIntervalMs();
        addNextHierarchyAdUnitToPool(hierarchyLimit, hierarchyIntervalMs);
    }


    /**
     * When isMangguoCopyright holds, asks the cache manager to reorder this placement's entries;
     * comparison and getParamFromCache call it before reading the cache.
     */
    public void setPriority() {
        if (isMangguoCopyright()) {
            AdCacheManager.getInstance().modifyPriority(mPlacementId, mScene, true);
        }
    }

    /**
     * 开始bidding流请求
     * c2s广告源先询价，其余广告源直接请求；超时后结束bidding流
     */
    public void startToRequestHBAd(final List<AdPlacement.AdUnit> biddingList, final LoadParams loadParams) {
        // Starts the bidding stream. It clears cache entries of this list left from before and
        // creates the callback that counts results. It schedules the forced close after
        // mHBWaitingToRequestTime, then on a worker thread sends c2s units to price requests and
        // loads the others fresh with c2sLoadNotCache true.
        if (biddingList == null || biddingList.isEmpty()) {
            isFinishAllBidding.set(true);
            return;
        }
        isFinishAllBidding.set(false);
        mBiddingAllList = biddingList;
        mHBSize = biddingList.size();
        cleanBiddingCache();
        mBiddingCallback = new AdBiddingRequestCallback(this, this.mPlacementId, mAdPlacement, loadParams);
        if (mHBSize != 0) {
            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (BaseMediationManager.this) {
                        LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "bidding\u6d41\u8bf7\u6c42timeout\uff1a" + mHBWaitingToRequestTime);
                        finishAllBiddingProcess(true);
                    }
                }
            }, mHBWaitingToRequestTime);

            ThreadHelper.postWorkThread(new Runnable() {
                @Override
                public void run() {
                    LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "startToRequestHBAd startAdRequest begin");
                    for (AdPlacement.AdUnit adUnit : biddingList) {
                        if (adUnit != null && adUnit.isC2sBidingType()) {
                            requestPriceC2S(adUnit, loadParams);
                        } else {
                            startAdRequest(adUnit, true);
                        }
                    }
                    LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "startToRequestHBAd startAdRequest end");
                }
            });
        }
    }

    /**
     * Builds a head bidding request for one c2s unit, sends the price-request record, and lets the
     * handler report through mBiddingCallback. Any throwable is only printed; a unit that never
     * reports is then closed out by the bidding timeout.
     */
    public void requestPriceC2S(AdPlacement.AdUnit adUnit, LoadParams loadParams) {
        try {
            HeadBiddingRequest request = new HeadBiddingRequest();
            request.context = mApplicationContext;
            request.requestId = mRequestId;
            request.placementId = mPlacementId;
            request.loadParams = loadParams;
            LogUtil.iP(mPlacementId, TAG, () -> "C2S startHeadBiddingRequest");
            C2SHeadBiddingHandler headBiddingHandler = new C2SHeadBiddingHandler(request);
            sendBiddingGetPriceRecord(mRequestId, adUnit, mAdPlacement, loadParams);
            headBiddingHandler.startBidRequest(adUnit, mBiddingCallback);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in startToRequestHBAd; both c2s price results and normal bidding load results pass
     * through it.
     */
    private IBiddingRequestCallback mBiddingCallback;

    /**
     * Holds the manager explicitly rather than as an inner instance. It sorts bidding outcomes
     * into the manager's success and failed lists, and starts comparison when bidding ends after
     * the waterfall.
     */
    private static class AdBiddingRequestCallback implements IBiddingRequestCallback {

        private BaseMediationManager mBaseMediationManager;
        private AdPlacement mAdPlacement;
        private String mPlacementId;
        private LoadParams mLoadParams;

        public AdBiddingRequestCallback(BaseMediationManager baseAdManager, String placementId, AdPlacement adPlacement, LoadParams loadParams) {
            mBaseMediationManager = baseAdManager;
            mPlacementId = placementId;
            mAdPlacement = adPlacement;
            mLoadParams = loadParams;
        }

        @Override
        public void onFailed(String requestId, AdPlacement.AdUnit adUnit) {
            if (adUnit != null) {
                LogUtil.iP(mPlacementId, TAG, () -> "Bidding onFailed AdProviderType:" + adUnit.getAdProviderType() + ",unitId:" + adUnit.unitId + ",error:" + adUnit.getBiddingErrorMsg());
                if (adUnit.isC2sBidingType()) sendBiddingGetPriceLossRecord(requestId, adUnit, mAdPlacement, mLoadParams, 5);
            }
            mBaseMediationManager.addHBFailedList(adUnit);
        }

        @Override
        public void onFinished(String requestId, List<AdPlacement.AdUnit> successList) {
            if (mBaseMediationManager.isFinishAllWaterFall.get()) {
                LogUtil.iP(mPlacementId, TAG_COMPARE, () -> "Bidding request onFinished \u8fdb\u5165compareAndCallBackResult\u6bd4\u4ef7");
                mBaseMediationManager.compareAndCallBackResult();
            } else {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "Bidding\u7ed3\u675f\uff0c\u7011\u5e03\u6d41\u8fd8\u6ca1\u7ed3\u675f\uff0c\u7b49\u5f85");
            }
        }

        @Override
        public void onSuccess(String requestId, AdPlacement.AdUnit adUnit, AdParam.Base param) {
            if (adUnit == null) {
                return;
            }
            LogUtil.iP(mPlacementId, TAG, () -> "Bidding onSuccess unitId :" + adUnit.unitId);

            if (adUnit.isC2sBidingType()) {
                // A c2s price under the floor is counted as a failed bidding unit and returns.
                if (mAdPlacement != null && adUnit.getPrice() < mAdPlacement.getBiddingFloorPrice() ) {
                    LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "c2s startHeadBiddingRequest onSuccess biddingFloorPriceLimit adUnit\uff1a" + adUnit.unitId + ", biddingFloorPrice:" + mAdPlacement.getBiddingFloorPrice());
                    adUnit.setBiddingErrorMsg("biddingFloorPriceLimit:" + mAdPlacement.getBiddingFloorPrice());
                    sendBiddingGetPriceLossRecord(requestId, adUnit, mAdPlacement, mLoadParams, 6);
                    mBaseMediationManager.addHBFailedList(adUnit);
                    return;
                }
                // The unit's cache time is handed to the cache together with the priced entry.
                int cacheTimeout = adUnit.getCacheTimeMs();
                if (param != null) mLoadParams.updateParamForC2S(param);
                AdParam.Base adParam = mLoadParams.getParam();
                Application context = BBAdPlatform.getInstance().getContext();
                BaseAdProvider adProvider = AdProviderLoader.loadAdProvider(context, adUnit.getAdProviderType());
                BaseHelper baseHelper = null;
                if (adProvider != null && param != null) {
                    baseHelper = adProvider.getBaseHelper(context, adParam);
                }
                if (baseHelper == null) {
                    onFailed(requestId, adUnit);
                    return;
                }

                sendBiddingGetPriceSuccessRecord(requestId, adUnit, mAdPlacement, mLoadParams);
                LogUtil.iP(mPlacementId, "per", () -> "\u8be2\u4ef7\u6dfb\u52a0\u5230\u7f13\u5b58 adUnit:" + adUnit.unitId);
                AdCacheManager.getInstance().addCache(mPlacementId, mBaseMediationManager.mScene, baseHelper, adParam, adUnit, cacheTimeout, null);
            }
            mBaseMediationManager.addHBSuccessList(adUnit);

        }

        /**
         * Price-loss record (code 13) for bidding type 2 units, carrying the reason and an error
         * with the unit's bidding error message.
         */
        private void sendBiddingGetPriceLossRecord(String requestId, AdPlacement.AdUnit adUnit, AdPlacement adPlacement, LoadParams loadParams, int reason) {
            if (adUnit == null) return;
            if (adUnit.getBiddingType() != 2) {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceLoss is not biddingType: " + adUnit);
                return;
            }
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceLoss:adUnit:" + adUnit + ",lossReason:" + AdBiddingResult.getLossReson(reason));
            AdTrackInfo trackingInfo = TrackingInfoUtil.initTrackingInfo(requestId, mPlacementId,
                    adPlacement, adUnit.getAdProviderType(), "", 0, false, adUnit.getHybridType(), adUnit);
            trackingInfo.setLossReason(reason);
            trackingInfo.setAdError(ErrorCode.getErrorCode("317", adUnit.getBiddingErrorMsg()));
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(13, trackingInfo);
        }

        /**
         * Price-success record (code 12) with the unit's price, flagged as coming from bidding.
         */
        private void sendBiddingGetPriceSuccessRecord(String requestId, AdPlacement.AdUnit adUnit, AdPlacement adPlacement, LoadParams loadParams) {
            if (adUnit == null) return;
            if (adUnit.getBiddingType() != 2) {
                LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceSuccess is not biddingType: " + adUnit);
                return;
            }
            LogUtil.iP(mPlacementId, TAG_BIDDING, () -> "sendBiddingGetPriceSuccess:adUnit:" + adUnit);
            AdTrackInfo trackingInfo = TrackingInfoUtil.initTrackingInfo(requestId, mPlacementId,
                    adPlacement, adUnit.getAdProviderType(), "", 0,
                    false, adUnit.getHybridType(), adUnit);
            trackingInfo.setPrice(adUnit.getPrice());
            trackingInfo.setFromHB(true);
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(12, trackingInfo);
        }
    }

    public List<AdParam.Base> getLoadParamList() {
        return mLoadParamList;
    }

    /**
     * Created only here, once per load and bound to one helper, so the platform's result comes
     * back to this manager with that helper's tracking info.
     */
    public class LoadListener {
        BaseHelper baseHelper;

        private LoadListener(BaseHelper baseHelper) {
            this.baseHelper = baseHelper;
        }

        public void onFail(AdError loadError) {
            onAdError(baseHelper, loadError);
        }

        public void onLoad(AdParam.Base param, List<AdNativeBean> adObjectList) {
            onAdLoaded(param, baseHelper, adObjectList);
        }
    }

    /**
     * Handles a platform load success. If the unit's outcome is already settled, the load is late:
     * after a success it counts as an auto refresh, and after a failure or timeout marking the
     * source fail count is reset; either way a load record is sent and the request is not changed.
     * Otherwise the unit leaves the in-flight list, its timers are cancelled, success is recorded
     * and the ad is cached, then routed to bidding or to the waterfall end check.
     */
    public synchronized void onAdLoaded(AdParam.Base param, BaseHelper baseHelper, List<AdNativeBean> adObjectList) {
        AdTrackInfo trackingInfo = baseHelper.getTrackingInfo();
        if (trackingInfo == null) {
            return;
        }
        String adUnitId = baseHelper.getTrackingInfo().getAdUnitId();
        if (isAdUnitReturnResult(adUnitId)) {
            final AdTrackInfo finalTrackingInfo = trackingInfo;
            Runnable runnable = null;
            if (isAdUnitReturnSuccessResult(adUnitId)) {
                if (mCallbackListener != null) {
                    mCallbackListener.onAutoRefreshLoad();
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(2, finalTrackingInfo);
                    }
                };
            } else {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        AdFailManager.getInstance(mApplicationContext).resetSourceRequestFail(finalTrackingInfo.getPlacementId(), finalTrackingInfo.getAdUnitId());
                        TrackingInfoUtil.fillTrackingInfoInHandleAfterAdSourceRequestFail(BBAdPlatform.getInstance().getContext(), finalTrackingInfo);
                        AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(2, finalTrackingInfo);
                    }
                };
            }
            ThreadHelper.postWorkThread(runnable);
            return;
        }
        Long adLoadStartTime = mAdUnitLoadTimeMap.get(adUnitId);
        if (adLoadStartTime != null) {
            trackingInfo.setFillTime(System.currentTimeMillis() - adLoadStartTime);
        }
        final AdPlacement.AdUnit adUnit = baseHelper.getAdUnit();
        //移除待加载列表
        removeAdUnitFromPool(adUnit);
        //移除层级加载任务
        removeHierarchyOverTimeRunnable(trackingInfo.getCurrentHierarchy());
        Runnable runnable = mAdUnitOverTimeRunnableMap.get(adUnitId);
        if (runnable != null) {
            ThreadHelper.removeWorkHandleThread(runnable);
            mAdUnitOverTimeRunnableMap.remove(adUnitId);
        } else {
            trackingInfo.setLoadStatus(1);
        }
        final int cache = adUnit.getCacheTimeMs();
        recordAdUnitReturnStatus(adUnitId, trackingInfo, true, true, false);
        // Caching happens before routing, because comparison reads its candidates only from the
        // cache.
        AdCacheManager.getInstance().addCache(mPlacementId, mScene, baseHelper, param, adUnit, cache, adObjectList);
        TrackingInfoUtil.fillTrackingInfoInHandleAfterLoad(trackingInfo, adUnit);
        final AdTrackInfo finalTrackingInfo = trackingInfo;
        ThreadHelper.postWorkThread(new Runnable() {
            @Override
            public void run() {
                AdFailManager.getInstance(mApplicationContext).resetSourceRequestFail(finalTrackingInfo.getPlacementId(), finalTrackingInfo.getAdUnitId());
                TrackingInfoUtil.fillTrackingInfoInHandleAfterAdSourceRequestFail(BBAdPlatform.getInstance().getContext(), finalTrackingInfo);
                AdTrackManager.getInstance(mApplicationContext).addAdTrackInfo(2, finalTrackingInfo);
            }
        });
        CommonSDKUtil.apiLog(trackingInfo, "request_result", "success", "");
        LogUtil.iP(mPlacementId, TAG, () -> "onAdLoaded adUnit\uff1a" + (adUnit != null ? adUnit.toString() : "") + ",isFromHB:" + finalTrackingInfo.isFromHB() + ",mHasReturnResult\uff1a" + mHasReturnResult);
        // The startC2SSecondaryRequest check sends the reloaded c2s winner down the waterfall
        // path, whatever its tracking info says about bidding.
        if (trackingInfo.isFromHB() && !startC2SSecondaryRequest) {
            biddingResultCheck(true, adUnit, trackingInfo);
        } else {
            onWaterfallEndCallback(param, adUnit, adObjectList, false, trackingInfo.getCurrentHierarchy());
        }
    }
}
