package com.ralbetec.jalnoren.ad.strategy.api;

import android.app.Activity;
import android.content.Context;

/**
 * An ad object of the strategy API (banner, interstitial, native...) as the app's providers hold
 * it: whether it is loaded, and the lifecycle of the page that shows it.
 */
public interface IBaseAd {
    boolean isLoaded();

    void resume(Activity activity);

    void pause(Activity activity);

    void destroy(Context context);
}
