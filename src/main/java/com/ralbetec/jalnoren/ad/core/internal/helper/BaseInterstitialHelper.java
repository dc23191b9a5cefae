/*
 * Base for interstitial helpers: load stores the parameters and listener, and the three-argument
 * show wires an event listener into the stored listener before delegating to the subclass show.
 * close does nothing at this level.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

abstract public class BaseInterstitialHelper extends BaseHelper {

    protected AdParam.Interstitial mParam;
    protected IAdListener.InterstitialListener mListener;

    public BaseInterstitialHelper(Context context) {
        super(context);
    }

    public void close(Context context, boolean immediately) {
    }

    public IAdListener.InterstitialListener getListener() {
        return mListener;
    }

    public void load(Context context,
                     AdParam.Interstitial param,
                     IAdListener.InterstitialListener listener) {
        super.load(param);
        mParam = param;
        // Logs the identity hash of the previous listener before it is replaced; on a first load
        // this is 0, since identityHashCode of null is 0.
        LogUtil.iP_debug( mParam.getPlacementId(),() -> "BaseInterstitialHelper load mListener "+System.identityHashCode(mListener));
        mListener = listener;
    }

    /**
     * 展示插屏广告
     *
     * @param activity
     * @param adNativeBean
     * @return
     */
    abstract public boolean show(Activity activity, AdNativeBean adNativeBean);

    public boolean show(Activity activity, BaseAdEventListener baseAdEventListener, AdNativeBean adNativeBean) {
        // Logged only when both listeners exist; mParam is dereferenced, so load must precede
        // show.
        if (mListener != null && baseAdEventListener != null) {
            LogUtil.iP_debug( mParam.getPlacementId(),() -> "BaseInterstitialHelper show mListener "+System.identityHashCode(mListener)+",baseAdEventListener:"+System.identityHashCode(baseAdEventListener));
            mListener.setAdEventListener(baseAdEventListener);
        }
        return show(activity, adNativeBean);
    }
}
