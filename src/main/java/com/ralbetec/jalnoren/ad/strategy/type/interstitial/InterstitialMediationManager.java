/*
 * Adapts the interstitial ad format to BBAdPlatform. isLoaded, close and destroy forward straight
 * to the platform singleton, while loadAd and show wire listeners around it. loadAd builds one
 * anonymous InterstitialListener per request, which sends load success and request failure to the
 * caller's LoadListener. The same listener sends show, click, close and render-fail events to an
 * InterstitialAdEventListener that is attached later. The four-argument show looks up the listener
 * the platform returns for the activity and param and attaches the caller's event listener to it
 * before showInterstitial runs. Until that attachment, display events are dropped.
 */
package com.ralbetec.jalnoren.ad.strategy.type.interstitial;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;

import java.util.List;

public class InterstitialMediationManager extends BaseMediationManager<AdParam.Interstitial> {

    /**
     * Static redirect slot read by every PatchProxy.isSupport check in this class, including those
     * inside the anonymous listener. When a check passes, the method returns what
     * PatchProxy.accessDispatch yields and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The AdParam.Interstitial class token passed up fixes the parameter type this manager works
     * with in the base class.
     */
    public InterstitialMediationManager(Context context) {
        super(AdParam.Interstitial.class, context);
    }

    @Override
    public boolean isLoaded(AdParam.Interstitial param) {
        if (PatchProxy.isSupport(new Object[]{param},
                this, changeQuickRedirect, false,
                "isLoaded(AdParam$Interstitial)",
                new Class[]{AdParam.Interstitial.class},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{param}, this, changeQuickRedirect, false,
                    "isLoaded(AdParam$Interstitial)",
                    new Class[]{AdParam.Interstitial.class},
                    boolean.class);
        }
        // The check uses the inherited mApplicationContext rather than a caller-supplied context,
        // so it works for a param alone.
        return BBAdPlatform.getInstance().isInterstitialLoaded(mApplicationContext, param);
    }

