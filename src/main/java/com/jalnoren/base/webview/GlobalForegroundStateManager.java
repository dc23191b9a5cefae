/*
 * Ties web view pause and resume to the process's foreground state, keyed by a string token.
 * addListener wraps a web view in a ForegroundStateChangeListener that calls onResume when the
 * process comes to the foreground and onPause when it leaves. It stores that listener under the
 * key and registers it with the ForegroundStateManager singleton. removeListener looks up the same
 * key, unregisters that listener and drops the entry, so each add is undone by a remove with the
 * same key.
 */
package com.jalnoren.base.webview;

import android.text.TextUtils;

import com.jalnoren.bbwebview.IBaseWebView;
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述  H5的生命周期
 */
public class GlobalForegroundStateManager {
    /**
     * Created on the first getInstance call.
     */
    private static GlobalForegroundStateManager instance;

    /**
     * Holds the exact listener object built for each key, so removeListener can pass the same
     * object back to ForegroundStateManager; stays null until the first accepted addListener.
     */
    private Map<String, ForegroundStateManager.ForegroundStateChangeListener> mStringForegroundStateChangeListenerMap;

    /**
     * The second null test inside the lock stops two threads that both saw null from each creating
     * an instance.
     */
    public static GlobalForegroundStateManager getInstance() {
        if (instance == null) {
            synchronized (GlobalForegroundStateManager.class) {
                if (instance == null) {
                    instance = new GlobalForegroundStateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加绑定 WebView 的状态监听
     * @param key token
     * @param webView webView
     */
    public void addListener(String key, final IBaseWebView webView) {
        // A null view or an empty key is ignored, so nothing is stored or registered.
        if (webView == null || TextUtils.isEmpty(key)) {
            return;
        }

        if (mStringForegroundStateChangeListenerMap == null) {
            mStringForegroundStateChangeListenerMap = new HashMap<>();
        }

        ForegroundStateManager.ForegroundStateChangeListener listener = new ForegroundStateManager.ForegroundStateChangeListener() {
            @Override
            public void onProcessForegroundStateChange(boolean inForeground) {
                // Only process-level changes drive the view: true resumes it, false pauses it.
                if (inForeground) {
                    webView.onResume();
                } else {
                    webView.onPause();
                }
            }

            // App-level changes are left unhandled.
            @Override
            public void onAppForegroundStateChange(boolean inForeground) {

            }
        };
        // A repeated key replaces the map entry with the new listener.
        mStringForegroundStateChangeListenerMap.put(key, listener);

        ForegroundStateManager.getInstance().addForegroundStateChangeListener(listener);

    }

    public void removeListener(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Nothing has been added yet, so there is nothing to unregister.
        if (mStringForegroundStateChangeListenerMap == null) {
            return;
        }

        if (mStringForegroundStateChangeListenerMap.isEmpty()) {
            return;
        }

        ForegroundStateManager.ForegroundStateChangeListener listener = mStringForegroundStateChangeListenerMap.get(key);

        // The listener fetched under the key is unregistered first, while it is still known, and
        // then its map entry is dropped.
        ForegroundStateManager.getInstance().removeForegroundStateChangeListener(listener);
        mStringForegroundStateChangeListenerMap.remove(key);
    }
}
