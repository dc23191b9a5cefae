/*
 * Shows an interstitial ad built from native ad content. A BaseNativeHelper from the subclass's
 * getNativeHelper loads and renders the content. This class inflates a full-screen overlay, has
 * the helper render into the overlay's content container, attaches the overlay to the activity's
 * content view and maps the helper's events onto the interstitial listener. Callers run load
 * (optionally after getBiddingPrice), then show, then close or destroyAd. Show-side reports go
 * through runWhenShowOrRenderFailNotInvokedCallback, which runs one report per show until load or
 * addInterstitialView resets its flag. The overlay field, show-timeout runnable and countdown
 * manager are shared state torn down on close and destroy.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper._native;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.BaseNativeView;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.ExtraConfig;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.INativeElementLimit;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.common.OnLimitClickHelper;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseInterstitialHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.skipview.CountDownManager;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Subclasses supply only the native helper through getNativeHelper. Loading, bidding, rendering,
 * the skip countdown and callback ordering are all handled here.
 */
public abstract class BaseNativeInterstitialHelper extends BaseInterstitialHelper {

    /**
     * Passed into every PatchProxy.proxy call below. Each method first asks PatchProxy about
     * itself and, when the result reports isSupported, returns at once (with the proxy's result if
     * the method returns a value) instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated overlay now shown, assigned in addInterstitialView. It is cleared only
     * by the UI-thread task posted from removeAllViews, so it can still be non-null briefly after
     * removeAllViews returns.
     */
    private ViewGroup mInterstitialView;
    /**
     * Helper that owns loading, bidding price and rendering. buildHelper replaces it after
     * destroying the old one, and destroyAd sets it to null, so every caller checks for null
     * first.
     */
    protected BaseNativeHelper mHelper;
    /**
     * Skip-view countdown created by addSkipView. It is paused and resumed with this helper, and
     * destroyed on close, on the native view's close and in destroyAd.
     */
    private CountDownManager mCountDownManager;
    /**
     * Native param converted from the last param given to buildHelper, with its element limit
     * wrapped. It is passed to the helper's load and show; addInterstitialView does nothing while
     * it is null.
     */
    private AdParam.Native mNativeParam;

    /**
     * Last runnable posted by postShowTimeout. It is cancelled from onAdShow, load, destroyAd and
     * destroyAdBeforeLoad.
     */
    private Runnable mShowTimeoutRunnable;

    /**
     * Once getBiddingPrice has built the helper, load reuses that helper instead of building a new
     * one, so the price set during bidding stays with the helper that loads the ad. That load
     * clears the flag, so later loads build a fresh helper from their own param.
     */
    private boolean mC2SBidding = false;

    /**
     * Once true, runWhenShowOrRenderFailNotInvokedCallback skips its runnable. It is reset to
     * false by load and addInterstitialView. Being volatile, a write made on one thread is visible
     * on others.
     */
    private volatile boolean mShowOrRenderFailInvokedCallback = false;
    /**
     * Set in onAdShow and cleared in load. destroyAd sends a close callback only when this is
     * true, so no close is reported for an ad that never reported a show.
     */
    private volatile boolean mShowInvokedCallback = false;

    public BaseNativeInterstitialHelper(Context pContext) {
        super(pContext);
    }

