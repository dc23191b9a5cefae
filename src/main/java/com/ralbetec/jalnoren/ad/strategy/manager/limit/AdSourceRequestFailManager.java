package com.ralbetec.jalnoren.ad.strategy.manager.limit;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The time of the last failed request of each ad source (by unit id), in this process.
 */
public class AdSourceRequestFailManager {
    private static AdSourceRequestFailManager instance;
    private final Map<String, Long> mFailTimeMap = new ConcurrentHashMap<>();

    public static synchronized AdSourceRequestFailManager getInstance() {
        if (instance == null) {
            instance = new AdSourceRequestFailManager();
        }
        return instance;
    }

    public void putAdSourceRequestFailTime(String adUnitId, long time) {
        if (adUnitId != null) {
            mFailTimeMap.put(adUnitId, time);
        }
    }
}
