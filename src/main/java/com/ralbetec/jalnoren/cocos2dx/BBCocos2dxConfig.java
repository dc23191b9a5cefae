package com.ralbetec.jalnoren.cocos2dx;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.base.ModuleExistException;

/**
 * Cocos2dx 引擎的配置：渠道、调试标志，以及把引擎模块（SDK_Cocos2dx）注入模块管理
 */
public class BBCocos2dxConfig {
    private static String channel;
    private static boolean debug;
    private static boolean hasInitCocos2dx = false;

    /**
     * 组件加载后调用：记录渠道与调试标志
     */
    public static void init(String channel, boolean isDebug) {
        BBCocos2dxConfig.channel = channel;
        BBCocos2dxConfig.debug = isDebug;
    }

    public static void setChannel(String channel) {
        BBCocos2dxConfig.channel = channel;
    }

    /**
     * 初始化引擎：注入 SDK_Cocos2dx 模块，之后 EngineFactory 才能创建 Cocos2dx 引擎视图
     */
    public static synchronized void initCocos2dx() {
        if (hasInitCocos2dx) {
            return;
        }
        BBCocos2dxModule module = BBCocos2dxModule.getInstance();
        try {
            BBModuleManager.addModule(module.getModuleName(), module);
        } catch (ModuleExistException e) {
            e.printStackTrace();
        }
        hasInitCocos2dx = true;
    }
}
