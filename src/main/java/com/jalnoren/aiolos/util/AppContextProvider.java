package com.jalnoren.aiolos.util;

import android.app.Application;

import java.lang.reflect.Method;

/**
 * 在SDK未初始化时获取当前进程的Application
 */
public class AppContextProvider {

    private static Application application;

    /**
     * 通过ActivityThread.currentApplication获取，取不到时返回null
     */
    public static synchronized Application getApplication() {
        if (application == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentApplication = activityThread.getMethod("currentApplication");
                application = (Application) currentApplication.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return application;
    }
}
