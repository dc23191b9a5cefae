package com.ralbetec.jalnoren.ad.strategy.manager;

import android.content.Context;

import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material.MaterialInfoBean;

/**
 * Records the tracking events of the ads (request, fill, show, click, close... by the type codes
 * AdStatManager.addAdTrackingInfo counts) into the ad stats that are uploaded.
 */
public class AdTrackManager {
    private static AdTrackManager instance;

    private AdTrackManager(Context context) {
    }

    public static synchronized AdTrackManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdTrackManager(context);
        }
        return instance;
    }

    public void addAdTrackInfo(int type, AdTrackInfo adTrackInfo) {
        addAdTrackInfo(type, adTrackInfo, null);
    }

    /**
     * A show, with the material that was shown.
     */
    public synchronized void addAdTrackInfo(int type, AdTrackInfo adTrackInfo, MaterialInfoBean materialInfoBean) {
        if (adTrackInfo == null) {
            return;
        }
        adTrackInfo.setTrackingType(type);
        AdStatManager.getInstance().addAdTrackingInfo(adTrackInfo, materialInfoBean);
    }

    /**
     * A failure; its error is the track info's AdError.
     */
    public void addAdTrackInfoForError(int type, AdTrackInfo adTrackInfo) {
        addAdTrackInfo(type, adTrackInfo, null);
    }
}
