/*
 * Fakes an ad load for debugging: loadAd reads the unit's success flag and delay, then posts a
 * UI-thread task. After that many milliseconds the task calls the listener's onLoad with the
 * request param and a null ad, or onFail with error code "701". The lazily created singleton also
 * stores debug callbacks by unit id.
 */
package com.ralbetec.jalnoren.ad.strategy.debug;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;

import java.util.HashMap;

/**
 * 广告假数据工具
 *
 */
public class AdFakeLoadManager {
    /**
     * Filled by addDebug; a later callback for the same unit id replaces the earlier one.
     */
    private HashMap<String, DebugRunnable> mDebugMap = new HashMap<>();

    private AdFakeLoadManager() {

    }

    private static AdFakeLoadManager sIntance;

    public static synchronized AdFakeLoadManager getInstance() {
        if (sIntance == null) {
            sIntance = new AdFakeLoadManager();
        }
        return sIntance;

    }

    public void addDebug(String unitId, DebugRunnable runnable) {
        mDebugMap.put(unitId, runnable);
    }

    public void loadAd(final AdParam.Base param, final AdPlacement.AdUnit unit, final BaseMediationManager.LoadListener listener) {
        // Both values are read now, so the outcome and delay are fixed when the load is requested,
        // not when the task runs.
        final boolean sucesss = unit.isSuccessForResult();
        int requestCostTimeMs = unit.getRequestCostTimeMs();
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (sucesss) {
                    listener.onLoad(param, null);
                } else {
                    listener.onFail(ErrorCode.getErrorCode("701"));
                }
            }
        }, requestCostTimeMs);

    }

    public interface DebugRunnable {
        void run(boolean success);
    }
}
