/*
 * Keeps a thread-safe list of listeners and walks it with a Callback, either notifying every
 * listener or stopping at the first one that answers true. Walks only run once AppModuleManager
 * reports agreement, and callbackOnNewThread decides whether they run on the caller's thread or
 * through runOnThread. A listener that throws is logged and skipped, except in debug builds, where
 * the error is rethrown and ends the walk.
 */
package com.ralbetec.jalnoren.baseservice.template;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.interfaces.IBBLifecycleManager;
import com.ralbetec.jalnoren.base.proxy.ThreadManager;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseLifecycleManager<T> implements IBBLifecycleManager<T> {
    /**
     * Copy-on-write, so each walk iterates a snapshot and listeners may add or remove themselves
     * from inside a callback.
     */
    List<T> listenerList = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(T listener) {
        // Duplicates are not checked, so a listener added twice is called twice.
        if (listener == null) { return; }
        try {
            listenerList.add(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收方法回调，是否在新线程中
     * 如果本方法返回 true，方法返回值则应该设为 void
     */
    public boolean callbackOnNewThread() {return false;}

    public void forEachListener(Callback<T> callback) {
        if (!AppModuleManager.get().isAgreement()) { return; }
        if (!callbackOnNewThread()) { forEachListener(listenerList, callback); return; }
        runOnThread(new Runnable() {
            @Override
            public void run() {
                if(listenerList!=null&&listenerList.size()>0) {
                    forEachListener(listenerList, callback);
                }
            }
        });
    }
    public void forEachListener(List<T> list, Callback<T> callback) {
        for (T l : list) {
            try {
                if (callback!=null) { callback.onResult(l); }
            } catch (Throwable e) {
                e.printStackTrace();
                if (BBHelper.isDebug()) { throw e; }
            }
        }
    }

    @Override
    public void removeListener(T listener) {
        listenerList.remove(listener);
    }

    public void runOnThread(Runnable run) {
        ThreadManager.run(run);
    }

    public boolean someListener(Callback<T> callback) {
        return someListener(listenerList, callback);
    }
    /**
     * Returns true at the first listener whose callback answers true, leaving the rest uncalled;
     * an empty list or a null callback gives false.
     */
    public boolean someListener(List<T> list, Callback<T> callback) {
        if (list!=null&&list.size()!=0) {
            for (T l : list) {
                try {
                    if (callback!=null&&callback.onResult(l)) { return true; }
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (BBHelper.isDebug()) { throw e; }
                }
            }
        }
        return false;
    }
    public interface Callback<T> {
        /**
         * 方法回调，执行
         * @param listener 接收方法
         * @return 实现此方法的接收方法，可阻止后续回调执行
         */
        boolean onResult(T listener);

    }

}
