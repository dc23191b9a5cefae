/*
 * Shows native ads as a video-patch (pre-roll) ad. It does so by driving a native helper and
 * turning its callbacks into video-patch callbacks. A load builds the helper, unless
 * getBiddingPrice already built one for this round, and narrows accepted ads to those whose
 * element list has 3 or 4. A show renders one loaded bean into a container, adds a skip view and
 * posts a show timeout that reports a render failure if neither show nor render failure arrives in
 * time. A volatile guard lets the first of show, helper-reported timeout or posted timeout reach
 * the listener; close is delivered through the base close guard, either from the native close or
 * from destroyAd.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper._native;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.INativeElementLimit;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseVideoPatchHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 基础视频贴片原生帮助类
 */
public abstract class BaseNativeVideoPatchHelper extends BaseVideoPatchHelper {
    /**
     * Null until getBiddingPrice or load calls buildHelper; each rebuild destroys the previous
     * instance first.
     */
    protected BaseNativeHelper mHelper;
    /**
     * Rebuilt on every buildHelper from the base parameters, with its element limit wrapped.
     */
    private AdParam.Native mNativeParam;
    /**
     * Set by getBiddingPrice so the next load reuses the helper built for bidding; load clears it,
     * so later loads rebuild.
     */
    private boolean mC2SBidding = false;
    /**
     * Holds the most recently posted timeout task so it can be removed from the UI thread queue.
     */
    private Runnable mShowTimeoutRunnable;

    /**
     * Consumed by the first of show, timeout or render failure; reset by load and by each
     * addVideoPatchView.
     */
    private volatile boolean mShowOrRenderFailInvokedCallback = false;
    /**
     * Lets destroyAd deliver a close only for an ad whose show was reported.
     */
    private volatile boolean mShowInvokedCallback = false;

    public BaseNativeVideoPatchHelper(Context context) {
        super(context);
    }

