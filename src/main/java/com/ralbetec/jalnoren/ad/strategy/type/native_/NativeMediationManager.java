/*
 * Bridges native-ad loading and display between the strategy layer and BBAdPlatform. loadAd
 * registers an IAdListener.NativeListener with the platform. That listener turns request failures
 * and loads into calls on the LoadListener, and forwards click, show, close and render-failure
 * events to the NativeAdEventListener attached at show time. The four-argument show stores the
 * caller's container in mContainer and delegates to the base show; the overriding show reads
 * mContainer, attaches the event listener, and asks the platform to render. Methods with a
 * PatchProxy.proxy call return its result and skip their body when it reports the call as
 * supported.
 */
package com.ralbetec.jalnoren.ad.strategy.type.native_;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;

import java.util.List;

public class NativeMediationManager extends BaseMediationManager<AdParam.Native> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Container for the next render, shared by both show methods and cleared by close, destroy and
     * onClose. While it is null, show refuses beans whose provider is not WEMEDIA.
     */
    private ViewGroup mContainer;

    public NativeMediationManager(Context context) {
        super(AdParam.Native.class, context);
    }

    @Override
    public void loadAd(Context context, AdParam.Base adParam, BaseMediationManager<AdParam.Native>.LoadListener loadListener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adParam, loadListener}, this, changeQuickRedirect, false, "loadAd(Context,AdParam$Base,BaseMediationManager$LoadListener)", new Class[]{Context.class, AdParam.Base.class, BaseMediationManager.LoadListener.class}, Void.TYPE);
       if(proxyResult.isSupported){
         return ;
       }
        super.loadAd(context, adParam, loadListener);

        IAdListener.NativeListener nativeListener = new IAdListener.NativeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Filled in by setAdEventListener when show attaches the caller's listener. Until
            // then, click, show, close and render-failure callbacks are dropped.
            private NativeAdEventListener mAdEventListener;

            @Override
            public void setAdEventListener(BaseAdEventListener listener) {
                // The cast throws ClassCastException if a BaseAdEventListener of another type is
                // attached.
                mAdEventListener = (NativeAdEventListener) listener;
            }

            @Override
            public void onRequest(AdProviderType adProviderType) {

            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int code, String msg) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adProviderType, new Integer(code), msg}, this, changeQuickRedirect, false, "onRequestFail(AdProviderType,int,String)", new Class[]{AdProviderType.class, Integer.TYPE, String.class}, Void.TYPE);
               if(proxyResult.isSupported){
                 return ;
               }
                // The platform code and message are wrapped by ErrorCode.getErrorCode under the
                // fixed code "501". For example, code 3 with message "timeout" is passed on as
                // "501", "3", "timeout".
                if (null != loadListener) {
                    loadListener.onFail(ErrorCode.getErrorCode("501", String.valueOf(code), msg));
                }
            }

            // onFail and onFailAll do nothing here, so a failed load reaches loadListener only
            // through onRequestFail.
            @Override
            public void onFail(AdProviderType adProviderType, int code, String msg) {

            }

            @Override
            public void onFailAll(int code, String msg) {

            }

            @Override
            public void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adProviderType, bAdInfo}, this, changeQuickRedirect, false, "onLoad(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, Void.TYPE);
               if(proxyResult.isSupported){
                 return ;
               }
                if (null != loadListener) {
                    // The loaded native beans are reported together with the adParam this load was
                    // requested with.
                    List<AdNativeBean> nativeBeans = bAdInfo.getAdNativeBeanListForLoad();
                    loadListener.onLoad(adParam, nativeBeans);
                }
            }

            @Override
            public void onClick(AdProviderType adProviderType, BAdInfo bAdInfo) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adProviderType, bAdInfo}, this, changeQuickRedirect, false, "onClick(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, Void.TYPE);
               if(proxyResult.isSupported){
                 return ;
               }
                if (null != mAdEventListener) {
                    mAdEventListener.onClick(bAdInfo);
                }
            }

            @Override
            public void onShow(AdProviderType adProviderType, BAdInfo bAdInfo) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adProviderType, bAdInfo}, this, changeQuickRedirect, false, "onShow(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, Void.TYPE);
               if(proxyResult.isSupported){
                 return ;
               }
                if (null != mAdEventListener) {
                    mAdEventListener.onShow(bAdInfo);
                }
            }

            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adProviderType, bAdInfo}, this, changeQuickRedirect, false, "onClose(AdProviderType,BAdInfo)", new Class[]{AdProviderType.class, BAdInfo.class}, Void.TYPE);
               if(proxyResult.isSupported){
                 return ;
               }
                if (null != mAdEventListener) {
                    mAdEventListener.onClose(bAdInfo);
                }
                // Clearing the container after a close means a later show for a non-WEMEDIA bean
                // returns false until a new container is stored.
                mContainer = null;
            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int code, String msg) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adProviderType, bAdInfo, new Integer(code), msg}, this, changeQuickRedirect, false, "onRenderFail(AdProviderType,BAdInfo,int,String)", new Class[]{AdProviderType.class, BAdInfo.class, Integer.TYPE, String.class}, Void.TYPE);
               if(proxyResult.isSupported){
                 return ;
               }
                if (null != mAdEventListener) {
                    // Render failures are wrapped under the fixed code "312" with the platform
                    // code and message, in the same form as request failures.
                    mAdEventListener.onRenderFail(bAdInfo,ErrorCode.getErrorCode("312", String.valueOf(code), msg));
                }
            }


            @Override
            public int getAdFormat() {
                return 5;
            }
        };
        // The listener built above is registered with this request, and its callbacks carry load
        // results back to loadListener.
        BBAdPlatform.getInstance().loadNative(context, (AdParam.Native) adParam, nativeListener);
    }

    @Override
    public boolean isLoaded(AdParam.Native adParam) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adParam}, this, changeQuickRedirect, false, "isLoaded(AdParam$Native)", new Class[]{AdParam.Native.class}, Boolean.TYPE);
        if(proxyResult.isSupported){
          return (boolean) proxyResult.result;
        }
        // Load state comes from the platform, queried with the application context rather than an
        // activity.
        return BBAdPlatform.getInstance().isNativeLoaded(mApplicationContext, adParam);
    }

    @Override
    public boolean show(Activity activity, AdParam.Native adParam, BaseAdEventListener adEventListener, AdNativeBean nativeBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, adParam, adEventListener, nativeBean}, this, changeQuickRedirect, false, "show(Activity,AdParam$Native,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Native.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
       if(proxyResult.isSupported){
         return (boolean) proxyResult.result;
       }
        // Fails only when no container is set, a bean is given, and its provider is not WEMEDIA.
        // For example, a null mContainer with a null nativeBean passes, and showNative is called
        // with a null container. WEMEDIA beans are always passed on whether or not a container is
        // set.
        if (null == mContainer && nativeBean != null && !AdProviderType.WEMEDIA.equals(nativeBean.getAdProviderType())) {
            LogUtil.eP(mPlacementId, "SDK", () -> "show mLastContainer is null");

            return false;
        }


        // The platform's listener for these ad parameters receives the caller's event listener, so
        // onClick, onShow, onClose and onRenderFail reach it. This step is skipped if either one
        // is null.
        IAdListener.NativeListener nativeListener = BBAdPlatform.getInstance().getNativeListener(adParam);
        if (null != nativeListener && null != adEventListener) {
            nativeListener.setAdEventListener(adEventListener);
        }
        // The showNative result is returned unchanged; NativeAdLoadLoadManager uses true to call
        // setMediaionManagerAfterShow.
        return BBAdPlatform.getInstance().showNative(activity, adParam, mContainer, adEventListener,nativeBean);
    }


    @Override
    public void close(Context context, AdParam.Native adParam) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adParam}, this, changeQuickRedirect, false, "close(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Void.TYPE);
       if(proxyResult.isSupported){
         return ;
       }
        // Both close forms hand the work to the platform and then drop the container, so the next
        // display needs a new one.
        BBAdPlatform.getInstance().closeNative(context, adParam);
        mContainer = null;
    }

    @Override
    public void close(Context context, AdParam.Native adParam, AdNativeBean nativeBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adParam, nativeBean}, this, changeQuickRedirect, false, "close(Context,AdParam$Native,AdNativeBean)", new Class[]{Context.class, AdParam.Native.class, AdNativeBean.class}, Void.TYPE);
       if(proxyResult.isSupported){
         return ;
       }
        BBAdPlatform.getInstance().closeNative(context, adParam, nativeBean);
        mContainer = null;

    }


    @Override
    public void destroy(Context context, AdParam.Native adParam) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, adParam}, this, changeQuickRedirect, false, "destroy(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Void.TYPE);
       if(proxyResult.isSupported){
         return ;
       }
        // After destroy, mContainer is null as well, so the overriding show refuses non-WEMEDIA
        // beans until a container is set again.
        BBAdPlatform.getInstance().destroyNative(context, adParam);
        mContainer = null;
    }

    public boolean show(Activity activity, NativeAdEventListener listener, ViewGroup container, AdNativeBean nativeBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, listener, container, nativeBean}, this, changeQuickRedirect, false, "show(Activity,NativeAdEventListener,ViewGroup,AdNativeBean)", new Class[]{Activity.class, NativeAdEventListener.class, ViewGroup.class, AdNativeBean.class}, Boolean.TYPE);
       if(proxyResult.isSupported){
         return (boolean) proxyResult.result;
       }
        // Stored before delegating so the overriding show can hand it to showNative. The value
        // stays until close, destroy or onClose clears it.
        this.mContainer = container;
        return super.show(activity, listener, nativeBean);
    }
}
