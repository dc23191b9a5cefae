package com.ralbetec.jalnoren.ad.strategy.api;

import com.ralbetec.jalnoren.ad.core.BAdInfo;

/**
 * Events of a reward video placement ({@link BRewardVideo}); onReward when the reward is earned.
 */
public interface BRewardVideoListener extends BBaseListener {
    void onLoad(BAdInfo adInfo);

    void onShow(BAdInfo adInfo);

    void onClick(BAdInfo adInfo);

    void onClose(BAdInfo adInfo);

    void onVideoCached(BAdInfo adInfo);

    void onVideoComplete(BAdInfo adInfo);

    void onReward(BAdInfo adInfo);

    void onSkip(BAdInfo adInfo);
}
