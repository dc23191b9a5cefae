/*
 * Delayed step posted by ScaleEndListener that brings up the icon layout through showIconLayout.
 */
package com.jalnoren.plugin.littlefriend.common;

public class ShowGiftRunnable implements Runnable {
    final ScaleEndListener listener;

    ShowGiftRunnable(ScaleEndListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.animator.showIconLayout();
    }
}
