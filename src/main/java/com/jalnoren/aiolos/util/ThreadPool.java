/*
 * Wraps a ThreadPoolExecutor that initExecutor builds from the sizes given to the constructor.
 * execute hands work to the executor and clearQueue drops work that is still waiting. initExecutor
 * must run before execute, because execute skips the runnable without running it while the
 * executor is null. RejectHandler only logs a rejected task, which then never runs. Each method
 * except the constructor first calls PatchProxy.proxy and skips its body when isSupported is set.
 */
package com.jalnoren.aiolos.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description : 线程池管理
 *
 */
public class ThreadPool {
    public static ChangeQuickRedirect changeQuickRedirect;
    int corePoolSize;
    int maxPoolSize;
    long keepAliveMillis;
    ThreadPoolExecutor executor;
    public ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveMillis) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveMillis = keepAliveMillis;
    }
    public void initExecutor() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The executor is created under a double check, and the lock is the ThreadPool class
        // itself, the same lock that ThreadPoolHolder takes.
        if (executor == null) {
            synchronized (ThreadPool.class) {
                if (executor == null) {
                    // The queue has no bound, so the executor queues extra work instead of growing
                    // past corePoolSize, and a task is rejected only after the executor has been
                    // shut down.
                    BlockingQueue<Runnable> linkedBlockingDeque = new LinkedBlockingQueue<>();
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    RejectedExecutionHandler handler = new ThreadPool.RejectHandler();
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveMillis, TimeUnit.MILLISECONDS, linkedBlockingDeque
                            , threadFactory, handler);
                }
            }
        }
    }
    static class RejectHandler implements RejectedExecutionHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        RejectHandler() {
        }
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            if (PatchProxy.proxy(new Object[]{r, executor}, this, changeQuickRedirect, false, "rejectedExecution(Runnable,ThreadPoolExecutor)"
                    , new Class[]{Runnable.class, ThreadPoolExecutor.class}, Void.TYPE).isSupported) {
                return;
            }
            LogUtil2.info("【线程池】:拒绝:" + r.toString());
        }
    }
    public void clearQueue() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], Void.TYPE).isSupported) {
            if (executor != null) {
                // Only queued tasks are removed, and tasks already running go on. The iterator of
                // a LinkedBlockingQueue is weakly consistent, so removing tasks while iterating
                // does not throw.
                Iterator iterator = executor.getQueue().iterator();
                while (iterator.hasNext()) {
                    Runnable run = (Runnable) iterator.next();
                    executor.remove(run);
                }
            }
        }
    }
    public void execute(Runnable r) {
        if (!PatchProxy.proxy(new Object[]{r}, this, changeQuickRedirect, false, "a(Runnable)", new Class[]{Runnable.class}, Void.TYPE)
                .isSupported) {
            // The runnable is logged before the null check, so a null runnable throws a
            // NullPointerException here.
            LogUtil2.info("【线程池】:运行:" + r.toString());
            if (executor != null) {
                executor.execute(r);
            }
        }
    }
}
