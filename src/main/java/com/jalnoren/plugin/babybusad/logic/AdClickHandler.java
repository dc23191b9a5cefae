/*
 * Routes an ad click to the system browser or to an in-app web view, and drops the click when
 * ApkUtil.clickLock reports true for the current time; one shared instance serves all callers.
 */
package com.jalnoren.plugin.babybusad.logic;

import com.jalnoren.activity.BaseUnifyWebViewActivity;
import com.jalnoren.app.App;
import com.jalnoren.utils.ApkUtil;

public class AdClickHandler {

    private AdClickHandler() {
    }

    /**
     * The holder class creates the instance the first time it is loaded, which is the first call
     * here.
     */
    public synchronized static AdClickHandler getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AdClickHandler instance = new AdClickHandler();
    }

    //公共的跳转逻辑
    public void openAd(String title, String url, String id, String type, String openType, boolean isFullScreen, boolean isShowTitle) {
        final long t = System.currentTimeMillis();
        // A dropped click returns before App.lastTime is updated, so only accepted clicks record
        // their time.
        if (ApkUtil.clickLock(t)) {
            return;
        }
        App.get().lastTime=t;
        // Only openType "1" opens the browser; any other value, including null, opens the web
        // view.
        if ("1".equals(openType)) {//直接打开
            ApkUtil.openBrowser(url,0);
        } else {//webView打开
            String showTitle = isShowTitle ? title : "";
            // The second argument is the inverse of isFullScreen, and a hidden title is passed as
            // an empty string.
            BaseUnifyWebViewActivity.toActivity(App.get().mainActivity, !isFullScreen, url, showTitle,isShowTitle);
        }
    }
}
