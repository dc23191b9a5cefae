package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Describe：MV暂停页面广告
 */
public interface IAdMvPause {

    boolean isAdMvPauseCanLoad();

    void loadAdMvPause(IWeMediaCallback callback);

    void showAdMvPause(ViewGroup vgWrap);

    void closeMvPause(Activity activity);

    void mvPauseOnPause(Activity activity);

    void mvPauseOnResume(Activity activity);
}
