/*
 * Base for floating banner helpers: load stores the parameters and listener, and the
 * three-argument show attaches an optional event listener to the stored listener before delegating
 * to the subclass show.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

abstract public class BaseFloatingBannerHelper extends BaseHelper {

    protected AdParam.FloatingBanner mParam;
    protected IAdListener.FloatingBannerListener mListener;

    public BaseFloatingBannerHelper(Context context) {
        super(context);
    }

    public void close(final Context context, final boolean isDestory) {
    }

    @Override
    public boolean isLoaded() {
        // Reports false unless a subclass overrides it.
        return false;
    }

    @Override
    public void destroyAd() {
        // Only the listener is dropped, so getListener then returns null and the three-argument
        // show skips attaching an event listener.
        mListener = null;
    }

    public IAdListener.FloatingBannerListener getListener() {
        return mListener;
    }

    /**
     * 加载广告
     *
     * @param context
     * @param param
     * @param listener
     */
    public void load(Context context,
                     AdParam.FloatingBanner param,
                     IAdListener.FloatingBannerListener listener) {
        super.load(param);
        mParam = param;
        mListener = listener;
    }

    abstract public boolean show(Activity activity, AdNativeBean adNativeBean);

    public boolean show(Activity activity, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        if (mListener != null && baseAdEventListener != null) {
            // mParam is read eagerly as the first argument, so load must run before show; the
            // identity hashes let a listener pairing be traced in logs.
            LogUtil.iP_debug(mParam.getPlacementId(), () -> "BaseInterstitialHelper show mListener " +
                    System.identityHashCode(mListener) +
                    ",baseAdEventListener:" +
                    System.identityHashCode(baseAdEventListener));
            mListener.setAdEventListener(baseAdEventListener);
        }
        return show(activity, adNativeBean);
    }
}
