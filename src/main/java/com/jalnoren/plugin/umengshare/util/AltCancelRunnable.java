/*
 * Reports a cancelled share to the ShareCallbackAlt's listener, passing the platform's numeric
 * share type, status 0 and the message "cancel".
 */
package com.jalnoren.plugin.umengshare.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class AltCancelRunnable implements Runnable {

    final ShareCallbackAlt callback;
    final SHARE_MEDIA media;

    AltCancelRunnable(ShareCallbackAlt callback, SHARE_MEDIA media) {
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
