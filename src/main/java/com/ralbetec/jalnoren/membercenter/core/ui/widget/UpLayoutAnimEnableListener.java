/*
 * Animator listener that re-enables the given MemberUpLayout when an animation ends; start, cancel
 * and repeat do nothing.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.animation.Animator;

public final class UpLayoutAnimEnableListener implements  Animator.AnimatorListener{
    public final MemberUpLayout layout;

    public UpLayoutAnimEnableListener(MemberUpLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Animator.cancel also calls onAnimationEnd, so a cancelled animation re-enables the
        // layout too.
        layout.setEnabled(true);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
