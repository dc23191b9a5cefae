package com.ralbetec.jalnoren.pay.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程工具：把支付回调切回主线程
 */
public class ThreadHelper {

    private static Handler sUiHandler;

    /**
     * 初始化主线程 Handler
     */
    public static synchronized void init() {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * 延时 delay 毫秒后在主线程执行
     */
    public static void postUiThread(Runnable runnable, long delay) {
        init();
        sUiHandler.postDelayed(runnable, delay);
    }
}
