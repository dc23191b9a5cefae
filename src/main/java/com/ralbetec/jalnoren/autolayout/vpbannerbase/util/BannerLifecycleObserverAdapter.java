package com.ralbetec.jalnoren.autolayout.vpbannerbase.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Passes the start, stop and destroy events of a lifecycle owner to a banner, and stops
 * observing once the owner is destroyed.
 */
public class BannerLifecycleObserverAdapter implements LifecycleEventObserver {

    private final LifecycleOwner mLifecycleOwner;
    private final BannerLifecycleObserver mObserver;

    public BannerLifecycleObserverAdapter(LifecycleOwner lifecycleOwner, BannerLifecycleObserver observer) {
        mLifecycleOwner = lifecycleOwner;
        mObserver = observer;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                mObserver.onStart(mLifecycleOwner);
                break;
            case ON_STOP:
                mObserver.onStop(mLifecycleOwner);
                break;
            case ON_DESTROY:
                mObserver.onDestroy(mLifecycleOwner);
                source.getLifecycle().removeObserver(this);
                break;
            default:
                break;
        }
    }
}
