/*
 * Sorts listeners that are BBAppModule instances into two extra lists, depending on whether they
 * ask for UI-thread callbacks, and leaves every other listener in the base list. A broadcast
 * reaches the UI-thread modules on the main looper and the other modules on
 * AppCallbackThreadManager. It then reaches the base list, which also goes to
 * AppCallbackThreadManager because callbackOnNewThread returns true here. someListener instead
 * queries all three lists synchronously on the caller's thread.
 */
package com.ralbetec.jalnoren.baseservice.template;

import android.os.Looper;

import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.core.AppCallbackThreadManager;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class BaseModuleLifecycleManager<T> extends BaseLifecycleManager<T> {
    List<T> moduleList = new CopyOnWriteArrayList<>();
    List<T> moduleList_UIThread = new CopyOnWriteArrayList<>();

    @Override
    public void addListener(T listener) {
        if (listener == null) { return; }

        try {
            if (listener instanceof BBAppModule) {
                // A module already in either list is ignored, so one module is never notified
                // twice by a broadcast.
                if (moduleList.contains(listener) || moduleList_UIThread.contains(listener)) { return; }
                if (((BBAppModule) listener).callbackOnUIThread()) {
                    moduleList_UIThread.add(listener);
                } else {
                    moduleList.add(listener);
                }
            } else {
                super.addListener(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeListener(T listener) {
        // Removes from all three lists, since the caller need not know which one holds the
        // listener.
        moduleList.remove(listener);
        moduleList_UIThread.remove(listener);
        super.removeListener(listener);
    }

    /**
     * 接收方法回调，是否在新线程中
     * 如果本方法返回 true，方法返回值则应该设为 void
     */
    @Override
    public boolean callbackOnNewThread() {return true;}

    @Override
    public void forEachListener(Callback<T> callback) {
        if (!AppModuleManager.get().isAgreement()) { return; }
        if (!callbackOnNewThread()) {
            forEachListener(moduleList_UIThread, callback);
            forEachListener(moduleList, callback);
        } else {
            // On the main thread, UI-thread modules run inline before this method returns; from
            // any other thread they are posted through HandlerUtil and run later.
            boolean isUIThread = Thread.currentThread() == Looper.getMainLooper().getThread();
            if (moduleList_UIThread != null && moduleList_UIThread.size() > 0) {
                if (!isUIThread) {
                    HandlerUtil.post(new Runnable() {
                        @Override
                        public void run() {
                            forEachListener(moduleList_UIThread, callback);
                        }
                    });
                } else {
                    forEachListener(moduleList_UIThread, callback);
                }
            }
            runOnThread(new Runnable() {
                @Override
                public void run() {
                    if(moduleList!=null&&moduleList.size()>0) {
                        forEachListener(moduleList, callback);
                    }
                }
            });
        }
        super.forEachListener(callback);
    }

    @Override
    public void runOnThread(Runnable run) {
        AppCallbackThreadManager.getInstance().post(run);
    }

    @Override
    public boolean someListener(Callback<T> callback) {
        if (!AppModuleManager.get().isAgreement()) { return false; }
        // Checks UI-thread modules, then other modules, then base listeners, stopping at the first
        // true; UI-thread modules are called here on the caller's thread, not on the main looper.
        if (someListener(moduleList_UIThread, callback)) { return true; }
        if (someListener(moduleList, callback)) { return true; }
        return super.someListener(callback);
    }

}
