/*
 * Reports a cancelled share to the ShareCallback's listener with the platform's numeric share
 * type, status 0 and the text "cancel".
 */
package com.jalnoren.plugin.umengshare.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class CancelRunnable implements Runnable {

    final ShareCallback callback;
    final SHARE_MEDIA media;

    CancelRunnable(ShareCallback callback, SHARE_MEDIA media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        callback.listener.onShare(
                callback.helper.getTypeFromPlatform(media),
                0,
                "cancel"
        );
    }
}
