/*
 * Static animation helpers for press feedback and dialog show and dismiss. Click scaling reads a
 * class-wide scale and duration that setScaleConfig can change. OnScaleTouchListener uses those
 * values unless it is built with its own pair, and the sound variants add BBSoundUtil's click
 * sound on press. The dialog show animators are kept in static fields, so that the next show or
 * dismiss call cancels them first through destroy; the dismiss animator is not kept. Each touch
 * setter replaces the view's existing touch listener.
 */
package com.ralbetec.jalnoren.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * Animator工具类
 *
 */
public class BBAnimatorUtil {


    //点击回弹间隔和回弹比例配置
    private static long scaleDuration = 100;
    /**
     * A scale of 0.8 shrinks to 80 percent; a zero scale or duration turns off clickAnimation and
     * any OnScaleTouchListener built with the default constructor.
     */
    private static float scaleValue = 0.8f;
    // 闪烁动画缓存对象
    private static ObjectAnimator maskObjectAnimator;
    /**
     * Only dialogShowAnimation assigns these two fields, and destroy uses them to cancel a show
     * that is still running before another animation starts.
     */
    private static ObjectAnimator mainObjectAnimator;

    /**
     * 点击动画
     *
     * @param view 动画View
     */
    public static void clickAnimation(View view) {
        if (view == null) {
            return;
        }
        // A zero scale or duration means no click feedback at all.
        if (scaleValue == 0 || scaleDuration == 0) {
            return;
        }
        // Runs from the view's current scale down to scaleValue and back to 1 over scaleDuration
        // in total; with the defaults that is 1.0 to 0.8 to 1.0 in 100 ms. Starting from the
        // current scale avoids a jump when a previous bounce is still running.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), scaleValue, 1.0f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), scaleValue, 1.0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(objectAnimatorX, objectAnimatorY);
        animSet.setDuration(scaleDuration);
        animSet.start();
    }

    /**
     * 设置点击回弹缩放配置
     *
     * @param scale    缩放系数
     * @param duration 缩放时长，单位为毫秒
     */
    public static void setScaleConfig(float scale, long duration) {
        // No checks are made here; zero for either value turns off the default-configured
        // feedback.
        scaleValue = scale;
        scaleDuration = duration;
    }

    /**
     * 销毁动画
     */
    private static void destroy() {
        // Listeners are removed before cancel, so the caller's listener does not get cancel or end
        // callbacks from an animation that was superseded.
        if (mainObjectAnimator != null) {
            mainObjectAnimator.removeAllListeners();
            mainObjectAnimator.cancel();
        }
        mainObjectAnimator = null;
        if (maskObjectAnimator != null) {
            maskObjectAnimator.removeAllListeners();
            maskObjectAnimator.cancel();
        }
        maskObjectAnimator = null;
    }

    /**
     * 退出弹窗的动画
     *
     * @param mainCard 主View对象
     */
    public static void dialogDismissAnimation(View mainCard) {
        dialogDismissAnimation(mainCard, null);
    }

    /**
     * 退出弹窗的动画
     *
     * @param mainCard 主View对象
     */
    public static void dialogDismissAnimation(View mainCard, Animator.AnimatorListener animatorListener) {
        //动画参数配置
        destroy();
        // destroy has already cancelled any running show, and the fade restarts from alpha 1 down
        // to 0 over 100 ms. This animator is not stored, so later calls cannot cancel it.
        if (mainCard != null) {
            ObjectAnimator dismissAnimator = ObjectAnimator.ofFloat(mainCard, View.ALPHA, 1f, 0f);
            dismissAnimator.setDuration(100);
            if (animatorListener != null) {
                // The caller's listener receives this fade's events, such as the end callback once
                // alpha reaches 0.
                dismissAnimator.addListener(animatorListener);
            }
            dismissAnimator.start();
        }
    }

    /**
     * 弹窗闪烁显示动画
     *
     * @param mainCard     主View对象
     * @param flickerLayer 背景闪烁
     */
    public static void dialogShowAnimation(View mainCard, View flickerLayer) {
        dialogShowAnimation(mainCard, flickerLayer, null);
    }

