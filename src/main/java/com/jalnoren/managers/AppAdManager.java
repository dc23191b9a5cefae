package com.jalnoren.managers;

import com.jalnoren.plugins.pao.AdBasePao;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

/**
 * App 层广告：首页创建时启动，预先加载返回首页时展示的插屏
 */
public class AppAdManager {
    private static final String TAG = "AppAdManager";
    private static AppAdManager INSTANCE;

    public static AppAdManager get() {
        if (INSTANCE == null) {
            INSTANCE = new AppAdManager();
        }
        return INSTANCE;
    }

    /**
     * 首页创建时调用。没有广告插件时 AdBasePao 不做任何事
     */
    public void startUp() {
        LogUtil.i(TAG, "startUp");
        AdBasePao.Companion.loadInterstitial();
    }
}
