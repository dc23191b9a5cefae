package com.ralbetec.jalnoren.autolayout.extensions.shape;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorRes;

/**
 * A shape drawable built step by step; every step gives the builder back, build gives the
 * drawable or sets it as a view's background.
 */
public interface IShape<T> {

    T shape(int shapeType);

    T stroke(float width, @ColorRes int colorId);

    T stroke(float width, @ColorRes int colorId, float dashWidth, float dashGap);

    T solid(@ColorRes int colorId);

    T solid(String color);

    T solidArgb(int color);

    T radius(float radius);

    T radius(float topLeft, float topRight, float bottomRight, float bottomLeft);

    T gradient(GradientDrawable.Orientation orientation, @ColorRes int startColor, @ColorRes int centerColor, @ColorRes int endColor);

    T gradient(GradientDrawable.Orientation orientation, @ColorRes int startColor, @ColorRes int endColor);

    T gradient(GradientDrawable.Orientation orientation, int[] colors, float[] positions);

    T gradientType(int gradientType);

    T gradientCenter(float centerX, float centerY);

    T gradientRadius(float radius);

    T setSize(int width, int height);

    void build(View view);

    GradientDrawable build();
}
