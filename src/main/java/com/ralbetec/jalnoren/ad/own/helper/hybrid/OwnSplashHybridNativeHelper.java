/*
 * Splash form of the hybrid helper, backed by an OwnNativeHelper. When the splash closes, it frees
 * the placement's video, audio and web resources, then lets the superclass finish the close.
 */
package com.ralbetec.jalnoren.ad.own.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeSplashHelper;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;

public class OwnSplashHybridNativeHelper extends BaseNativeSplashHelper {

    public OwnSplashHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        return new OwnNativeHelper(context);
    }

    @Override
    public void callbackSplashClose(AdParam.Base base, IAdListener.SplashListener splashListener, boolean finished) {
        VideoHelper.getDefault().release(getPlacementId());
        AudioHelper.getDefault().release(getPlacementId());
        // The web-resource release is skipped unless the helper is an OwnNativeHelper.
        if (mHelper != null && mHelper instanceof OwnNativeHelper) {
            ((OwnNativeHelper) mHelper).releaseWebResource();
        }
        super.callbackSplashClose(base, splashListener, finished);
    }
}
