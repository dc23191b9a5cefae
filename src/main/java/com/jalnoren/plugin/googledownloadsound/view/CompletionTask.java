/*
 * Runs once the progress loop ends: it records one analytics event whose value says whether the
 * sound resource became ready, then closes the loading view.
 */
package com.jalnoren.plugin.googledownloadsound.view;

import com.jalnoren.analytics.AiolosAnalytics;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompletionTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
    final ProgressTask progressTask;

    CompletionTask(ProgressTask progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // ready is set by ProgressUpdateTask once a sound path exists, on the same ProgressTask
        // that ran the loop.
        if (progressTask.ready) {
            AiolosAnalytics.get().recordEvent("bf26a702-a21e-4acd-9bb1-cb7893d22953", "ready");
        } else {
            AiolosAnalytics.get().recordEvent("bf26a702-a21e-4acd-9bb1-cb7893d22953", "unready");
        }
        progressTask.loadingView.finishLoading();
    }
}
