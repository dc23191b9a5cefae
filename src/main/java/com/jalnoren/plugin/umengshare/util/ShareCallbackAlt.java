/*
 * Turns callbacks from direct single-platform shares (shareToPlatform) into ShareListener calls
 * through the Alt runnables, with the mapped share type and status 200, 0 or -1. Results and
 * cancels go to the UI thread via the helper's current activity, and errors via QueuedWork.
 * onStart does nothing.
 */
package com.jalnoren.plugin.umengshare.util;

import com.jalnoren.listeners.ShareListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

public class ShareCallbackAlt implements UMShareListener {

    final ShareHelper helper;
    final ShareListener listener;

    ShareCallbackAlt(ShareHelper helper, ShareListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        helper.runOnUiThread2(new AltResultRunnable(this, share_media));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        QueuedWork.runInMain(new AltErrorRunnable(this, share_media, throwable));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        helper.runOnUiThread2(new AltCancelRunnable(this, share_media));
    }
}
