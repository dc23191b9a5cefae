/*
 * Slides an up image horizontally between a hidden offset of 190 layout units and a resting offset
 * of 0, using 500 ms translationX animations. show() and hide() each cancel a running animation in
 * the other direction. Each skips starting when the image is already in place or its own animation
 * is running, and disables the layout when an animation starts. Each animation gets a listener
 * built with this layout. show() also attaches scale-and-sound touch feedback and makes the layout
 * visible; hide() removes the feedback but leaves visibility unchanged.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.membercenter.R;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;

public class MemberUpLayout extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ObjectAnimator showAnimator = null;
    public ObjectAnimator hideAnimator = null;
    public float shownTranslationX;
    public float hiddenTranslationX;
    public View upView;

    public MemberUpLayout(Context context) {
        super(context);
        initView();
    }

    public MemberUpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MemberUpLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], void.class).isSupported) {
            return;
        }
        this.shownTranslationX = LayoutUtil.getUnitSize(0);
        this.hiddenTranslationX = LayoutUtil.getUnitSize(190);
        inflate(getContext(), R.layout.member_layout_up, this);
        this.upView = findViewById(R.id.ivUp);
        // Starts at the hidden offset; show() slides it in.
        this.upView.setTranslationX(this.hiddenTranslationX);
    }

    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0], void.class).isSupported) {
            return;
        }
        float f = this.shownTranslationX;
        if (this.upView.getTranslationX() != f) {
            ObjectAnimator showAnim = this.showAnimator;
            if (showAnim == null || !showAnim.isRunning()) {
                ObjectAnimator hideAnim = this.hideAnimator;
                if (hideAnim != null && hideAnim.isRunning()) {
                    this.hideAnimator.cancel();
                }
                View view = this.upView;
                // Starts from the current offset, so reversing mid-slide continues from wherever
                // the image is.
                this.showAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), f);
                this.showAnimator.addListener(new UpLayoutAnimEnableListenerAlt(this));
                this.showAnimator.setDuration(500);
                this.showAnimator.start();
                setOnTouchListener(new BBAnimatorUtil.OnScaleAndSoundTouchListener());
                setEnabled(false);
            }
        }
        // Runs whether or not an animation started.
        setVisibility(VISIBLE);
    }

    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }
        float f = this.hiddenTranslationX;
        if (this.upView.getTranslationX() != f) {
            ObjectAnimator hideAnim = this.hideAnimator;
            if (hideAnim == null || !hideAnim.isRunning()) {
                ObjectAnimator showAnim = this.showAnimator;
                if (showAnim != null && showAnim.isRunning()) {
                    this.showAnimator.cancel();
                }
                View view = this.upView;
                this.hideAnimator = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), f);
                this.hideAnimator.addListener(new UpLayoutAnimEnableListener(this));
                this.hideAnimator.setDuration(500);
                this.hideAnimator.start();
                // Removes the touch feedback at once, while the image is still sliding out.
                setOnTouchListener(null);
                setEnabled(false);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onDetachedFromWindow()", new Class[0],
                void.class).isSupported) {
            return;
        }
        // Cancels and drops both animators so that neither keeps running on a detached view.
        super.onDetachedFromWindow();
        ObjectAnimator showAnim = this.showAnimator;
        if (showAnim != null) {
            showAnim.cancel();
            this.showAnimator = null;
        }
        ObjectAnimator hideAnim = this.hideAnimator;
        if (hideAnim != null) {
            hideAnim.cancel();
            this.hideAnimator = null;
        }
    }
}
