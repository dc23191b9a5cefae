/*
 * Forwards legacy engine callbacks to engines looked up by type in EngineFactory. The overloads
 * without a type call engine types 1 and 2 in turn. Each typed overload looks up its engine,
 * returns quietly when there is none, and discards any exception.
 */
package com.ralbetec.jalnoren.engine;

import com.ralbetec.jalnoren.engine.template.IEngine;

// 引擎回调管理类，兼容老代码
public class OldEngineCallbackManager {

    // 调用所有引擎同步消息
    public static void gameCallback(String msg) {
        // 兼容旧的接口
        gameCallback(1, msg);
        // Type 1 gets the one-argument callback, but type 2 gets the two-argument form with
        // "callback" as its result string.
        gameCallback(2, msg, "callback");
    }

    // 遍历所有引擎异步回调。
    public static void gameCallback(String msg, String resultStr) {
        gameCallback(1, msg, resultStr);
        gameCallback(2, msg, resultStr);
    }

    // 遍历所有引擎异步回调
    public static void gameCallback(String msg, String data, String result) {
        gameCallback(1, msg, data, result);
        gameCallback(2, msg, data, result);
    }

    // 调用指定引擎同步消息
    public static void gameCallback(int engineType, String msg) {
        IEngine engine = null;
        try {
            // Errors from the lookup or the callback are caught and discarded, so a failure for
            // type 1 does not stop the call for type 2.
            engine = EngineFactory.getEngine(engineType);
            if (null == engine) {
                return;
            }

            engine.gameCallback(msg);
        } catch (Exception ex) {
        }
    }

    // 调用指定引擎异步回调
    public static void gameCallback(int engineType, String msg, String resultStr) {
        IEngine engine = null;
        try {
            engine = EngineFactory.getEngine(engineType);
            if (null == engine) {
                return;
            }

            engine.gameCallback(msg, resultStr);
        } catch (Exception ex) {
        }
    }

    // 调用指定引擎异步回调
    public static void gameCallback(int engineType, String msg, String data, String result) {
        IEngine engine = null;
        try {
            engine = EngineFactory.getEngine(engineType);
            if (null == engine) {
                return;
            }

            engine.gameCallback(msg, data, result);
        } catch (Exception ex) {
        }
    }
}
