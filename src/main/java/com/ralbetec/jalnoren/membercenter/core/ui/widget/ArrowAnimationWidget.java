/*
 * Runs an endless falling-arrow animation on three arrow views inside an arrow box, and hides the
 * box once it is exposed with a positive length. initView finds the box, builds one AnimatorSet of
 * four 1200 ms infinitely restarting animators (three vertical moves and one alpha fade) and
 * starts it. onDestroy cancels and clears the set. The non-null animatorSet field is what stops a
 * second initView from starting another set.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.membercenter.core.main.widget.BaseWidget2;
import com.superdo.magina.autolayout.AutoLayout;

/**
 * 描述：箭头向下动画
 */
public final class ArrowAnimationWidget extends BaseWidget2<View> {

    public AnimatorSet animatorSet;

    public LinearLayout arrowBox;

    @Override
    public final int getWidgetId() {
        return R.id.arrow_box;
    }

    @Override
    public final void refresh() {

    }

    @Override
    public final void onExposed(int length) {
        // Any positive length hides the whole box. The animators keep running while it is hidden,
        // until onDestroy cancels them.
        if (length > 0) {
            arrowBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initView(View view) {
        arrowBox = view.findViewById(R.id.arrow_box);
        if (null == arrowBox) {
            return;
        }
        // While a set exists, a repeat call returns here, so only one group of infinite animators
        // ever runs at a time.
        if (animatorSet != null) {
            return;
        }
        animatorSet = new AnimatorSet();
        //每个箭头下降的长度
        float offset = 30 * AutoLayout.getUnitSize();
        View arrow1 = view.findViewById(R.id.arrow_1);
        View arrow2 = view.findViewById(R.id.arrow_2);
        View arrow3 = view.findViewById(R.id.arrow_3);
        // Every arrow covers its distance in the same 1200 ms, so a longer distance means a faster
        // arrow: offsets of 4, 3 and 2 units. With a unit size of 1, the offset is 30 and the
        // arrows fall 120, 90 and 60.
        ObjectAnimator arrow1Anim = ObjectAnimator.ofFloat(arrow1, "translationY", 0f, offset * 4);
        arrow1Anim.setDuration(1200);
        arrow1Anim.setRepeatMode(ValueAnimator.RESTART);
        arrow1Anim.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator arrow2Anim = ObjectAnimator.ofFloat(arrow2, "translationY", 0f, offset * 3);
        arrow2Anim.setDuration(1200);
        arrow2Anim.setRepeatMode(ValueAnimator.RESTART);
        arrow2Anim.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator arrow3Anim = ObjectAnimator.ofFloat(arrow3, "translationY", 0f, offset * 2);
        arrow3Anim.setDuration(1200);
        arrow3Anim.setRepeatMode(ValueAnimator.RESTART);
        arrow3Anim.setRepeatCount(ValueAnimator.INFINITE);


        // The five keyframes split 1200 ms into four 300 ms steps. The box fades in over the first
        // 300 ms, stays opaque until 900 ms and fades out by 1200 ms, so each restart jump of the
        // arrows happens while the box is invisible.
        ObjectAnimator arrowBoxAlpha = ObjectAnimator.ofFloat(arrowBox, "alpha", 0f, 1f, 1f, 1f, 0f);
        arrowBoxAlpha.setDuration(1200);
        arrowBoxAlpha.setRepeatMode(ValueAnimator.RESTART);
        arrowBoxAlpha.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.playTogether(arrow1Anim, arrow2Anim, arrow3Anim, arrowBoxAlpha);
        animatorSet.start();
    }

    @Override
    public final void onDestroy() {
        if (animatorSet != null) {
            // Cancelling and then nulling lets a later initView pass the guard and build a fresh
            // set.
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
