package com.jalnoren.plugins.interfaces;

import android.content.Intent;

/**
 * Describe：FCM 推送插件
 */
public interface IFcmPush {

    void startSplashAct(Intent intent);
}