    /**
     * 弹窗闪烁显示动画
     *
     * @param mainCard     主View对象
     * @param flickerLayer 背景闪烁
     */
    public static void dialogShowAnimation(View mainCard, View flickerLayer, Animator.AnimatorListener animatorListener) {
        //动画参数配置
        destroy();
        // The card scales from 0.3 to an overshoot of 1.1 at fraction 0.81 of the 370 ms run
        // (about 300 ms), then settles at 1, while alpha rises from 0 to 1 over the whole run.
        if (mainCard != null) {
            //xy轴缩放
            Keyframe k1 = Keyframe.ofFloat(0.00f, 0.3f);
            Keyframe k2 = Keyframe.ofFloat(0.81f, 1.1f);
            Keyframe k3 = Keyframe.ofFloat(1.0f, 1f);
            PropertyValuesHolder holder1 = PropertyValuesHolder.ofKeyframe(View.SCALE_X, k1, k2, k3);
            PropertyValuesHolder holder2 = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, k1, k2, k3);
            //透明度渐变
            Keyframe k4 = Keyframe.ofFloat(0.00f, 0f);
            Keyframe k5 = Keyframe.ofFloat(1.0f, 1f);
            PropertyValuesHolder holder3 = PropertyValuesHolder.ofKeyframe(View.ALPHA, k4, k5);
            // Both axes share the same keyframes, so the card scales evenly.
            mainObjectAnimator = ObjectAnimator.ofPropertyValuesHolder(mainCard, holder1, holder2, holder3).setDuration(370);
            if (animatorListener != null) {
                mainObjectAnimator.addListener(animatorListener);
            }
            mainObjectAnimator.start();

        }
        //闪烁动画渐变值
        if (flickerLayer != null) {
            // The layer's background is set to the baseservice_black70 color resource, then its
            // alpha fades from 0 to 1 over the same 370 ms as the card.
            flickerLayer.setBackgroundColor(ContextCompat.getColor(BBHelper.getAppContext(),
                    com.ralbetec.jalnoren.baseservice.R.color.baseservice_black70));
            maskObjectAnimator = ObjectAnimator.ofFloat(flickerLayer, View.ALPHA, 0f, 1f);
            maskObjectAnimator.setDuration(370);
            maskObjectAnimator.start();
        }
    }

    /**
     * 设置单击控件时的缩放反馈
     */
    public static void setClickScale(final View view) {
        if (view == null) {
            return;
        }
        // Returning false leaves the view's own touch handling, including clicks, in place; any
        // earlier touch listener is replaced.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a press triggers the bounce, and the whole shrink-and-return runs on press
                // no matter when the finger lifts.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    clickAnimation(view);
                }
                return false;
            }
        });
    }


    /**
     * 设置单击控件时的缩放+音效反馈
     */
    public static void setClickScaleAndSound(final View view) {
        if (view == null) {
            return;
        }
        // This listener scales on press and release and plays the sound on press.
        view.setOnTouchListener(new OnScaleAndSoundTouchListener());
    }

    /**
     * 设置单击控件时的音效反馈
     */
    public static void setClickSound(final View view) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // The click sound plays on press; returning false keeps the view's normal
                    // click handling.
                    BBSoundUtil.get().playClickSound();
                }
                return false;
            }
        });
    }

    /**
     * 按下缩小、抬起回弹的触摸动画
     */
    public static class OnScaleTouchListener implements View.OnTouchListener {
        /**
         * scale and duration are read only when customConfig is true.
         */
        float scale;
        long duration;
        boolean customConfig = false;

        /**
         * Leaves customConfig false, so the class-wide values are read on each touch and later
         * setScaleConfig calls take effect.
         */
        public OnScaleTouchListener() {

        }

        /**
         * Fixes this listener's values, so later setScaleConfig calls no longer affect it.
         */
        public OnScaleTouchListener(float value, long duration) {
            this.scale = value;
            this.duration = duration;
            this.customConfig = true;
        }

        private long getDuration() {
            if (customConfig) {
                return duration;
            } else {
                return scaleDuration;
            }
        }

        private float getScale() {
            if (customConfig) {
                return scale;
            } else {
                return scaleValue;
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // A zero duration or scale turns the listener off and lets the view handle the event
            // as usual.
            if (v == null || getDuration() == 0 || getScale() == 0) {
                return false;
            }
            switch (ev.getAction()) {
                // Release and cancel both return to scale 1 over half the duration; press shrinks
                // over the other half, so the defaults give 50 ms each way.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    //缩放回弹动画
                    v.animate().scaleX(1f).scaleY(1f).setDuration(getDuration() / 2).start();
                    break;
                case MotionEvent.ACTION_DOWN:
                    //当按下的时候缩小一定倍
                    v.animate().scaleX(getScale()).scaleY(getScale()).setDuration(getDuration() / 2).start();
                    break;
                // Moves leave the scale alone, so the view stays shrunk while the finger drags.
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    break;
            }
            //将处理好的事件交给源控件处理
            v.onTouchEvent(ev);
            // The event is forwarded to the view by hand before true is returned, so the listener
            // takes the whole gesture but the view still handles clicks; the forwarded call's
            // result is ignored.
            return true;
        }

    }

    /**
     * 回弹+音效
     */
    public static class OnScaleAndSoundTouchListener extends OnScaleTouchListener {

        /**
         * 回弹+音效
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The sound plays before super runs, so it still sounds when super returns early on a
            // zero scale or duration.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                BBSoundUtil.get().playClickSound();
            }
            return super.onTouch(view, motionEvent);
        }
    }
}
