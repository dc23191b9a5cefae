package com.ralbetec.jalnoren.ad.core;

import java.util.Map;

/**
 * The app's analytics as the ad SDK records into it (AdConfig.setAnalyticsEventRecorder): events
 * with up to two values, tracked events with their parameters, counted events, and the events
 * reported to the data service.
 */
public interface IAnalyticsEventRecorder {
    void recordEvent(String eventId);

    void recordEvent(String eventId, String value);

    void recordEvent(String eventId, String value1, String value2);

    void startTrack(String eventId, Map<String, String> map);

    void calculateEvent(String eventId);

    void calculateEvent(String eventId, String msg);

    void calculateEvent(String eventId, String tag, String msg);

    void reportEventDataToSharjah(String eventCode, Map<String, String> map);
}
