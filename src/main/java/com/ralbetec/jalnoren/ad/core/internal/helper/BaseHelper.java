/*
 * Turns ad-network events for one ad unit into calls on a caller's IAdListener sub-interface and
 * on the platform-wide AllAdListener taken from BBAdPlatform's config. Each working callback
 * checks that param is non-null, reads the provider type and unit id, and makes its listener calls
 * inside a Runnable handed to ThreadHelper.postUiThread; both maps are read and written only from
 * inside those Runnables. Load callbacks build a BAdInfo and keep it in mBAdInfoMap under its
 * AdParam.Base, and show, click, close, skip and similar callbacks fetch it back through
 * getBAdInfo, so listeners see the object made at load time. callbackRequest stores a start time
 * in mRequestMap; the global load event turns it into a cost in milliseconds, and failures discard
 * it. Subclasses provide isLoaded and destroyAd; load resets the once-only show and close flags
 * and then calls destroyAdBeforeLoad.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 其它公共处理类
 */
public abstract class BaseHelper {

    /**
     * Static redirect read by every PatchProxy.proxy call in the outer class's methods. Each
     * anonymous Runnable below declares its own static field with the same name, which shadows
     * this one inside run(). So a redirect registered on BaseHelper affects the outer methods but
     * not the posted run() bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 日志标签
     */
    protected static final String TAG = "Core";
    /**
     * 请求时间key：AdParam 值：long
     */
    private Map<AdParam.Base, Long> mRequestMap = new HashMap<>();

    /**
     * bAdInfo缓存map
     */
    private Map<AdParam.Base, BAdInfo> mBAdInfoMap = new HashMap<>();

    /**
     * Context
     */
    protected Context mContext;

    /**
     * 广告位 id
     */
    private String mPlacementId;
    /**
     * 广告位信息
     */
    private AdPlacement.AdUnit mAdUnit;
    /**
     * 跟踪信息
     */
    private AdTrackInfo mTrackingInfo;
    /**
     * 是否是广告的刷新，默认是false
     */
    private boolean isRefresh;

    /**
     * close回调是否已经被执行
     */
    protected volatile boolean mCloseInvokedCallback = false;

    /**
     * Show回调是否已经被执行
     */
    private volatile boolean mShowInvokedCallback = false;

    /**
     * Only the application context is kept, so a helper built with an Activity does not hold on to
     * that Activity for its lifetime. A null context throws NullPointerException here, before any
     * field is usable.
     */
    public BaseHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 获取广告信息（包含原始数据）
     *
     * @param param 广告参数
     */
    private BAdInfo getBAdInfo(AdParam.Base param) {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getBAdInfo(AdParam$Base)", new Class[]{AdParam.Base.class}, BAdInfo.class);
        // Guard pattern used by nearly every method in this class: when PatchProxy reports the
        // call as supported, its result is returned and the body below never runs. When it is not
        // supported, execution continues normally.
        if (result.isSupported) {
            return (BAdInfo) result.result;
        }

        // Passes a null bean, so the returned BAdInfo keeps whatever AdNativeBean it already
        // carried. That is either the one set at load time or one written by an earlier show,
        // click or close call for the same param.
        return getBAdInfo(param, null);
    }

