package com.ralbetec.jalnoren.ad.core.internal.splash;

import android.content.Context;
import android.view.View;

import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;

import java.util.List;

/**
 * The action bar over a native splash (e.g. "shake or tap": SplashShakeActionBar): its view and
 * the views that count as a click, a click (by shake or tap, then the runnable), and the splash's
 * lifecycle.
 */
public interface ISplashActionBar {
    void init(Context context, IBaseNativeViewListener viewListener);

    View getRootView();

    List<View> getClickViewList();

    void onClick(boolean shake, Runnable afterAnimationRunnable);

    void pause();

    void resume();

    void destroy();
}
