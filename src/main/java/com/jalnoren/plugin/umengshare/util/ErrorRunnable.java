/*
 * Reports a failed share to the ShareCallback's listener with the platform's numeric share type,
 * status -1 and the throwable's message as the text, on the main thread.
 */
package com.jalnoren.plugin.umengshare.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ErrorRunnable implements Runnable {

    final ShareCallback callback;
    final SHARE_MEDIA media;
    final Throwable error;

    ErrorRunnable(ShareCallback callback, SHARE_MEDIA media, Throwable error) {
        this.callback = callback;
        this.media = media;
        this.error = error;
    }

    @Override
    public void run() {
        callback.listener.onShare(
                callback.helper.getTypeFromPlatform(media),
                -1,
                error.getMessage()
        );
    }
}
