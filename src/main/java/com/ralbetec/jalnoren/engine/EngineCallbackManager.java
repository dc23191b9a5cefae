/*
 * Builds messages for the game layer and delivers them to engine implementations. Every
 * commonCallback, loadGame, startGame and existGame overload ends in the four-argument
 * gameCallback. That method fills in a default action type, logs and drops a message with no type,
 * encodes it with EngineHelper.createActionStr and forwards it. Engine type 0 broadcasts to types
 * 1 and 2, and any other type targets only that engine. Both startGame overloads first consult
 * EngineHelper's splash flag.
 */
package com.ralbetec.jalnoren.engine;

import android.text.TextUtils;

import com.ralbetec.jalnoren.engine.template.IEngine;

public class EngineCallbackManager {
    protected static final String ACTION_TYPE = "CommonAction";
    protected static final String ACTION_TYPE_COMMON_CALLBACK = "CommonCallback";

    private static final String GAME_CALLBACK_LOADGAME = "LoadGame";
    private static final String GAME_CALLBACK_STARTGAME = "StartGame";
    private static final String GAME_CALLBACK_EXITGAME = "ExitGame";

    private static final String TAG = "EngineCallback";


    /**
     * These overloads pass engine type 0, so they broadcast; the null action type later becomes
     * CommonCallback when action is non-empty.
     */
    public static void commonCallback(String action) {
        commonCallback(0, null, action, null);
    }

    public static void commonCallback(String action, String params) {
        commonCallback(0, null, action, params);
    }

    public static void commonCallback(String actionType, String action, String params) {
        commonCallback(0, actionType, action, params);
    }

    public static void commonCallback(int engineType, String actionType, String action, String params) {
        gameCallback(engineType, actionType, action, params);
    }


    public static void loadGame() {
        gameCallback(ACTION_TYPE, GAME_CALLBACK_LOADGAME);
    }

    public static void loadGame(String params) {
        gameCallback(ACTION_TYPE, GAME_CALLBACK_LOADGAME, params);
    }

    /**
     * While a splash end is pending, this only triggers END_SPLASH and sends no StartGame message.
     * checkEndSplash clears the flag, so the next call sends StartGame.
     */
    public static void startGame() {
        if (EngineHelper.needEndSplash()) {
            EngineHelper.checkEndSplash();
        } else {
            gameCallback(ACTION_TYPE, GAME_CALLBACK_STARTGAME);
        }
    }

    public static void existGame() {
        gameCallback(ACTION_TYPE, GAME_CALLBACK_EXITGAME);
    }

    public static void loadGame(int engineType) {
        gameCallback(engineType, ACTION_TYPE, GAME_CALLBACK_LOADGAME);
    }

    /**
     * Stores params as the game config before sending, which the loadGame(String) overload does
     * not do.
     */
    public static void loadGame(int engineType, String params) {
        EngineHelper.setGameConfig(params);
        gameCallback(engineType, ACTION_TYPE, GAME_CALLBACK_LOADGAME, params);
    }

    public static void startGame(int engineType) {
        if (EngineHelper.needEndSplash()) {
            EngineHelper.checkEndSplash();
        } else {
            gameCallback(engineType, ACTION_TYPE, GAME_CALLBACK_STARTGAME);
        }
    }

    public static void existGame(int engineType) {
        gameCallback(engineType, ACTION_TYPE, GAME_CALLBACK_EXITGAME);
    }

    public static void gameCallback(String actionType) {
        gameCallback(0, actionType);
    }

    public static void gameCallback(String actionType, String action) {
        gameCallback(0, actionType, action);
    }

    public static void gameCallback(String actionType, String action, String params) {
        gameCallback(0, actionType, action, params);
    }

    public static void gameCallback(int engineType, String actionType) {
        gameCallback(engineType, actionType, null);
    }

    public static void gameCallback(int engineType, String actionType, String action) {
        gameCallback(engineType, actionType, action, null);
    }

    public static void gameCallback(int engineType, String actionType, String action, String params) {
        // 只有 action 时视作通用回调
        if (TextUtils.isEmpty(actionType) && !TextUtils.isEmpty(action)) {
            actionType = ACTION_TYPE_COMMON_CALLBACK;
        }
        // Reached only when both actionType and action are empty, so nothing is encoded or
        // delivered.
        if (TextUtils.isEmpty(actionType)) {
            EngineLogHelper.printLog(TAG, "给游戏层发送消息：",
                    "engineType = " + engineType,
                    "actionType = " + actionType,
                    "action = " + action,
                    "params = " + params,
                    "参数异常：gameCallback 参数不能为空");
            return;
        }
        // Example: actionType null, action "Pause", params null gives
        // {"actionType":"CommonCallback","action":"Pause"}.
        String commonAction = EngineHelper.createActionStr(actionType, action, params);

        EngineLogHelper.printLog(TAG, "给游戏层发送消息：", commonAction, getDesc(actionType, action, params));
        commonGameCallback(engineType, commonAction);
    }

    private static void commonGameCallback(int engineType, final String commonAction) {
        // Type 0 sends the same string to type 1 and then to type 2, and each engine that resolves
        // to null is skipped.
        if (engineType == 0) {
            commonGameCallbackImpl(1, commonAction);
            commonGameCallbackImpl(2, commonAction);
        } else {
            commonGameCallbackImpl(engineType, commonAction);
        }
    }

    private static void commonGameCallbackImpl(int engineType, String commonAction) {
        // Exceptions are caught per engine, so a failure while delivering to type 1 does not stop
        // delivery to type 2.
        try {
            IEngine engine = EngineFactory.getEngine(engineType);
            if (engine == null) return;
            engine.commonGameCallback(commonAction);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only builds the log description and has no effect on the message sent.
     */
    private static String getDesc(String actionType, String action, String params) {
        StringBuilder desc = new StringBuilder();
        if (TextUtils.equals(ACTION_TYPE, actionType)) {
            // A null action is mapped to "" because switching on a null String throws
            // NullPointerException.
            switch (action == null ? "" : action) {
                case GAME_CALLBACK_EXITGAME:
                    desc.append("通知游戏层退出游戏");
                    break;
                case GAME_CALLBACK_LOADGAME:
                    desc.append("通知游戏层加载游戏");
                    break;
                case GAME_CALLBACK_STARTGAME:
                    desc.append("通知游戏层开始游戏");
                    break;
                default:
                    desc.append("自定义回调");
                    break;
            }
        } else {
            desc.append("自定义回调");
        }
        return desc.toString();
    }


}
