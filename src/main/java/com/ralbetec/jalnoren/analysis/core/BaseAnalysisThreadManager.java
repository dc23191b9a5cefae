/*
 * Runs analytics tasks on the caller's thread or on a lazily created HandlerThread, chosen on each
 * post by AnalysisHelper.isRecordEventAsync(). Subclasses supply only the thread name, which the
 * constructor uses to start the thread. If the thread has died, the next async post starts a new
 * one. Exceptions from a queued task are printed and swallowed.
 */
package com.ralbetec.jalnoren.analysis.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.ralbetec.jalnoren.analysis.AnalysisHelper;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

public abstract class BaseAnalysisThreadManager {
    private volatile HandlerThread handlerThread;
    /**
     * Volatile so a thread that skips the lock still sees the handler created under it.
     */
    private volatile Handler handler;

    public BaseAnalysisThreadManager() {
        super();
        try {
            // This calls the abstract getThreadTag while the subclass is still being constructed.
            // A failure is only printed, and post retries the thread start.
            ensureThreadState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // (Re)creates the worker thread if it has not been started or has died
    private void ensureThreadState() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            // The lock is the base class object, shared by every subclass and by
            // MapEventThreadManager, so all their thread starts happen one at a time.
            synchronized (BaseAnalysisThreadManager.class) {
                if (handlerThread == null || !handlerThread.isAlive()) {
                    HandlerThread thread = new HandlerThread(getThreadTag());
                    thread.start();
                    // The handler is written before the volatile handlerThread, so any thread that
                    // sees the new handlerThread also sees its handler.
                    handler = new Handler(thread.getLooper());
                    handlerThread = thread;
                }
            }
        }
    }


    public void post(Runnable runnable) {

        try {
            // When false, the task runs on the caller's thread and nothing is queued.
            if(AnalysisHelper.isRecordEventAsync()) {
                ensureThreadState();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Caught so one failing task cannot end the looper thread.
                            runnable.run();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
            else
                runnable.run();
        } catch (Exception e) {
            // Reached when any step above throws, including the task itself in the synchronous
            // branch. The task is then handed to ThreadManager.run inside its own catch.
            ThreadManager.run(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }

    }

    /**
     * Name given to the HandlerThread; the constructor calls it before subclass fields are
     * initialized.
     */
    public abstract String getThreadTag();
}
