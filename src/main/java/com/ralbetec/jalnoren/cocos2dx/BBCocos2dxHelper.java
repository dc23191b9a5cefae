package com.ralbetec.jalnoren.cocos2dx;

import android.os.Build;

/**
 * Cocos2dx 引擎视图的辅助判断
 */
public class BBCocos2dxHelper {
    /**
     * 生命周期操作默认投递到单独的生命周期线程（见 Cocos2dxLifeCycleThreadManager）
     */
    private static boolean lifeCycleOnUIThread = false;

    /**
     * 是否为模拟器（模拟器需要显式指定 EGL 配置）
     */
    public static boolean isAndroidEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || product.contains("sdk")
                || (Build.BRAND != null && Build.BRAND.startsWith("generic")
                && Build.DEVICE != null && Build.DEVICE.startsWith("generic"));
    }

    /**
     * 生命周期操作是否直接在调用线程（UI 线程）同步执行
     */
    public static boolean lifeCycleOnUIThread() {
        return lifeCycleOnUIThread;
    }
}
