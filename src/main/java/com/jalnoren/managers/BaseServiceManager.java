package com.jalnoren.managers;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.engine.EngineCallbackManager;

/**
 * 基础服务：把 App 的状态变化回传给游戏平台
 */
public class BaseServiceManager {
    private static final String TAG = "BaseServiceManager";
    private static BaseServiceManager INSTANCE;

    public static BaseServiceManager get() {
        if (INSTANCE == null) {
            INSTANCE = new BaseServiceManager();
        }
        return INSTANCE;
    }

    /**
     * App 从后台回到前台时通知游戏，和网络状态一样走 CommonCallback
     */
    public void callGamePlatformBackFromBackground() {
        LogUtil.i(TAG, "callGamePlatformBackFromBackground");
        EngineCallbackManager.gameCallback("CommonCallback", "BackFromBackground", "");
    }
}