    /**
     * 获取广告信息（包含原始数据）
     *
     * @param param 广告参数
     */
    private BAdInfo getBAdInfo(AdParam.Base param, AdNativeBean nativeBean) {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param, nativeBean}, this, changeQuickRedirect, false, "getBAdInfo(AdParam$Base,AdNativeBean)", new Class[]{AdParam.Base.class, AdNativeBean.class}, BAdInfo.class);
        if (result.isSupported) {
            return (BAdInfo) result.result;
        }

        // HashMap lookup, so a match depends on how AdParam.Base implements equals and hashCode. A
        // param that never went through a load callback, or was removed by no one, gives null here
        // and falls into the branch below.
        BAdInfo bAdInfo = mBAdInfoMap.get(param);
        // On a miss, a new BAdInfo for the current ad unit is built but not put into the map.
        // Every miss therefore yields a fresh object, and anything set on it, such as
        // setManualClose, is not seen by a later lookup for the same param.
        if (bAdInfo == null) {
            bAdInfo = new BAdInfo(getAdUnit());
        }
        // A non-null bean is written into the cached object itself, not into a copy. The new bean
        // stays attached for every later lookup of this param until another non-null bean replaces
        // it.
        if (nativeBean != null) {
            bAdInfo.setAdNativeBean(nativeBean);
        }
        return bAdInfo;
    }

    /**
     * 屏幕是否处于亮屏状态
     */
    private boolean isScreenOn() {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "isScreenOn()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // The system PowerManager answers whether the screen is on at the moment of the call.
        // getShowError uses this answer to choose screenOff ahead of the background and timeout
        // codes.
        try {
            PowerManager powerManager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
            return powerManager.isScreenOn();
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null service causing a NullPointerException, counts as
            // screen on. In that case getShowError never reports screenOff and falls through to
            // the background or timeout code.
            return true;
        }
    }

    /**
     * 判空+全局监听回调（点击事件）
     *
     * @param param 广告参数
     */
    private void onClickInAllListener(AdParam.Base param) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "onClickInAllListener(AdParam$Base)", new Class[]{AdParam.Base.class}, void.class).isSupported) {
            return;
        }

        // The global listener is looked up from the platform config on every event rather than
        // kept in a field. A listener replaced in the config therefore receives the very next
        // event, and a null one silently skips the global call.
        IAdListener.AllAdListener listener = BBAdPlatform.getInstance().getAdConfig().getAllAdListener();
        if (listener != null) {
            // getAdUnit is read when the event runs, so the unit passed is whatever setAdUnit
            // stored last, even if it changed after the request started.
            listener.onClick(param, getAdUnit());
        }
    }

    /**
     * 判空+全局监听回调（加载回调事件）
     *
     * @param param 广告参数
     */
    private void onLoadInAllListener(AdParam.Base param, BAdInfo bAdInfo) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, bAdInfo}, this, changeQuickRedirect, false, "onLoadInAllListener(AdParam$Base,BAdInfo)", new Class[]{AdParam.Base.class, BAdInfo.class}, void.class).isSupported) {
            return;
        }

        // Same per-event lookup as the click path; the listener may be null, and the timing
        // bookkeeping below runs either way.
        IAdListener.AllAdListener listener = BBAdPlatform.getInstance().getAdConfig().getAllAdListener();
        //获取耗时信息
        long cost = 0;
        // Cost is now minus the start time that onRequestInAllListener stored for this param. For
        // example, a stored 10000 and a current time of 10850 give 850 ms. With no stored start,
        // for instance after a failure cleared it, cost stays 0.
        if (mRequestMap.containsKey(param)) {
            cost = System.currentTimeMillis() - mRequestMap.get(param);
            // Removing the entry makes the measurement single-use. A second load for the same
            // param without a new request reports a cost of 0 rather than the time since the first
            // request.
            mRequestMap.remove(param);
        }
        if (listener != null) {
            // bAdInfo is dereferenced only when a global listener exists. Every caller in this
            // class passes a BAdInfo it has just built, so the native list handed over is the one
            // stored in mBAdInfoMap for this param.
            listener.onLoad(param, getAdUnit(), bAdInfo.getAdNativeList(), cost);
        }
    }

    /**
     * 判空+全局监听回调（渲染失败事件）
     *
     * @param param 广告参数
     */
    private void onRenderFailInAllListener(AdParam.Base param, int errorCode, String errorMsg) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, "onRenderFailInAllListener(AdParam$Base,int,String)", new Class[]{AdParam.Base.class, int.class, String.class}, void.class).isSupported) {
            return;
        }

        IAdListener.AllAdListener listener = BBAdPlatform.getInstance().getAdConfig().getAllAdListener();
        //清除请求时间
        if (mRequestMap.containsKey(param)) {
            mRequestMap.remove(param);
        }
        if (listener != null) {
            // errorMsg reaches the global listener exactly as callbackRenderFail resolved it,
            // possibly filled in from CoreErrorCode for an empty input.
            listener.onRenderFail(param, getAdUnit(), errorCode, errorMsg);
        }
    }

    /**
     * 判空+全局监听回调（请求失败事件）
     *
     * @param param 广告参数
     */
    private void onRequestFailInAllListener(AdParam.Base param, int errorCode, String errorMsg) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, "onRequestFailInAllListener(AdParam$Base,int,String)", new Class[]{AdParam.Base.class, int.class, String.class}, void.class).isSupported) {
            return;
        }

        IAdListener.AllAdListener listener = BBAdPlatform.getInstance().getAdConfig().getAllAdListener();
        //清除请求时间
        if (mRequestMap.containsKey(param)) {
            mRequestMap.remove(param);
        }
        if (listener != null) {
            listener.onRequestFail(param, getAdUnit(), errorCode, errorMsg);
        }
    }

    /**
     * 判空+全局监听回调（请求回调事件）
     *
     * @param param 广告参数
     */
    private void onRequestInAllListener(AdParam.Base param) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "onRequestInAllListener(AdParam$Base)", new Class[]{AdParam.Base.class}, void.class).isSupported) {
            return;
        }

        IAdListener.AllAdListener listener = BBAdPlatform.getInstance().getAdConfig().getAllAdListener();
        //回调请求
        if (listener != null) {
            listener.onRequest(param, getAdUnit());
        }
        //存储时间
        mRequestMap.put(param, System.currentTimeMillis());
    }

    /**
     * 判空+全局监听回调（展示事件）
     *
     * @param param 广告参数
     */
    private void onShowInAllListener(AdParam.Base param) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "onShowInAllListener(AdParam$Base)", new Class[]{AdParam.Base.class}, void.class).isSupported) {
            return;
        }
        IAdListener.AllAdListener listener = BBAdPlatform.getInstance().getAdConfig().getAllAdListener();
        if (listener != null) {
            // Unlike load, show carries no timing or BAdInfo to the global listener, only the
            // param and the current ad unit.
            listener.onShow(param, getAdUnit());
        }
    }

    /**
     * 以下都是执行回调的统一封装
     */

    /**
     * 广告点击统一回调（banner）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackBannerClick(AdParam.Base param, IAdListener.BannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackBannerClick(AdParam$Base,IAdListener$BannerListener)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class}, void.class).isSupported) {
            return;
        }

        // A null bean leaves the cached BAdInfo's bean untouched, so the banner listener gets the
        // info as stored by the last load or bean-carrying event.
        callbackBannerClick(param, listener, null);
    }

    /**
     * 广告点击统一回调（banner）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackBannerClick(AdParam.Base param, IAdListener.BannerListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackBannerClick(AdParam$Base,IAdListener$BannerListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        // A null param is logged with the calling stack and the method returns without posting
        // anything. Neither the banner listener nor the global listener hears about this click.
        // The same guard opens every working callback below.
        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        // Provider type and unit id are read on the calling thread before posting, so the log
        // shows their values at call time. param itself is still used later inside run() as the
        // map key and for the global event.
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        // All listener calls happen inside this Runnable rather than in the method body, which
        // returns right after posting. Code calling this method must not rely on onClick having
        // already fired when it returns.
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                // The message is a lambda, so it is built only if LogUtil invokes it.
                // BaseHelper.this.getClass() gives the concrete subclass's simple name.
                // mPlacementId is read when run() executes, not when the click was reported.
                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // The BAdInfo is fetched only when a banner listener exists. A non-null bean
                    // passed in here is written into the cached info, so later show or close
                    // events for the same param carry it too.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    // The global click event follows regardless of whether a banner listener was
                    // given, so platform-wide click counting does not depend on the caller passing
                    // one.
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });

    }

    /**
     * 广告关闭统一回调（banner）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackBannerClose(AdParam.Base param, IAdListener.BannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackBannerClose(AdParam$Base,IAdListener$BannerListener)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument banner close reports manualClose as false. Callers that know the user
        // dismissed the banner must use an overload that passes true.
        callbackBannerClose(param, listener, false);
    }

    /**
     * 广告关闭统一回调（banner）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackBannerClose(AdParam.Base param, IAdListener.BannerListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackBannerClose(AdParam$Base,IAdListener$BannerListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Adds a null bean, so the close reuses the bean already held by the cached BAdInfo.
        callbackBannerClose(param, listener, manualClose, null);
    }

    /**
     * 广告关闭统一回调（banner）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackBannerClose(AdParam.Base param, IAdListener.BannerListener listener, boolean manualClose, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0), adNativeBean}, this, changeQuickRedirect, false, "callbackBannerClose(AdParam$Base,IAdListener$BannerListener,boolean,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class, boolean.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        // Same null-param guard as every working callback: logged with the stack, nothing posted,
        // no listener told.
        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    // setManualClose mutates the shared cached BAdInfo when one exists, so the
                    // flag remains visible to later events for this param. Close events send
                    // nothing to the global listener.
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调(banner中的回调)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackBannerLoad(AdParam.Base param, IAdListener.BannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackBannerLoad(AdParam$Base,IAdListener$BannerListener)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class}, void.class).isSupported) {
            return;
        }

        // An empty ArrayList rather than null is passed, so the stored BAdInfo always has a list
        // and the global listener's getAdNativeList call sees an empty list for non-native
        // banners.
        callbackBannerLoad(param, listener, new ArrayList<>());
    }

    /**
     * 广告加载成功统一回调(banner中的回调)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackBannerLoad(AdParam.Base param, IAdListener.BannerListener listener, List<AdNativeBean> nativeBeanList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeBeanList}, this, changeQuickRedirect, false, "callbackBannerLoad(AdParam$Base,IAdListener$BannerListener,List)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // A new BAdInfo replaces any earlier entry for an equal param. This class never
                // removes entries from mBAdInfoMap, not even in destroy, so the map holds one
                // entry per distinct param that has ever loaded.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                // Order inside run(): store the info, fire the global load, which consumes the
                // request start time, then call the banner listener. By the time onLoad runs,
                // lookups for this param already return this same BAdInfo.
                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（banner）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackBannerShow(AdParam.Base param, IAdListener.BannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackBannerShow(AdParam$Base,IAdListener$BannerListener)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class}, void.class).isSupported) {
            return;
        }

        // Null bean keeps the cached info's bean unchanged for the show event.
        callbackBannerShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（banner）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackBannerShow(AdParam.Base param, IAdListener.BannerListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackBannerShow(AdParam$Base,IAdListener$BannerListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.BannerListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Bean-carrying shows update the cached BAdInfo before the listener sees it,
                    // so the listener and any later click or close event share that bean.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    // The global show event fires after the banner listener, and fires even when
                    // the banner listener is null.
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });

    }

    /**
     * 广告点击统一回调（floating banner）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackFloatingBannerClick(AdParam.Base param, IAdListener.FloatingBannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFloatingBannerClick(AdParam$Base,IAdListener$FloatingBannerListener)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class}, void.class).isSupported) {
            return;
        }

        // Floating banner click has no bean overload; the listener always gets the cached info as
        // is, or a fresh unstored one if this param never loaded.
        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // The one-argument getBAdInfo never alters the cached bean, unlike the banner
                    // click path.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });

    }

    /**
     * 广告关闭统一回调（floating banner）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackFloatingBannerClose(AdParam.Base param, IAdListener.FloatingBannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFloatingBannerClose(AdParam$Base,IAdListener$FloatingBannerListener)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument floating banner close defaults manualClose to true, the opposite of the
        // banner default.
        callbackFloatingBannerClose(param, listener, true);
    }

    /**
     * 广告关闭统一回调（floating banner）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackFloatingBannerClose(AdParam.Base param, IAdListener.FloatingBannerListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackFloatingBannerClose(AdParam$Base,IAdListener$FloatingBannerListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class, boolean.class}, void.class).isSupported) {
            return;
        }
        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // The cached or fresh BAdInfo gets the manualClose flag before the listener
                    // reads it; no bean can be supplied on this path.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调(floating banner中的回调)
     *
     * @param param    广告位参数
     * @param listener 成功加载事件监听
     */
    public final void callbackFloatingBannerLoad(AdParam.Base param, IAdListener.FloatingBannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFloatingBannerLoad(AdParam$Base,IAdListener$FloatingBannerListener)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class}, void.class).isSupported) {
            return;
        }

        // Empty list default, so the stored BAdInfo carries no native beans unless the
        // three-argument form is used.
        callbackFloatingBannerLoad(param, listener, new ArrayList<>());
    }

    /**
     * 广告加载成功统一回调(floating banner中的回调)
     *
     * @param param    广告位参数
     * @param listener 成功加载事件监听
     */
    public final void callbackFloatingBannerLoad(AdParam.Base param, IAdListener.FloatingBannerListener listener, List<AdNativeBean> nativeBeanList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeBeanList}, this, changeQuickRedirect, false, "callbackFloatingBannerLoad(AdParam$Base,IAdListener$FloatingBannerListener,List)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Same load sequence as the banner: replace the map entry, fire the global load
                // with cost, then notify the floating banner listener.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（floating banner）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackFloatingBannerShow(AdParam.Base param, IAdListener.FloatingBannerListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFloatingBannerShow(AdParam$Base,IAdListener$FloatingBannerListener)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class}, void.class).isSupported) {
            return;
        }
        // Delegates with a null bean, leaving the cached info's bean as it was.
        callbackFloatingBannerShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（floating banner）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackFloatingBannerShow(AdParam.Base param, IAdListener.FloatingBannerListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackFloatingBannerShow(AdParam$Base,IAdListener$FloatingBannerListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.FloatingBannerListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean is written into the cached BAdInfo before the listener and
                    // the global show event run.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });
    }

    /**
     * 视频广告的缓存完成统一回调（full video）
     *
     * @param param    广告参数
     * @param listener 缓存完成事件监听
     */
    public final void callbackFullVideoCached(AdParam.Base param, IAdListener.FullVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFullVideoCached(AdParam$Base,IAdListener$FullVideoListener)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 视频已缓存" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Video-cached events reach only the full-video listener; the global listener gets
                // no cached event.
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param);
                    // The info passed is the one stored at load, which for full video always holds
                    // an empty native list.
                    listener.onVideoCached(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告点击统一回调（full video）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackFullVideoClick(AdParam.Base param, IAdListener.FullVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFullVideoClick(AdParam$Base,IAdListener$FullVideoListener)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Full-video click uses the one-argument lookup, so the cached bean is never
                    // changed by a click.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    // Global click follows the full-video listener, even if that listener is null.
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });
    }

    /**
     * 广告关闭统一回调（full video）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public final void callbackFullVideoClose(AdParam.Base param, IAdListener.FullVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFullVideoClose(AdParam$Base,IAdListener$FullVideoListener)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class}, void.class).isSupported) {
            return;
        }

        // Two-argument full-video close reports manualClose as false.
        callbackFullVideoClose(param, listener, false);
    }

    /**
     * 广告关闭统一回调（full video）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public final void callbackFullVideoClose(AdParam.Base param, IAdListener.FullVideoListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackFullVideoClose(AdParam$Base,IAdListener$FullVideoListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param);
                    // The manualClose value is stamped on the cached BAdInfo before onClose, and
                    // stays there for later lookups of this param.
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调(full video)
     *
     * @param param    广告位参数
     * @param listener 全屏视频加载监听
     */
    public final void callbackFullVideoLoad(AdParam.Base param, IAdListener.FullVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFullVideoLoad(AdParam$Base,IAdListener$FullVideoListener)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Full-video load always stores a BAdInfo with an empty list, and listener.onLoad
                // receives only the provider type, not the BAdInfo. The stored info is still used
                // by the later show, click and close events.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), new ArrayList<>());
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    listener.onLoad(providerType);
                }
            }
        });

    }

    /**
     * 广告展示统一回调（full video）
     *
     * @param param    广告位参数
     * @param listener 视频播放监听
     */
    public final void callbackFullVideoShow(AdParam.Base param, IAdListener.FullVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFullVideoShow(AdParam$Base,IAdListener$FullVideoListener)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Passing null explicitly behaves the same as the one-argument lookup and
                    // leaves the bean alone.
                    BAdInfo bAdInfo = getBAdInfo(param, null);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });
    }

    /**
     * 广告跳过统一回调（full video）
     *
     * @param param    广告位参数
     * @param listener 跳过事件监听
     */
    public final void callbackFullVideoSkip(AdParam.Base param, IAdListener.FullVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackFullVideoSkip(AdParam$Base,IAdListener$FullVideoListener)", new Class[]{AdParam.Base.class, IAdListener.FullVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Skip is reported to the full-video listener only; no global event follows.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onSkip(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告点击统一回调（interstitial）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackInterstitialClick(AdParam.Base param, IAdListener.InterstitialListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackInterstitialClick(AdParam$Base,IAdListener$InterstitialListener)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Interstitial click uses the one-argument lookup and leaves the cached bean
                    // unchanged.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    // Global click follows regardless of the interstitial listener.
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });
    }

    /**
     * 广告关闭统一回调（interstitial）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackInterstitialClose(AdParam.Base param, IAdListener.InterstitialListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackInterstitialClose(AdParam$Base,IAdListener$InterstitialListener)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument interstitial close defaults manualClose to true.
        callbackInterstitialClose(param, listener, true);
    }

    /**
     * 广告关闭统一回调（interstitial）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackInterstitialClose(AdParam.Base param, IAdListener.InterstitialListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackInterstitialClose(AdParam$Base,IAdListener$InterstitialListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param);
                    // The flag is written onto the cached info when one exists, so it persists for
                    // later events of this param.
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载统一回调（interstitial）
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackInterstitialLoad(AdParam.Base param, IAdListener.InterstitialListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackInterstitialLoad(AdParam$Base,IAdListener$InterstitialListener)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class}, void.class).isSupported) {
            return;
        }

        // Empty list default keeps the stored info's native list non-null.
        callbackInterstitialLoad(param, listener, new ArrayList<>());
    }

    /**
     * 广告加载统一回调（interstitial）
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackInterstitialLoad(AdParam.Base param, IAdListener.InterstitialListener listener, List<AdNativeBean> nativeBeanList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeBeanList}, this, changeQuickRedirect, false, "callbackInterstitialLoad(AdParam$Base,IAdListener$InterstitialListener,List)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Load sequence: the stored info is replaced, the global load fires with cost,
                // then the interstitial listener gets the same BAdInfo.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（interstitial）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackInterstitialShow(AdParam.Base param, IAdListener.InterstitialListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackInterstitialShow(AdParam$Base,IAdListener$InterstitialListener)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class}, void.class).isSupported) {
            return;
        }
        // Null bean leaves the cached info's bean unchanged for the interstitial show.
        callbackInterstitialShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（interstitial）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackInterstitialShow(AdParam.Base param, IAdListener.InterstitialListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackInterstitialShow(AdParam$Base,IAdListener$InterstitialListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.InterstitialListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean overwrites the cached one before onShow, and the global show
                    // event follows.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });
    }

    /**
     * 广告点击统一回调（本地模板 native）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackNativeClick(AdParam.Base param, IAdListener.NativeListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackNativeClick(AdParam$Base,IAdListener$NativeListener)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class}, void.class).isSupported) {
            return;
        }
        // The native click without a bean reuses the cached info unchanged.
        callbackNativeClick(param, listener, null);
    }

    /**
     * 广告点击统一回调（本地模板 native）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackNativeClick(AdParam.Base param, IAdListener.NativeListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackNativeClick(AdParam$Base,IAdListener$NativeListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean is written into the cached BAdInfo so later show and close
                    // events see it.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });
    }

    /**
     * 广告关闭统一回调（本地模板 native）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackNativeClose(AdParam.Base param, IAdListener.NativeListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackNativeClose(AdParam$Base,IAdListener$NativeListener)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument native close reports manualClose as false.
        callbackNativeClose(param, listener, false);
    }

    /**
     * 广告关闭统一回调（本地模板 native）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackNativeClose(AdParam.Base param, IAdListener.NativeListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackNativeClose(AdParam$Base,IAdListener$NativeListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Adds a null bean, keeping the cached bean on the native close.
        callbackNativeClose(param, listener, manualClose, null);
    }

    /**
     * 广告关闭统一回调（本地模板 native）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackNativeClose(AdParam.Base param, IAdListener.NativeListener listener, boolean manualClose, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0), adNativeBean}, this, changeQuickRedirect, false, "callbackNativeClose(AdParam$Base,IAdListener$NativeListener,boolean,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class, boolean.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Bean update, then manualClose, then onClose, all on the same cached object
                    // when one exists.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告点击统一回调（模板 native express）
     *
     * @param param    广告位参数
     * @param adObject 广告本身
     * @param listener 点击事件监听
     */
    public final void callbackNativeExpressClick(AdParam.Base param, Object adObject, IAdListener.NativeExpressListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, adObject, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackNativeExpressClick(AdParam$Base,Object,IAdListener$NativeExpressListener,AdNativeBean)", new Class[]{AdParam.Base.class, Object.class, IAdListener.NativeExpressListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Native express listeners receive the raw adObject and the bean directly, not a
                // BAdInfo, so mBAdInfoMap is not read on this path.
                if (listener != null) {
                    // The global click still fires after the listener, even when the listener is
                    // null.
                    listener.onClick(providerType, adObject, adNativeBean);
                }
                //全局
                onClickInAllListener(param);
            }
        });
    }

    /**
     * 广告关闭统一回调（模板 native express）
     *
     * @param param    广告位参数
     * @param adObject 广告本身
     * @param listener 关闭事件监听
     */
    public final void callbackNativeExpressClose(AdParam.Base param, Object adObject, IAdListener.NativeExpressListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, adObject, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackNativeExpressClose(AdParam$Base,Object,IAdListener$NativeExpressListener,AdNativeBean)", new Class[]{AdParam.Base.class, Object.class, IAdListener.NativeExpressListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Express close passes adObject and bean straight through; there is no manualClose
                // flag and no global event.
                if (listener != null) {
                    listener.onClose(providerType, adObject, adNativeBean);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调(模板 native express)
     *
     * @param param    广告位参数
     * @param adObject 广告本身
     * @param listener 加载事件监听
     */
    public final void callbackNativeExpressLoad(AdParam.Base param, Object adObject, IAdListener.NativeExpressListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, adObject, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackNativeExpressLoad(AdParam$Base,Object,IAdListener$NativeExpressListener,AdNativeBean)", new Class[]{AdParam.Base.class, Object.class, IAdListener.NativeExpressListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));

                // A single bean is wrapped in a new list; a null bean gives an empty list rather
                // than a list containing null.
                List<AdNativeBean> nativeBeanList = new ArrayList<>();
                if (adNativeBean != null) {
                    nativeBeanList.add(adNativeBean);
                }
                // The same list object is stored in the BAdInfo and handed to listener.onLoad, so
                // a listener that modifies the list changes the stored info too.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    // The express listener gets the raw adObject and the list, while the global
                    // listener got the stored BAdInfo from the step before.
                    listener.onLoad(providerType, adObject, nativeBeanList);
                }
            }
        });

    }

    /**
     * 广告渲染成功统一回调（模板 native express）
     *
     * @param param    广告位参数
     * @param adObject 广告本身
     * @param listener 渲染事件监听
     */
    public final void callbackNativeExpressRenderSuccess(AdParam.Base param, Object adObject, IAdListener.NativeExpressListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, adObject, listener}, this, changeQuickRedirect, false, "callbackNativeExpressRenderSuccess(AdParam$Base,Object,IAdListener$NativeExpressListener)", new Class[]{AdParam.Base.class, Object.class, IAdListener.NativeExpressListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 渲染成功" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Render success goes only to the express listener; no map, timing or global event
                // is involved.
                if (listener != null) {
                    listener.onRenderSuccess(providerType, adObject);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（模板 native express）
     *
     * @param param    广告位参数
     * @param adObject 广告本身
     * @param listener 展示事件监听
     */
    public final void callbackNativeExpressShow(AdParam.Base param, Object adObject, IAdListener.NativeExpressListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, adObject, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackNativeExpressShow(AdParam$Base,Object,IAdListener$NativeExpressListener,AdNativeBean)", new Class[]{AdParam.Base.class, Object.class, IAdListener.NativeExpressListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Express show hands adObject and bean directly to the listener, then fires
                    // the global show event.
                    listener.onShow(providerType, adObject, adNativeBean);
                }
                //全局
                onShowInAllListener(param);
            }
        });
    }

    /**
     * 广告加载成功统一回调(native)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public void callbackNativeLoad(AdParam.Base param, IAdListener.NativeListener listener, List<AdNativeBean> nativeList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeList}, this, changeQuickRedirect, false, "callbackNativeLoad(AdParam$Base,IAdListener$NativeListener,List)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                // The log includes the number of native ads received, read from nativeList when
                // the message is built.
                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", 请求到" + nativeList.size() + "个广告" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));

                // The caller's list is handed to BAdInfo and stored; for a native load it is the
                // only source of beans for later lookups of this param.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                // Native listeners receive the BAdInfo after the global load event has already
                // consumed the request start time.
                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（native）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackNativeShow(AdParam.Base param, IAdListener.NativeListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackNativeShow(AdParam$Base,IAdListener$NativeListener)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class}, void.class).isSupported) {
            return;
        }

        // Null bean leaves the cached info's bean unchanged for the native show.
        callbackNativeShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（native）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackNativeShow(AdParam.Base param, IAdListener.NativeListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackNativeShow(AdParam$Base,IAdListener$NativeListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.NativeListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean replaces the cached one before onShow, and the global show
                    // event follows.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });
    }

    /**
     * 广告渲染失败统一回调
     *
     * @param param     广告位参数
     * @param listener  广告拉取事件监听
     * @param errorCode 错误码
     */
    public final void callbackRenderFail(AdParam.Base param, IAdListener.BaseListener listener, int errorCode) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Integer(errorCode)}, this, changeQuickRedirect, false, "callbackRenderFail(AdParam$Base,IAdListener$BaseListener,int)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class, int.class}, void.class).isSupported) {
            return;
        }

        // The empty message makes the five-argument form fill it in from CoreErrorCode for this
        // code.
        callbackRenderFail(param, listener, errorCode, "", null);
    }

    /**
     * 广告渲染失败统一回调
     *
     * @param param     广告位参数
     * @param listener  广告拉取事件监听
     * @param errorCode 错误码
     */
    public final void callbackRenderFail(AdParam.Base param, IAdListener.BaseListener listener, int errorCode, String errorMsg) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, "callbackRenderFail(AdParam$Base,IAdListener$BaseListener,int,String)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class, int.class, String.class}, void.class).isSupported) {
            return;
        }

        // No bean, so the render failure reports the cached info's existing bean.
        callbackRenderFail(param, listener, errorCode, errorMsg, null);
    }

    /**
     * 广告渲染失败统一回调
     *
     * @param param     广告位参数
     * @param listener  广告拉取事件监听
     * @param errorCode 错误码
     */
    public final void callbackRenderFail(AdParam.Base param, IAdListener.BaseListener listener, int errorCode, String errorMsg, AdNativeBean nativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Integer(errorCode), errorMsg, nativeBean}, this, changeQuickRedirect, false, "callbackRenderFail(AdParam$Base,IAdListener$BaseListener,int,String,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class, int.class, String.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        // An empty or null errorMsg is replaced by CoreErrorCode's message for the code. For
        // example, checkShowLimit passing notAvailable with "" ends up with that code's stock
        // message, while a non-empty message passes through unchanged.
        final String errorMsgNew = TextUtils.isEmpty(errorMsg) ? CoreErrorCode.getErrorMessage(errorCode) : errorMsg;
        // The calling stack is printed for every render failure, before the null check, so the
        // origin of each failure is logged.
        StackTraceUtil.printStack(getPlacementId());
        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.eP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 广告渲染失败了,错误码：" + errorCode + ",错误信息：" + errorMsgNew + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A non-null bean is written into the cached BAdInfo before the render-failure
                    // callback sees it.
                    BAdInfo bAdInfo = getBAdInfo(param, nativeBean);
                    // The listener hears the failure twice: onRenderFail with the BAdInfo, then
                    // the general onFail. A null message is turned into "" for both.
                    listener.onRenderFail(providerType, bAdInfo, errorCode, errorMsgNew == null ? "" : errorMsgNew);
                    listener.onFail(providerType, errorCode, errorMsgNew == null ? "" : errorMsgNew);
                }
                //全局
                onRenderFailInAllListener(param, errorCode, errorMsgNew);
                // The global listener is told both events, render failure then request failure.
                // The first clears the request start time, so the second has nothing left to
                // remove.
                onRequestFailInAllListener(param, errorCode, errorMsgNew);
            }
        });
    }

    /**
     * 广告请求统一回调
     *
     * @param param    广告位参数
     * @param listener 广告拉取事件监听
     */
    public final void callbackRequest(AdParam.Base param, IAdListener.BaseListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRequest(AdParam$Base,IAdListener$BaseListener)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        //Helper
        final String className = getClass().getSimpleName();
        // className is captured on the calling thread; the log prints it beside the name computed
        // inside run(), and both come from the same object.
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 开始请求了, Helper:" + className + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                //回调
                if (listener != null) {
                    // The specific listener hears onRequest first, then the global event stores
                    // the start time that a later load or failure reads.
                    listener.onRequest(providerType);
                }
                //全局
                onRequestInAllListener(param);
            }
        });

    }

    /**
     * 广告请求失败统一回调
     *
     * @param param     广告位参数
     * @param listener  广告拉取事件监听
     * @param errorCode 错误码
     */
    public final void callbackRequestFail(AdParam.Base param, IAdListener.BaseListener listener, int errorCode) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Integer(errorCode)}, this, changeQuickRedirect, false, "callbackRequestFail(AdParam$Base,IAdListener$BaseListener,int)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class, int.class}, void.class).isSupported) {
            return;
        }

        // The three-argument form always fills the message from CoreErrorCode, unlike render
        // failure, which does so only for an empty message.
        callbackRequestFail(param, listener, errorCode, CoreErrorCode.getErrorMessage(errorCode));
    }

    /**
     * 广告请求失败统一回调
     *
     * @param param     广告位参数
     * @param listener  广告拉取事件监听
     * @param errorCode 错误码
     */
    public final void callbackRequestFail(AdParam.Base param, IAdListener.BaseListener listener, int errorCode, String errorMsg) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Integer(errorCode), errorMsg}, this, changeQuickRedirect, false, "callbackRequestFail(AdParam$Base,IAdListener$BaseListener,int,String)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class, int.class, String.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.eP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求广告失败了,错误码：" + errorCode + ",错误信息：" + errorMsg + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Only null is replaced by "" for the listener; an empty string is passed as
                    // given. The listener gets onRequestFail and then onFail.
                    listener.onRequestFail(providerType, errorCode, errorMsg == null ? "" : errorMsg);
                    listener.onFail(providerType, errorCode, errorMsg == null ? "" : errorMsg);
                }
                //全局
                onRequestFailInAllListener(param, errorCode, errorMsg);
            }
        });
    }

    /**
     * 视频广告的缓存完成统一回调
     *
     * @param param    广告参数
     * @param listener 事件监听
     */
    public final void callbackRewardVideoCached(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoCached(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 视频已缓存" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Reward-video cached is reported only to its listener, with the info stored
                    // at load.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onVideoCached(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告点击统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackRewardVideoClick(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoClick(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // The one-argument lookup leaves the cached bean as is; the global click
                    // follows.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });
    }

    /**
     * 广告关闭统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackRewardVideoClose(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoClose(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument reward-video close defaults manualClose to true.
        callbackRewardVideoClose(param, listener, true);
    }

    /**
     * 广告关闭统一回调（reward video）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否是用户手动点击关闭
     */
    public void callbackRewardVideoClose(AdParam.Base param, IAdListener.RewardVideoListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackRewardVideoClose(AdParam$Base,IAdListener$RewardVideoListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class, boolean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param);
                    // manualClose is written onto the cached info before onClose; no global close
                    // event exists.
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告播放完成统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 播放完成事件监听
     */
    public final void callbackRewardVideoComplete(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoComplete(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 播放完成" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Completion uses the info stored at load and reaches only the reward-video
                    // listener.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onVideoComplete(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 视频加载监听
     */
    public final void callbackRewardVideoLoad(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoLoad(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        // Empty list default keeps the stored native list non-null.
        callbackRewardVideoLoad(param, listener, new ArrayList<>());
    }

    /**
     * 广告加载成功统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 视频加载监听
     */
    public final void callbackRewardVideoLoad(AdParam.Base param, IAdListener.RewardVideoListener listener, List<AdNativeBean> nativeBeanList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeBeanList}, this, changeQuickRedirect, false, "callbackRewardVideoLoad(AdParam$Base,IAdListener$RewardVideoListener,List)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Load sequence: the map entry is replaced, the global load fires with cost, then
                // the reward-video listener receives the same info.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 视频播放监听
     */
    public final void callbackRewardVideoShow(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoShow(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        // Null bean leaves the cached info's bean unchanged for the reward-video show.
        callbackRewardVideoShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 视频播放监听
     */
    public final void callbackRewardVideoShow(AdParam.Base param, IAdListener.RewardVideoListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackRewardVideoShow(AdParam$Base,IAdListener$RewardVideoListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean replaces the cached one before onShow; the global show event
                    // follows.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });
    }

    /**
     * 广告跳过统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 播放跳过监听
     */
    public final void callbackRewardVideoSkip(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoSkip(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 播放跳过" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Skip goes only to the reward-video listener, with the cached info.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onSkip(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告激励授予统一回调（reward video）
     *
     * @param param    广告位参数
     * @param listener 激励授予监听
     */
    public final void callbackRewardVideoVerify(AdParam.Base param, IAdListener.RewardVideoListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackRewardVideoVerify(AdParam$Base,IAdListener$RewardVideoListener)", new Class[]{AdParam.Base.class, IAdListener.RewardVideoListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 激励授予" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // The reward grant is reported to the specific listener alone; the global
                    // listener has no reward event. Nothing here prevents the same grant from
                    // being reported twice if this method is called twice.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onReward(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告点击统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackSplashClick(AdParam.Base param, IAdListener.SplashListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackSplashClick(AdParam$Base,IAdListener$SplashListener)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class}, void.class).isSupported) {
            return;
        }

        // The splash click without a bean reuses the cached info unchanged.
        callbackSplashClick(param, listener, null);
    }

    /**
     * 广告点击统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackSplashClick(AdParam.Base param, IAdListener.SplashListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackSplashClick(AdParam$Base,IAdListener$SplashListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean is written into the cached BAdInfo; the global click follows
                    // the listener call.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });
    }

    /**
     * 广告关闭统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackSplashClose(AdParam.Base param, IAdListener.SplashListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackSplashClose(AdParam$Base,IAdListener$SplashListener)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument splash close reports manualClose as false.
        callbackSplashClose(param, listener, false);
    }

    /**
     * 广告关闭统一回调（splash）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackSplashClose(AdParam.Base param, IAdListener.SplashListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackSplashClose(AdParam$Base,IAdListener$SplashListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class, boolean.class}, void.class).isSupported) {
            return;
        }
        // Adds a null bean, so the close keeps the cached bean.
        callbackSplashClose(param, listener, manualClose, null);
    }

    /**
     * 广告关闭统一回调（splash）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackSplashClose(AdParam.Base param, IAdListener.SplashListener listener, boolean manualClose, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0), adNativeBean}, this, changeQuickRedirect, false, "callbackSplashClose(AdParam$Base,IAdListener$SplashListener,boolean,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class, boolean.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    // Flag and bean both land on the shared cached object when one exists, so
                    // later lookups see them.
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调(splash中的回调)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackSplashLoad(AdParam.Base param, IAdListener.SplashListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackSplashLoad(AdParam$Base,IAdListener$SplashListener)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class}, void.class).isSupported) {
            return;
        }

        // Empty list default keeps the stored native list non-null for splash.
        callbackSplashLoad(param, listener, new ArrayList<>());
    }

    /**
     * 广告加载成功统一回调(splash中的回调)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackSplashLoad(AdParam.Base param, IAdListener.SplashListener listener, List<AdNativeBean> nativeBeanList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeBeanList}, this, changeQuickRedirect, false, "callbackSplashLoad(AdParam$Base,IAdListener$SplashListener,List)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Splash load replaces the map entry, fires the global load with cost, then
                // notifies the splash listener.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });

    }

    /**
     * 广告展示统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackSplashShow(AdParam.Base param, IAdListener.SplashListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackSplashShow(AdParam$Base,IAdListener$SplashListener)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class}, void.class).isSupported) {
            return;
        }

        // Null bean leaves the cached info's bean unchanged for the splash show.
        callbackSplashShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackSplashShow(AdParam.Base param, IAdListener.SplashListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackSplashShow(AdParam$Base,IAdListener$SplashListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean replaces the cached one before onShow; the global show event
                    // follows.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });

    }

    /**
     * 广告跳过统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 跳过事件监听
     */
    public final void callbackSplashSkip(AdParam.Base param, IAdListener.SplashListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackSplashSkip(AdParam$Base,IAdListener$SplashListener)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 跳过了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Splash skip goes only to the splash listener, with the cached info.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onSkip(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告开屏倒计时结束，超时了统一回调（splash）
     *
     * @param param    广告位参数
     * @param listener 超时事件监听
     */
    public final void callbackSplashTimeOver(AdParam.Base param, IAdListener.SplashListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackSplashTimeOver(AdParam$Base,IAdListener$SplashListener)", new Class[]{AdParam.Base.class, IAdListener.SplashListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 超时了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Time-over is reported only to the splash listener; no global event and no
                    // timing bookkeeping.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onTimeOver(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告点击统一回调（video patch）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackVideoPatchClick(AdParam.Base param, IAdListener.VideoPatchListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackVideoPatchClick(AdParam$Base,IAdListener$VideoPatchListener)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class}, void.class).isSupported) {
            return;
        }

        // The video patch click without a bean reuses the cached info unchanged.
        callbackVideoPatchClick(param, listener, null);
    }

    /**
     * 广告点击统一回调（video patch）
     *
     * @param param    广告位参数
     * @param listener 点击事件监听
     */
    public final void callbackVideoPatchClick(AdParam.Base param, IAdListener.VideoPatchListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackVideoPatchClick(AdParam$Base,IAdListener$VideoPatchListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 点击了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean is written into the cached info; the global click follows
                    // regardless of the listener.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onClick(providerType, bAdInfo);
                }
                //全局
                onClickInAllListener(param);
            }
        });

    }

    /**
     * 广告关闭统一回调（video patch）
     *
     * @param param    广告位参数
     * @param listener 关闭事件监听
     */
    public void callbackVideoPatchClose(AdParam.Base param, IAdListener.VideoPatchListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackVideoPatchClose(AdParam$Base,IAdListener$VideoPatchListener)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class}, void.class).isSupported) {
            return;
        }
        // Two-argument video patch close reports manualClose as false.
        callbackVideoPatchClose(param, listener, false);
    }

    /**
     * 广告关闭统一回调（video patch）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackVideoPatchClose(AdParam.Base param, IAdListener.VideoPatchListener listener, boolean manualClose) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "callbackVideoPatchClose(AdParam$Base,IAdListener$VideoPatchListener,boolean)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class, boolean.class}, void.class).isSupported) {
            return;
        }

        // Adds a null bean, so the close keeps the cached bean.
        callbackVideoPatchClose(param, listener, manualClose, null);
    }

    /**
     * 广告关闭统一回调（video patch）
     *
     * @param param       广告位参数
     * @param listener    关闭事件监听
     * @param manualClose 是否用户手动关闭
     */
    public void callbackVideoPatchClose(AdParam.Base param, IAdListener.VideoPatchListener listener, boolean manualClose, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, new Byte(manualClose ? (byte) 1 : (byte) 0), adNativeBean}, this, changeQuickRedirect, false, "callbackVideoPatchClose(AdParam$Base,IAdListener$VideoPatchListener,boolean,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class, boolean.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 关闭了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    // The flag is written onto the cached info before onClose and persists for
                    // later events of this param.
                    bAdInfo.setManualClose(manualClose);
                    listener.onClose(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告加载成功统一回调(video patch中的回调)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackVideoPatchLoad(AdParam.Base param, IAdListener.VideoPatchListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackVideoPatchLoad(AdParam$Base,IAdListener$VideoPatchListener)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class}, void.class).isSupported) {
            return;
        }

        // Empty list default keeps the stored native list non-null for video patch.
        callbackVideoPatchLoad(param, listener, new ArrayList<>());
    }

    /**
     * 广告加载成功统一回调(video patch中的回调)
     *
     * @param param    广告位参数
     * @param listener 加载事件监听
     */
    public final void callbackVideoPatchLoad(AdParam.Base param, IAdListener.VideoPatchListener listener, List<AdNativeBean> nativeBeanList) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, nativeBeanList}, this, changeQuickRedirect, false, "callbackVideoPatchLoad(AdParam$Base,IAdListener$VideoPatchListener,List)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class, List.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 请求成功了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                // Load sequence: the map entry is replaced, the global load fires with cost, then
                // the video patch listener receives the same info.
                BAdInfo bAdInfo = new BAdInfo(getAdUnit(), nativeBeanList);
                //存一份bAdInfo
                mBAdInfoMap.put(param, bAdInfo);

                //全局
                onLoadInAllListener(param, bAdInfo);

                if (listener != null) {
                    listener.onLoad(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 广告展示统一回调（video patch）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackVideoPatchShow(AdParam.Base param, IAdListener.VideoPatchListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackVideoPatchShow(AdParam$Base,IAdListener$VideoPatchListener)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class}, void.class).isSupported) {
            return;
        }

        // Null bean leaves the cached info's bean unchanged for the video patch show.
        callbackVideoPatchShow(param, listener, null);
    }

    /**
     * 广告展示统一回调（video patch）
     *
     * @param param    广告位参数
     * @param listener 展示事件监听
     */
    public final void callbackVideoPatchShow(AdParam.Base param, IAdListener.VideoPatchListener listener, AdNativeBean adNativeBean) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener, adNativeBean}, this, changeQuickRedirect, false, "callbackVideoPatchShow(AdParam$Base,IAdListener$VideoPatchListener,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class, AdNativeBean.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 展示了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // A supplied bean replaces the cached one before onShow; the global show event
                    // follows.
                    BAdInfo bAdInfo = getBAdInfo(param, adNativeBean);
                    listener.onShow(providerType, bAdInfo);
                }
                //全局
                onShowInAllListener(param);
            }
        });

    }

    /**
     * 广告跳过统一回调（video patch）
     *
     * @param param    广告位参数
     * @param listener 跳过事件监听
     */
    public final void callbackVideoPatchSkip(AdParam.Base param, IAdListener.VideoPatchListener listener) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param, listener}, this, changeQuickRedirect, false, "callbackVideoPatchSkip(AdParam$Base,IAdListener$VideoPatchListener)", new Class[]{AdParam.Base.class, IAdListener.VideoPatchListener.class}, void.class).isSupported) {
            return;
        }

        if (param == null) {
            StackTraceUtil.printStack(getPlacementId());
            LogUtil.eP(mPlacementId, TAG, () -> "callback param is null");
            return;
        }
        final AdProviderType providerType = param.getAdProviderType();
        final String adUnitId = param.getAdUnitId();
        ThreadHelper.postUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                //patch method
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                    return;
                }

                LogUtil.iP(mPlacementId, TAG, () -> providerType + " " + adUnitId + " " + BaseHelper.this.getClass().getSimpleName() + ": 跳过了" + ", param:" + param + ",listener:" + (listener != null ? listener.toString() : ""));
                if (listener != null) {
                    // Video patch skip goes only to its listener, with the cached info.
                    BAdInfo bAdInfo = getBAdInfo(param);
                    listener.onSkip(providerType, bAdInfo);
                }
            }
        });
    }

    /**
     * 展示前检查 Activity 与加载状态，不满足时回调渲染失败
     *
     * @param activity   当前行为的 Activity
     * @param param      广告位参数
     * @param listener   渲染事件监听
     * @param nativeBean 广告信息
     * @return 不能展示 true, 否则 false
     */
    public boolean checkShowLimit(Activity activity, AdParam.Base param, IAdListener.BaseListener listener, AdNativeBean nativeBean) {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, listener, nativeBean}, this, changeQuickRedirect, false, "checkShowLimit(Activity,AdParam$Base,IAdListener$BaseListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Base.class, IAdListener.BaseListener.class, AdNativeBean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // Checks run in a fixed order: null activity, destroyed activity, then isLoaded. Only the
        // first failing check is reported, through callbackRenderFail, whose listener calls run
        // later inside a posted Runnable.
        if (activity == null) {
            callbackRenderFail(param, listener, CoreErrorCode.activityIsNull, "", nativeBean);
            return true;
        }
        if (activity.isDestroyed()) {
            // The destroyed-activity message is built from the Activity's local class name, so the
            // failure names which screen was already gone.
            callbackRenderFail(param, listener, CoreErrorCode.activityIsDestroyed, CoreErrorCode.getErrorMessage(CoreErrorCode.activityIsDestroyed, activity.getLocalClassName()), nativeBean);
            return true;
        }
        // isLoaded is asked only for a live Activity, so a subclass's isLoaded is never called
        // with a null or destroyed Activity on this path.
        if (!isLoaded()) {
            callbackRenderFail(param, listener, CoreErrorCode.notAvailable, "", nativeBean);
            return true;
        }

        // false means the ad may be shown and no failure was reported.
        return false;
    }

    /**
     * 大图模板 native类型的展示前检查（网媒类型允许容器为空）
     *
     * @param param      广告位参数
     * @param listener   渲染事件监听
     * @param container  容器
     * @param nativeBean 广告信息
     * @return 不能展示 true, 否则 false
     */
    public boolean checkShowLimitForNative(AdParam.Base param, IAdListener.BaseListener listener, ViewGroup container, AdNativeBean nativeBean) {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param, listener, container, nativeBean}, this, changeQuickRedirect, false, "checkShowLimitForNative(AdParam$Base,IAdListener$BaseListener,ViewGroup,AdNativeBean)", new Class[]{AdParam.Base.class, IAdListener.BaseListener.class, ViewGroup.class, AdNativeBean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // A null container is allowed only for a bean whose provider type is WEMEDIA. In that case
        // the method returns false without checking isLoaded at all.
        if (container == null) {
            if (nativeBean != null && nativeBean.getAdProviderType() == AdProviderType.WEMEDIA) {
                LogUtil.iP(mPlacementId, () -> "checkShowLimitForNative maybe isBaseNativeViewMode=false, container=null");
                return false;
            }
            // For any other provider, or a null bean, a missing container is reported as
            // containerIsNull and showing is refused.
            callbackRenderFail(param, listener, CoreErrorCode.containerIsNull, "", nativeBean);
            return true;
        }
        // With a container present, the result depends only on isLoaded; a false isLoaded is
        // reported as notAvailable.
        if (isLoaded()) {
            return false;
        }
        callbackRenderFail(param, listener, CoreErrorCode.notAvailable, "", nativeBean);
        return true;
    }

    /**
     * 带容器的展示前检查：Activity、容器与加载状态
     *
     * @param activity   当前行为的 Activity
     * @param param      广告位参数
     * @param listener   渲染事件监听
     * @param container  容器
     * @param nativeBean 广告信息
     * @return 不能展示 true, 否则 false
     */
    public boolean checkShowLimitWithContainer(Activity activity, AdParam.Base param, IAdListener.BaseListener listener, ViewGroup container, AdNativeBean nativeBean) {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, listener, container, nativeBean}, this, changeQuickRedirect, false, "checkShowLimitWithContainer(Activity,AdParam$Base,IAdListener$BaseListener,ViewGroup,AdNativeBean)", new Class[]{Activity.class, AdParam.Base.class, IAdListener.BaseListener.class, ViewGroup.class, AdNativeBean.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        // errorCode is always assigned before use, because every branch that does not return sets
        // it. An errorMsg left as "" lets callbackRenderFail fill in CoreErrorCode's message.
        int errorCode;
        String errorMsg = "";
        // Activity problems are checked before the container, so a destroyed Activity with a null
        // container reports activityIsDestroyed, not containerIsNull.
        if (activity == null) {
            errorCode = CoreErrorCode.activityIsNull;
        } else if (activity.isDestroyed()) {
            errorCode = CoreErrorCode.activityIsDestroyed;
            errorMsg = CoreErrorCode.getErrorMessage(CoreErrorCode.activityIsDestroyed, activity.getLocalClassName());
        } else {
            // As in checkShowLimitForNative, a WEMEDIA bean may have a null container and returns
            // false without an isLoaded check.
            if (container == null) {
                if (nativeBean != null && nativeBean.getAdProviderType() == AdProviderType.WEMEDIA) {
                    LogUtil.iP(mPlacementId, () -> "checkShowLimitWithContainer maybe isBaseNativeViewMode=false, container=null");
                    return false;
                }
                errorCode = CoreErrorCode.containerIsNull;
            } else {
                // Only a live Activity with a real container reaches isLoaded; true there is the
                // sole path to false besides the WEMEDIA case.
                if (isLoaded()) {
                    return false;
                }
                errorCode = CoreErrorCode.notAvailable;
            }
        }
        // Exactly one render failure is reported for whichever check failed first, and the method
        // then refuses the show.
        callbackRenderFail(param, listener, errorCode, errorMsg, nativeBean);
        return true;
    }

    /**
     * 销毁广告位
     */
    public void destroy() {
        //patch method
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "destroy()", new Class[0], void.class).isSupported) {
            return;
        }

        // destroy only delegates; it does not clear mBAdInfoMap, mRequestMap or the once-only
        // flags.
        destroyAd();
    }

    /**
     * Subclass hook that releases the network ad; it is reached through destroy.
     */
    public abstract void destroyAd();

    /**
     * 上一次使用的广告被销毁，为加载新广告做准备
     */
    public void destroyAdBeforeLoad() {

    }

    /**
     * Read at event time by every BAdInfo build and every global event, so its value when a
     * Runnable runs is what listeners see.
     */
    public AdPlacement.AdUnit getAdUnit() {
        return mAdUnit;
    }

    /**
     * 聚合请求竞价获取单价
     *
     * @return 是否获取竞价，true已获取，就需要等待回调，false说明获取不成功，不用等price
     */
    public boolean getBiddingPrice(IC2sGetPriceParam getPriceParam) {
        // Default means no bidding price is being fetched, so callers need not wait for one;
        // subclasses that return true must deliver the price later.
        return false;
    }

    /**
     * Used as the key for log calls and stack printing; it is null until setPlacementId runs.
     */
    public String getPlacementId() {
        return mPlacementId;
    }

    /**
     * 获取广告展示时的错误码：非亮屏 50023，APP在后台 50024，其它 50006
     */
    public int getShowError() {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getShowError()", new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Screen-off is checked first, so with the screen off the result is screenOff even if the
        // app is also in the background.
        if (!isScreenOn()) {
            return CoreErrorCode.screenOff;
        }

        // With the screen on, the platform's background state decides: inBackground if true,
        // otherwise the generic showTimeout code.
        return BBAdPlatform.getInstance().getAdConfig().isInBackground() ? CoreErrorCode.inBackground : CoreErrorCode.showTimeout;
    }

    /**
     * 获取广告展示时的错误码：容器为空或不可见时为 50026，其它见 {@link BaseHelper#getShowError()}
     */
    public int getShowError(SoftReference<ViewGroup> containerWeakRef) {
        //patch method
        PatchProxyResult result = PatchProxy.proxy(new Object[]{containerWeakRef}, this, changeQuickRedirect, false, "getShowError(SoftReference)", new Class[]{SoftReference.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null reference, a cleared reference or a container whose visibility is INVISIBLE or
        // GONE all give containerIsNotVisible, checked before screen and background state.
        if (containerWeakRef == null || containerWeakRef.get() == null || containerWeakRef.get().getVisibility() != View.VISIBLE) {
            return CoreErrorCode.containerIsNotVisible;
        }

        // With a visible container the remaining checks match the no-argument getShowError: screen
        // off first, then background versus timeout.
        if (!isScreenOn()) {
            return CoreErrorCode.screenOff;
        }

        return BBAdPlatform.getInstance().getAdConfig().isInBackground() ? CoreErrorCode.inBackground : CoreErrorCode.showTimeout;
    }

    /**
     * Returns whatever setTrackingInfo stored last; null if it was never set.
     */
    public AdTrackInfo getTrackingInfo() {
        return mTrackingInfo;
    }

    /**
     * 广告是否已经加载了
     *
     * @return 已经加载了 true, 否则 false
     */
    public abstract boolean isLoaded();

    /**
     * Returns the flag stored by setRefresh; false unless set.
     */
    public boolean isRefresh() {
        return isRefresh;
    }

    /**
     * 加载广告
     *
     * @param param 广告参数
     */
    public void load(AdParam.Base param) {
        //patch method
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "load(AdParam$Base)", new Class[]{AdParam.Base.class}, void.class).isSupported) {
            return;
        }

        //重置变量
        mCloseInvokedCallback = false;
        // Both once-only flags are cleared before destroyAdBeforeLoad runs, so
        // runWhenShowNotInvokedCallback and runWhenCloseNotInvokedCallback work again for the new
        // ad. An override of load that skips super leaves the old flags set and blocks those
        // runners.
        mShowInvokedCallback = false;

        //释放上一次使用过的 ad，再 load
        destroyAdBeforeLoad();
    }

    /**
     * Lifecycle hooks pause, pauseNoDelivery, resume and resumeNoDelivery do nothing here; only
     * subclasses that override them react.
     */
    public void pause() {
    }

    public void pauseNoDelivery() {
    }

    public void resume() {
    }

    public void resumeNoDelivery() {
    }

    /**
     * run 只会被执行一次
     *
     * @param runnable 当close回调还没有执行时，立即执行 runnable.run()
     */
    public void runWhenCloseNotInvokedCallback(Runnable runnable) {
        //patch method
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "runWhenCloseNotInvokedCallback(Runnable)", new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }

        // The first call after construction or load flips the flag and runs the runnable; every
        // later call does nothing until load clears it again.
        if (!mCloseInvokedCallback) {
            mCloseInvokedCallback = true;
            // A null runnable still consumes the flag, so a later non-null runnable is skipped.
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * run 只会被执行一次
     *
     * @param runnable 当Show回调还没有执行时，立即执行 runnable.run()
     */
    public void runWhenShowNotInvokedCallback(Runnable runnable) {
        //patch method
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "runWhenShowNotInvokedCallback(Runnable)", new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }

        // Same once-only rule for show: first call sets the flag and runs, later calls are ignored
        // until load resets it.
        if (!mShowInvokedCallback) {
            mShowInvokedCallback = true;
            if (runnable != null) {
                // The runnable runs on the caller's thread, immediately, not through ThreadHelper.
                runnable.run();
            }
        }
    }

    /**
     * Must be set before the posted callbacks run, since getBAdInfo and the global events read the
     * unit at run time.
     */
    public void setAdUnit(AdPlacement.AdUnit adUnit) {
        mAdUnit = adUnit;
    }

    /**
     * 设置竞价价格
     */
    public void setBiddingPrice(float price) {
    }

    /**
     * 设置竞价结果
     */
    public void setBiddingResult(AdBiddingResult adBiddingResult) {

    }

    /**
     * Stored before the callbacks are used, so their logs and stack prints are keyed by placement.
     */
    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    /**
     * Plain setter; nothing in this class reads the flag besides isRefresh.
     */
    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    /**
     * Plain setter; this class stores the tracking info but never reads it itself.
     */
    public void setTrackingInfo(AdTrackInfo trackInfo) {
        mTrackingInfo = trackInfo;
    }

}
