/*
 * Wraps a native-ad helper so that its ads can be served as a splash screen. buildHelper creates
 * the inner helper and converts the splash parameters into native ones, and load, show, bidding,
 * pause, resume and destroy are then forwarded to it. Native callbacks are mapped onto splash
 * callbacks, and addSplashView draws the ad, picks a countdown length, adds the skip view and arms
 * a show timeout. The mShowInvokedCallback, close and show-or-render-fail flags are shared across
 * these methods so that show, render-fail and close are each reported at most once per display.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper._native;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.ISplashNativeViewListener;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseSplashHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.UIUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNativeSplashHelper extends BaseSplashHelper {
    /**
     * Inner native helper, rebuilt by buildHelper and set to null by destroyAd, so every use
     * checks it for null first.
     */
    protected BaseNativeHelper mHelper;
    /**
     * Countdown length taken from a WEMEDIA ad's audio time; 0 means the ad gave none, and
     * addSplashView then uses mParam's timeout alone.
     */
    private int mTimeOut;
    /**
     * Set by getBiddingPrice so that the next load reuses the helper built for bidding instead of
     * building a new one.
     */
    private boolean mC2SBidding = false;
    /**
     * Volatile so that a write from a show callback is seen by destroyAd on any thread; destroyAd
     * only reports close when a show was reported.
     */
    private volatile boolean mShowInvokedCallback = false;

    private Runnable mShowTimeoutRunnable;

    private AdParam.Native mNativeParam;

    public BaseNativeSplashHelper(Context context) {
        super(context);
    }

    /**
     * Destroying the old helper first keeps two inner helpers from running for one splash slot.
     * mNativeParam is refreshed on every build, so it always matches the helper that load and show
     * use.
     */
    private void buildHelper(Context context, AdParam.Base param) {
        if (mHelper != null) {
            //若已存在，需先销毁原先的
            mHelper.destroy();
        }
        mHelper = getNativeHelper(context);
        mHelper.setParentHelper(this);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        //客户端参数转换
        mNativeParam = AdBusinessUtils.convertBaseToNative(param);
    }

    /**
     * Subclasses supply the concrete native helper; it is called once per buildHelper.
     */
    public abstract BaseNativeHelper getNativeHelper(Context context);

    @Override
    public boolean getBiddingPrice(IC2sGetPriceParam param) {
        AdParam.Base baseParam = param.getParam();
        Context context = param.getContext();
        // The flag must be set before building, so that load keeps this helper and its bidding
        // state.
        mC2SBidding = true;
        buildHelper(context, baseParam);
        BaseHelper baseHelper = mHelper;
        if (baseHelper != null) {
            return baseHelper.getBiddingPrice(param);
        }
        return super.getBiddingPrice(param);
    }

    @Override
    public void load(final Context context, final AdParam.Splash param, final IAdListener.SplashListener listener) {
        super.load(context, param, listener);
        // Cancels a show timeout still pending from an earlier display, so that it cannot report a
        // render failure against this new load.
        removeShowTimeoutRunnable();
        String placementId = param.getAdUnitId();
        final ViewGroup container = param.getContainer();
        boolean isShowAfterLoad = param.isShowAfterLoaded();
        boolean containerEmpty = TextUtils.isEmpty(placementId);
        // When the ad is shown as soon as it loads, a container is also needed; otherwise only the
        // ad unit id is checked.
        if (isShowAfterLoad) {
            if (containerEmpty || container == null) {
                callbackRequestFail(param, listener, CoreErrorCode.adIdOrContainerIsNull);
                return;
            }
        } else {
            if (containerEmpty) {
                callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
                return;
            }
        }

        // Reset so that a close during destroyAd is reported only if this load's ad is actually
        // shown.
        mShowInvokedCallback = false;
        if (!mC2SBidding || mHelper == null) {
            buildHelper(context, param);
        }
        // Cleared after use, so only the first load after a bid reuses the bidding helper.
        mC2SBidding = false;
        mHelper.load(context, mNativeParam, new IAdListener.NativeListener() {
            @Override
            public void onRequest(AdProviderType adProviderType) {
                callbackRequest(param, listener);
            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int errorCode, String errorMsg) {
                callbackRequestFail(param, listener, errorCode, errorMsg);
            }

            @Override
            public void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo) {
                List<AdNativeBean> list = bAdInfo.getAdNativeBeanListForLoad();
                // A load with no beans is reported as a request failure with nativeNotFill, not as
                // a load.
                if (list == null || list.size() == 0) {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                    return;
                }
                //微媒-音频广告
                if (adProviderType == AdProviderType.WEMEDIA) {
                    // For WEMEDIA ads the first bean's audio time becomes the countdown, but only
                    // when it is nonzero.
                    AdNativeContentBean adNativeContentBean = list.get(0).getContent();
                    if (adNativeContentBean != null && adNativeContentBean.getAudioTime() != 0) {
                        setTimeOutFromAd(adNativeContentBean.getAudioTime());
                    }
                }

                callbackSplashLoad(param, listener, list);

                if (param.isShowAfterLoaded()) {
                    if (mHelper != null) {
                        // The load callback has only a Context, so the current activity is looked
                        // up to host the view.
                        addSplashView(mNativeParam.getPlacementId(), UIUtil.getCurrentActivity(), container, list.get(0));
                    }
                }
            }

            @Override
            public void onShow(AdProviderType adProviderType, BAdInfo bAdInfo) {

            }

            // Passed straight through, without the request or splash wrappers that the other
            // callbacks use.
            @Override
            public void onFailAll(int code, String msg) {
                if (null != listener) {
                    listener.onFailAll(code, msg);
                }
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int code, String msg) {
                callbackRenderFail(param, listener, code, msg, bAdInfo.getAdNativeBean());
            }

            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {

            }

            @Override
            public void onClick(AdProviderType adProviderType, BAdInfo bAdInfo) {

            }

            @Override
            public void onFail(AdProviderType adProviderType, int errorCode, String errorMsg) {

            }

            @Override
            public int getAdFormat() {
                return 1;
            }
        });
        // Logs identity hashes so that the listener, param and helper of one load can be matched
        // in the logs.
        LogUtil.iP_debug(param.getPlacementId(), () -> "BaseNativeSplashHelper load:" + System.identityHashCode(mListener) + ",param:" + System.identityHashCode(mParam) + ",helper:" + System.identityHashCode(BaseNativeSplashHelper.this));
    }

    /**
     * Shows the ad through the inner helper, then sets the countdown and skip view. Show and
     * render-fail share one once-only flag, so only the first of show, render-fail or show timeout
     * reaches the listener.
     */
    private void addSplashView(String placementId, Activity activity, ViewGroup container, AdNativeBean adNativeBean) {
        LogUtil.iP_debug(placementId, () -> "BaseNativeSplashHelper addSplashView:" + System.identityHashCode(mListener) + ",param:" + System.identityHashCode(mParam) + ",helper:" + System.identityHashCode(BaseNativeSplashHelper.this));
        if (mHelper != null && mNativeParam != null) {
            // Reset before each display so that this display can report its own show or render
            // failure.
            mShowOrRenderFailInvokedCallback = false;
            // Raises the splash timeout to at least the native one before the countdown choice
            // below reads it.
            mParam.setTimeOut(Math.max(mParam.getTimeOut(), mNativeParam.getTimeOut()));
            List<AdNativeBean> list = new ArrayList<>();
            mHelper.show(activity, mNativeParam, container, adNativeBean, list, new ISplashNativeViewListener() {
                @Override
                public void onAdShow() {
                    LogUtil.iP_debug(placementId, () -> "BaseNativeSplashHelper addSplashView onAdShow:" + System.identityHashCode(mListener) + ",param:" + System.identityHashCode(mParam) + ",helper:" + System.identityHashCode(BaseNativeSplashHelper.this));
                    // The ad appeared, so the pending show timeout must not fire.
                    removeShowTimeoutRunnable();
                    runWhenShowOrRenderFailNotInvokedCallback(() -> callbackSplashShow(mParam, mListener, adNativeBean));
                    mShowInvokedCallback = true;
                }

                @Override
                public void onEventCallBack(int eventCode) {

                }

                @Override
                public void onAdClick() {
                    callbackSplashClick(mParam, mListener);
                }

                @Override
                public void onSkip() {
                    callbackSplashSkip(mParam, mListener);
                    callbackSplashClose(mParam, mListener);
                }

                @Override
                public void onTimeOver() {
                    callbackSplashTimeOver(mParam, mListener);
                    callbackSplashClose(mParam, mListener);
                }

                @Override
                public void onAdClose() {
                    // Guarded so that close is reported once, even if destroyAd also tries; the
                    // countdown and skip view are released with it.
                    runWhenCloseNotInvokedCallback(() -> {
                        callbackSplashClose(mParam, mListener);
                        if (null != mCountDownManager) {
                            mCountDownManager.destroy();
                        }
                        if (null != mParam) {
                            mParam.setSkipView(null);
                        }
                    });
                }

                @Override
                public void onAdRenderFail(int code, String msg) {
                    // Show-timeout failures go through the once-only guard, while other render
                    // failures are always reported. Either way the flag is set afterwards, so a
                    // later onAdShow or timeout runnable stays silent.
                    if (code == CoreErrorCode.showTimeout) {
                        runWhenShowOrRenderFailNotInvokedCallback(() -> {
                            LogUtil.iP(getPlacementId(), () -> "BaseNativeSplashHelper addSplashView onAdRenderFail");
                            callbackRenderFail(mParam, mListener, code, msg, adNativeBean);
                        });
                    } else {
                        LogUtil.iP(getPlacementId(), () -> "BaseNativeSplashHelper addSplashView onAdRenderFail");
                        callbackRenderFail(mParam, mListener, code, msg, adNativeBean);
                    }
                    mShowOrRenderFailInvokedCallback = true;
                }
            });
        }
        final int timeOut;
        // A zero on either side means that side has no preference. When both are set, own and
        // WEMEDIA ads take the longer value and others the shorter. For example, with an ad time
        // of 15 and a param timeout of 5, a WEMEDIA ad counts 15 and any other provider counts 5.
        if (this.mTimeOut == 0) {
            timeOut = mParam.getTimeOut();
        } else if (mParam.getTimeOut() == 0) {
            timeOut = this.mTimeOut;
        } else {
            AdProviderType adProviderType = adNativeBean.getAdProviderType();
            if (AdProviderType.OWN.equals(adProviderType) || AdProviderType.WEMEDIA.equals(adProviderType)) {
                timeOut = Math.max(this.mTimeOut, mParam.getTimeOut());
            } else {
                timeOut = Math.min(this.mTimeOut, mParam.getTimeOut());
            }
        }
        mParam.setTimeOut(timeOut);
        addSkipView(container, mParam, mListener);
        postShowTimeout(adNativeBean);
    }

    /**
     * Arms a fallback that reports a render failure if the ad never shows. It goes through the
     * same once-only guard as onAdShow and onAdRenderFail.
     */
    private void postShowTimeout(AdNativeBean adNativeBean) {
        mShowTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeSplashHelper ShowTimeout");
                    callbackRenderFail(mParam, mListener, getShowError(mBaseSplashContainerSoftReference), "", adNativeBean);
                });
            }
        };
        // Posted only for ads shown later through show(), with a delay equal to the larger of the
        // show timeout and the countdown, for example 5 when those are 3 and 5.
        if (!mParam.isShowAfterLoaded()) {
            ThreadHelper.postUiThread(mShowTimeoutRunnable, mParam.getShowTimeout() > mParam.getTimeOut() ? mParam.getShowTimeout() : mParam.getTimeOut());
        }
    }

    /**
     * Public so that callers can cancel the fallback. Removing a runnable that was never posted
     * does nothing here beyond the null check.
     */
    public void removeShowTimeoutRunnable() {
        if (mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(mShowTimeoutRunnable);
        }
    }

    public void setTimeOutFromAd(int timeOut) {
        this.mTimeOut = timeOut;
    }

    @Override
    public boolean show(Activity activity, ViewGroup container, AdNativeBean adNativeBean) {
        // A true result from checkShowLimitWithContainer means the display is refused, and show
        // returns false.
        if (checkShowLimitWithContainer(activity, mParam, mListener, container, adNativeBean)) {
            return false;
        }
        // With no bean given, the first bean that the inner helper loaded is used.
        if (adNativeBean == null) {
            if (mHelper != null && mHelper.getAdNativeBeanList() != null
                    && !mHelper.getAdNativeBeanList().isEmpty()) {
                adNativeBean = mHelper.getAdNativeBeanList().get(0);
            }
        }
        // Re-arms close reporting for this display.
        mCloseInvokedCallback = false;
        addSplashView(mParam.getPlacementId(), activity, container, adNativeBean);
        return true;
    }

    @Override
    public boolean isLoaded() {
        return null != mHelper && mHelper.isLoaded();
    }

    @Override
    public void close(Context context, boolean shellClose) {
        if (mHelper != null) {
            mHelper.close();
        }
        super.close(context, shellClose);
    }

    /**
     * Destroys the inner helper and cancels the timeout. If close was not yet reported, it is sent
     * only when a show was reported, and the listener is then dropped.
     */
    @Override
    public void destroyAd() {
        super.destroyAd();
        if (mHelper != null) {
            mHelper.destroy();
        }
        mHelper = null;
        removeShowTimeoutRunnable();
        if (!mCloseInvokedCallback) {
            runWhenCloseNotInvokedCallback(() -> {
                if (mParam != null && mShowInvokedCallback) {
                    callbackSplashClose(mParam, mListener);
                    if (null != mCountDownManager) {
                        mCountDownManager.destroy();
                    }
                    if (null != mParam) {
                        mParam.setSkipView(null);
                    }
                }
                mListener = null;
            });
        } else {
            mListener = null;
        }
    }

    @Override
    public void destroyAdBeforeLoad() {
        removeShowTimeoutRunnable();
    }

    @Override
    public void pause() {
        super.pause();
        if (mHelper != null) {
            mHelper.pause();
        }
    }

    @Override
    public void resume() {
        super.resume();
        if (mHelper != null) {
            mHelper.resume();
        }
    }

    /**
     * Pauses only the base splash state and does not forward to the inner native helper, unlike
     * pause; resumeNoDelivery does the same for resume.
     */
    @Override
    public void pauseNoDelivery() {
        super.pause();
    }

    @Override
    public void resumeNoDelivery() {
        super.resume();
    }

    /**
     * Bidding price and result are forwarded only while an inner helper exists, and are otherwise
     * ignored.
     */
    @Override
    public void setBiddingPrice(float finalPrice) {
        if (mHelper != null) {
            mHelper.setBiddingPrice(finalPrice);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult result) {
        if (mHelper != null) {
            mHelper.setBiddingResult(result);
        }
    }
}
