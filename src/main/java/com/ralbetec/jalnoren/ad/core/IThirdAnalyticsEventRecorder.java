package com.ralbetec.jalnoren.ad.core;

import android.os.Bundle;

import java.util.Map;

/**
 * Where the ad SDK's own events (config request, device level...) are logged, when the app gives
 * one.
 */
public interface IThirdAnalyticsEventRecorder {
    void logEvent(String event);

    void logEvent(String event, Map<String, String> params);

    void logEvent(String event, Bundle params);
}
