/*
 * Routes Runnables to the main thread through one Handler bound to the main Looper. The Handler is
 * created once when the class loads and is shared by every method, so callers need not build their
 * own and cancel can remove anything posted through it.
 */
package com.ralbetec.jalnoren.baseservice.utils;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主线程工具类,减少Handler的重复创建
 */

@Deprecated
public class HandlerUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Handler mHandler;

    static {
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, "post(Runnable)", new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // This always queues, even from the main thread, so the runnable runs only after the
        // current message finishes.
        mHandler.post(runnable);
    }

    public static void postTaskDelay(Runnable runnable, long delay) {
        if (PatchProxy.proxy(new Object[]{runnable, new Long(delay)}, null, changeQuickRedirect, true, "postTaskDelay(Runnable,long)", new Class[]{Runnable.class, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The delay is in milliseconds, as Handler.postDelayed takes it. A runnable still waiting
        // can be removed with cancel.
        mHandler.postDelayed(runnable, delay);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, null, changeQuickRedirect, true, "runOnUiThread(Runnable)", new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Compares the calling thread with the main Looper's thread. On the main thread the
        // runnable runs at once and synchronously; elsewhere it is queued. Its timing relative to
        // the caller therefore depends on which thread calls.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else
            mHandler.post(runnable);
    }

    /**
     * Always queues the runnable behind what is already waiting, even when called on the main
     * thread.
     */
    public static void postEnqueue(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Removes a runnable that was posted here and has not run yet.
     */
    public static void cancel(Runnable runnable) {
        mHandler.removeCallbacks(runnable);
    }
}
