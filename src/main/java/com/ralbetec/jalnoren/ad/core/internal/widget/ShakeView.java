/*
 * Draws a circular badge behind a centred hand icon. The badge is a filled background disc with an
 * outer ring, plus an inner ring when the style is 2. Two static factories build timed shake
 * sequences. The listener restarts mAnimator each time it ends unless mStop is true, which loops
 * any animator it is attached to. stop() cancels mAnimator, and the cancel callback resets the
 * icon's rotation.
 */
package com.ralbetec.jalnoren.ad.core.internal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.ralbetec.jalnoren.ad.core.R;

public class ShakeView extends FrameLayout {

    /**
     * 外环填充色
     */
    private int mSolidColor = Color.parseColor("#66000000");
    /**
     * 外环描边颜色
     */
    private int mOuterStrokeColor = Color.parseColor("#4DFFFFFF");
    /**
     * 外环描边宽度
     */
    private float mOuterStrokeWidth = 1.0F;
    /**
     * 内环描边颜色
     */
    private int mInnerCircleStrokeColor = Color.parseColor("#B3FFFFFF");
    /**
     * 内环描边宽度
     */
    private float mInnerCircleStrokeWidth = 1.0F;
    /**
     * 内外环间距
     */
    private float mInnerCirclePadding = 1.0F;


    /**
     * shakeView样式
     * 1-无内环
     * 2-含有内环
     */
    public int mShakeViewStyle = 2;

    /**
     * 摇一摇手势
     */
    private int mShakeIcon = R.drawable.ad_shake_hand;

    public ImageView mImageView;

    public ShakeView(@NonNull Context context) {
        this(context, null, 0);
    }

    public ShakeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShakeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdShakeView, defStyleAttr, 0);
        typedArray.recycle();

        // The child is wrap_content with CENTER gravity, so the icon stays in the middle of the
        // circles drawn in dispatchDraw at any view size.
        mImageView = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        addView(mImageView, lp);
        mImageView.setImageResource(mShakeIcon);
    }

    /**
     * Builds a 900 ms bounce: translationY goes to bottom, -bottom, bottom, -bottom and back to 0
     * over 100+200+200+200+100 ms. With bottom = 8, the view dips 8 px, rises to -8, and so on.
     * The final 100 ms alpha step from 1 to 1 changes nothing visible and only holds the view
     * still. The last return to 0 keeps the default interpolator.
     */
    public static Animator getAnimatorAfterShake(View view, float bottom) {
        AnimatorSet animatorSet = new AnimatorSet();

        final float p1 = 0.33f;
        final float p2 = 0.36f;

        Interpolator interpolator1 = PathInterpolatorCompat.create(p1, 0, p2, 1);

        ObjectAnimator tran0 = ObjectAnimator.ofFloat(view, "translationY", bottom).setDuration(100);
        tran0.setInterpolator(interpolator1);
        float top = -bottom;
        ObjectAnimator tran1 = ObjectAnimator.ofFloat(view, "translationY", top).setDuration(200);
        tran1.setInterpolator(interpolator1);
        ObjectAnimator tran2 = ObjectAnimator.ofFloat(view, "translationY", bottom).setDuration(200);
        tran2.setInterpolator(interpolator1);
        ObjectAnimator tran3 = ObjectAnimator.ofFloat(view, "translationY", top).setDuration(200);
        tran3.setInterpolator(interpolator1);
        ObjectAnimator tran4 = ObjectAnimator.ofFloat(view, "translationY", 0).setDuration(100);

        ObjectAnimator alpha5 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f).setDuration(100);

        animatorSet.playSequentially(tran0, tran1, tran2, tran3, tran4, alpha5);
        return animatorSet;
    }

    /**
     * Builds an 1100 ms wobble: the 300 ms alpha step from 1 to 1 only acts as a delay. Rotation
     * then runs 0, 16, -16, 16, -16, 0 degrees over 100+200+200+200+100 ms, with the eased curve
     * on the two swings toward -16 only.
     */
    public static Animator getAnimatorStart(View view) {
        AnimatorSet animatorSet = new AnimatorSet();

        final float p1 = 0.22f;
        final float p2 = 0.59f;

        final float deep = 16f;

        Interpolator interpolator1 = PathInterpolatorCompat.create(p1, p2, 0.36f, 1f);

        // The pivot is the bottom-right corner, read from the current size. If the view has not
        // been laid out yet, its width and height are 0, so the pivot lands on the top-left
        // corner.
        view.setPivotX(view.getWidth());
        view.setPivotY(view.getHeight());

        ObjectAnimator alpha0 = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f).setDuration(300);

        ObjectAnimator rotation1 = ObjectAnimator.ofFloat(view, "rotation", 0, deep).setDuration(100);
        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(view, "rotation", deep, -deep).setDuration(200);
        rotation2.setInterpolator(interpolator1);
        ObjectAnimator rotation3 = ObjectAnimator.ofFloat(view, "rotation", -deep, deep).setDuration(200);
        ObjectAnimator rotation4 = ObjectAnimator.ofFloat(view, "rotation", deep, -deep).setDuration(200);
        rotation4.setInterpolator(interpolator1);
        ObjectAnimator rotation5 = ObjectAnimator.ofFloat(view, "rotation", -deep, 0).setDuration(100);

        animatorSet.playSequentially(alpha0, rotation1, rotation2, rotation3, rotation4, rotation5);

        return animatorSet;
    }

    /**
     * Each paint setter begins with reset() because one Paint is shared by all three circles.
     * Without the reset, settings from the previous circle would carry over.
     */
    private void setBgCirclePaint(Paint paint) {
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mSolidColor);
        paint.setAntiAlias(true);
    }

    private void setInnerCirclePaint(Paint paint) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mInnerCircleStrokeWidth);
        paint.setColor(mInnerCircleStrokeColor);
        paint.setAntiAlias(true);
    }

    private void setOuterCirclePaint(Paint paint) {
        paint.reset();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mOuterStrokeWidth);
        paint.setColor(mOuterStrokeColor);
        paint.setAntiAlias(true);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The radius is half the shorter side, so the disc fits the view. For 100×80 it is 40,
        // centred at (50, 40), and the style-2 inner ring gets 40 - 1 = 39.
        float widthHalf = Math.min(getWidth(), getHeight()) / 2f;
        // 背景
        setBgCirclePaint(mPaint);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, widthHalf, mPaint);
        // 外环
        setOuterCirclePaint(mPaint);
        // The outer ring uses the same centre and radius as the fill, so it outlines the
        // background disc.
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, widthHalf, mPaint);
        // 内环
        if (mShakeViewStyle == 2) {
            setInnerCirclePaint(mPaint);
            widthHalf = widthHalf - mInnerCirclePadding;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, widthHalf, mPaint);
        }
        // Children are drawn last so the icon sits above the circles.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private Paint mPaint = new Paint();
    public boolean mStop = false;
    public Animator mAnimator;

    public AnimatorListenerAdapter mAnimatorListenerAdapter = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Returning here ends the loop. Otherwise mAnimator is started again right after
            // finishing.
            if (mStop) {
                return;
            }
            if (mAnimator != null) {
                mAnimator.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            super.onAnimationCancel(animation);
            // Only the icon's rotation is reset; translation and alpha stay as they were when the
            // animation was cancelled.
            mImageView.setRotation(0f);
        }
    };

    /**
     * Android calls onAnimationEnd after onAnimationCancel, so the listener starts mAnimator again
     * after this cancel unless mStop is already true.
     */
    public final void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }
}
