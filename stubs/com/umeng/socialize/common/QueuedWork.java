// Stand-in for the Umeng share SDK (com.umeng.socialize), written from this app's calls. It sends
// nothing: it answers as a device on which no share platform client is installed.
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public final class QueuedWork {

    private static Handler mainHandler;

    private QueuedWork() {
    }

    /**
     * Runs the task later on the main thread.
     */
    public static void runInMain(Runnable task) {
        synchronized (QueuedWork.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(task);
    }
}
