package com.ralbetec.jalnoren.ad.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * The skip button of a timed ad (splash, interstitial, reward...): its view, where it goes in
 * the ad's container (null: the default place) and the seconds left shown on it.
 */
public interface IBaseSkipView {
    View getSkipViewLayout(Context context);

    ViewGroup.LayoutParams getLayoutParams(ViewGroup container);

    void handleCountdown(int second);
}
