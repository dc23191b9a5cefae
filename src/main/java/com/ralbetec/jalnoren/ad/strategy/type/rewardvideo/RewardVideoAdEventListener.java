package com.ralbetec.jalnoren.ad.strategy.type.rewardvideo;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;

/**
 * Show events of a reward video while it is on screen; onRenderFail when it could not be shown.
 */
public interface RewardVideoAdEventListener extends BaseAdEventListener {
    void onShow(BAdInfo adInfo);

    void onClick(BAdInfo adInfo);

    void onClose(BAdInfo adInfo);

    void onRenderFail(BAdInfo adInfo, AdError adError);

    void onSkip(BAdInfo adInfo);

    void onVideoCached(BAdInfo adInfo);

    void onVideoComplete(BAdInfo adInfo);

    void onReward(BAdInfo adInfo);
}
