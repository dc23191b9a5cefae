/*
 * Fires when the mouth's 300 ms squash ends. It bursts the gift into particles at once, then posts
 * ShowGiftRunnable 500 ms later so the icon appears after the burst.
 */
package com.jalnoren.plugin.littlefriend.common;

import android.view.animation.Animation;

import com.jalnoren.utils.UIUtil;

/**
 * 礼物盒放大缩小动画结束监听
 */
public class ScaleEndListener extends RecommendAppGiftAnimator.EmptyAnimationListener {
    final RecommendAppGiftAnimator animator;

    ScaleEndListener(RecommendAppGiftAnimator animator) {
        animator.super();
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        /** 礼物破碎 */
        animator.emitBurstParticles();
        /** 展示礼物 */
        UIUtil.postTaskDelay(new ShowGiftRunnable(this), 500);

    }
}