    /**
     * 构建Helper
     */
    private void buildHelper(Context pContext, AdParam.Base pParam) {
        if (PatchProxy.proxy(new Object[]{pContext, pParam}, this, changeQuickRedirect, false, "buildHelper(Context,AdParam$Base)", new Class[]{Context.class, AdParam.Base.class}, Void.TYPE).isSupported) {
            return;
        }
        // The previous helper is destroyed before the field is overwritten, so the old helper's
        // resources are released and its callbacks are not left attached.
        if (mHelper != null) {
            mHelper.destroy();
        }
        // The new helper copies this object's placement id and ad unit at this moment, so those
        // must be set before buildHelper runs.
        mHelper = getNativeHelper(pContext);
        mHelper.setParentHelper(this);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        mNativeParam = AdBusinessUtils.convertBaseToNative(pParam);
        // The caller's limit is captured before it is replaced, so the wrapper below can still
        // consult it.
        final INativeElementLimit iNativeElementLimit = mNativeParam.getNativeElementLimit();
        mNativeParam.setNativeElementLimit(new INativeElementLimit() {
            @Override
            public boolean isAvailable(List<Integer> nativeElementLimitList) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{nativeElementLimitList}, this, changeQuickRedirect, false, "isAvailable(List)", new Class[]{List.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                if (iNativeElementLimit != null && !iNativeElementLimit.isAvailable(nativeElementLimitList)) {
                    return false;
                }
                // 必须包含元素类型 3 或 4
                if (nativeElementLimitList == null) {
                    return false;
                }
                // The caller's limit, when present, is checked first, so its rejection wins.
                // Example with no caller limit: [1, 3] returns true, [1, 2] returns false and null
                // returns false.
                return nativeElementLimitList.contains(3) || nativeElementLimitList.contains(4);
            }

            @Override
            public Pair<Boolean, String> isAvailableCustom(AdNativeContentBean adNativeContentBean) {
                // Returns null for every content bean; the caller's own isAvailableCustom is not
                // consulted by this wrapper.
                return null;
            }
        });
    }

