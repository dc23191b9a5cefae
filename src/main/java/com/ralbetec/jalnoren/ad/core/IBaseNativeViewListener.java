package com.ralbetec.jalnoren.ad.core;

/**
 * Events of a native ad view that the app renders itself (BaseNativeView and the render views):
 * shown, clicked, closed, failed to render, and the view's own events by code.
 */
public interface IBaseNativeViewListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onAdRenderFail(int code, String message);

    void onEventCallBack(int eventCode);
}
