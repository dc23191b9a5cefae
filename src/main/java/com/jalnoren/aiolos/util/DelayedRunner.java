/*
 * Runs a ScheduledTask once after a delay, and runDelayed fixes that delay at 3000 ms by calling
 * runAfter. Below API 23 the task runs on a new background thread after a sleep. From API 23 on it
 * is posted to the main looper, so it runs on the main thread. Each method and each inner runnable
 * first calls PatchProxy.proxy and returns at once when the result reports isSupported.
 */
package com.jalnoren.aiolos.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.jalnoren.aiolos.task.ScheduledTask;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 延迟执行器
 */
public class DelayedRunner {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 延迟执行
     */
    public static void runDelayed(ScheduledTask task) {
        if (PatchProxy.proxy(new Object[]{task}, null, changeQuickRedirect, true, "a(c)", new Class[]{ScheduledTask.class},
                Void.TYPE).isSupported) {
            return;
        }
        runAfter(task, 3000);
    }

    /**
     * 延迟指定的时间执行
     */
    public static void runAfter(ScheduledTask task, long delay) {
        if (PatchProxy.proxy(new Object[]{task, delay}, null, changeQuickRedirect, true, "a(c,long)",
                new Class[]{ScheduledTask.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        // If creating the thread or the handler throws, the catch below runs the task at once on
        // the calling thread, so the task still runs but without the delay.
        try {
            // API 23 以下在新线程中休眠后执行
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                new Thread(new Runnable() {
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0]
                                , Void.TYPE).isSupported) {
                            return;
                        }
                        // An interrupt during the sleep goes to the catch, which only prints the
                        // stack trace, and the task then never runs.
                        try {
                            Thread.sleep(delay);
                            task.run();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else { //post到主线程的消息队列中执行
                (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        task.run();
                    }
                }, delay);
            }
        } catch (Exception e) {
            e.printStackTrace();
            task.run();
        }
    }
}