    /**
     * 移除所有View
     */
    private void removeAllViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "removeAllViews()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Detaching happens on the UI thread through ThreadHelper. The task works on the view
        // that mInterstitialView holds when it is posted. It clears the field only if the field
        // still holds that view, even when the view has no ViewGroup parent or removeView throws.
        StackTraceUtil.printStack(getPlacementId());
        // Capturing the field now matters when addInterstitialView assigns a new overlay before
        // this task runs. The task then removes only the old view, and the identity check below
        // leaves the new one in the field.
        final ViewGroup interstitialView = mInterstitialView;
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (interstitialView != null && interstitialView.getParent() != null && (interstitialView.getParent() instanceof ViewGroup)) {
                    LogUtil.iP(BaseNativeInterstitialHelper.this.getPlacementId(), () -> "removeAllViews");
                    try {
                        ((ViewGroup) interstitialView.getParent()).removeView(interstitialView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (BaseNativeInterstitialHelper.this.mInterstitialView == interstitialView) {
                    BaseNativeInterstitialHelper.this.mInterstitialView = null;
                }
            }
        });
    }

    private void postShowTimeout(final AdNativeBean pAdNativeBean) {
        if (PatchProxy.proxy(new Object[]{pAdNativeBean}, this, changeQuickRedirect, false, "postShowTimeout(AdNativeBean)", new Class[]{AdNativeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fallback used when neither a show nor a failure is reported in time. Through the guard,
        // it removes the overlay and reports a render failure with getShowError() and an empty
        // message. Once onAdShow or a failure has used the guard, it does nothing.
        this.mShowTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                BaseNativeInterstitialHelper.this.runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    if (PatchProxy.proxy(new Object[]{pAdNativeBean}, this, changeQuickRedirect, false, "lambda$run$1(AdNativeBean)", new Class[]{AdNativeBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    LogUtil.iP(BaseNativeInterstitialHelper.this.getPlacementId(), () -> "BaseNativeInterstitialHelper ShowTimeout");
                    BaseNativeInterstitialHelper.this.removeAllViews();
                    BaseNativeInterstitialHelper.this.callbackRenderFail(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener, BaseNativeInterstitialHelper.this.getShowError(), "", pAdNativeBean);
                });
            }
        };
        // The delay is the larger of the two timeouts. Example: timeout 3000 and show timeout 5000
        // posts with 5000; timeout 3000 and show timeout 2000 posts with 3000.
        long showTimeout = BaseNativeInterstitialHelper.this.mParam.getTimeOut();
        if (this.mParam.getShowTimeout() > BaseNativeInterstitialHelper.this.mParam.getTimeOut()) {
            showTimeout = BaseNativeInterstitialHelper.this.mParam.getShowTimeout();
        }
        ThreadHelper.postUiThread(this.mShowTimeoutRunnable, showTimeout);
    }

    public void removeShowTimeoutRunnable() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "removeShowTimeoutRunnable()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Does nothing when no timeout has been posted yet.
        if (this.mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(this.mShowTimeoutRunnable);
        }
    }

    /**
     * Hides every non-null view in the native view's close list. It is called only on the
     * auto-close path of addInterstitialView, where the skip view's runnable calls close instead.
     */
    private void setCloseViewGone(BaseNativeView baseNativeView) {
        if (PatchProxy.proxy(new Object[]{baseNativeView}, this, changeQuickRedirect, false, "setCloseViewGone(BaseNativeView)", new Class[]{BaseNativeView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (baseNativeView == null) {
            return;
        }
        List<View> closeViewList = baseNativeView.getCloseViewList();
        if (closeViewList == null) {
            return;
        }
        for (View closeView : closeViewList) {
            if (closeView != null) {
                closeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Attaches the overlay to the activity. Every failure path removes the overlay and reports a
     * render failure with code Integer.MIN_VALUE through the show guard, so a report already made
     * for this show is not repeated.
     */
    private void showView(Activity pActivity, ViewGroup pContainer) {
        if (PatchProxy.proxy(new Object[]{pActivity, pContainer}, this, changeQuickRedirect, false, "showView(Activity,ViewGroup)", new Class[]{Activity.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (pContainer == null) {
                removeAllViews();
                runWhenShowOrRenderFailNotInvokedCallback(() -> callbackRenderFail(this.mParam, this.mListener, Integer.MIN_VALUE, "BaseNativeInterstitialHelper showView container is null"));
                return;
            }
            // Window.ID_ANDROID_CONTENT is the activity's content frame. The decor view is used
            // only when that lookup returns null and a window exists.
            ViewGroup viewGroup = (ViewGroup) pActivity.findViewById(Window.ID_ANDROID_CONTENT);
            if (viewGroup == null && pActivity.getWindow() != null) {
                viewGroup = (ViewGroup) pActivity.getWindow().getDecorView();
            }
            if (viewGroup != null) {
                // The overlay fills the parent and is centred.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                pContainer.setLayoutParams(params);
                viewGroup.addView(pContainer);
            } else {
                removeAllViews();
                runWhenShowOrRenderFailNotInvokedCallback(() -> callbackRenderFail(this.mParam, this.mListener, Integer.MIN_VALUE, "BaseNativeInterstitialHelper showView viewGroup is null"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(() -> "BaseNativeInterstitialHelper showView", e);
            removeAllViews();
            runWhenShowOrRenderFailNotInvokedCallback(() -> callbackRenderFail(this.mParam, this.mListener, Integer.MIN_VALUE, "BaseNativeInterstitialHelper showView:" + StackTraceUtil.getString(e)));
        }
    }

    private void addInterstitialView(final Activity activity, final AdNativeBean adNativeBean) {
        // Returns without showing or reporting anything when no helper or native param exists, as
        // before load or getBiddingPrice, or after destroyAd.
        if (PatchProxy.proxy(new Object[]{activity, adNativeBean}, this, changeQuickRedirect, false, "addInterstitialView(Activity,AdNativeBean)", new Class[]{Activity.class, AdNativeBean.class}, Void.TYPE).isSupported || mHelper == null || mNativeParam == null) {
            return;
        }
        // The previous overlay is detached first. Its removal is posted, so it runs after the new
        // overlay is assigned below, and the identity check in removeAllViews keeps the new field
        // value.
        removeAllViews();
        // Inflates from the platform's context held by BBAdPlatform rather than the activity.
        LayoutInflater mInflater = LayoutInflater.from(BBAdPlatform.getInstance().getContext());
        int layoutId = R.layout.ad_core_view_interstitial;
        // The config flag only swaps the layout. Both layouts must contain
        // ad_core_interstitial_content, or the cast and calls on container fail.
        if (ExtraConfig.Interstitial.disableInterstitialMargin) {
            layoutId = R.layout.ad_core_view_interstitial_overseas;
        }
        mInterstitialView = (ViewGroup) mInflater.inflate(layoutId, null);
        final ViewGroup container = (ViewGroup) mInterstitialView.findViewById(R.id.ad_core_interstitial_content);
        // A clickable container consumes taps inside the ad content, so only taps on the
        // surrounding overlay reach the close listener below.
        container.setClickable(true);
        // Re-arms the show guard for this show, so a report left over from an earlier show does
        // not block this one.
        mShowOrRenderFailInvokedCallback = false;
        // A tap on the overlay outside the content closes the ad as a normal close (pFromDestroy
        // false), through the OnLimitClickHelper wrapper.
        mInterstitialView.setOnClickListener(new OnLimitClickHelper(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, "onClick(View)", new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseNativeInterstitialHelper.this.close(activity, false);
            }
        }));
        // The posted skip-view task reads the container through this SoftReference and logs an
        // error instead of adding the skip view when it has been cleared.
        final SoftReference<ViewGroup> containerSoftReference = new SoftReference<>(container);
        // The helper renders the chosen bean into the container, with the loaded bean list, and
        // reports back through this listener.
        mHelper.show(activity, mNativeParam, container, adNativeBean, mHelper.getAdNativeBeanList(), new IBaseNativeViewListener() {
            @Override
            public void onAdShow() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAdShow()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The timeout is cancelled before reporting. mShowInvokedCallback is set even when
                // the guard skips the report, so destroyAd can still send its close.
                BaseNativeInterstitialHelper.this.removeShowTimeoutRunnable();
                BaseNativeInterstitialHelper.this.runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    if (PatchProxy.proxy(new Object[]{adNativeBean}, this, changeQuickRedirect, false, "lambda$onAdShow$0(AdNativeBean)", new Class[]{AdNativeBean.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    BaseNativeInterstitialHelper.this.callbackInterstitialShow(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener, adNativeBean);
                });
                mShowInvokedCallback = true;
            }

            @Override
            public void onAdClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAdClick()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Clicks bypass the guard, so every click is forwarded.
                BaseNativeInterstitialHelper.this.callbackInterstitialClick(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener);
            }

            @Override
            public void onAdRenderFail(int pErrorCode, String pErrorMsg) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(pErrorCode), pErrorMsg}, this, changeQuickRedirect, false, "onAdRenderFail(int,String)", new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A show-timeout code goes through the guard, so it does not duplicate the
                // fallback's own timeout report. Any other code sets the guard and reports
                // unconditionally, even if a show was already reported.
                if (pErrorCode == CoreErrorCode.showTimeout) {
                    BaseNativeInterstitialHelper.this.runWhenShowOrRenderFailNotInvokedCallback(() -> {
                        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pErrorCode), pErrorMsg, adNativeBean}, this, changeQuickRedirect, false, "lambda$onAdRenderFail$2(int,String,AdNativeBean)", new Class[]{Integer.TYPE, String.class, AdNativeBean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        LogUtil.iP(BaseNativeInterstitialHelper.this.getPlacementId(), () -> "BaseNativeInterstitialHelper addInterstitialView onAdRenderFail");
                        BaseNativeInterstitialHelper.this.removeAllViews();
                        BaseNativeInterstitialHelper.this.callbackRenderFail(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener, pErrorCode, pErrorMsg, adNativeBean);
                    });
                } else {
                    // Uses up the guard, so the show timeout, posted after show, stays silent.
                    mShowOrRenderFailInvokedCallback = true;
                    LogUtil.iP(BaseNativeInterstitialHelper.this.getPlacementId(), () -> "BaseNativeInterstitialHelper addInterstitialView onAdRenderFail");
                    BaseNativeInterstitialHelper.this.removeAllViews();
                    BaseNativeInterstitialHelper.this.callbackRenderFail(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener, pErrorCode, pErrorMsg, adNativeBean);
                }
                // Marks the close as handled, so destroyAd skips its close report after a render
                // failure.
                mCloseInvokedCallback = true;
            }

            @Override
            public void onAdClose() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAdClose()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // The overlay is removed every time. The close callback and countdown teardown run
                // only if no close has been reported yet.
                BaseNativeInterstitialHelper.this.removeAllViews();
                BaseNativeInterstitialHelper.this.runWhenCloseNotInvokedCallback(() -> {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$onAdClose$4()", new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    BaseNativeInterstitialHelper.this.callbackInterstitialClose(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener);
                    if (BaseNativeInterstitialHelper.this.mCountDownManager != null) {
                        BaseNativeInterstitialHelper.this.mCountDownManager.destroy();
                    }
                });
            }

            @Override
            public void onEventCallBack(int pEventCallBack) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(pEventCallBack)}, this, changeQuickRedirect, false, "onEventCallBack(int)", new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Event 1 is the deferred trigger for the skip view. It is used only when
                // auto-close, self-loaded images and show-skip-view-on-ready are all on, which is
                // exactly the case the code after showView skips.
                if (pEventCallBack == 1 && BaseNativeInterstitialHelper.this.mParam != null && BaseNativeInterstitialHelper.this.mParam.isAutoClose() && BaseNativeInterstitialHelper.this.mParam.isSelfLoadImage() && BaseNativeInterstitialHelper.this.mParam.isShowSkipViewOnReady()) {
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            // get() can return null between calls, so it is checked again before
                            // reading the context. The skip view's close uses the container's
                            // context.
                            if (containerSoftReference.get() != null) {
                                Context closeContext = null;
                                if (containerSoftReference.get() != null) {
                                    closeContext = containerSoftReference.get().getContext();
                                }
                                final Context finalCloseContext = closeContext;
                                BaseNativeInterstitialHelper.this.addSkipView(BaseNativeInterstitialHelper.this.mParam, containerSoftReference.get(), BaseNativeInterstitialHelper.this.mListener, () -> {
                                    if (PatchProxy.proxy(new Object[]{finalCloseContext}, this, changeQuickRedirect, false, "lambda$run$0(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    BaseNativeInterstitialHelper.this.close(finalCloseContext, false);
                                });
                            } else {
                                LogUtil.eP(BaseNativeInterstitialHelper.this.getPlacementId(), () -> "BaseNativeInterstitialHelper onEventCallBack addSkipView containerSoftReference is null");
                            }
                        }
                    });
                }
            }
        });
        // The overlay is attached after helper.show has been called on its container.
        showView(activity, mInterstitialView);
        if (mParam != null && mParam.isAutoClose()) {
            // Adds the skip view now unless both self-loaded images and show-on-ready are on.
            // Example: selfLoad true and onReady false adds it now; both true waits for event 1.
            if (!this.mParam.isSelfLoadImage() || !this.mParam.isShowSkipViewOnReady()) {
                addSkipView(this.mParam, container, this.mListener, new Runnable() {
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        BaseNativeInterstitialHelper.this.close(container.getContext(), false);
                    }
                });
            }
            // With auto-close on, the provider's own close views for the current provider type are
            // hidden.
            BaseNativeView baseNativeView = null;
            if (getAdUnit() != null) {
                baseNativeView = this.mNativeParam.getCurrentBaseNativeView(getAdUnit().getAdProviderType());
            }
            if (baseNativeView != null) {
                setCloseViewGone(baseNativeView);
            }
        }
        // Posted last. If onAdShow fired inside helper.show, its cancel ran before this post; this
        // timeout still runs later, but finds the guard used and does nothing.
        postShowTimeout(adNativeBean);
    }

    /**
     * 是否获取价格
     */
    @Override
    public boolean getBiddingPrice(IC2sGetPriceParam pC2SGetPriceParam) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{pC2SGetPriceParam}, this, changeQuickRedirect, false, "getBiddingPrice(IC2sGetPriceParam)", new Class[]{IC2sGetPriceParam.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Marks the helper built here for reuse by the next load, so the bidding price stays on
        // the helper that loads.
        AdParam.Base param = pC2SGetPriceParam.getParam();
        Context context = pC2SGetPriceParam.getContext();
        this.mC2SBidding = true;
        buildHelper(context, param);
        if (this.mHelper != null) {
            return this.mHelper.getBiddingPrice(pC2SGetPriceParam);
        }
        // Reached only when no helper exists after buildHelper.
        return super.getBiddingPrice(pC2SGetPriceParam);
    }

    @Override
    public void setBiddingPrice(float price) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(price)}, this, changeQuickRedirect, false, "setBiddingPrice(float)", new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A price set while no helper exists is dropped.
        if (this.mHelper != null) {
            this.mHelper.setBiddingPrice(price);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult biddingResult) {
        if (PatchProxy.proxy(new Object[]{biddingResult}, this, changeQuickRedirect, false, "setBiddingResult(AdBiddingResult)", new Class[]{AdBiddingResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Like setBiddingPrice, a result set while no helper exists is dropped.
        if (this.mHelper != null) {
            this.mHelper.setBiddingResult(biddingResult);
        }
    }

    /**
     * 获取本地数据源
     *
     * @param pContext 上下文
     */
    public abstract BaseNativeHelper getNativeHelper(Context pContext);

    @Override
    public boolean isLoaded() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isLoaded()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Returns false after destroyAd, because the helper is set to null there.
        return this.mHelper != null && this.mHelper.isLoaded();
    }

    /**
     * 加载
     *
     * @param pInterstitialListener 接口
     */
    @Override
    public void load(final Context context, final AdParam.Interstitial param, final IAdListener.InterstitialListener pInterstitialListener) {
        if (PatchProxy.proxy(new Object[]{context, param, pInterstitialListener}, this, changeQuickRedirect, false, "load(Context,AdParam$Interstitial,IAdListener$InterstitialListener)", new Class[]{Context.class, AdParam.Interstitial.class, IAdListener.InterstitialListener.class}, Void.TYPE).isSupported) {
            return;
        }
        super.load(context, param, pInterstitialListener);
        // Each load cancels a pending show timeout and clears both show flags, so state from a
        // previous show does not block this load's reports.
        removeShowTimeoutRunnable();
        this.mShowOrRenderFailInvokedCallback = false;
        mShowInvokedCallback = false;
        // An empty ad unit id fails at once with adIdIsNull, without building a helper.
        // mC2SBidding is left unchanged on this path.
        if (TextUtils.isEmpty(param.getAdUnitId())) {
            callbackRequestFail(param, pInterstitialListener, CoreErrorCode.adIdIsNull);
            return;
        }
        // Example: getBiddingPrice then load reuses the bidding helper; a plain load, or a load
        // after destroyAd, builds a new one from this param.
        if (!mC2SBidding || mHelper == null) {
            buildHelper(context, param);
        }
        mC2SBidding = false;
        // Load-time events are reported with the param and listener passed to this load, not
        // mParam and mListener.
        mHelper.load(context, mNativeParam, new IAdListener.NativeListener() {
            @Override
            public void onRequest(AdProviderType adProviderType) {
                if (PatchProxy.proxy(new Object[]{adProviderType}, this, changeQuickRedirect, false, "onRequest(AdProviderType)", new Class[]{AdProviderType.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseNativeInterstitialHelper.this.callbackRequest(param, pInterstitialListener);
            }

            @Override
            public void onLoad(AdProviderType adProviderType, BAdInfo pBAdInfo) {
                if (PatchProxy.proxy(new Object[]{adProviderType, pBAdInfo}, this, changeQuickRedirect, false, "onLoad(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                List<AdNativeBean> adNativeBeanList = pBAdInfo.getAdNativeBeanListForLoad();
                // A null or empty loaded list is reported as a request failure with nativeNotFill,
                // not as a load.
                if (adNativeBeanList == null || adNativeBeanList.size() == 0) {
                    BaseNativeInterstitialHelper.this.callbackRequestFail(param, pInterstitialListener, CoreErrorCode.nativeNotFill);
                } else {
                    BaseNativeInterstitialHelper.this.callbackInterstitialLoad(param, pInterstitialListener, adNativeBeanList);
                }
            }

            // These four callbacks are ignored here; show, click and close are reported through
            // the view listener in addInterstitialView instead.
            @Override
            public void onFail(AdProviderType adProviderType, int code, String msg) {
            }

            @Override
            public void onShow(AdProviderType adProviderType, BAdInfo bAdInfo) {
            }

            @Override
            public void onClick(AdProviderType adProviderType, BAdInfo bAdInfo) {
            }

            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {
            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int adErrorCode, String msg) {
                if (PatchProxy.proxy(new Object[]{adProviderType, Integer.valueOf(adErrorCode), msg}, this, changeQuickRedirect, false, "onRequestFail(AdProviderType,int,String)", new Class[]{AdProviderType.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                BaseNativeInterstitialHelper.this.callbackRequestFail(param, pInterstitialListener, adErrorCode, msg);
            }

            @Override
            public void onFailAll(int adErrorCode, String msg) {
                if (PatchProxy.proxy(new Object[]{Integer.valueOf(adErrorCode), msg}, this, changeQuickRedirect, false, "onFailAll(int,String)", new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // onFailAll is forwarded directly to the listener, skipping the callback helpers,
                // and only when a listener was given.
                if (pInterstitialListener != null) {
                    pInterstitialListener.onFailAll(adErrorCode, msg);
                }
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo pBAdInfo, int code, String msg) {
                if (PatchProxy.proxy(new Object[]{adProviderType, pBAdInfo, Integer.valueOf(code), msg}, this, changeQuickRedirect, false, "onRenderFail(AdProviderType,BAdInfo,int,String)", new Class[]{AdProviderType.class, BAdInfo.class, Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A render failure reported on the load path removes the overlay and reports
                // without the show guard.
                removeAllViews();
                BaseNativeInterstitialHelper.this.callbackRenderFail(param, pInterstitialListener, code, msg, pBAdInfo.getAdNativeBean());
            }

            @Override
            public int getAdFormat() {
                return 2;
            }
        });
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "pause()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Pauses the countdown and the helper. Exceptions from either are caught and printed, so
        // pause does not throw from them.
        super.pause();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeInterstitialHelper pause");
        try {
            if (this.mCountDownManager != null) {
                this.mCountDownManager.pause();
            }
            if (this.mHelper != null) {
                this.mHelper.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "resume()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.resume();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeInterstitialHelper resume");
        try {
            if (this.mCountDownManager != null) {
                this.mCountDownManager.resume();
            }
            if (this.mHelper != null) {
                this.mHelper.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runWhenShowOrRenderFailNotInvokedCallback(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "runWhenShowOrRenderFailNotInvokedCallback(Runnable)", new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sets the flag before running the runnable, so a report that triggers another guarded
        // call inside it is not run twice. A null runnable still uses up the guard.
        if (!this.mShowOrRenderFailInvokedCallback) {
            this.mShowOrRenderFailInvokedCallback = true;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    @Override
    public void pauseNoDelivery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "pauseNoDelivery()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Like pause, but leaves the native helper running. It calls the base pause, not a
        // no-delivery variant.
        super.pause();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeInterstitialHelper pause");
        if (this.mCountDownManager != null) {
            this.mCountDownManager.pause();
        }
    }

    @Override
    public void resumeNoDelivery() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "resumeNoDelivery()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Like resume, but leaves the native helper as it is. It calls the base resume.
        super.resume();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeInterstitialHelper resume");
        if (this.mCountDownManager != null) {
            this.mCountDownManager.resume();
        }
    }

    @Override
    public void destroyAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroyAd()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Teardown order: countdown, helper, pending timeout, overlay, then the close report, so
        // no timer or helper callback fires after the listener is cleared.
        if (this.mCountDownManager != null) {
            this.mCountDownManager.destroy();
            this.mCountDownManager = null;
        }
        if (this.mHelper != null) {
            this.mHelper.destroy();
        }
        this.mHelper = null;
        removeShowTimeoutRunnable();
        removeAllViews();
        // The close is reported only when a show was reported and no close yet. The listener is
        // cleared inside and after the guard, so it is null even when the guard skips.
        if (!this.mCloseInvokedCallback) {
            runWhenCloseNotInvokedCallback(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "lambda$destroyAd$0()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (BaseNativeInterstitialHelper.this.mParam != null && mShowInvokedCallback) {
                    BaseNativeInterstitialHelper.this.callbackInterstitialClose(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener, false);
                    if (BaseNativeInterstitialHelper.this.mCountDownManager != null) {
                        BaseNativeInterstitialHelper.this.mCountDownManager.destroy();
                    }
                    BaseNativeInterstitialHelper.this.mParam.setBaseSkipView(null);
                }
                mListener = null;
            });
        }
        mListener = null;
    }

    @Override
    public void destroyAdBeforeLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroyAdBeforeLoad()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels only the pending show timeout; the helper, overlay and countdown stay.
        removeShowTimeoutRunnable();
    }

    /**
     * 展示
     */
    @Override
    public boolean show(Activity activity, AdNativeBean pAdNativeBean) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, pAdNativeBean}, this, changeQuickRedirect, false, "show(Activity,AdNativeBean)", new Class[]{Activity.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // When checkShowLimit returns true, nothing is shown and false is returned.
        if (checkShowLimit(activity, this.mParam, this.mListener, pAdNativeBean)) {
            return false;
        }
        // A null bean falls back to the first loaded bean. With no loaded beans it stays null and
        // is passed on as null.
        if (pAdNativeBean == null && mHelper != null && mHelper.getAdNativeBeanList() != null && !mHelper.getAdNativeBeanList().isEmpty()) {
            pAdNativeBean = mHelper.getAdNativeBeanList().get(0);
        }
        // Re-arms the close report for this show before the overlay is built.
        this.mCloseInvokedCallback = false;
        addInterstitialView(activity, pAdNativeBean);
        return true;
    }

    @Override
    public void close(Context pContext, final boolean pFromDestroy) {
        if (PatchProxy.proxy(new Object[]{pContext, Byte.valueOf(pFromDestroy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "close(Context,boolean)", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // helper.close runs on the calling thread; overlay removal, pausing and the close report
        // are posted to the UI thread.
        if (this.mHelper != null) {
            this.mHelper.close();
        }
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // removeAllViews posts its own task, so the overlay is detached after this task
                // finishes. pause also pauses the countdown and the helper.
                BaseNativeInterstitialHelper.this.removeAllViews();
                BaseNativeInterstitialHelper.this.pause();
                BaseNativeInterstitialHelper.this.runWhenCloseNotInvokedCallback(() -> {
                    if (PatchProxy.proxy(new Object[]{Byte.valueOf(pFromDestroy ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "lambda$run$0(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // With pFromDestroy true the close guard is still used up, but no callback is
                    // sent and the countdown and skip view are kept.
                    if (!pFromDestroy) {
                        BaseNativeInterstitialHelper.this.callbackInterstitialClose(BaseNativeInterstitialHelper.this.mParam, BaseNativeInterstitialHelper.this.mListener, false);
                        if (BaseNativeInterstitialHelper.this.mCountDownManager != null) {
                            BaseNativeInterstitialHelper.this.mCountDownManager.destroy();
                        }
                        if (BaseNativeInterstitialHelper.this.mParam != null) {
                            BaseNativeInterstitialHelper.this.mParam.setSkipView(null);
                        }
                    }
                });
            }
        });
    }

    public void addSkipView(AdParam.Interstitial param, ViewGroup container, IAdListener.InterstitialListener interstitialListener, Runnable clickRunnable) {
        if (PatchProxy.proxy(new Object[]{param, container, interstitialListener, clickRunnable}, this, changeQuickRedirect, false, "addSkipView(AdParam$Interstitial,ViewGroup,IAdListener$InterstitialListener,Runnable)", new Class[]{AdParam.Interstitial.class, ViewGroup.class, IAdListener.InterstitialListener.class, Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Destroys any running countdown first, so only the newest manager is held and paused,
        // resumed or destroyed.
        if (this.mCountDownManager != null) {
            this.mCountDownManager.destroy();
        }
        this.mCountDownManager = new CountDownManager();
        // Passes param.getTimeOut(), this helper, the listener and clickRunnable to the new
        // manager. Both callers pass a runnable that closes the ad as a normal close.
        this.mCountDownManager.addSkipViewForInterstitial(container, param, param.getTimeOut(), this, interstitialListener, clickRunnable);
    }
}
