/*
 * Routes a JSON action string to handlers. A handler registered for that action name is tried
 * first, and the single global handler is used whenever that gives null. Both receive the action,
 * params and callbackName fields as three strings. Registrations are static, so they are shared by
 * every caller in the process.
 */
package com.ralbetec.jalnoren.engine;

import android.text.TextUtils;

import com.ralbetec.jalnoren.engine.template.ICommonActionHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonActionHelper {
    private static ICommonActionHandler mCommonActionHandler;
    private static Map<String, ICommonActionHandler> commonActionHandlerMap = new ConcurrentHashMap<>();

    public static class CommonAction {
        String action;
        String params;
        String callbackName;

        /**
         * An empty or unparsable string leaves all three fields null, while optString turns
         * missing keys into empty strings, so {"params":"x"} gives action "" and available() is
         * false.
         */
        public CommonAction(String actionStr) {
            if (TextUtils.isEmpty(actionStr))
                return;
            try {
                JSONObject json = new JSONObject(actionStr);
                this.action = json.optString("action");
                this.params = json.optString("params");
                this.callbackName = json.optString("callbackName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public boolean available() {
            return !TextUtils.isEmpty(action);
        }
    }

    /**
     * Example: {"action":"share"} with a "share" handler that returns null still falls through to
     * the global handler, and with no global handler set the result is "".
     */
    public static String dispatch(String action) {
        CommonAction commonAction = new CommonAction(action);

        String res = null;
        if (commonAction.available()) {
            // 优先使用独立的handler
            if (null != commonActionHandlerMap) {
                ICommonActionHandler handler = commonActionHandlerMap.get(commonAction.action);
                if (null != handler) {
                    res = handler.action(commonAction.action, commonAction.params, commonAction.callbackName);
                }
            }
        }

        if (null == res) {
            res = dispatchCommonAction(commonAction);
        }

        return res;
    }

    private static String dispatchCommonAction(CommonAction commonAction) {
        // Returns "" rather than null when no global handler is set.
        if (mCommonActionHandler == null)
            return "";
        if (commonAction == null)
            return mCommonActionHandler.action(null, null, null);
        else
            return mCommonActionHandler.action(commonAction.action, commonAction.params, commonAction.callbackName);
    }

    public static void setCommonActionHandler(ICommonActionHandler commonActionHandler) {
        mCommonActionHandler = commonActionHandler;
    }

    /**
     * Registering the same action again replaces the earlier handler; a null action or handler
     * makes ConcurrentHashMap throw NullPointerException.
     */
    public static void setCommonActionHandler(String action, ICommonActionHandler commonActionHandler) {
        if (null == commonActionHandlerMap) {
            commonActionHandlerMap = new ConcurrentHashMap<>();
        }
        commonActionHandlerMap.put(action, commonActionHandler);
    }

    public static void removeCommonActionHandler(String action) {
        if (null != commonActionHandlerMap) {
            commonActionHandlerMap.remove(action);
        }
    }
}
