package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Describe：开屏广告
 */
public interface IAdSDKSplash {

    void loadSplash(IADPollingRequestListener listener);

    void showSplash(ViewGroup rootView, BBADSplashActionListener callback);

    boolean isSplashLoaded();

    void splashOnResume(Activity activity);

    void splashOnPause(Activity activity);

    void splashOnDestroy(Activity activity);
}
