package com.jalnoren.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.jalnoren.aiolos.Aiolos;
import com.jalnoren.aiolos.event2.ErrorLogger;
import com.jalnoren.app.App;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 应用使用的 Aiolos 统计入口
 */
public class AiolosAnalytics {
    private static final AiolosAnalytics INSTANCE = new AiolosAnalytics();

    public static AiolosAnalytics get() {
        return INSTANCE;
    }

    private Aiolos aiolos() {
        return Aiolos.getInstance();
    }

    public void recordEvent(String eventId) {
        aiolos().recordEvent(eventId);
    }

    public void recordEvent(String eventId, String label) {
        aiolos().recordEvent(eventId, label);
    }

    public void recordEvent(String eventId, String label, String itemId) {
        aiolos().recordEvent(eventId, label, itemId);
    }

    public void startEvent(String eventId) {
        aiolos().startEvent(eventId);
    }

    public void startEvent(String eventId, String label) {
        aiolos().startEvent(eventId, label);
    }

    public void startEvent(String eventId, String label, String itemId) {
        aiolos().startEvent(eventId, label, itemId);
    }

    public void endEvent(String eventId) {
        aiolos().endEvent(eventId);
    }

    public void startTrack(String trackName, String clickName) {
        aiolos().startTrack(trackName, clickName);
    }

    public void startTrack(String trackName, String clickName, String aims) {
        aiolos().startTrack(trackName, clickName, aims);
    }

    public void startTrack(String trackName, Map<String, String> aims) {
        aiolos().startTrack(trackName, aims);
    }

    public void startTrack(String trackName, String clickName, Map<String, String> aims) {
        aiolos().startTrack(trackName, clickName, aims);
    }

    /**
     * json 为参数对象文本
     */
    public void startTrackMap(String trackName, String json) {
        aiolos().startTrack(trackName, toMap(json));
    }

    public void startTrackMap(String trackName, String clickName, String json) {
        aiolos().startTrack(trackName, clickName, toMap(json));
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(json)) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void viewActivating(String screenName) {
        aiolos().viewActivating(screenName);
    }

    public void viewActivating(String screenName, String viewName) {
        aiolos().viewActivating(screenName, viewName);
    }

    public void setTag(String key, String value) {
        aiolos().setTag(key, value);
    }

    public void requestABTest(String key, String scene) {
        aiolos().requestABTest(key, scene);
    }

    public void requestABTestNew(String key, String scene) {
        aiolos().requestABTestNew(key, scene);
    }

    /**
     * 登录上报；accountId 不是数字时不上报
     */
    public void loginAction(String accountId, String loginSignature, int vipType, long vipStartTime, long vipEndTime) {
        long id;
        try {
            id = Long.parseLong(accountId);
        } catch (NumberFormatException e) {
            return;
        }
        aiolos().loginAction(id, loginSignature, vipType, vipStartTime, vipEndTime);
    }

    /**
     * 游戏 Lua 层的错误
     */
    public void caughtLuaError(String error) {
        ErrorLogger.logError("lua", error);
    }

    /**
     * 游戏 U3D 层的错误
     */
    public void caughtU3dError(String error) {
        ErrorLogger.logError("u3d", error);
    }

    /**
     * 原生崩溃前所在的场景
     */
    public void cppCrashPath(String screenName) {
        ErrorLogger.logErrorLifeEvent(screenName);
    }

    public void cppCrashPath(String screenName, String spriteName) {
        ErrorLogger.logErrorLifeEvent(screenName + "/" + spriteName);
    }

    public String getOaid() {
        return aiolos().getOaid();
    }

    public String getAiolosImei() {
        return aiolos().getImei(App.get());
    }

    public String getAiolosMac() {
        return aiolos().getMac(App.get());
    }

    public String getAndroidId(Context context) {
        return aiolos().getAndroidid(context);
    }

    public String getDevInitData() {
        return aiolos().getDeviceInitInfo();
    }
}
