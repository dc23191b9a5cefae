/*
 * Routes callbacks onto the required thread: a lazily created HandlerThread named
 * "AppModuleManager_Callback" is the background queue, and HandlerUtil.post is used for
 * main-thread work. ensureThreadState runs before every post, so a dead thread is replaced by a
 * new one. If posting throws, the runnable goes to ThreadManager.runComputation instead.
 * safeCallback and the safeInitSDK overloads compare the current thread with the main looper's
 * thread and either run inline or hand off, based on module flags or BBAppHelper.initSDKAsync().
 */
package com.ralbetec.jalnoren.baseservice.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.BBAppHelper;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

public class AppCallbackThreadManager {
    private static final String TAG = "AppCallbackThreadManager";
    /**
     * Eager singleton built at class load; the constructor is public, so other instances can
     * exist, each starting its own thread.
     */
    private static AppCallbackThreadManager INSTANCE = new AppCallbackThreadManager();
    private volatile Handler handler;
    private volatile HandlerThread handlerThread;

    public AppCallbackThreadManager() {
        try {
            // A startup failure is only printed; post calls ensureThreadState again before using
            // the handler.
            ensureThreadState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void ensureThreadState() {
        // Double-checked locking: the outer test skips the lock while the thread is alive, and the
        // inner test under the class lock stops two callers from both starting a thread.
        if (handlerThread == null || !handlerThread.isAlive()) {
            synchronized (AppCallbackThreadManager.class) {
                if (handlerThread == null || !handlerThread.isAlive()) {
                    HandlerThread thread = new HandlerThread("AppModuleManager_Callback");
                    thread.start();
                    // getLooper blocks until the new thread has prepared its looper; handler is
                    // set before handlerThread becomes visible as alive.
                    handler = new Handler(thread.getLooper());
                    handlerThread = thread;
                }
            }
        }
    }

    public static AppCallbackThreadManager getInstance() {
        return INSTANCE;
    }

    public void post(final Runnable runnable) {
        try {
            ensureThreadState();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Catching here keeps one failing callback from killing the looper thread and
                    // dropping every later post.
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            // Reached if ensureThreadState or handler.post throws; the runnable still runs, with
            // the same exception shielding.
            ThreadManager.runComputation(new Runnable() {
                @Override
                public void run() {
                    try {
                        runnable.run();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Example: for a module that wants UI callbacks, a call from a worker thread is posted to
     * main; for other modules, a call from main goes to the callback thread; every other case runs
     * synchronously inline.
     */
    public void safeCallback(BBAppModule module, Runnable runnable) {
        final boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (module.callbackOnUIThread()) {
            if (!isMainThread) {
                HandlerUtil.post(runnable);
                return;
            }
        } else {
            if (isMainThread) {
                post(runnable);
                return;
            }
        }
        runnable.run();
    }


    public void safeInitSDK(BBAppModule module, Runnable runnable) {
        final boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        // forceInitSDKOnUIThread takes precedence over initSDKAsync; with neither set, the
        // runnable runs on the caller's thread.
        if (module.forceInitSDKOnUIThread()){
            if (!isMainThread){
                HandlerUtil.post(runnable);
                return;
            }
        }else if (BBAppHelper.initSDKAsync()) {
            if (isMainThread) {
                post(runnable);
                return;
            }
        }
        runnable.run();
    }



    /**
     * With no module, only the global async flag decides, and work is never moved onto the main
     * thread.
     */
    public void safeInitSDK(Runnable runnable) {
        final boolean isMainThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (BBAppHelper.initSDKAsync()) {
            if (isMainThread) {
                post(runnable);
                return;
            }
        }
        runnable.run();

    }
}
