/*
 * Owns one HandlerThread named by getThreadTag, plus a Handler on its looper, both created lazily
 * and recreated if the thread has died. post queues work there and falls back to ThreadManager.run
 * if anything throws; cancel drops pending copies of a runnable and ignores failures.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.os.Handler;
import android.os.HandlerThread;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;

public abstract class HandlerThreadManager {
    private volatile HandlerThread handlerThread;
    private volatile Handler handler;

    public abstract String getThreadTag();

    public HandlerThreadManager() {
        try {
            ensureThreadState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureThreadState() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            // The lock is the class object, so instances of every subclass share it.
            synchronized (HandlerThreadManager.class){
                if (handlerThread == null || !handlerThread.isAlive()) {
                    HandlerThread thread = new HandlerThread(getThreadTag());
                    thread.start();
                    // handler is published before handlerThread, so a caller that sees a live
                    // handlerThread also sees its handler.
                    handler = new Handler(thread.getLooper());
                    handlerThread = thread;
                }

            }
        }
    }

    public void post(Runnable run){
        try {
            ensureThreadState();
            handler.post(run);
        } catch (Exception e) {
            ThreadManager.run(run);
        }
    }
    public void cancel(Runnable run){
        try {
            ensureThreadState();
            handler.removeCallbacks(run);
        } catch (Exception e) {
        }

    }
}
