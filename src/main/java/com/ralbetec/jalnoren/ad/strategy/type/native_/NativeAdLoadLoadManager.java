/*
 * Keeps one native-ad load manager per company and placement pair in AdPlacementManager, and
 * passes native display to the mediation manager it builds. getInstance reuses the registered
 * manager or creates and registers a new one. createFormatMediationManager supplies a
 * NativeMediationManager wired to the load listener. show forwards a container and event listener
 * to that mediation manager and, on success, calls setMediaionManagerAfterShow. Each method here
 * first asks PatchProxy whether a redirect handles the call; when it does, its result is returned
 * and the body is skipped.
 */
package com.ralbetec.jalnoren.ad.strategy.type.native_;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

public class NativeAdLoadLoadManager extends BaseAdLoadManager<AdParam.Native> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private NativeAdLoadLoadManager(Context context, String mCompanyId, String mPlacementId) {
        super(context, mCompanyId, mPlacementId);
    }

    public static NativeAdLoadLoadManager getInstance(Context context, String companyId, String mPlacementId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, companyId, mPlacementId}, null, changeQuickRedirect, true, "getInstance(Context,String,String)", new Class[]{Context.class, String.class, String.class}, NativeAdLoadLoadManager.class);
       if(proxyResult.isSupported){
         return (NativeAdLoadLoadManager) proxyResult.result;
       }
        // A manager registered under the same pair but of another type is replaced by a new
        // instance, not reused. An existing match keeps the context it was built with, and the
        // context passed here is ignored.
        BaseAdLoadManager adLoadManager = AdPlacementManager.getInstance().getAdManager(companyId, mPlacementId);
        if (adLoadManager == null || !(adLoadManager instanceof NativeAdLoadLoadManager)) {
            adLoadManager = new NativeAdLoadLoadManager(context, companyId, mPlacementId);
            AdPlacementManager.getInstance().addAdManager(companyId, mPlacementId, adLoadManager);
        }

        return (NativeAdLoadLoadManager) adLoadManager;
    }



    @Override
    public BaseMediationManager<AdParam.Native> createFormatMediationManager(LoadParams params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, "createFormatMediationManager(LoadParams)", new Class[]{LoadParams.class}, BaseMediationManager.class);
       if(proxyResult.isSupported){
         return (BaseMediationManager<AdParam.Native>) proxyResult.result;
       }
        // The listener taken from params becomes the target for load results reported by
        // NativeMediationManager through its LoadListener.
        BaseMediationManager<AdParam.Native> baseMediationManager = new NativeMediationManager(params.getContext());
        baseMediationManager.setCallbackListener(params.getListener());
        return baseMediationManager;
    }

    public boolean show(Activity activity, NativeAdEventListener listener, ViewGroup container, AdNativeBean nativeBean) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, listener, container, nativeBean}, this, changeQuickRedirect, false, "show(Activity,NativeAdEventListener,ViewGroup,AdNativeBean)", new Class[]{Activity.class, NativeAdEventListener.class, ViewGroup.class, AdNativeBean.class}, Boolean.TYPE);
       if(proxyResult.isSupported){
         return (Boolean) proxyResult.result;
       }
        // Nothing can be shown before a mediation manager is held, so false tells the caller the
        // show did not happen.
        if (mMediaionManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "show mMediaionGroupManager is null");
            return false;
        }

        // The cast throws if the held manager is not a NativeMediationManager.
        // createFormatMediationManager in this class always builds one.
        boolean isNeedResetManager = ((NativeMediationManager) mMediaionManager).show(activity, listener, container, nativeBean);
        // Only a true result triggers setMediaionManagerAfterShow, and the same value is returned
        // to the caller.
        if (isNeedResetManager) {
            setMediaionManagerAfterShow(mMediaionManager);
        }

        return isNeedResetManager;
    }
}
