/*
 * Eager singleton that holds one WelcomeWeMediaWidget listener and forwards WeMedia keys to it
 * through onWeMediaKeyUpdated. setListener replaces any previous listener, and passing null stops
 * forwarding.
 */
package com.jalnoren.plugin.welcomewemedia.manager;

import android.text.TextUtils;

/**
 * Describe: 欢迎页微媒管理类
 */
public class WelcomeWeMediaManager {

    private static WelcomeWeMediaManager instance = new WelcomeWeMediaManager();
    private WelcomeWeMediaWidget listener;

    private WelcomeWeMediaManager() {
    }

    public static WelcomeWeMediaManager getInstance() {
        return instance;
    }

    public void setListener(WelcomeWeMediaWidget listener) {
        this.listener = listener;
    }

    public void dispatchWeMediaNext(String key) {
        // A key is dropped when no listener is set or when the key is null or empty.
        if (listener != null && !TextUtils.isEmpty(key)) {
            listener.onWeMediaKeyUpdated(key);
        }
    }

}
