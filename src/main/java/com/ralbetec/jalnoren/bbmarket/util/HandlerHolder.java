package com.ralbetec.jalnoren.bbmarket.util;

import android.os.Handler;

import java.util.Timer;
import java.util.concurrent.Executor;

/**
 * 跳转市场SDK共用的主线程Handler、线程池与定时器；线程池与定时器在SDK初始化时创建
 */
public final class HandlerHolder {
    public static Handler handler;
    public static Handler mainHandler;
    public static Executor executor;
    public static Timer timer;
}
