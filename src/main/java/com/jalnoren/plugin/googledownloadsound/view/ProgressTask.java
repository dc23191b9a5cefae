/*
 * Background loop that raises progress from 1 to 100, posts a UI update after each step, then
 * posts the completion task. The delay per step depends on ready: 10 ms once the sound is ready,
 * otherwise 50 ms below 95 and 1050 ms from 95 on, so without the resource the last steps stretch
 * out.
 */
package com.jalnoren.plugin.googledownloadsound.view;

import com.jalnoren.utils.UIUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgressTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
    final GoogleDownloadSoundLoadingView loadingView;
    //进度
    int progress;
    //配音资源是否准备好
    boolean ready;

    ProgressTask(GoogleDownloadSoundLoadingView loadingView) {
        this.loadingView = loadingView;
        this.progress = 1;
        this.ready = false;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        while (progress < 100) {
            ++progress;
            try {
                if (ready) {
                    Thread.sleep(10L);
                } else {
                    // Unready, the values 2 to 94 take 93 × 50 ms and 95 to 100 take 6 × 1050 ms,
                    // about 11 s in all; ready is checked again on every step, so it can shorten
                    // the wait at any point.
                    if (progress < 95) {
                        Thread.sleep(50L);
                    } else {
                        Thread.sleep(1050L);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The update runs later on the UI thread and reads progress then, which may be a newer
            // value than the one just set.
            UIUtil.postTaskSafely(new ProgressUpdateTask(this));
        }
        UIUtil.postTaskSafely(new CompletionTask(this));
    }
}