    /**
     * 添加原生视频贴片view
     * @param activity Activity
     * @param container 容器视图
     */
    private void addVideoPatchView(Activity activity, ViewGroup container, AdNativeBean targetBean) {
        // Returns without rendering or posting a timeout when show runs before any helper or
        // native parameters exist.
        if (mHelper == null) {
            return;
        }
        if (mNativeParam == null) {
            return;
        }
        mShowOrRenderFailInvokedCallback = false;
        // Soft reference so the native callbacks do not keep the container alive after the caller
        // drops it.
        SoftReference<ViewGroup> containerSoftReference = new SoftReference<>(container);
        mHelper.show(activity, mNativeParam, container, targetBean, mHelper.getAdNativeBeanList(), new IBaseNativeViewListener() {

            @Override
            public void onAdShow() {
                // The timeout is cancelled whether or not the guard lets the show callback
                // through.
                removeShowTimeoutRunnable();
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    callbackVideoPatchShow(mParam, mListener, targetBean);
                });
                // Set even when the guard blocked the callback, so destroyAd can still report a
                // close.
                mShowInvokedCallback = true;
            }

            @Override
            public void onAdRenderFail(int code, String message) {
                // A timeout reported by the helper shares the guard with show and the posted
                // timeout, so it is dropped if one of them already reported.
                if (code == CoreErrorCode.showTimeout) {
                    runWhenShowOrRenderFailNotInvokedCallback(() -> {
                        LogUtil.iP(getPlacementId(), () -> "BaseNativeVideoPatchHelper addVideoPatchView onAdRenderFail");
                        callbackRenderFail(mParam, mListener, code, message, targetBean);
                    });
                } else {
                    removeShowTimeoutRunnable();
                    // Also uses up the guard: a failure reported during show comes before the
                    // timeout is posted, which must then stay silent.
                    mShowOrRenderFailInvokedCallback = true;
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeVideoPatchHelper addVideoPatchView onAdRenderFail");
                    callbackRenderFail(mParam, mListener, code, message, targetBean);
                }
                // Marks close as handled, so destroyAd after a failed render only clears the
                // listener instead of reporting a close.
                mCloseInvokedCallback = true;
            }

            @Override
            public void onAdClick() {
                callbackVideoPatchClick(mParam, mListener);
            }

            @Override
            public void onAdClose() {
                // Views are removed on every close, even when the close callback itself was
                // already delivered.
                if (containerSoftReference != null && containerSoftReference.get() != null) {
                    try {
                        containerSoftReference.get().removeAllViews();//去掉原生视图
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtil.eP(getPlacementId(), () -> "BaseNativeVideoPatchHelper addVideoPatchView onAdClose containerSoftReference is null");
                }
                // The close callback and countdown teardown run at most once per show through the
                // base close guard.
                runWhenCloseNotInvokedCallback(new Runnable() {
                    @Override
                    public void run() {
                        callbackVideoPatchClose(mParam, mListener);
                        if (mCountDownManager != null) {
                            mCountDownManager.destroy();
                        }
                    }
                });
            }

            @Override
            public void onEventCallBack(int code) {
                // Event 1: when images are self-loaded and the skip view should wait for
                // readiness, the skip view is added here on the UI thread rather than in show.
                if (code == 1) {
                    if (mParam != null && mParam.isSelfLoadImage() && mParam.isShowSkipViewOnReady()) {
                        ThreadHelper.postUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (containerSoftReference != null && containerSoftReference.get() != null) {
                                    addSkipView(mParam, containerSoftReference.get(), mListener, targetBean);
                                } else {
                                    LogUtil.eP(getPlacementId(), () -> "BaseNativeVideoPatchHelper onEventCallBack addSkipView containerSoftReference is null");
                                }
                            }
                        });
                    }
                }
            }
        });
        //用来防止NativeAd.show之后既没有show回调，也没有RenderFail回调
        postShowTimeout(targetBean);
    }

    /**
     * 构建NativeHelper
     * @param context 上下文
     * @param param 基础参数
     */
    private void buildHelper(Context context, AdParam.Base param) {
        if (mHelper != null) {
            mHelper.destroy();
        }
        mHelper = getNativeHelper(context);
        mHelper.setParentHelper(this);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        // Any element limit the caller set is read before being replaced, so it can still be
        // consulted below.
        mNativeParam = AdBusinessUtils.convertBaseToNative(param);
        //设置符合条件的元素
        INativeElementLimit iNativeElementLimit = mNativeParam.getNativeElementLimit();
        mNativeParam.setNativeElementLimit(new INativeElementLimit() {
            @Override
            public boolean isAvailable(List<Integer> elements) {
                // The caller's limit must pass first, then the list must contain 3 or 4. For
                // example, [1, 3] passes, [1, 2] fails, and null fails.
                if (iNativeElementLimit != null) {
                    if (!iNativeElementLimit.isAvailable(elements)) {
                        return false;
                    }
                }
                if (elements == null) {
                    return false;
                }
                return elements.contains(3) || elements.contains(4);
            }

            @Override
            public Pair<Boolean, String> isAvailableCustom(AdNativeContentBean bean) {
                // No custom availability check is applied; null is returned for every bean.
                return null;
            }
        });
    }

    /**
     * 获取NativeHelper
     * @param context 上下文
     * @return 原生视频贴片帮助类
     */
    public abstract BaseNativeHelper getNativeHelper(Context context);

    /**
     * 用来防止NativeAd.show之后既没有show回调，也没有RenderFail回调
     * @param targetBean 目标原生广告
     */
    private void postShowTimeout(AdNativeBean targetBean) {
        // Each show posts a new task and overwrites the reference, so only the latest one can be
        // removed later.
        mShowTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeVideoPatchHelper ShowTimeout");
                    // The error code comes from getShowError on the base container reference, with
                    // an empty message.
                    callbackRenderFail(mParam, mListener, getShowError(mBaseVideoPatchContainerSoftReference), "", targetBean);
                });
            }
        };
        // Delay is the larger of the show timeout and the general timeout. With 3000 and 5000, the
        // task is posted after 5000.
        ThreadHelper.postUiThread(mShowTimeoutRunnable, mParam.getShowTimeout() > mParam.getTimeOut() ? mParam.getShowTimeout() : mParam.getTimeOut());
    }

    @Override
    public void close(Context context, boolean force) {
        // Base close runs first, then the helper is closed with the same force flag and the native
        // parameters.
        super.close(context, force);
        if (mHelper != null) {
            mHelper.close(mNativeParam, force);
        }
    }

    @Override
    public void destroyAd() {
        // Cancelling first keeps a pending timeout from reporting a render failure after
        // destruction.
        removeShowTimeoutRunnable();
        removeAllViews();
        // Close was already delivered for this show, so only the listener is dropped.
        if (mCloseInvokedCallback) {
            this.mListener = null;
            return;
        }
        runWhenCloseNotInvokedCallback(() -> {
            //此处防止未回调Show，执行Close
            if (mParam != null && mShowInvokedCallback) {
                callbackVideoPatchClose(mParam, mListener);
                if (mCountDownManager != null) {
                    mCountDownManager.destroy();
                }
            }
            mListener = null;
        });
    }

    @Override
    public void destroyAdBeforeLoad() {
        // Before a load there is nothing to tear down except a pending timeout.
        removeShowTimeoutRunnable();
    }

    @Override
    public boolean getBiddingPrice(IC2sGetPriceParam param) {
        AdParam.Base baseParam = param.getParam();
        Context context = param.getContext();
        // Builds a fresh helper for the bidding request; the following load keeps it instead of
        // rebuilding.
        mC2SBidding = true;
        buildHelper(context, baseParam);
        if (mHelper != null) {
            return mHelper.getBiddingPrice(param);
        }
        return super.getBiddingPrice(param);
    }

    @Override
    public boolean isLoaded() {
        // Reports false until a helper has been built.
        if (mHelper != null) {
            return mHelper.isLoaded();
        }
        return false;
    }

    @Override
    public void load(Context context, AdParam.VideoPatch param, IAdListener.VideoPatchListener listener) {
        super.load(context, param, listener);
        // Clears any timeout and show state left from a previous show before a new load starts.
        removeShowTimeoutRunnable();
        mShowOrRenderFailInvokedCallback = false;
        mShowInvokedCallback = false;
        // An empty ad unit id fails the request before any helper is built.
        if (TextUtils.isEmpty(param.getAdUnitId())) {
            callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
            return;
        }
        // Rebuilds unless this load follows a bidding call that left a helper in place.
        if (!mC2SBidding || mHelper == null) {
            buildHelper(context, param);
        }
        mC2SBidding = false;
        mHelper.load(context, mNativeParam, new IAdListener.NativeListener() {
            @Override
            public int getAdFormat() {
                return 6;
            }

            @Override
            public void onLoad(AdProviderType type, BAdInfo adInfo) {
                List<AdNativeBean> nativeBeanList = adInfo.getAdNativeBeanListForLoad();
                // A load with no beans is reported as a request failure with the no-fill code.
                if (nativeBeanList == null || nativeBeanList.size() == 0) {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                } else {
                    // Only the first bean is inspected; a non-zero video time from it replaces the
                    // timeout through setTimeOutFromAd.
                    AdNativeBean bean = nativeBeanList.get(0);
                    AdNativeContentBean contentBean = bean.getContent();
                    if (contentBean != null) {
                        if (contentBean.getVideoTime() != 0) {
                            setTimeOutFromAd(contentBean.getVideoTime());
                        }
                    }
                    callbackVideoPatchLoad(param, listener, nativeBeanList);
                }
            }

            // Show, click and close are left empty here because they arrive through the view
            // listener in addVideoPatchView.
            @Override
            public void onShow(AdProviderType type, BAdInfo adInfo) {

            }

            @Override
            public void onRenderFail(AdProviderType type, BAdInfo adInfo, int errorCode, String errorMessage) {
                callbackRenderFail(param, listener, errorCode, errorMessage, adInfo.getAdNativeBean());
            }

            @Override
            public void onClick(AdProviderType type, BAdInfo adInfo) {

            }

            @Override
            public void onClose(AdProviderType type, BAdInfo adInfo) {

            }

            @Override
            public void onFailAll(int errorCode, String errorMessage) {
                // Total failure is forwarded as is, while per-provider onFail is ignored.
                if (listener != null) {
                    listener.onFailAll(errorCode, errorMessage);
                }
            }

            @Override
            public void onFail(AdProviderType type, int errorCode, String errorMessage) {
            }

            @Override
            public void onRequestFail(AdProviderType type, int errorCode, String errorMessage) {
                callbackRequestFail(param, listener, errorCode, errorMessage);
            }

            @Override
            public void onRequest(AdProviderType type) {
                callbackRequest(param, listener);
            }
        });
    }

    /**
     * 暂停方法回调
     */
    @Override
    public void pause() {
        super.pause();
        if (mHelper != null) {
            mHelper.pause();
        }
        // While nothing has been reported, pausing cancels the pending timeout so a paused ad does
        // not time out; resume does not post it again.
        if(!mShowOrRenderFailInvokedCallback) {
            removeShowTimeoutRunnable();
        }
    }

    /**
     * 暂停方法回调，仅调用父类pause
     */
    @Override
    public void pauseNoDelivery() {
        // Pauses only the base state; the native helper keeps running.
        super.pause();
    }

    /**
     * 删除超时任务
     */
    public void removeShowTimeoutRunnable() {
        if (mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(mShowTimeoutRunnable);
        }
    }

    /**
     * 恢复方法回调
     */
    @Override
    public void resume() {
        super.resume();
        if (mHelper != null) {
            mHelper.resume();
        }
    }

    /**
     * 恢复方法回调，仅调用父类resume
     */
    @Override
    public void resumeNoDelivery() {
        // Resumes only the base state, leaving the native helper untouched.
        super.resume();
    }

    /**
     * 仅在show或者renderFail尚未回调时执行任务
     * @param runnable  任务
     */
    public void runWhenShowOrRenderFailNotInvokedCallback(Runnable runnable) {
        // Check then set: within one show cycle the first caller runs its task and later callers
        // are skipped.
        if (!mShowOrRenderFailInvokedCallback) {
            mShowOrRenderFailInvokedCallback = true;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public void setBiddingPrice(float biddingPrice) {
        // Ignored until a helper exists; otherwise the price goes straight to the helper.
        if (mHelper != null) {
            mHelper.setBiddingPrice(biddingPrice);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult result) {
        if (mHelper != null) {
            mHelper.setBiddingResult(result);
        }
    }

    @Override
    public boolean show(Activity activity, ViewGroup container, AdNativeBean targetBean) {
        // When the limit check returns true, show returns false without rendering anything.
        if (checkShowLimitWithContainer(activity, mParam, mListener, container, targetBean)) {
            return false;
        }
        // A null target falls back to the first loaded bean, and stays null when nothing was
        // loaded.
        if (targetBean == null) {
            if (mHelper != null) {
                //是否加载成功
                if (mHelper.getAdNativeBeanList() != null && !mHelper.getAdNativeBeanList().isEmpty()) {
                    targetBean = mHelper.getAdNativeBeanList().get(0);
                }
            }
        }
        // Re-arms the close guard for this show so a new close can be delivered.
        mCloseInvokedCallback = false;
        //设置视频超时时间
        setVideoPatchTimeOut(mParam, mNativeParam, targetBean);
        addVideoPatchView(activity, container, targetBean);
        // The skip view is added now unless the self-load, skip-on-ready case applies, where event
        // 1 adds it.
        if (!mParam.isSelfLoadImage() || !mParam.isShowSkipViewOnReady()) {
            addSkipView(mParam, container, mListener, targetBean);
        }
        // Returns true once the limit check passes, even if addVideoPatchView returned early
        // without rendering.
        return true;
    }
}
