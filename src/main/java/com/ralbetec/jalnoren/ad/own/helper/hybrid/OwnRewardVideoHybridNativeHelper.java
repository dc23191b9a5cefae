/*
 * Reward-video form of the hybrid helper, backed by an OwnNativeHelper. On close it releases the
 * placement's video, audio and web resources before delegating to the superclass. It also adds
 * muting, which goes straight to the native helper.
 */
package com.ralbetec.jalnoren.ad.own.helper.hybrid;

import android.content.Context;

import com.ralbetec.jalnoren.ad.apibase.util.AudioHelper;
import com.ralbetec.jalnoren.ad.apibase.util.VideoHelper;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper._native.BaseNativeRewardVideoHelper;
import com.ralbetec.jalnoren.ad.own.helper.OwnNativeHelper;

public class OwnRewardVideoHybridNativeHelper extends BaseNativeRewardVideoHelper {

    public OwnRewardVideoHybridNativeHelper(Context context) {
        super(context);
    }

    @Override
    public BaseNativeHelper getNativeHelper(Context context) {
        return new OwnNativeHelper(context);
    }

    @Override
    public void callbackRewardVideoClose(AdParam.Base base, IAdListener.RewardVideoListener rewardVideoListener, boolean isManualClose) {
        // Cleanup precedes the super call, so per-placement players are freed before listeners are
        // notified through the base class.
        VideoHelper.getDefault().release(getPlacementId());
        AudioHelper.getDefault().release(getPlacementId());
        if (mHelper != null && mHelper instanceof OwnNativeHelper) {
            ((OwnNativeHelper) mHelper).releaseWebResource();
        }
        super.callbackRewardVideoClose(base, rewardVideoListener, isManualClose);
    }

    @Override
    public void mute() {
        if (mHelper != null) {
            ((OwnNativeHelper) mHelper).setMute();
        }
    }
}
