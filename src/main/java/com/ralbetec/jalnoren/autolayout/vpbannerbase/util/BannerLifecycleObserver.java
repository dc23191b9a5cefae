package com.ralbetec.jalnoren.autolayout.vpbannerbase.util;

import androidx.lifecycle.LifecycleOwner;

/**
 * What a banner does as its host's lifecycle moves: loop on start, pause on stop, release on
 * destroy.
 */
public interface BannerLifecycleObserver {

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);
}
