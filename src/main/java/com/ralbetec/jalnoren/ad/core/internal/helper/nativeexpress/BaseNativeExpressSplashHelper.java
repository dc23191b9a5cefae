/*
 * Loads a native express ad through a provider-specific helper and presents it as a splash ad.
 * load checks the request, builds a BaseNativeExpressHelper from the subclass factory and turns
 * that helper's callbacks into splash callbacks. onLoad extracts the ad View, and then, depending
 * on loadShowSplit, either reports the load at once or first asks the helper to render and reports
 * the load on render success. show, or the showAfterLoaded path, places the View centered in the
 * container, adds a skip view and, when showing is not automatic, arms a show timeout that reports
 * a render failure. destroyAd releases the helper and cancels any pending timeout.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper.nativeexpress;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeExpressHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseSplashHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.List;

/**
 * 原生模板（开屏）广告 类型 辅助类（抽象基类）
 *
 */
public abstract class BaseNativeExpressSplashHelper extends BaseSplashHelper {
    /**
     * Timeout task created by postShowTimeout; it is kept so that a new load or destroyAd can
     * remove it from the UI thread before it fires.
     */
    private Runnable mShowTimeoutRunnable;

    /**
     * 原生模板广告 View
     */
    private View mNativeExpressADView;
    /**
     * 原生模板广告Param
     */
    private AdParam.NativeExpress mNativeExpressParam;
    /**
     * 原生模板广告Helper 子类实例
     */
    private BaseNativeExpressHelper mHelper;

    public BaseNativeExpressSplashHelper(Context context) {
        super(context);
    }

