/*
 * Singleton that always queues tasks on its own HandlerThread; unlike BaseAnalysisThreadManager,
 * it has no synchronous path. Its thread creation mirrors the base class and locks the same
 * BaseAnalysisThreadManager.class object, so thread starts for both kinds of manager share one
 * lock. If queueing fails, the task goes to ThreadManager.run instead.
 */
package com.ralbetec.jalnoren.analysis.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;

public class MapEventThreadManager {
    private volatile HandlerThread handlerThread;
    private volatile Handler handler;
    /**
     * Built during class initialization, and that runs the constructor, which already starts the
     * thread.
     */
    private static MapEventThreadManager INSTANCE = new MapEventThreadManager();

    public MapEventThreadManager() {
        try {
            // A failure is only printed; each post calls ensureThreadState again, so the thread
            // start is retried.
            ensureThreadState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // (Re)creates the worker thread if it has not been started or has died
    private void ensureThreadState() {
        if (handlerThread == null || !handlerThread.isAlive()) {
            // Locking the base class rather than this one makes this manager wait on thread starts
            // in the base managers too.
            synchronized (BaseAnalysisThreadManager.class) {
                if (handlerThread == null || !handlerThread.isAlive()) {
                    HandlerThread thread = new HandlerThread(getThreadTag());
                    thread.start();
                    // Assigned before handlerThread, so a thread that reads the volatile
                    // handlerThread as alive also sees this handler.
                    handler = new Handler(thread.getLooper());
                    handlerThread = thread;
                }
            }
        }
    }

    public static MapEventThreadManager getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        try {
            ensureThreadState();
            // The wrapper prints the task's exceptions, so they neither end the looper thread nor
            // reach the outer catch.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Only reached if ensureThreadState or handler.post throws; the task then runs through
            // ThreadManager.run instead.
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
     * Called by the constructor to name the thread, so it returns a literal and uses no fields.
     */
    public String getThreadTag() {
        return "MapEventThreadManager";
    }
}
