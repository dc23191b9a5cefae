package com.ralbetec.jalnoren.ad.core;

/**
 * Playback of an ad's video or audio (VideoHelper, AudioHelper): prepared with its duration and
 * what remains, each update of what remains, an error, the end. Times in seconds.
 */
public interface MediaInterface {
    void onPrepared(int duration, int remainDuration);

    void onUpdated(int remainDuration);

    void onError(int what, int extra);

    void onComplete(int duration);
}
