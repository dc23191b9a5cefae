package com.ralbetec.jalnoren.ad.core;

/**
 * Events of a native splash view: those of every native view, and skipped or its time over.
 */
public interface ISplashNativeViewListener extends IBaseNativeViewListener {
    void onSkip();

    void onTimeOver();
}
