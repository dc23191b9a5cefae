/*
 * Builds the splash-screen shake prompt and its animations. init inflates the layout, and after
 * the shake view's first layout pass it starts the idle swing animation. onClick runs once: it
 * stops the swing and, when shake is true, plays the post-shake animation and a 400 ms vibration,
 * then runs the given runnable 500 ms after that animation ends. pause, resume and destroy act on
 * whatever animator the ShakeView currently holds. init must run first, because every other method
 * reads the views it sets.
 */
package com.ralbetec.jalnoren.ad.core.internal.splash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.PermissionUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.ScreenUtil;
import com.ralbetec.jalnoren.ad.core.internal.widget.ShakeView;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description</b>:开屏摇一摇 <br>
 */
public class SplashShakeActionBar implements ISplashActionBar {

    private ViewGroup mViewGroup;
    private ShakeView mShakeView;

    private Vibrator mVibrator;
    private SensorEventListener mSensorEventListener;
    private SensorManager mSensorManager;
    /**
     * Set by the first onClick and never reset, so each instance handles at most one click.
     */
    private boolean mHasClick;

    @Override
    public void init(Context context, final IBaseNativeViewListener viewListener) {
        try {
            // The service may be null; the vibration step checks for that before using it.
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            mViewGroup = (ViewGroup) View.inflate(context, R.layout.ad_core_splash_shake_layout, null);
            //布局
            mShakeView = mViewGroup.findViewById(R.id.ad_shake_view);
            // The animation waits for layout so it starts once the view has been measured; the
            // listener removes itself on the first callback, so start runs only once.
            mShakeView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        mShakeView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        if (mShakeView != null) {
                            //布局完成后开始摇摆
                            start(mShakeView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始摇摆动画
     *
     * @param shakeView 关联的动画控件
     */
    private void start(ShakeView shakeView) {
        // Cancel any earlier animator before building a new one, so two animators never drive the
        // same image at once.
        if (shakeView.mAnimator != null) {
            shakeView.mAnimator.cancel();
        }
        if (shakeView.mImageView != null) {
            //摇摆动画
            shakeView.mAnimator = ShakeView.getAnimatorStart(shakeView.mImageView);
        }
        if (shakeView.mAnimator != null) {
            shakeView.mAnimator.addListener(shakeView.mAnimatorListenerAdapter);
            shakeView.mAnimator.start();
        }
    }

    @Override
    public void onClick(boolean shake, Runnable afterAnimationRunnable) {
        // Later calls return here, even if the first call found no shake view.
        if (mHasClick) {
            return;
        }
        mHasClick = true;
        if (mShakeView == null) {
            return;
        }
        // Only the post-shake animator gets this listener, so afterAnimationRunnable runs only
        // when shake is true and the image view exists.
        AnimatorListenerAdapter animatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The cleanup and callback run on the UI thread 500 ms after the post-shake
                // animation ends.
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShakeView.mAnimator != null) {
                            mShakeView.mAnimator.cancel();
                        }
                        if (mShakeView.mImageView != null) {
                            mShakeView.mImageView.clearAnimation();
                        }
                        if (afterAnimationRunnable != null) {
                            afterAnimationRunnable.run();
                        }
                    }
                }, 500);
            }
        };
        mShakeView.mStop = true;
        if (mShakeView.mAnimator != null) {
            mShakeView.mAnimator.cancel();
        }
        if (mShakeView.mImageView != null) {
            if (shake) {
                //摇动动画
                Animator animatorAfterShake = ShakeView.getAnimatorAfterShake(mShakeView.mImageView, ScreenUtil.dip2px(mShakeView.getContext(), 8));
                animatorAfterShake.addListener(animatorListener);
                animatorAfterShake.start();
                if (mVibrator != null) {
                    // Without the VIBRATE permission, the vibration is skipped and the animation
                    // still plays.
                    if (PermissionUtil.hasPermission(mShakeView.getContext(), Manifest.permission.VIBRATE)) {
                        //振动
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mVibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));
                        } else {
                            mVibrator.vibrate(400);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void pause() {
        if (mShakeView != null) {
            if (mShakeView.mAnimator != null) {
                mShakeView.mAnimator.pause();
            }
        }
    }

    @Override
    public void resume() {
        if (mShakeView != null) {
            if (mShakeView.mAnimator != null) {
                mShakeView.mAnimator.resume();
            }
        }
    }

    @Override
    public void destroy() {
        // destroy stops the animation but keeps mViewGroup, so getRootView still returns the
        // inflated layout afterwards.
        if (mShakeView != null) {
            if (mShakeView.mAnimator != null) {
                mShakeView.mAnimator.cancel();
            }
            if (mShakeView.mImageView != null) {
                mShakeView.mImageView.clearAnimation();
            }
        }

        if (mSensorEventListener != null && mSensorManager != null) {
            mSensorManager.unregisterListener(mSensorEventListener);
            mSensorEventListener = null;
        }
    }

    @Override
    public View getRootView() {
        return mViewGroup;
    }

    @Override
    public List<View> getClickViewList() {
        // The list holds three views in a fixed order: the shake view, the text and the action
        // view; an entry is null if the layout has no view with that id.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(mViewGroup.findViewById(R.id.ad_shake_view));
        clickViewList.add(mViewGroup.findViewById(R.id.ad_shake_text));
        clickViewList.add(mViewGroup.findViewById(R.id.ad_shake_action));
        return clickViewList;
    }
}
