/*
 * Runs lifecycle tasks either directly on the caller's thread or on one background HandlerThread,
 * chosen per call by BBCocos2dxHelper.lifeCycleOnUIThread. The thread starts in the constructor,
 * and ensureThreadState starts a new one whenever it finds none alive, so a dead thread is
 * replaced on the next post.
 */
package com.ralbetec.jalnoren.cocos2dx;

import android.os.Handler;
import android.os.HandlerThread;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 安卓的生命周期触发操作，如Resume\Pause
 * 等在调用者在UI线程下，且同步执行，其中也有不少的耗时操作，会影响UI线程的性能
 * 所以不进行同步执行，而投递到单独的生命周期HandlerThread中执行
 */
public class Cocos2dxLifeCycleThreadManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static Cocos2dxLifeCycleThreadManager INSTANCE = new Cocos2dxLifeCycleThreadManager();
    private volatile HandlerThread handlerThread;
    private volatile Handler handler;

    public static Cocos2dxLifeCycleThreadManager getInstance() {
        return INSTANCE;
    }

    public Cocos2dxLifeCycleThreadManager(){
        try{
            ensureThreadState();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getThreadTag(){
        return "Cocos2dxLifeCycleThread";
    }

    private void ensureThreadState(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "ensureThreadState()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The unlocked check keeps the common path lock-free; the second check inside the lock
        // stops two posting threads from both starting a thread.
        if(handlerThread==null||!handlerThread.isAlive()){
            synchronized (Cocos2dxLifeCycleThreadManager.class){
                if(handlerThread==null||!handlerThread.isAlive()){
                    HandlerThread thread = new HandlerThread(getThreadTag());
                    thread.start();
                    // getLooper blocks until the new thread has its looper ready; handler is
                    // written before handlerThread, so any thread that sees the new handlerThread
                    // through the volatile read also sees this handler.
                    handler = new Handler(thread.getLooper());
                    handlerThread = thread;
                }
            }
        }
    }

    public void post(final Runnable runnable){
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, "post(Runnable)", new Class[]{Runnable.class}, Void.TYPE).isSupported) {
            return;
        }
        try{
            // When true, the task runs synchronously on the calling thread and no background
            // thread is started or used.
            if(BBCocos2dxHelper.lifeCycleOnUIThread()){
                runnable.run();
                return;
            }
            ensureThreadState();
            handler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                         return;
                        }
                    // Catching here keeps an exception from ending the HandlerThread's looper, so
                    // later posts still run on the same thread.
                    try{
                        runnable.run();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
