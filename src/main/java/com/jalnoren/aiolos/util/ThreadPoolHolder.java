/*
 * Keeps one shared ThreadPool with 3 core threads, 3 maximum threads and a 3000 ms keep-alive,
 * created on the first getInstance call. release empties its queue and drops the reference without
 * shutting the executor down, so running tasks finish and the next getInstance builds a new pool.
 */
package com.jalnoren.aiolos.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Description : 线程池管理类
 */
public class ThreadPoolHolder {
    private static volatile ThreadPool instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public ThreadPoolHolder() {
    }
    public static ThreadPool getInstance() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0],
                ThreadPool.class);
        if (proxyResult.isSupported) {
            return (ThreadPool) proxyResult.result;
        }
        if (instance == null) {
            // initExecutor takes the same class lock, which is reentrant, and the pool is stored
            // in instance only after its executor exists.
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    ThreadPool pool = new ThreadPool(3, 3, 3000);
                    pool.initExecutor();
                    instance = pool;
                }
            }
        }
        return instance;
    }
    public static void release() {
        if (!PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b()", new Class[0], Void.TYPE).isSupported
                && instance != null) {
            instance.clearQueue();
            instance = null;
        }
    }
}
