/*
 * Routes string messages from the game layer by key and returns a string result. sendMessage logs
 * each message with a readable label. It sends gameStatus to every registered status handler,
 * openProtocol to the protocol handler and commonAction to CommonActionHelper. Any other key goes
 * to the custom handler or, if none is set, the default CustomMessageManager. Handlers live in
 * static fields filled by the setters and the add/remove methods. A gameStatus message marks the
 * engine as started, so status handlers added after that get engineStart at once.
 */
package com.ralbetec.jalnoren.engine;

import android.text.TextUtils;

import com.ralbetec.jalnoren.engine.template.CustomMessageManager;
import com.ralbetec.jalnoren.engine.template.GameStatusHandler;
import com.ralbetec.jalnoren.engine.template.ICommonActionHandler;
import com.ralbetec.jalnoren.engine.template.ICustomMessageManager;
import com.ralbetec.jalnoren.engine.template.IGameStatusHandler;
import com.ralbetec.jalnoren.engine.template.IProtocolHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EngineMessageManager {
    static String TAG = "EngineMessage";

    public static final String EVENT_GAME_STATUS = "gameStatus"; //游戏状态
    public static final String EVENT_OPEN_PROTOCOL = "openProtocol"; // protocol路由
    public static final String EVENT_ACTION_COMMON = "commonAction"; // 统一封装的Action消息路由

    /**
     * Turns every null from routing into an empty string, so callers never get null; an empty key
     * or an unset protocol handler both yield "".
     */
    public static final String sendMessage(String key, String value) {
        String sd = dispatchMessage(key, value);
        if (sd == null) {
            sd = "";
        }

        return sd;
    }

    private static String dispatchMessage(String key, String value) {
        // A null or empty key stops here, before any label lookup or handler call.
        if (TextUtils.isEmpty(key)) {
            EngineLogHelper.printLog(TAG, "收到游戏层发送的消息:key = null");

            return null;
        }

        String desc = getDesc(key, value);
        EngineLogHelper.printLog(TAG, "收到游戏层发送的消息:" + desc, "key=" + key, "value=" + value);

        String result = null;
        if (TextUtils.equals(EVENT_GAME_STATUS, key)) {
            result = dispatchGameStatus(value);
        } else if (TextUtils.equals(EVENT_OPEN_PROTOCOL, key)) {
            result = dispatchProtocol(value);
        } else if (TextUtils.equals(EVENT_ACTION_COMMON, key)) {
            result = CommonActionHelper.dispatch(value);
        } else {
            result = dispatchCustomMessage(key, value);
        }

        EngineLogHelper.printLog(TAG, desc + "处理结果", "key=" + key, "value=" + value, "结果：" + result);

        return result;
    }

    /**
     * Set by any gameStatus message and never cleared in this class; addGameStatusHandler reads
     * it.
     */
    private static boolean isEngineStarted = false;

    public static String dispatchGameStatus(String value) {

        // 游戏启动了
        isEngineStarted = true;
        // The started flag is already set even when no handler is registered, so handlers added
        // later still get engineStart.
        if (gameStatusHandlerList == null || gameStatusHandlerList.size() == 0) {
            return null;
        }

        // The try wraps the whole loop, so an exception from one handler skips every handler after
        // it; the method returns null in all cases.
        try {
            // Iterates a copy-on-write snapshot, so adding or removing handlers during a callback
            // does not throw.
            for (IGameStatusHandler handler : gameStatusHandlerList) {
                if (handler == null) {
                    continue;
                }

                handler.gameStatus(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String dispatchProtocol(String value) {
        try {
            // Reads the field once so a concurrent setter cannot change it between the null check
            // and the call.
            IProtocolHandler handler = protocolHandler;
            if (handler != null) {
                return handler.dispatchProtocol(value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private static String dispatchCustomMessage(String key, String value) {
        try {
            ICustomMessageManager handler = customMessageHandler;
            // When a custom handler is set, its return value is dropped and null is returned; only
            // the default manager's result reaches the caller.
            if (handler == null) {
                // 用默认的
                return CustomMessageManager.getInstance().dispatchMessage(key, value);

            } else {
                handler.dispatchMessage(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copy-on-write list: each add or remove copies the array, while reads and iteration need no
     * lock.
     */
    private static List<IGameStatusHandler> gameStatusHandlerList = new CopyOnWriteArrayList<>();

    // 路由
    private static IProtocolHandler protocolHandler;

    // 自定义Message消息路由处理逻辑
    private static ICustomMessageManager customMessageHandler;

    // 路由消息处理逻辑
    public static void setProtocolHandler(IProtocolHandler handler) {
        protocolHandler = handler;
    }

    // 自定义消息处理逻辑
    public static void setCustomMessageHandler(ICustomMessageManager handler) {
        customMessageHandler = handler;
    }

    // 设置统一封装的Action消息的处理handler
    public static void setCommonActionHandler(ICommonActionHandler handler) {
        CommonActionHelper.setCommonActionHandler(handler);
    }

    // 添加具体某个统一封装的Action消息的处理handler
    public static void setCommonActionHandler(String subType, ICommonActionHandler handler) {
        CommonActionHelper.setCommonActionHandler(subType, handler);
    }

    // 删除具体某个统一封装的Action消息的处理handler
    public static void removeCommonActionHandler(String subType) {
        CommonActionHelper.removeCommonActionHandler(subType);
    }

    // 添加游戏状态的处理
    public static void addGameStatusHandler(GameStatusHandler statusHandler) {
        if (statusHandler == null) {
            return;
        }

        // A handler already in the list, judged by equals, is not added twice and gets no second
        // engineStart.
        if (gameStatusHandlerList.contains(statusHandler)) {
            return;
        }

        gameStatusHandlerList.add(statusHandler);

        // 如果引擎已经启动了
        if (isEngineStarted) {
            // Handlers registered after the engine started missed the earlier gameStatus message,
            // so they are told here instead.
            statusHandler.engineStart();
        }
    }

    // 删除游戏状态的监听handler
    public static void removeGameStatusHandler(GameStatusHandler statusHandler) {
        if (statusHandler == null) {
            return;
        }

        // Removing a handler that was never added leaves the list unchanged.
        gameStatusHandlerList.remove(statusHandler);
    }


    /**
     * Builds only a label for the logs and does not affect routing. A gameStatus value outside the
     * listed codes keeps the default label: value "12" gives 游戏通关, but "3" gives 自定义消息.
     */
    private static String getDesc(String key, String value) {
        String desc = "自定义消息";

        if (TextUtils.equals(EVENT_OPEN_PROTOCOL, key)) {
            desc = "路由";
        } else if (TextUtils.equals(EVENT_GAME_STATUS, key)) {
            switch (value) {
                case "0":
                    desc = "游戏引擎启动";

                    break;
                case "1":
                    desc = "游戏加载完成";

                    break;
                case "2":
                    desc = "开始游戏";

                    break;
                case "10":
                    desc = "触发退出游戏";

                    break;
                case "11":
                    desc = "游戏通关请求退出";

                    break;
                case "12":
                    desc = "游戏通关";

                    break;
                case "100":
                    desc = "游戏释放完成";

                    break;
                case "13":
                    desc = "游戏暂停";

                    break;
                default:
                    break;
            }
        }

        return desc;
    }
}
