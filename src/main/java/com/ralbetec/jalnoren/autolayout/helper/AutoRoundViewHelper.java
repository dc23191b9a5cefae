package com.ralbetec.jalnoren.autolayout.helper;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

/**
 * Rounds the corners of the view it is bound to by clipping the canvas before the view draws.
 * round_all (design units, scaled with the view's auto_scale_all key) sets all four corners from
 * the layout; setRound takes pixels.
 */
public class AutoRoundViewHelper {

    private View view;
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private boolean rounded;

    public void bindView(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs == null) {
            return;
        }
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.AutoRoundImageView);
        float round = ta.getFloat(R.styleable.AutoRoundImageView_round_all, 0f);
        String key = ta.getString(R.styleable.AutoRoundImageView_auto_scale_all);
        ta.recycle();
        if (round > 0) {
            setRound(round * AutoLayout.getUnitSize(TextUtils.isEmpty(key) ? LayoutUtil.getScaleAllKey(view) : key));
        }
    }

    public void setRound(float radius) {
        setRound(radius, radius, radius, radius);
    }

    public void setRound(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        rounded = topLeft > 0 || topRight > 0 || bottomRight > 0 || bottomLeft > 0;
        if (view != null) {
            view.invalidate();
        }
    }

    /**
     * The radii in design units, scaled with the scale key that applies to the view.
     */
    public void setRoundRelative(View view, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        setRound(LayoutUtil.getUnitSize(topLeft, view), LayoutUtil.getUnitSize(topRight, view),
                LayoutUtil.getUnitSize(bottomRight, view), LayoutUtil.getUnitSize(bottomLeft, view));
    }

    public void draw(Canvas canvas) {
        if (!rounded || view == null) {
            return;
        }
        rect.set(0, 0, view.getWidth(), view.getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        canvas.clipPath(path);
    }
}
