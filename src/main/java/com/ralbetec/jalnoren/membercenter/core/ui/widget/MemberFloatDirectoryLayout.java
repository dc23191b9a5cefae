/*
 * Rounded, outlined panel that slides vertically by shifting its drawing by offsetHeight. show and
 * hide use ObjectAnimator to animate the offsetHeight property over 250 ms, from hideHeight to 0
 * and from 0 to hideHeight. hide sets the view to GONE when its animation ends, and show sets it
 * to VISIBLE when its animation starts. Each call first cancels a running opposite animation and
 * snaps the offset to where that animation would have ended. It then does nothing if the same
 * animation is already running or if the offset is not at its expected start.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.superdo.magina.autolayout.util.LayoutUtil;
import com.superdo.magina.autolayout.widget.AutoLinearLayout;

/**
 * 更多目录布局
 */
public class MemberFloatDirectoryLayout extends AutoLinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The offset of the hidden position: show animates from it and hide animates to it. It is 0
     * until setHideHeight is called.
     */
    public float hideHeight = 0f;
    /**
     * Current vertical shift applied in onDraw; 0 means fully shown.
     */
    public float offsetHeight = 0f;
    public float cornerRadius;

    public Paint strokePaint;
    public Paint fillPaint;
    public RectF rect;

    public final Long duration = 250L;

    public MemberFloatDirectoryLayout(Context context) {
        super(context);
        initDrawing();
    }

    public MemberFloatDirectoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    public MemberFloatDirectoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDrawing();
    }

    /**
     * Sets both the target and the current offset, so the panel is drawn hidden at once and show's
     * start check (offset == hideHeight) passes. For example, setHideHeight(300) followed by show
     * animates from 300 to 0.
     */
    public void setHideHeight(float hideHeight) {
        if (PatchProxy.proxy(new Object[]{new Float(hideHeight)}, this, changeQuickRedirect, false, "setHideHeight(float)",
                new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        this.offsetHeight = hideHeight;
        this.hideHeight = hideHeight;
        invalidate();
    }

    public final void initDrawing(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], void.class).isSupported) {
            return;
        }
        // The corner radius and stroke width go through LayoutUtil.getUnitSize, so they are given
        // in its units, not in pixels.
        this.cornerRadius = LayoutUtil.getUnitSize(27);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(LayoutUtil.getUnitSize(3.0F));
        strokePaint.setColor(0xFFFF9C75);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);

        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setColor(0xFFFEF9F6);

        this.rect = new RectF();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, "onDraw(Canvas)",
                new Class[]{Canvas.class}, void.class).isSupported) {
            return;
        }
        // The clip is set before the shift, so the moved panel is cut at the view's edges. With
        // offsetHeight 100 on a 400-high view, the panel is drawn from 100 down and only its top
        // 300 show.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(0, offsetHeight);

        // The fill is drawn before the stroke so the outline stays on top of it.
        this.rect.set(1, 1, getWidth() - 1, getHeight() - 1);
        canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, fillPaint);
        canvas.drawRoundRect(this.rect, cornerRadius, cornerRadius, strokePaint);

        super.onDraw(canvas);
    }

    public void setOffsetHeight(float offsetHeight) {
        if (PatchProxy.proxy(new Object[]{new Float(offsetHeight)}, this, changeQuickRedirect, false, "setOffsetHeight(float)",
                new Class[]{float.class}, void.class).isSupported) {
            return;
        }
        // Both animators call this setter on every frame, and invalidate redraws the panel with
        // the new shift.
        this.offsetHeight = offsetHeight;
        invalidate();
    }

    /**
     * Private, but the animators are given explicit start and end values, so they need only the
     * public setter.
     */
    private float getOffsetHeight() {
        return offsetHeight;
    }

    /**
     * 隐藏更多目录
     */
    public final void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], void.class).isSupported) {
            return;
        }

        // A second hide while one is running is ignored.
        if (hideAnimator != null && hideAnimator.isRunning()) {
            LogUtil.d(MemberFloatDirectoryLayout.class.getSimpleName(), "hide isRunning");
            return;
        }

        // An interrupted show jumps to fully shown (0) so that the hide below can start from
        // there.
        if (this.showAnimator != null && showAnimator.isRunning()) {
            showAnimator.cancel();
            setOffsetHeight(0f);
        }

        // Only a fully shown panel is hidden. For example, a panel already at hideHeight 300 logs
        // and returns.
        if (getOffsetHeight() != 0f) {
            LogUtil.d(MemberFloatDirectoryLayout.class.getSimpleName(), "getOffsetHeight !=0");
            return;
        }

        hideAnimator = ObjectAnimator.ofFloat(this, "offsetHeight", getOffsetHeight(), hideHeight);
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationEnd(Animator ani) {
                if (PatchProxy.proxy(new Object[]{ani}, this, changeQuickRedirect, false,
                        "onAnimationEnd(Animator)", new Class[]{Animator.class}, void.class).isSupported) {
                    return;
                }
                super.onAnimationEnd(ani);
                // Animator.cancel also fires onAnimationEnd, so a hide cut short by show sets GONE
                // before show's start listener sets VISIBLE again.
                setVisibility(GONE);
            }
        });
        hideAnimator.setDuration(duration).start();
    }

    /**
     * Replaced by each hide, so show can test and cancel the latest hide animation.
     */
    public ObjectAnimator hideAnimator;


    /**
     * Replaced by each show, so hide can test and cancel the latest show animation.
     */
    public ObjectAnimator showAnimator;


    /**
     * 显示更多目录
     */
    public final void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0], void.class).isSupported) {
            return;
        }

        // A second show while one is running is ignored.
        if (this.showAnimator != null && showAnimator.isRunning()) {
            LogUtil.d(MemberFloatDirectoryLayout.class.getSimpleName(), "show isRunning");
            return;
        }

        // An interrupted hide jumps to the hidden offset so that the show below starts from
        // hideHeight.
        if (this.hideAnimator != null && hideAnimator.isRunning()) {
            hideAnimator.cancel();
            setOffsetHeight(hideHeight);
        }

        // Only a panel resting at hideHeight is shown. For example, an offset of 0 (already shown)
        // logs and returns.
        if (getOffsetHeight() != hideHeight) {
            LogUtil.d(MemberFloatDirectoryLayout.class.getSimpleName(), "getOffsetHeight()!=mHide");
            return;
        }
        showAnimator = ObjectAnimator.ofFloat(this, "offsetHeight", getOffsetHeight(), 0f);
        showAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationStart(Animator ani) {
                if (PatchProxy.proxy(new Object[]{ani}, this, changeQuickRedirect, false,
                        "onAnimationStart(Animator)", new Class[]{Animator.class}, void.class).isSupported) {
                    return;
                }
                super.onAnimationStart(ani);
                // The view becomes visible when the slide begins, so the whole movement from
                // hideHeight to 0 is seen.
                setVisibility(VISIBLE);
            }

        });
        showAnimator.setDuration(duration).start();
    }

}
