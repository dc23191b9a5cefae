/*
 * Video-patch form of the hybrid helper, backed by an OwnNativeHelper. On close it releases the
 * video, audio and web resources tied to its placement. After that it delegates to the superclass
 * close handling.
 */
package com.ralbetec.jalnoren.ad.own.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeVideoPatchHelper;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;

public class OwnVideoPatchHybridNativeHelper extends BaseNativeVideoPatchHelper {
    public OwnVideoPatchHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        return new OwnNativeHelper(context);
    }

    @Override
    public void callbackVideoPatchClose(AdParam.Base base, IAdListener.VideoPatchListener videoPatchListener, boolean isManualClose) {
        // Both releases are looked up by getPlacementId(), so only what is registered under this
        // placement is freed.
        VideoHelper.getDefault().release(getPlacementId());
        AudioHelper.getDefault().release(getPlacementId());
        if (mHelper != null && mHelper instanceof OwnNativeHelper) {
            ((OwnNativeHelper) mHelper).releaseWebResource();
        }
        // The superclass close runs last, after all cleanup, with the same arguments this method
        // received.
        super.callbackVideoPatchClose(base,videoPatchListener,isManualClose);
    }

}
