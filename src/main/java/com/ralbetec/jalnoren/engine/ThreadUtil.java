package com.ralbetec.jalnoren.engine;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 引擎模块的线程工具：任务在缓存线程池中执行，结果回到主线程
 */
public class ThreadUtil {
    private static final ExecutorService CACHED_POOL = Executors.newCachedThreadPool();
    private static final ScheduledExecutorService DELAY_POOL = Executors.newSingleThreadScheduledExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void executeByCached(final SimpleTask task) {
        CACHED_POOL.execute(new Runnable() {
            @Override
            public void run() {
                task.execute();
            }
        });
    }

    public static void executeByCachedWithDelay(final SimpleTask task, long delay, TimeUnit unit) {
        DELAY_POOL.schedule(new Runnable() {
            @Override
            public void run() {
                executeByCached(task);
            }
        }, delay, unit);
    }

    public abstract static class SimpleTask {
        /**
         * 在线程池中执行
         */
        public abstract Object doInBackground() throws Throwable;

        /**
         * doInBackground 正常结束后在主线程回调
         */
        public abstract void onSuccess(Object result);

        void execute() {
            final Object result;
            try {
                result = doInBackground();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                return;
            }
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    onSuccess(result);
                }
            });
        }
    }
}
