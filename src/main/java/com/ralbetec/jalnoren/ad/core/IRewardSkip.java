package com.ralbetec.jalnoren.ad.core;

/**
 * Asks the user, when the skip of a reward video is tapped, whether to give up the reward; the
 * answer goes to the result.
 */
public interface IRewardSkip {
    void showConfirm(IRewardSkipResult result);
}
