/*
 * Delayed auto-close task that dismisses the animator only if the static isActive flag is still
 * set.
 */
package com.jalnoren.plugin.littlefriend.common;

public class DismissRunnable implements Runnable {
    final LightShowListener listener;

    DismissRunnable(LightShowListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (RecommendAppGiftAnimator.isActive) {
            listener.animator.dismiss();
        }
    }
}
