/*
 * Shows a banner ad through the own-network native helper. getNativeHelper supplies an
 * OwnNativeHelper for the banner base class. On close, the banner frees the video, audio and web
 * resources held for its placement, then hands the close to the superclass.
 */
package com.ralbetec.jalnoren.ad.own.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeBannerHelper;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;

public class OwnBannerHybridNativeHelper extends BaseNativeBannerHelper {

    public OwnBannerHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        // Each call builds a new helper bound to the given context rather than reusing one.
        return new OwnNativeHelper(context);
    }

    @Override
    public void callbackBannerClose(AdParam.Base base, IAdListener.BannerListener bannerListener, boolean isManualClose) {
        // Video and audio are released by placement id before the super call, so cleanup finishes
        // before the inherited close handling runs.
        VideoHelper.getDefault().release(getPlacementId());
        AudioHelper.getDefault().release(getPlacementId());
        if (mHelper != null && mHelper instanceof OwnNativeHelper) {
            ((OwnNativeHelper) mHelper).releaseWebResource();
        }
        super.callbackBannerClose(base, bannerListener, isManualClose);
    }
}
