/*
 * Animator listener that turns the given MemberUpLayout back on once an animation finishes; the
 * other callbacks are empty.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.animation.Animator;

public final class UpLayoutAnimEnableListenerAlt implements  Animator.AnimatorListener{
    public final MemberUpLayout layout;

    public UpLayoutAnimEnableListenerAlt(MemberUpLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Runs after normal ends and also after cancel, since Animator.cancel calls
        // onAnimationEnd.
        layout.setEnabled(true);
    }

    @Override
    public final void onAnimationCancel(Animator animation) {

    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }
}
