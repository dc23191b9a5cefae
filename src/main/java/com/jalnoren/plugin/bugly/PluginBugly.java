package com.jalnoren.plugin.bugly;

import android.content.Context;
import android.util.Log;

import com.jalnoren.base.AppModule;
import com.jalnoren.plugins.interfaces.IBugly;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bugly 崩溃上报插件。Bugly 的服务不在本应用里，上报写入系统日志（标签 Bugly）；
 * 用户 ID、自定义键值和用户数据保存在插件里，随之后的每一份上报一起写出
 */
public class PluginBugly extends AppModule<IBugly> implements IBugly {
    private static final String TAG = "Bugly";

    private String userId = "";
    private final Map<String, String> customKeys = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> userData = Collections.synchronizedMap(new LinkedHashMap<>());

    public PluginBugly(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Bugly";
    }

    @Override
    public String desc() {
        return "Bugly崩溃上报";
    }

    @Override
    public IBugly getModuleImpl() {
        return this;
    }

    @Override
    public void setUserId(String id) {
        userId = id;
    }

    @Override
    public void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    @Override
    public void setCustomData(Map<String, String> map) {
        if (map != null) {
            customKeys.putAll(map);
        }
    }

    @Override
    public void putUserData(String key, String value) {
        userData.put(key, value);
    }

    /**
     * 上报附带的用户信息：用户 ID、自定义键值、用户数据
     */
    private String attached() {
        synchronized (customKeys) {
            synchronized (userData) {
                return "userId=" + userId + " customKeys=" + customKeys + " userData=" + userData;
            }
        }
    }

    @Override
    public void reportException(int level, String tag, String msg, String stackTrace) {
        Log.e(TAG, "exception type=" + level + " " + tag + ": " + msg + "\n" + stackTrace + "\n" + attached());
    }

    @Override
    public void reportException(Throwable e) {
        Log.e(TAG, "exception " + attached(), e);
    }

    @Override
    public void reportException(int type, String msg) {
        Log.e(TAG, "exception type=" + type + " " + msg + "\n" + attached());
    }

    /**
     * level 为 Android 日志级别（VERBOSE~ASSERT），其他值按 INFO 写
     */
    @Override
    public void printLog(int level, String tag, String msg) {
        int priority = level >= Log.VERBOSE && level <= Log.ASSERT ? level : Log.INFO;
        Log.println(priority, tag == null ? TAG : tag, msg == null ? "" : msg);
    }

    @Override
    public void d(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        printLog(Log.ERROR, tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        printLog(Log.INFO, tag, msg);
    }

    @Override
    public void v(String tag, String msg) {
        printLog(Log.VERBOSE, tag, msg);
    }

    @Override
    public void w(String tag, String msg) {
        printLog(Log.WARN, tag, msg);
    }

    @Override
    public void testCrash() {
        throw new RuntimeException("Bugly test crash");
    }
}
