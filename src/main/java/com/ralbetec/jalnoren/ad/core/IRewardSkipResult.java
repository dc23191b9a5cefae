package com.ralbetec.jalnoren.ad.core;

/**
 * The user's answer to "skip the reward video?": confirm ends the video, cancel goes on.
 */
public interface IRewardSkipResult {
    void confirm();

    void cancel();
}
