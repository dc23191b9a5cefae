package com.jalnoren.plugins.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Describe：欢迎页活动位广告
 */
public interface IAdWelcomeActivity {

    void loadAdWelcomeActivity();

    boolean isLoadAdWelcomeActivity();

    void showAdWelcomeActivity(Activity activity, ViewGroup parentView);
}
