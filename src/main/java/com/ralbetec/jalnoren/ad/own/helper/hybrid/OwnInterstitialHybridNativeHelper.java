/*
 * Interstitial form of the hybrid helper, built on an OwnNativeHelper. Closing the interstitial
 * first releases the placement's video and audio and the helper's web resources. Only then does it
 * pass the close on to the superclass.
 */
package com.ralbetec.jalnoren.ad.own.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeInterstitialHelper;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;

public class OwnInterstitialHybridNativeHelper extends BaseNativeInterstitialHelper {

    public OwnInterstitialHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        return new OwnNativeHelper(context);
    }

    @Override
    public void callbackInterstitialClose(AdParam.Base base, IAdListener.InterstitialListener interstitialListener, boolean isManualClose) {
        VideoHelper.getDefault().release(getPlacementId());
        AudioHelper.getDefault().release(getPlacementId());
        // Web resources are released only when the current helper is an OwnNativeHelper; any other
        // helper type skips this step.
        if (mHelper != null && mHelper instanceof OwnNativeHelper) {
            ((OwnNativeHelper) mHelper).releaseWebResource();
        }
        super.callbackInterstitialClose(base, interstitialListener, isManualClose);
    }
}
