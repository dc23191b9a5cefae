/*
 * Sends Runnables to three places: the main thread through one shared Handler, a cached pool for
 * general background work, and a second cached pool for database work, with a Timer to delay
 * background tasks. init must run before any background posting. Until then, mNormalTask and
 * mDbTask are null, and postWorkThread and postDbWorkThread drop tasks without running them. The
 * Handler is created by the constructor or by the one-argument postUiThread. The delayed and
 * remove variants act only once it exists.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WMRThreadUtil {
    private static ExecutorService mNormalTask; //普通任务线程池
    private static ExecutorService mDbTask; //数据库操作线程池
    /**
     * volatile so that a Handler created on one thread is visible to other threads doing the null
     * check.
     */
    private static volatile Handler mHandler; //主线程
    /**
     * Runs one background thread that only hands delayed tasks to mNormalTask; it is created
     * together with the pools in init.
     */
    private static Timer mTimer;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creating an instance has one effect: it creates the shared main-thread Handler if none
     * exists yet.
     */
    public WMRThreadUtil() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static void init() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "init()", new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "init()", new Class[0], Void.TYPE);
            return;
        }
        // Cached pools start threads on demand and reuse idle ones, with no upper bound on thread
        // count. Calling init again replaces both pools and the timer with new ones.
        mNormalTask = Executors.newCachedThreadPool();
        mDbTask = Executors.newCachedThreadPool();
        mTimer = new Timer();
    }

    /**
     * 是否运行在主线程
     */
    public static boolean isMainThread() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "isMainThread()", new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "isMainThread()", new Class[0], Boolean.TYPE)).booleanValue();
        }

        try {
            // Compares the main Looper's thread with the calling thread, so the check works from
            // any thread, not only from Looper threads.
            return Looper.getMainLooper().getThread() == Thread.currentThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void postDbWorkThread(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "postDbWorkThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, true, "postDbWorkThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        if (mDbTask != null) {
            // Database tasks use a pool separate from postWorkThread's, so the two kinds of task
            // never share a thread.
            mDbTask.execute(task);
        }
    }

    /**
     * 在主线程执行
     *
     * @param task 执行任务
     */
    public static void postUiThread(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "postUiThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, true, "postUiThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        // Creates the Handler on first use, so this overload works even if no instance was ever
        // constructed.
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        mHandler.post(task);
    }

    /**
     * 在主线程执行
     *
     * @param task 执行任务
     * @param delayMillis 任务延迟时间
     */
    public static void postUiThread(Runnable task, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{task, new Long(delayMillis)}, null, changeQuickRedirect, true, "postUiThread(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, new Long(delayMillis)}, null, changeQuickRedirect, true, "postUiThread(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
            return;
        }

        // Posts only when mHandler already exists. A delay of zero or less runs the task as soon
        // as the main looper reaches it.
        if (mHandler != null) {
            mHandler.postDelayed(task, delayMillis);
        }
    }

    public static void postWorkThread(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "postWorkThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, true, "postWorkThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        if (mNormalTask != null) {
            mNormalTask.execute(task);
        }
    }

    /**
     * 在工作线程执行
     *
     * @param task 执行任务
     * @param delayMillis 任务延迟时间
     */
    public static void postWorkThread(final Runnable task, long delayMillis) {
        if (PatchProxy.isSupport(new Object[]{task, new Long(delayMillis)}, null, changeQuickRedirect, true, "postWorkThread(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task, new Long(delayMillis)}, null, changeQuickRedirect, true, "postWorkThread(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE);
            return;
        }
        if (mNormalTask != null) {
            final TimerTask timerTask = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE);
                        return;
                    }
                    // The timer thread only submits the task to the pool, so a long task does not
                    // delay other timer tasks; the task itself runs on a pool thread after about
                    // delayMillis.
                    mNormalTask.execute(task);
                }
            };
            // Timer.schedule throws IllegalArgumentException for a negative delay, and this call
            // is outside any try.
            mTimer.schedule(timerTask, delayMillis);
        }
    }

    /**
     * 移除在主线程执行的任务
     */
    public static void removeUiThread(Runnable task) {
        if (PatchProxy.isSupport(new Object[]{task}, null, changeQuickRedirect, true, "removeUiThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{task}, null, changeQuickRedirect, true, "removeUiThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE);
            return;
        }
        if (mHandler != null) {
            if (task != null) {
                // Removes every pending post of this same Runnable instance, delayed or not. A
                // task that is already running is not stopped, and tasks sent to the pools cannot
                // be removed this way.
                mHandler.removeCallbacks(task);
            }
        }
    }
}
