package com.jalnoren.utils;

import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.engine.EngineFactory;
import com.ralbetec.jalnoren.engine.OldEngineCallbackManager;
import com.ralbetec.jalnoren.engine.template.IEngine;

/**
 * 回调游戏层：经引擎桥发给所有引擎
 */
public class GameCallbackManager {
    /**
     * Unity 引擎类型
     */
    private static final int ENGINE_TYPE_UNITY = 2;

    public static void gameCallback(String msg) {
        BBLogUtil.gameCallBack(msg, "", "");
        OldEngineCallbackManager.gameCallback(msg);
    }

    public static void gameCallback(String msg, String result) {
        BBLogUtil.gameCallBack(msg, "", result);
        OldEngineCallbackManager.gameCallback(msg, result);
    }

    public static void gameCallback(String msg, String data, String result) {
        BBLogUtil.gameCallBack(msg, data, result);
        OldEngineCallbackManager.gameCallback(msg, data, result);
    }

    /**
     * 通知游戏开始
     */
    public static void callGameStart() {
        EngineManager.startGame();
    }

    /**
     * 回调 Unity：objName 为接收消息的对象，为空时发给默认对象
     */
    public static void u3dCallback(String objName, String method, String param) {
        BBLogUtil.gameCallBack(method, objName, param);
        IEngine engine = EngineFactory.getEngine(ENGINE_TYPE_UNITY);
        if (engine == null) {
            return;
        }
        if (objName == null || objName.isEmpty()) {
            engine.gameCallback(method, param);
        } else {
            engine.gameCallback(objName, method, param);
        }
    }
}
