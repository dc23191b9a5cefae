/*
 * Delays a callback per key. The first call for a key schedules a task on a single-thread
 * scheduler to run the callback after interval milliseconds, and the key stays in delayedMap until
 * then. A task whose due time was extended reschedules itself for the remaining time instead of
 * firing. Once it fires, the key is removed, so a later call starts a new delay; terminate stops
 * the scheduler.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 防抖
 */
public class Debouncer<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final int interval;
    private final Callback<T> callback;

    private final ScheduledExecutorService sched = Executors.newScheduledThreadPool(
            1, new DefaultThreadFactory("JalnorenAd_DebouncerThread"));
    /**
     * Holds at most one pending task per key, and a task removes only its own entry through
     * remove(key, task).
     */
    private final ConcurrentHashMap<T, TimerTask> delayedMap = new ConcurrentHashMap<>();

    public interface Callback<T> {
        void call(T arg);
    }


    public Debouncer(Callback<T> callback, int interval) {
        this.callback = callback;
        this.interval = interval;
    }

    public void call(T key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "call(Object)",
                new Class[]{Object.class}, void.class).isSupported) {
            return;
        }
        // A key that already has a pending task returns here without extending it, so repeated
        // calls within the interval collapse into the one scheduled callback.
        if (delayedMap != null && !delayedMap.isEmpty() && delayedMap.containsKey(key)) {
            return;
        }
        TimerTask task = new TimerTask(key);

        TimerTask prev;
        // If another thread's task won putIfAbsent, try to extend it instead. Extend fails once
        // that task has set dueTime to -1 while firing, and the loop then retries so a fresh task
        // can be inserted.
        do {
            prev = delayedMap.putIfAbsent(key, task);
            if (prev == null) {
                sched.schedule(task, interval, TimeUnit.MILLISECONDS);
            }
        } while (prev != null && !prev.extend());
    }

    public void terminate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "terminate()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // shutdownNow discards queued tasks, so pending callbacks never run and their keys stay in
        // delayedMap.
        sched.shutdownNow();
    }

    private class TimerTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final T param;
        private final Object lock = new Object();
        /**
         * Absolute due time in milliseconds; -1 marks a task that has fired and can no longer be
         * extended.
         */
        private long dueTime;

        public TimerTask(T param) {
            this.param = param;
            extend();
        }

        public boolean extend() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "extend()",
                    new Class[0], boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            synchronized (lock) {
                if (dueTime < 0) {
                    return false;
                }
                dueTime = System.currentTimeMillis() + interval;
                return true;
            }
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0],
                    void.class).isSupported) {
                return;
            }
            synchronized (lock) {
                // Example: with interval 500, a task extended 200 ms after scheduling finds about
                // 200 ms remaining at its first run, so it runs again then.
                long remaining = dueTime - System.currentTimeMillis();
                if (remaining > 0) {
                    sched.schedule(this, remaining, TimeUnit.MILLISECONDS);
                } else {
                    delayedMap.remove(param, this);
                    dueTime = -1;
                    // The callback runs while holding the lock, so a concurrent extend waits for
                    // it. The key is removed before the callback runs, which lets calls made
                    // meanwhile schedule again.
                    try {
                        callback.call(param);
                    } finally {
                        delayedMap.remove(param, this);
                    }
                }
            }
        }
    }
}
