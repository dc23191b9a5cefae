/*
 * Runs when the icon's entrance ends. It shows both light rays and starts their endless rotation,
 * at 15 s and 30 s per turn, with the first ray turned 30 degrees. It then starts the icon
 * sparkles, shows the close button only in STATE_IDLE, calls the onShown hook and schedules
 * DismissRunnable after getAutoCloseDelay ms.
 */
package com.jalnoren.plugin.littlefriend.common;

import android.view.View;
import android.view.animation.Animation;

import com.jalnoren.utils.UIUtil;

/**
 * 展示图标动画结束监听
 */
public class LightShowListener extends RecommendAppGiftAnimator.EmptyAnimationListener {
    final RecommendAppGiftAnimator animator;

    LightShowListener(RecommendAppGiftAnimator animator) {
        animator.super();
        this.animator = animator;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        animator.lightView.setVisibility(View.VISIBLE);
        animator.lightView.setRotation(30);
        animator.lightView.setAlpha(50);
        animator.lightView1.setVisibility(View.VISIBLE);
        animator.lightView1.setAlpha(50);

        animator.lightView.startAnimation(animator.createLightAnimation(15000));
        animator.lightView1.startAnimation(animator.createLightAnimation(30000));
        animator.emitIconParticles();
        if (animator.mode == RecommendAppGiftAnimator.STATE_IDLE) {
            animator.closeButton.setVisibility(View.VISIBLE);
        }
        animator.onShown();
        // 设置一定的延迟后自动消失
        UIUtil.postTaskDelay(new DismissRunnable(this), animator.getAutoCloseDelay());
    }

}
