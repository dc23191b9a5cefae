/*
 * Reports a successful share to the ShareCallbackAlt's listener with the platform's numeric share
 * type, status 200 and the message "success", once posted to the UI thread.
 */
package com.jalnoren.plugin.umengshare.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class AltResultRunnable implements Runnable {

    final ShareCallbackAlt callback;
    final SHARE_MEDIA media;

    AltResultRunnable(ShareCallbackAlt callback, SHARE_MEDIA media) {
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
