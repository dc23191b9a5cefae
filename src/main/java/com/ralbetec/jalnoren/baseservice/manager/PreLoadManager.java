/*
 * Keeps a list of preload callbacks and runs them in the order they were registered when preLoad
 * is called. The shared instance lets modules register before that call is made.
 */
package com.ralbetec.jalnoren.baseservice.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.BBHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 预加载
 */
public class PreLoadManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static PreLoadManager INSTANCE = new PreLoadManager();
    List<PreLoadCallback> preLoadCallbackList = new ArrayList<>();

    public static PreLoadManager getInstance() {
        return INSTANCE;
    }

    public void addPreLoadCallback(PreLoadCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, "addPreLoadCallback(PreLoadManager$PreLoadCallback)", new Class[]{PreLoadCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        if (callback == null) {
            return;
        }
        if (preLoadCallbackList == null) {
            preLoadCallbackList = new ArrayList<>();
        }
        // Duplicates, as judged by equals, are ignored, so each callback runs once per preLoad.
        if (preLoadCallbackList.contains(callback)) {
            return;
        }
        preLoadCallbackList.add(callback);
    }

    public void preLoad() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "preLoad()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (preLoadCallbackList == null || preLoadCallbackList.size() == 0) {
            return;
        }
        // Callbacks stay registered after they run, so each later preLoad call runs them all
        // again.
        for (PreLoadCallback callback : preLoadCallbackList) {
            if (callback == null) {
                continue;
            }
            try {
                callback.onPreLoad();
            } catch (Exception e) {
                // In debug builds the exception is rethrown, which stops the loop and skips later
                // callbacks; otherwise it is printed and the next callback still runs.
                if (BBHelper.isDebug()) {
                    throw e;
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * 预加载Interface
     */
    public interface PreLoadCallback {
        void onPreLoad();
    }


}