    @Override
    public void loadAd(Context context, AdParam.Base param, LoadListener loadListener) {
        if (PatchProxy.isSupport(new Object[]{context, param, loadListener}, this, changeQuickRedirect,
                false, "loadAd(Context,AdParam$Base,BaseMediationManager$LoadListener)",
                new Class[]{Context.class, AdParam.Base.class, BaseMediationManager.LoadListener.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, param, loadListener}, this, changeQuickRedirect,
                    false, "loadAd(Context,AdParam$Base,BaseMediationManager$LoadListener)",
                    new Class[]{Context.class, AdParam.Base.class, BaseMediationManager.LoadListener.class}, void.class);
            return;
        }
        // The base load handling runs first. The platform request is issued only at the end of
        // this method, after the listener below exists.
        super.loadAd(context, param, loadListener);
        LogUtil.iP_debug(mPlacementId, () ->{
            return "InterstitialMediationManager loadAd InterstitialMediationManager:" + System.identityHashCode(this);
        });
        // A new listener is created for each loadAd call. It captures this call's param and
        // loadListener, so results from one request never report through another request's
        // callbacks.
        IAdListener.InterstitialListener interstitialListener = new IAdListener.InterstitialListener() {

            // Stays null until setAdEventListener runs. Until then, show, click, close and
            // render-fail callbacks are silently ignored by the null checks below.
            private InterstitialAdEventListener mAdEventListener;

            // Request start, per-provider failure and total failure are all ignored here. Load
            // failure reaches loadListener only through onRequestFail.
            @Override
            public void onRequest(AdProviderType providerType) {

            }

            @Override
            public void onLoad(AdProviderType providerType, BAdInfo bAdInfo) {
                if (PatchProxy.isSupport(new Object[]{providerType, bAdInfo},
                        this, changeQuickRedirect, false, "onLoad(AdProviderType,BAdInfo)",
                        new Class[]{AdProviderType.class, BAdInfo.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{providerType, bAdInfo}, this,
                            changeQuickRedirect, false, "onLoad(AdProviderType,BAdInfo)",
                            new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                    return;
                }
                LogUtil.iP_debug(mPlacementId, () ->{
                    return "InterstitialMediationManager onLoad InterstitialMediationManager:" + System.identityHashCode(InterstitialMediationManager.this) + ",mAdEventListener:" + System.identityHashCode(mAdEventListener);
                });
                // A null loadListener drops the load result entirely. bAdInfo is dereferenced only
                // inside this branch.
                if (loadListener != null) {
                    List<AdNativeBean> adNativeBeanList = bAdInfo.getAdNativeBeanListForLoad();
                    // The param reported back is the one captured from loadAd, not one read from
                    // bAdInfo, so the caller can match the result to its own request.
                    loadListener.onLoad(param, adNativeBeanList);
                }
            }

            @Override
            public void onFail(AdProviderType providerType, int errorCode, String errorMsg) {

            }

            @Override
            public void onFailAll(int errorCode, String errorMsg) {

            }

            @Override
            public void onShow(AdProviderType providerType, BAdInfo bAdInfo) {
                if (PatchProxy.isSupport(new Object[]{providerType, bAdInfo},
                        this, changeQuickRedirect, false, "onShow(AdProviderType,BAdInfo)",
                        new Class[]{AdProviderType.class, BAdInfo.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{providerType, bAdInfo}, this,
                            changeQuickRedirect, false, "onShow(AdProviderType,BAdInfo)",
                            new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                    return;
                }
                LogUtil.iP_debug(mPlacementId, () ->{
                    return "InterstitialMediationManager onShow InterstitialMediationManager:" + System.identityHashCode(InterstitialMediationManager.this) + ",mAdEventListener:" + System.identityHashCode(mAdEventListener);
                });
                // A null check like this guards each display callback, because the event listener
                // arrives only with a later show call.
                if (mAdEventListener != null) {
                    mAdEventListener.onShow(bAdInfo);
                }
            }

            @Override
            public void onClick(AdProviderType providerType, BAdInfo bAdInfo) {
                if (PatchProxy.isSupport(new Object[]{providerType, bAdInfo},
                        this, changeQuickRedirect, false, "onClick(AdProviderType,BAdInfo)",
                        new Class[]{AdProviderType.class, BAdInfo.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{providerType, bAdInfo}, this,
                            changeQuickRedirect, false, "onClick(AdProviderType,BAdInfo)",
                            new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                    return;
                }
                if (mAdEventListener != null) {
                    mAdEventListener.onClick(bAdInfo);
                }
            }

            @Override
            public void onClose(AdProviderType providerType, BAdInfo bAdInfo) {
                if (PatchProxy.isSupport(new Object[]{providerType, bAdInfo},
                        this, changeQuickRedirect, false, "onClose(AdProviderType,BAdInfo)",
                        new Class[]{AdProviderType.class, BAdInfo.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{providerType, bAdInfo}, this,
                            changeQuickRedirect, false, "onClose(AdProviderType,BAdInfo)",
                            new Class[]{AdProviderType.class, BAdInfo.class}, void.class);
                    return;
                }
                LogUtil.iP_debug(mPlacementId, () ->{
                    return "InterstitialMediationManager onClose InterstitialMediationManager:" + System.identityHashCode(InterstitialMediationManager.this) + ",mAdEventListener:" + System.identityHashCode(mAdEventListener);
                });
                if (mAdEventListener != null) {
                    mAdEventListener.onClose(bAdInfo);
                }
            }

            @Override
            public void onRenderFail(AdProviderType providerType, BAdInfo bAdInfo, int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{providerType, bAdInfo, errorCode, errorMessage},
                        this, changeQuickRedirect, false,
                        "onRenderFail(AdProviderType,BAdInfo,int,String)",
                        new Class[]{AdProviderType.class, BAdInfo.class, int.class, String.class},
                        void.class)) {
                    PatchProxy.accessDispatch(new Object[]{providerType, bAdInfo, errorCode, errorMessage}, this,
                            changeQuickRedirect, false,
                            "onRenderFail(AdProviderType,BAdInfo,int,String)",
                            new Class[]{AdProviderType.class, BAdInfo.class, int.class, String.class},
                            void.class);
                    return;
                }
                if (mAdEventListener != null) {
                    // The platform's int code becomes a string by concatenation, for example 7
                    // becomes "7". It is then combined with the fixed code "312" and the message
                    // into one ErrorCode value for the event listener.
                    mAdEventListener.onRenderFail(bAdInfo, ErrorCode.getErrorCode("312", errorCode + "", errorMessage));
                }
            }

            @Override
            public void onRequestFail(AdProviderType providerType, int errorCode, String errorMessage) {
                if (PatchProxy.isSupport(new Object[]{providerType, errorCode, errorMessage},
                        this, changeQuickRedirect, false,
                        "onRequestFail(AdProviderType,int,String)",
                        new Class[]{AdProviderType.class, int.class, String.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{providerType, errorCode, errorMessage},
                            this, changeQuickRedirect, false,
                            "onRequestFail(AdProviderType,int,String)",
                            new Class[]{AdProviderType.class, int.class, String.class},
                            void.class);
                    return;
                }
                if (loadListener != null) {
                    // Request failures go to the load-side listener, not the event listener, and
                    // are tagged with the fixed code "501". For example, code 12 with message
                    // "timeout" becomes getErrorCode("501", "12", "timeout").
                    loadListener.onFail(ErrorCode.getErrorCode("501", errorCode + "", errorMessage));
                }
            }

            @Override
            public void setAdEventListener(BaseAdEventListener adEventListener) {
                if (PatchProxy.isSupport(new Object[]{adEventListener}, this,
                        changeQuickRedirect, false, "setAdEventListener(BaseAdEventListener)",
                        new Class[]{BaseAdEventListener.class}, void.class)) {
                    PatchProxy.accessDispatch(new Object[]{adEventListener}, this,
                            changeQuickRedirect, false, "setAdEventListener(BaseAdEventListener)",
                            new Class[]{BaseAdEventListener.class}, void.class);
                    return;
                }
                // Any listener that is not an InterstitialAdEventListener throws
                // ClassCastException here. Each call replaces the previous listener, so the last
                // attachment wins.
                this.mAdEventListener = (InterstitialAdEventListener) adEventListener;
                // Logs the current call stack under this placement, which shows which caller
                // attached the listener.
                StackTraceUtil.printStack(mPlacementId);
                LogUtil.iP_debug(mPlacementId, () ->{
                    return "InterstitialMediationManager setAdEventListener InterstitialMediationManager:" + System.identityHashCode(InterstitialMediationManager.this) + ",mAdEventListener:" + System.identityHashCode(mAdEventListener) + ",interstitialListener:" +System.identityHashCode(this);
                });
            }
        };
        // The identity hash logged here matches the interstitialListener hash that
        // setAdEventListener and show print, so the load and the later show can be tied together
        // in the logs.
        LogUtil.iP_debug(mPlacementId, () ->{
            return "InterstitialMediationManager loadAd interstitialListener:" + System.identityHashCode(interstitialListener);
        });
        // A param that is not an AdParam.Interstitial fails the cast and throws, after the base
        // load handling has already run.
        BBAdPlatform.getInstance().loadInterstitial(context, (AdParam.Interstitial) param, interstitialListener);
    }

    @Override
    public boolean show(Activity activity, AdParam.Interstitial param, BaseAdEventListener adEventListener, AdNativeBean adNativeBean) {
        if (PatchProxy.isSupport(new Object[]{activity, param, adEventListener, adNativeBean},
                this, changeQuickRedirect, false,
                "show(Activity,AdParam$Interstitial,BaseAdEventListener,AdNativeBean)",
                new Class[]{Activity.class, AdParam.Interstitial.class, BaseAdEventListener.class,
                        AdNativeBean.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{activity, param, adEventListener, adNativeBean}, this,
                    changeQuickRedirect, false,
                    "show(Activity,AdParam$Interstitial,BaseAdEventListener,AdNativeBean)",
                    new Class[]{Activity.class, AdParam.Interstitial.class,
                            BaseAdEventListener.class, AdNativeBean.class}, boolean.class);
        }
        // Fetches the listener the platform keeps for this activity and param; when a load created
        // it, it is the anonymous listener built in loadAd. Attaching the caller's listener to it
        // is what lets onShow, onClick, onClose and onRenderFail reach the caller.
        IAdListener.InterstitialListener interstitialListener = BBAdPlatform.getInstance().getInterstitialListener(activity, param);
        LogUtil.iP_debug(mPlacementId, () ->{
            return "InterstitialMediationManager show InterstitialMediationManager " + System.identityHashCode(this) + ",adEventListener:" + System.identityHashCode(adEventListener) + ",interstitialListener:" +System.identityHashCode(interstitialListener);
        });
        // If either side is null, nothing is attached, but showInterstitial still runs and display
        // events stay unreported through this path.
        if(interstitialListener != null && adEventListener != null){
            interstitialListener.setAdEventListener(adEventListener);
        }
        // The attachment happens before this call. Any event the platform raises while
        // showInterstitial runs already finds the listener set.
        return BBAdPlatform.getInstance().showInterstitial(activity, param, adEventListener, adNativeBean);
    }

    @Override
    public void close(Context context, AdParam.Interstitial param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, this, changeQuickRedirect, false,
                "close(Context,AdParam$Interstitial)",
                new Class[]{Context.class, AdParam.Interstitial.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, param}, this, changeQuickRedirect,
                    false, "close(Context,AdParam$Interstitial)",
                    new Class[]{Context.class, AdParam.Interstitial.class}, void.class);
            return;
        }
        // Forwards with the caller's context; the platform decides what closing means for this
        // param.
        BBAdPlatform.getInstance().closeInterstitial(context, param);
    }

    @Override
    public void destroy(Context context, AdParam.Interstitial param) {
        if (PatchProxy.isSupport(new Object[]{context, param}, this, changeQuickRedirect, false,
                "destroy(Context,AdParam$Interstitial)",
                new Class[]{Context.class, AdParam.Interstitial.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, param}, this, changeQuickRedirect, false,
                    "destroy(Context,AdParam$Interstitial)",
                    new Class[]{Context.class, AdParam.Interstitial.class}, void.class);
            return;
        }
        // Forwards teardown for this param to the platform, using the caller's context rather than
        // mApplicationContext.
        BBAdPlatform.getInstance().destroyInterstitial(context, param);
    }

    /**
     * Overload that InterstitialAdLoadLoadManager.show calls. It logs the manager and listener
     * identity hashes, then returns whatever BaseMediationManager.show returns for the same
     * arguments.
     */
    public boolean show(Activity activity, InterstitialAdEventListener adEventListener) {
        if (PatchProxy.isSupport(new Object[]{activity, adEventListener},
                this, changeQuickRedirect, false,
                "show(Activity,InterstitialAdEventListener)",
                new Class[]{Activity.class, InterstitialAdEventListener.class},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{activity, adEventListener}, this, changeQuickRedirect, false,
                    "show(Activity,InterstitialAdEventListener)",
                    new Class[]{Activity.class, InterstitialAdEventListener.class},
                    boolean.class);
        }
        LogUtil.iP_debug(mPlacementId, () ->{
            return "InterstitialMediationManager show InterstitialMediationManager:" + System.identityHashCode(this) + ",mAdEventListener:" + System.identityHashCode(adEventListener);
        });
        return super.show(activity, adEventListener);
    }
}
