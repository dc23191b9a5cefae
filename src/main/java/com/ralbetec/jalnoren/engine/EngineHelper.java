/*
 * Holds process-wide static settings for the engines: graft type, Cocos2dx and Unity engine and
 * language paths, and the game config. It also holds the splash flag of the old startup flow.
 * startSplash sets the flag and reports status "0". checkEndSplash clears the flag and sends
 * END_SPLASH, and EngineCallbackManager.startGame reads the flag to choose between ending the
 * splash and starting the game. createActionStr encodes game-layer messages, while run and delay
 * hand work to ThreadUtil's cached-executor methods.
 */
package com.ralbetec.jalnoren.engine;

import android.text.TextUtils;

import com.ralbetec.jalnoren.base.utils.ThreadUtil;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class EngineHelper {
    private static String graftType;

    private static String enginePath_Cocos2dx;
    private static String engineLanguagePath_Cocos2dx;
    private static String enginePath_Unity;
    private static String engineLanguagePath_Unity;
    /**
     * Set only by startSplash and cleared only by checkEndSplash.
     */
    private static boolean needEndSplash;

    private static String mGameConfig;


    public static void setGraftType(String graftType) {
        EngineHelper.graftType = graftType;
    }

    public static String getGraftType() {
        return graftType;
    }

    public static void setCocosEnginePath(String enginePath, String languagePath) {
        enginePath_Cocos2dx = enginePath;
        engineLanguagePath_Cocos2dx = languagePath;
    }

    public static String getCocosEnginePath() {
        return enginePath_Cocos2dx;
    }

    public static String getCocosEngineLanguagePath() {
        return engineLanguagePath_Cocos2dx;
    }

    public static void setUnityEnginePath(String enginePath, String languagePath) {
        enginePath_Unity = enginePath;
        engineLanguagePath_Unity = languagePath;
    }

    public static String getUnityEnginePath() {
        return enginePath_Unity;
    }

    public static String getUnityEngineLanguagePath() {
        return engineLanguagePath_Unity;
    }


    /**********************展示启动流程代码**********************/
    public static void setGameConfig(String gameConfig) {
        mGameConfig = gameConfig;
    }

    public static void checkEndSplash() {
        // Checking and clearing the flag together means repeated calls send END_SPLASH only once
        // per startSplash.
        if (needEndSplash) {
            needEndSplash = false;
            EngineLogHelper.printLog("EngineHelper", "旧启动流程", "触发END_SPLASH");
            OldEngineCallbackManager.gameCallback("END_SPLASH");
        }
    }

    public static boolean needEndSplash() {
        return needEndSplash;
    }

    public static String getGameConfig() {
        return mGameConfig;
    }


    public static void startSplash() {
        needEndSplash = true;
        EngineLogHelper.printLog("EngineHelper", "旧启动流程", "触发START_SPLASH");
        EngineMessageManager.dispatchGameStatus("0");
    }

    /**
     * Maps event 1 to status "2" and event 2 to status "10"; any other value sends nothing.
     */
    public static void gameStatus(int event) {
        if (event == 1) {
            EngineMessageManager.dispatchGameStatus("2");
        } else if (event == 2) {
            EngineMessageManager.dispatchGameStatus("10");
        }
    }


    /**********************以下是公共方法**********************/
    public static String createActionStr(String actionType, String action, String params) {
        // An empty actionType defaults to CommonAction, and empty action or params keys are left
        // out. Params is stored as a string, so JSON params are escaped: {"a":1} becomes
        // "params":"{\"a\":1}".
        JSONObject obj = new JSONObject();
        try {
            obj.put("actionType", TextUtils.isEmpty(actionType) ? "CommonAction" : actionType);
            if (!TextUtils.isEmpty(action)) obj.put("action", action);
            if (!TextUtils.isEmpty(params)) obj.put("params", params);
            return obj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only if put throws, in which case callers get an empty message.
        return "";
    }

    public static void run(final Runnable runnable) {
        // The runnable is invoked from doInBackground, and the null result is ignored by the empty
        // onSuccess.
        ThreadUtil.executeByCached(new ThreadUtil.SimpleTask() {
            @Override
            public Object doInBackground() throws Throwable {
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * The delay is in milliseconds before the runnable is invoked.
     */
    public static void delay(final Runnable runnable, long delay) {
        ThreadUtil.executeByCachedWithDelay(new ThreadUtil.SimpleTask() {
            @Override
            public Object doInBackground() throws Throwable {
                runnable.run();
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        }, delay, TimeUnit.MILLISECONDS);
    }

}
