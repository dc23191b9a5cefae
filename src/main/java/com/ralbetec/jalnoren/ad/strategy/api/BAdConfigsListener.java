package com.ralbetec.jalnoren.ad.strategy.api;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;

import java.util.Map;

/**
 * Answer of {@link BBAdPlatformStrategy#getAds} and {@link BBAdPlatformStrategy#getLastAds}: the
 * placements that can be shown, by placement id, with their configs and their placements.
 */
public interface BAdConfigsListener {
    void success(Map<Integer, BPlacementConfig> placementConfigMap, Map<Integer, AdPlacement> placementMap);

    void onFail(AdError adError);

    /**
     * The stored config was updated by a request; a listener that keeps no stored config has
     * nothing to do here.
     */
    default void onSpUpdated() {
    }
}
