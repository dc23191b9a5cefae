package com.ralbetec.jalnoren.ad.strategy.manager.limit;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.SPUtil;

/**
 * The minimum time between two shows of a placement (AdPlacement.showIntervalLimitMs) and of an
 * ad unit (AdUnit.showIntervalMs): the time of the last show of each is kept in the ad SDK's
 * preferences, so the limit holds across starts.
 */
public class AdShowIntervalManager {
    private static final String SP_NAME = "babybusadsdk";
    private static final String KEY_PLACEMENT = "SHOW_TIME_PLACEMENT_";
    private static final String KEY_UNIT = "SHOW_TIME_UNIT_";

    private static AdShowIntervalManager instance;

    public static synchronized AdShowIntervalManager getInstance() {
        if (instance == null) {
            instance = new AdShowIntervalManager();
        }
        return instance;
    }

    private static long lastShowTime(Context context, String key) {
        Long time = SPUtil.getLong(context, SP_NAME, key, 0L);
        return time != null ? time : 0L;
    }

    public void savePlacementShowTime(Context context, String placementId) {
        SPUtil.putLong(context, SP_NAME, KEY_PLACEMENT + placementId, System.currentTimeMillis());
    }

    public void saveAdUnitIdShowTime(Context context, String placementId, String unitId) {
        SPUtil.putLong(context, SP_NAME, KEY_UNIT + placementId + "_" + unitId, System.currentTimeMillis());
    }

    /**
     * Milliseconds left before the placement may show again; 0 when it may show now.
     */
    public long getRestShowInterval(Context context, String placementId, long intervalMs) {
        long passed = System.currentTimeMillis() - lastShowTime(context, KEY_PLACEMENT + placementId);
        return passed >= intervalMs ? 0 : intervalMs - passed;
    }

    public boolean isPlacementInShowInterval(Context context, String placementId, long intervalMs) {
        return intervalMs > 0 && getRestShowInterval(context, placementId, intervalMs) > 0;
    }

    public boolean isAdUnitInShowInterval(Context context, String placementId, AdPlacement.AdUnit adUnit) {
        if (adUnit == null || adUnit.getShowIntervalMs() <= 0) {
            return false;
        }
        long passed = System.currentTimeMillis() - lastShowTime(context, KEY_UNIT + placementId + "_" + adUnit.getUnitId());
        return passed < adUnit.getShowIntervalMs();
    }
}
