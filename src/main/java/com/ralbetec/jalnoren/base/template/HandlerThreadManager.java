/*
 * Runs posted work on a background HandlerThread named by the subclass through getThreadTag. The
 * constructor starts the thread, and post starts a new one whenever the thread has died. If
 * starting the thread or posting to it throws, the work goes to the computation pool of
 * ThreadManager instead. On both paths, exceptions thrown by the work are caught and printed.
 */
package com.ralbetec.jalnoren.base.template;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;

public abstract class HandlerThreadManager {

    private volatile HandlerThread handlerThread;
    private volatile Handler handler;

    /**
     * getThreadTag is called here, before a subclass's own fields are set, so it must not rely on
     * them. A failure to start the thread is only printed, and the next post tries again.
     */
    public HandlerThreadManager() {
        try {
            ensureThreadState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureThreadState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ensureThreadState()", new Class[0], void.class).isSupported) {
            return;
        }
        if (handlerThread == null || !handlerThread.isAlive()) {
            // The lock is the class object, which every instance of every subclass shares. The
            // null/alive check is repeated inside it so that only one caller creates the
            // replacement thread.
            synchronized (HandlerThreadManager.class) {
                if (handlerThread == null || !handlerThread.isAlive()) {
                    HandlerThread thread = new HandlerThread(getThreadTag());
                    thread.start();
                    // handler is written before the volatile handlerThread, so a thread that sees
                    // the new live thread also sees its handler.
                    handler = new Handler(thread.getLooper());
                    handlerThread = thread;
                }
            }
        }
    }

    public abstract String getThreadTag();

    public void post(final Runnable runnable) {
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "post(Runnable)", new Class[]{Runnable.class}, void.class).isSupported) {
            return;
        }
        try {
            ensureThreadState();
            handler.post(new Runnable() {

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                        return;
                    }
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Fall back to the computation pool if the handler thread is unusable
            ThreadManager.runComputation(new Runnable() {

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
                        return;
                    }
                    try {
                        runnable.run();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
