/*
 * Reports a successful share to the ShareCallback's listener with the platform's numeric share
 * type, status 200 and the text "success".
 */
package com.jalnoren.plugin.umengshare.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ResultRunnable implements Runnable {

    final ShareCallback callback;
    final SHARE_MEDIA media;

    ResultRunnable(ShareCallback callback, SHARE_MEDIA media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        callback.listener.onShare(
                callback.helper.getTypeFromPlatform(media),
                200,
                "success"
        );
    }
}
