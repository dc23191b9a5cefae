/*
 * Keeps a process-wide registry of three concurrent maps: load managers, request params and
 * placement configs. Each map is keyed by a placement id plus a second string, called scene or
 * source. Every keyed add, get and remove builds a fresh BaseAdManagerKey and does nothing, or
 * returns null, when the placement id is null or empty, though the second part may be null. Params
 * are added, read and removed under the instance lock, while managers and placements are locked
 * only on removal.
 */
package com.ralbetec.jalnoren.ad.strategy.manager;

import android.text.TextUtils;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class AdPlacementManager {
    /**
     * ConcurrentHashMap rejects null values, so managers and placements passed in must be
     * non-null, whereas addAdParam skips a null param instead.
     */
    private ConcurrentHashMap<BaseAdManagerKey, BaseAdLoadManager> mAdMangerMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<BaseAdManagerKey, AdParam.Base> mAdParamMap = new ConcurrentHashMap<>();
    private ConcurrentHashMap<BaseAdManagerKey, AdPlacement> mAdPlacementMap = new ConcurrentHashMap<>();
    private static AdPlacementManager instance;

    private AdPlacementManager() {

    }

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized AdPlacementManager getInstance() {
        if (instance == null) {
            instance = new AdPlacementManager();
        }
        return instance;
    }

    public void addAdManager(String placementId, String scene, BaseAdLoadManager baseAdLoadManager) {
        // A null or empty placement id is silently ignored.
        if (!TextUtils.isEmpty(placementId)) {
            mAdMangerMap.put(new BaseAdManagerKey(placementId, scene), baseAdLoadManager);
        }
    }

    public synchronized void addAdParam(String placementId, String source, AdParam.Base param) {
        if (!TextUtils.isEmpty(placementId) && param != null) {
            mAdParamMap.put(new BaseAdManagerKey(placementId, source), param);
        }
    }

    public void addAdPlacement(String placementId, String source, AdPlacement adPlacement) {
        if (!TextUtils.isEmpty(placementId)) {
            mAdPlacementMap.put(new BaseAdManagerKey(placementId, source), adPlacement);
        }
    }

    /**
     * A new key finds the stored entry because keys compare by value, not by identity.
     */
    public BaseAdLoadManager getAdManager(String placementId, String source) {
        if (!TextUtils.isEmpty(placementId)) {
            return mAdMangerMap.get(new BaseAdManagerKey(placementId, source));
        }
        return null;
    }

    public synchronized AdParam.Base getAdParam(String placementId, String source) {
        if (!TextUtils.isEmpty(placementId)) {
            if (mAdParamMap != null) {
                AdParam.Base base = mAdParamMap.get(new BaseAdManagerKey(placementId, source));
                if (base != null) {
                    return base;
                }
            }
        }
        return null;
    }

    public AdPlacement getAdPlacement(String placementId, String source) {
        if (!TextUtils.isEmpty(placementId)) {
            return mAdPlacementMap.get(new BaseAdManagerKey(placementId, source));
        }
        return null;
    }

    /**
     * Returns the live map itself, so entries a caller adds or removes change the registry
     * directly.
     */
    public ConcurrentHashMap<BaseAdManagerKey, AdPlacement> getAdPlacementMap() {
        return mAdPlacementMap;
    }

    public synchronized void removeAdManager(String placementId, String scene) {
        if (!TextUtils.isEmpty(placementId)) {
            mAdMangerMap.remove(new BaseAdManagerKey(placementId, scene));
        }
    }

    public synchronized void removeAdParam(String placementId, String scene) {
        if (!TextUtils.isEmpty(placementId)) {
            mAdParamMap.remove(new BaseAdManagerKey(placementId, scene));
        }
    }

    public synchronized void removeAdPlacement(String placementId, String scene) {
        if (!TextUtils.isEmpty(placementId)) {
            mAdPlacementMap.remove(new BaseAdManagerKey(placementId, scene));
        }
    }


    /**
     * Two keys are equal when both parts match, nulls included: ("p1", null) equals ("p1", null),
     * but ("p1", "home") and ("p1", "splash") are separate entries.
     */
    public static class BaseAdManagerKey {
        String placementId, scene;

        public BaseAdManagerKey(String placementId, String scene) {
            this.placementId = placementId;
            this.scene = scene;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            BaseAdManagerKey that = (BaseAdManagerKey) o;
            return Objects.equals(placementId, that.placementId) && Objects.equals(scene, that.scene);
        }

        @Override
        public int hashCode() {
            // Objects.hash accepts nulls and uses the same two fields as equals, so equal keys
            // always hash alike.
            return Objects.hash(placementId, scene);
        }

        @Override
        public String toString() {
            return "BaseAdManagerKey{" +
                    "placementId='" + placementId + '\'' +
                    ", scene='" + scene + '\'' +
                    '}';
        }
    }
}
