package com.ralbetec.jalnoren.safe.internal;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.ralbetec.jalnoren.safe.SafeConfig;

import java.lang.reflect.Method;

/**
 * 反调试的运行状态：配置、系统属性开关及威胁处理
 */
public final class SafeStateHolder {

    public static volatile SafeConfig config;

    /**
     * AntiDebugInit 读取的关闭反调试系统属性为 "1"
     */
    public static volatile boolean disableAntiDebug;

    /**
     * AntiDebugInit 读取的强制反调试系统属性为 "1"
     */
    public static volatile boolean forceAntiDebug;

    private SafeStateHolder() {
    }

    /**
     * 读取系统属性，不存在或读取失败返回 null
     */
    public static String getProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null || value.isEmpty() ? null : value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 检测到调试或注入：调试模式只输出日志，否则结束当前进程
     */
    public static void reportThreat(Context context) {
        if (SafeDebugHolder.debug) {
            Log.e("JalnoRenSafe", "threat found in " + (context != null ? context.getPackageName() : "process " + Process.myPid()));
            return;
        }
        Process.killProcess(Process.myPid());
    }
}
