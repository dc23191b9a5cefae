package com.ralbetec.jalnoren.ad.strategy.api;

/**
 * Told once the ad stats have been sent (or the send has given up), e.g. before the app exits.
 */
public interface ISendDataCallback {
    void onFinish();
}
