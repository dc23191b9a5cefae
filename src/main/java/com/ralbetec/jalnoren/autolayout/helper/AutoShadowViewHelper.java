package com.ralbetec.jalnoren.autolayout.helper;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * Draws a rounded block of shadow_solid colour with a blurred shadow (shadow_color, shadow_blur,
 * shadow_dx, shadow_dy) behind the content of the view it is bound to. The block is inset so the
 * shadow stays inside the view. Sizes are design units, scaled with the view's scale key.
 */
public class AutoShadowViewHelper {

    private static final int DEFAULT_SHADOW_COLOR = 0x33000000;

    private View view;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float unit = 1f;
    private float round;
    private float blur;
    private float dx;
    private float dy;
    private int shadowColor = DEFAULT_SHADOW_COLOR;

    public void bindView(View view, AttributeSet attrs) {
        this.view = view;
        int solid = Color.WHITE;
        String key = null;
        int roundUnits = 0;
        int blurUnits = 0;
        int dxUnits = 0;
        int dyUnits = 0;
        if (attrs != null) {
            TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.AutoShadowView);
            solid = ta.getColor(R.styleable.AutoShadowView_shadow_solid, solid);
            shadowColor = ta.getColor(R.styleable.AutoShadowView_shadow_color, shadowColor);
            blurUnits = ta.getInt(R.styleable.AutoShadowView_shadow_blur, 0);
            dxUnits = ta.getInt(R.styleable.AutoShadowView_shadow_dx, 0);
            dyUnits = ta.getInt(R.styleable.AutoShadowView_shadow_dy, 0);
            roundUnits = ta.getInt(R.styleable.AutoShadowView_shadow_round, 0);
            key = ta.getString(R.styleable.AutoShadowView_auto_scale_all);
            ta.recycle();
        }
        unit = AutoLayout.getUnitSize(TextUtils.isEmpty(key) ? LayoutUtil.getScaleAllKey(view) : key);
        round = roundUnits * unit;
        blur = blurUnits * unit;
        dx = dxUnits * unit;
        dy = dyUnits * unit;
        paint.setColor(solid);
        if (blur > 0) {
            paint.setShadowLayer(blur, dx, dy, shadowColor);
            // Shadows on shapes are drawn only in software before API 28.
            view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        view.setWillNotDraw(false);
    }

    /** Corner radius in design units. */
    public void setRound(int roundUnits) {
        round = roundUnits * unit;
        if (view != null) {
            view.invalidate();
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        updateRect(view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        updateRect(right - left, bottom - top);
    }

    public void onDraw(Canvas canvas) {
        if (rect.width() <= 0 || rect.height() <= 0) {
            return;
        }
        canvas.drawRoundRect(rect, round, round, paint);
    }

    private void updateRect(int width, int height) {
        rect.set(blur - Math.min(dx, 0), blur - Math.min(dy, 0),
                width - blur - Math.max(dx, 0), height - blur - Math.max(dy, 0));
    }
}
