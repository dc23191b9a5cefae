/*
 * Hides the seal once its spin-and-fly-off animation ends, so it stays gone after its filled-after
 * transform is cleared; playCloseAnimation makes it visible again.
 */
package com.jalnoren.plugin.littlefriend.common;

import android.view.View;
import android.view.animation.Animation;

/**
 * 隐藏盖子
 */
public class HideSealListener extends RecommendAppGiftAnimator.EmptyAnimationListener {
    final RecommendAppGiftAnimator animator;

    HideSealListener(RecommendAppGiftAnimator animator) {
        animator.super();
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        animator.giftSeal.setVisibility(View.INVISIBLE);
    }
}
