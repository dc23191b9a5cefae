package com.ralbetec.jalnoren.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池工具：按缓存、单线程、CPU、IO 四类线程池执行任务，任务结果回到主线程
 */
public final class ThreadUtil {

    private static final String TAG = "ThreadUtil";

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static ExecutorService sCachedPool;
    private static ExecutorService sSinglePool;
    private static ExecutorService sCpuPool;
    private static ExecutorService sIoPool;
    private static ScheduledExecutorService sDelayPool;

    private ThreadUtil() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 在主线程执行：当前是主线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static <T> void executeByCached(Task<T> task) {
        execute(getCachedPool(), task);
    }

    public static <T> void executeByCachedWithDelay(Task<T> task, long delay, TimeUnit unit) {
        executeWithDelay(getCachedPool(), task, delay, unit);
    }

    public static <T> void executeBySingle(Task<T> task) {
        execute(getSinglePool(), task);
    }

    public static <T> void executeByCpu(Task<T> task) {
        execute(getCpuPool(), task);
    }

    public static <T> void executeByCpuWithDelay(Task<T> task, long delay, TimeUnit unit) {
        executeWithDelay(getCpuPool(), task, delay, unit);
    }

    public static <T> void executeByIo(Task<T> task) {
        execute(getIoPool(), task);
    }

    public static <T> void executeByIoWithDelay(Task<T> task, long delay, TimeUnit unit) {
        executeWithDelay(getIoPool(), task, delay, unit);
    }

    private static void execute(ExecutorService pool, Task<?> task) {
        pool.execute(task);
    }

    private static void executeWithDelay(final ExecutorService pool, final Task<?> task, long delay, TimeUnit unit) {
        if (delay <= 0) {
            execute(pool, task);
            return;
        }
        getDelayPool().schedule(new Runnable() {
            @Override
            public void run() {
                if (!task.isCanceled()) {
                    pool.execute(task);
                }
            }
        }, delay, unit);
    }

    private static synchronized ExecutorService getCachedPool() {
        if (sCachedPool == null) {
            sCachedPool = Executors.newCachedThreadPool(new NamedThreadFactory("cached"));
        }
        return sCachedPool;
    }

    private static synchronized ExecutorService getSinglePool() {
        if (sSinglePool == null) {
            sSinglePool = Executors.newSingleThreadExecutor(new NamedThreadFactory("single"));
        }
        return sSinglePool;
    }

    private static synchronized ExecutorService getCpuPool() {
        if (sCpuPool == null) {
            sCpuPool = Executors.newFixedThreadPool(CPU_COUNT + 1, new NamedThreadFactory("cpu"));
        }
        return sCpuPool;
    }

    private static synchronized ExecutorService getIoPool() {
        if (sIoPool == null) {
            sIoPool = Executors.newFixedThreadPool(2 * CPU_COUNT + 1, new NamedThreadFactory("io"));
        }
        return sIoPool;
    }

    private static synchronized ScheduledExecutorService getDelayPool() {
        if (sDelayPool == null) {
            sDelayPool = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory("delay"));
        }
        return sDelayPool;
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final AtomicInteger number = new AtomicInteger(1);
        private final String prefix;

        NamedThreadFactory(String type) {
            prefix = "util-" + type + "-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, prefix + number.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    }

    /**
     * 后台任务：doInBackground 在线程池执行，onSuccess、onFail、onCancel 在主线程回调，三者只会回调其一
     */
    public abstract static class Task<T> implements Runnable {

        private static final int NEW = 0;
        private static final int RUNNING = 1;
        private static final int FINISHED = 2;
        private static final int CANCELLED = 3;

        private final AtomicInteger state = new AtomicInteger(NEW);
        private volatile Thread runner;

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onCancel();

        public abstract void onFail(Throwable t);

        @Override
        public void run() {
            if (!state.compareAndSet(NEW, RUNNING)) {
                return;
            }
            runner = Thread.currentThread();
            try {
                final T result = doInBackground();
                if (state.compareAndSet(RUNNING, FINISHED)) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            onSuccess(result);
                        }
                    });
                }
            } catch (final Throwable throwable) {
                if (state.compareAndSet(RUNNING, FINISHED)) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            onFail(throwable);
                        }
                    });
                }
            } finally {
                runner = null;
            }
        }

        /**
         * 取消未完成的任务，正在执行的线程会被中断
         */
        public void cancel() {
            int old = state.get();
            if (old == FINISHED || old == CANCELLED || !state.compareAndSet(old, CANCELLED)) {
                return;
            }
            Thread thread = runner;
            if (thread != null) {
                thread.interrupt();
            }
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onCancel();
                }
            });
        }

        public boolean isCanceled() {
            return state.get() == CANCELLED;
        }
    }

    /**
     * 只需处理结果的任务，取消与失败仅输出日志
     */
    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onCancel() {
            Log.w(TAG, "task cancelled");
        }

        @Override
        public void onFail(Throwable t) {
            Log.e(TAG, "task failed", t);
        }
    }
}