    @Override
    public void destroyAd() {
        // Afterwards isLoaded returns false because both the helper and the view are cleared;
        // removing the runnable stops the timeout from reporting a render failure for a destroyed
        // ad.
        super.destroyAd();
        mNativeExpressADView = null;
        if (mHelper != null) {
            mHelper.destroy();
            mHelper = null;
        }
        if (mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(mShowTimeoutRunnable);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult result) {
        // Bidding calls made before load, or after destroyAd, are dropped because there is no
        // helper to forward them to.
        if (mHelper != null) {
            mHelper.setBiddingResult(result);
        }
    }

    @Override
    public void setBiddingPrice(float price) {
        if (mHelper != null) {
            mHelper.setBiddingPrice(price);
        }
    }

    /**
     * Subclasses turn the provider object delivered to onLoad into the View that is attached to
     * the splash container.
     */
    public abstract View getExpressAdViewFromObject(Object object);

    /**
     * Called on every load to create a fresh helper; load uses the result immediately, so it must
     * not return null.
     */
    public abstract BaseNativeExpressHelper getNativeExpressHelper(Context context);

    @Override
    public boolean isLoaded() {
        // The view is assigned only in onLoad with a non-null object, so this becomes true only
        // after a fill.
        return mHelper != null && mNativeExpressADView != null;
    }

    @Override
    public boolean show(final Activity activity, final ViewGroup container, AdNativeBean bean) {
        // A true result from checkShowLimitWithContainer means showing is refused, so false is
        // returned without touching the container.
        if (checkShowLimitWithContainer(activity, mParam, mListener, container, bean)) {
            return false;
        }
        // In split mode the helper has not rendered yet, so it is asked to show here with the
        // activity; if it refuses, the method returns before the view is attached.
        if (loadShowSplit() && mHelper != null) {
            if (!mHelper.show(activity)) {
                return false;
            }
        }
        addSplashView(container, mNativeExpressADView);
        return true;
    }

    @Override
    public void load(Context context, final AdParam.Splash param, final IAdListener.SplashListener listener) {
        super.load(context, param, listener);
        // Cancels a timeout left over from an earlier show so it cannot fire against this new
        // request.
        if (mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(mShowTimeoutRunnable);
        }
        String adUnitId = param.getAdUnitId();
        ViewGroup container = param.getContainer();
        boolean showAfterLoaded = param.isShowAfterLoaded();
        boolean isAdUnitIdNull = TextUtils.isEmpty(adUnitId);
        // The container is required only when the ad displays itself right after loading;
        // otherwise the caller supplies it later through show.
        if (showAfterLoaded) {
            if (isAdUnitIdNull || container == null) {
                callbackRequestFail(param, listener, CoreErrorCode.adIdOrContainerIsNull);
                return;
            }
        } else {
            if (isAdUnitIdNull) {
                callbackRequestFail(param, listener, CoreErrorCode.adIdIsNull);
                return;
            }
        }

        // The helper receives this splash's placement, ad unit, refresh flag and tracking info, so
        // its requests carry the same identity.
        mHelper = getNativeExpressHelper(context);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        mHelper.setRefresh(isRefresh());
        mHelper.setTrackingInfo(getTrackingInfo());
        mNativeExpressParam = AdBusinessUtils.convertBaseToNativeExpress(param);
        mHelper.load(context, mNativeExpressParam, new IAdListener.NativeExpressListener() {
            @Override
            public void onRequest(AdProviderType type) {
                callbackRequest(param, listener);
            }

            @Override
            public void onRequestFail(AdProviderType type, int code, String message) {
                callbackRequestFail(param, listener, code, message);
            }

            @Override
            public void onFailAll(int code, String message) {
                if (listener != null) {
                    listener.onFailAll(code, message);
                }
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, final int code, final String message) {
                // Render failure shares its guard with onShow and the show timeout, so these three
                // outcomes are gated together rather than each calling back independently.
                runWhenShowOrRenderFailNotInvokedCallback(() -> callbackRenderFail(param, listener, code, message));
            }

            @Override
            public void onRenderSuccess(AdProviderType type, Object object) {
                // In split mode the load was already reported from onLoad and display happens in
                // show, so render success is ignored here.
                if (!loadShowSplit()) {
                    callbackSplashLoad(param, listener);
                    // mHelper is null after destroyAd, so a render success that arrives after
                    // destruction does not attach the view.
                    if (param.isShowAfterLoaded() && mHelper != null) {
                        addSplashView(container, mNativeExpressADView);
                    }
                }
            }

            @Override
            public void onLoad(AdProviderType type, Object object, List<AdNativeBean> list) {
                // A fill without an object is reported as a request failure with nativeNotFill
                // instead of as a load.
                if (object == null) {
                    callbackRequestFail(param, listener, CoreErrorCode.nativeNotFill);
                    return;
                }
                mNativeExpressADView = getExpressAdViewFromObject(object);
                if (loadShowSplit()) {
                    // 外部交互拉取广告与展示解耦
                    callbackSplashLoad(param, listener);
                } else {
                    if (mHelper != null) {
                        // Non-split mode renders right away; the load callback waits for
                        // onRenderSuccess.
                        mHelper.show(context);
                    }
                }
            }

            @Override
            public void onFail(AdProviderType type, int code, String message) {
            }

            @Override
            public void onShow(AdProviderType type, Object object, final AdNativeBean bean) {
                runWhenShowOrRenderFailNotInvokedCallback(() -> callbackSplashShow(param, listener, bean));
            }

            @Override
            public void onClick(AdProviderType type, Object object, AdNativeBean bean) {
                callbackSplashClick(param, listener, bean);
            }

            @Override
            public void onClose(AdProviderType type, Object object, AdNativeBean bean) {
                callbackSplashClose(param, listener, false, bean);
            }
        });
    }

    /**
     * 加载与展示分离模式
     */
    public boolean loadShowSplit() {
        return false;
    }

    private void addSplashView(ViewGroup container, View splashView) {
        // Clears the helper's loaded flag as soon as the view is being placed.
        if (mHelper != null) {
            mHelper.setLoaded(false);
        }
        try {
            // Existing children are dropped so the splash has the container to itself; a failure
            // here is only printed, and attaching still proceeds.
            container.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 加入到子view成为自己所需的布局
        ViewGroup.MarginLayoutParams params;
        // Each known layout type gets its own WRAP_CONTENT params so the ad is centered both ways;
        // any other ViewGroup gets default params and no centering.
        if (container instanceof RelativeLayout) {
            // 居中显示
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_HORIZONTAL);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.CENTER_VERTICAL);
            container.addView(splashView, params);
        } else if (container instanceof FrameLayout) {
            // 居中显示
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) params).gravity = Gravity.CENTER;
            container.addView(splashView, params);
        } else if (container instanceof LinearLayout) {
            // 居中显示
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) params).gravity = Gravity.CENTER;
            container.addView(splashView, params);
        } else {
            container.addView(splashView);
        }

        // Added after the ad view, so it comes later in the child order than the ad.
        addSkipView(container, mParam, mListener);

        // The timeout starts only once the view and skip view are in place.
        postShowTimeout();
    }

    private void postShowTimeout() {
        // The runnable is always built, but it is posted only in the branch below.
        mShowTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeExpressSplashHelper ShowTimeout");
                    callbackRenderFail(mParam, mListener, getShowError(mBaseSplashContainerSoftReference));
                });
            }
        };
        if (!mParam.isShowAfterLoaded()) {
            // The delay is the larger of the show timeout and the request timeout; for example,
            // showTimeout 3000 and timeOut 5000 give 5000. When showAfterLoaded is true, no
            // timeout is posted.
            ThreadHelper.postUiThread(mShowTimeoutRunnable, mParam.getShowTimeout() > mParam.getTimeOut() ? mParam.getShowTimeout() : mParam.getTimeOut());
        }
    }
}
