/*
 * Runs on the UI thread after each progress step: it marks the task ready once the sound resource
 * manager reports a non-empty path, then shows the current progress.
 */
package com.jalnoren.plugin.googledownloadsound.view;

import android.text.TextUtils;

import com.jalnoren.plugin.googledownloadsound.GoogleSoundResourceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ProgressUpdateTask implements Runnable {
	public static ChangeQuickRedirect changeQuickRedirect;
    final ProgressTask progressTask;

    ProgressUpdateTask(ProgressTask progressTask) {
        this.progressTask = progressTask;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], void.class).isSupported) {
            return;
        }
        // Nothing here clears ready again, so a later empty path does not slow the loop back down.
        if (!TextUtils.isEmpty(GoogleSoundResourceManager.getInstance().getSoundPath2())) {
            progressTask.ready = true;
        }
        progressTask.loadingView.setProgress(progressTask.progress);
    }
}
