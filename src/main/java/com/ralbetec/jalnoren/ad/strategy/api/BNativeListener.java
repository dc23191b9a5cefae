package com.ralbetec.jalnoren.ad.strategy.api;

import com.ralbetec.jalnoren.ad.core.BAdInfo;

/**
 * Events of a native placement ({@link BNative}). Load and failure must be handled; show, click
 * and close are told to the listeners that want them.
 */
public abstract class BNativeListener implements BBaseListener {
    public abstract void onLoad(BAdInfo adInfo);

    public void onShow(BAdInfo adInfo) {
    }

    public void onClick(BAdInfo adInfo) {
    }

    public void onClose(BAdInfo adInfo) {
    }
}
