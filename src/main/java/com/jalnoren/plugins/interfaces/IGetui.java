package com.jalnoren.plugins.interfaces;

import android.content.Intent;

/**
 * Describe：个推插件
 */
public interface IGetui {

    /**
     * 从推送打开闪屏页面
     */
    void startSplashAct(Intent intent);
}
