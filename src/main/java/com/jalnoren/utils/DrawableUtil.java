package com.jalnoren.utils;

import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成的背景
 */
public class DrawableUtil {

    /**
     * 纯色圆角矩形
     */
    public static GradientDrawable getDefaultIconBg(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
