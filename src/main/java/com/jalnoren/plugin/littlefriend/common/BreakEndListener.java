/*
 * Listens for the end of the mouth's entrance animation, then starts the gift-opening animation on
 * the same animator; animator.super() binds the inner superclass.
 */
package com.jalnoren.plugin.littlefriend.common;

import android.view.animation.Animation;

/**
 * 进入动画结束后执行展示动画
 */
public class BreakEndListener extends RecommendAppGiftAnimator.EmptyAnimationListener {

    final RecommendAppGiftAnimator animator;

    BreakEndListener(RecommendAppGiftAnimator animator) {
        animator.super();
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        animator.playOpenAnimation();
    }
}
