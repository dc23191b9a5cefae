/*
 * Builds an Android GradientDrawable through chained calls and returns it or installs it as a
 * view's background. Each setter writes straight into one drawable owned by the builder, so later
 * calls on the same property replace earlier ones. Size-like values (stroke width, dash lengths,
 * corner radii, gradient radius, intrinsic size) are passed through LayoutUtil.getUnitSize with
 * the key given at creation, while colors and gradient centers are used as given. Color resource
 * ids are resolved through the context that AutoLayout supplies.
 */
package com.ralbetec.jalnoren.autolayout.extensions.shape;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;

import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

public class ShapeBuilder implements IShape<ShapeBuilder> {

    /**
     * Passed with every size value to LayoutUtil.getUnitSize; fixed once by the factory method
     * used.
     */
    private String mAutoScaleKey="";
    /**
     * The single drawable every setter mutates and build returns, so it is shared, not copied.
     */
    private GradientDrawable drawable = new GradientDrawable();

    private ShapeBuilder(String key) {
        drawable.setShape(GradientDrawable.RECTANGLE);
        mAutoScaleKey = key;
    }

    public static ShapeBuilder create() {
        return new ShapeBuilder("");
    }

    public static ShapeBuilder create(String key) {
        return new ShapeBuilder(key);
    }

    @Override
    public ShapeBuilder shape(int shapeType) {
        drawable.setShape(shapeType);
        return this;
    }

    @Override
    public ShapeBuilder stroke(float width, @ColorRes int colorId) {
        // The scaled width is turned into the whole pixels setStroke needs; dash lengths in the
        // dashed variants stay floats.
        drawable.setStroke(LayoutUtil.float2Int(LayoutUtil.getUnitSize(width,mAutoScaleKey)),
                getColor(colorId));
        return this;
    }

    public ShapeBuilder stroke(float width, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as
        // one missing its leading #.
        drawable.setStroke(LayoutUtil.float2Int(LayoutUtil.getUnitSize(width, mAutoScaleKey)), Color.parseColor(color));
        return this;
    }

    @Override
    public ShapeBuilder stroke(float width, @ColorRes int colorId, float dashWidth, float dashGap) {
        // A dash width of zero gives a solid line on GradientDrawable, so the dashed variants fall
        // back to a plain stroke then.
        drawable.setStroke(LayoutUtil.float2Int(LayoutUtil.getUnitSize(width, mAutoScaleKey)),
                getColor(colorId), LayoutUtil.getUnitSize(dashWidth, mAutoScaleKey),
                LayoutUtil.getUnitSize(dashGap, mAutoScaleKey));
        return this;
    }

    public ShapeBuilder stroke(float width, String color, float dashWidth, float dashGap) {
        drawable.setStroke(LayoutUtil.float2Int(LayoutUtil.getUnitSize(width, mAutoScaleKey)),
                Color.parseColor(color),
                LayoutUtil.getUnitSize(dashWidth, mAutoScaleKey), LayoutUtil.getUnitSize(dashGap, mAutoScaleKey));
        return this;
    }

    @Override
    public ShapeBuilder solid(@ColorRes int colorId) {
        drawable.setColor(getColor(colorId));
        return this;
    }

    @Override
    public ShapeBuilder solid(String color) {
        drawable.setColor(Color.parseColor(color));
        return this;
    }

    @Override
    public ShapeBuilder solidArgb(int color) {
        drawable.setColor(color);
        return this;
    }


    @Override
    public ShapeBuilder radius(float radius) {
        drawable.setCornerRadius(LayoutUtil.getUnitSize(radius,mAutoScaleKey));
        return this;
    }

    @Override
    public ShapeBuilder radius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The parameter variables are reused to hold the scaled values before the array is built.
        topLeft = LayoutUtil.getUnitSize(topLeft,mAutoScaleKey);
        topRight = LayoutUtil.getUnitSize(topRight,mAutoScaleKey);
        bottomRight = LayoutUtil.getUnitSize(bottomRight,mAutoScaleKey);
        bottomLeft = LayoutUtil.getUnitSize(bottomLeft,mAutoScaleKey);
        // setCornerRadii wants an x and y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each value is repeated; radius(8, 8, 0, 0) rounds only the
        // top corners.
        float[] radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        drawable.setCornerRadii(radii);
        return this;
    }

    @Override
    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, @ColorRes int startColor, @ColorRes int centerColor, @ColorRes int endColor) {
        drawable.setOrientation(orientation);
        // Three colors make a gradient with the center color at the midpoint.
        drawable.setColors(new int[]{getColor(startColor), getColor(centerColor), getColor(endColor)});
        return this;
    }

    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, String startColor, String centerColor, String endColor) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(centerColor), Color.parseColor(endColor)});
        return this;
    }

    @Override
    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, @ColorRes int startColor, @ColorRes int endColor) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{getColor(startColor), getColor(endColor)});
        return this;
    }

    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, String startColor, String endColor) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        return this;
    }

    @Override
    public ShapeBuilder gradient(GradientDrawable.Orientation orientation, int[] colors, float[] positions) {
        drawable.setOrientation(orientation);
        // Color stop positions are only supported from Android Q on; older versions drop positions
        // and spread the colors evenly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColors(colors, positions);
        } else {
            drawable.setColors(colors);
        }
        return this;
    }

    @Override
    public ShapeBuilder gradientType(int gradientType) {
        drawable.setGradientType(gradientType);
        return this;
    }

    @Override
    public ShapeBuilder gradientCenter(float centerX, float centerY) {
        // Center coordinates are relative to the drawable's bounds, so they skip getUnitSize.
        drawable.setGradientCenter(centerX, centerY);
        return this;
    }

    @Override
    public ShapeBuilder gradientRadius(float radius) {
        drawable.setGradientRadius(LayoutUtil.getUnitSize(radius,mAutoScaleKey));
        return this;
    }

    @Override
    public ShapeBuilder setSize(int width, int height) {
        // Each int is scaled as a float, then rounded back through float2Int.
        drawable.setSize(LayoutUtil.float2Int(LayoutUtil.getUnitSize(width,mAutoScaleKey)),
                LayoutUtil.float2Int(LayoutUtil.getUnitSize(height, mAutoScaleKey)));
        return this;
    }

    @Override
    public void build(View view) {
        build();
        view.setBackground(drawable);
    }

    @Override
    public GradientDrawable build() {
        return drawable;
    }

    /**
     * Uses the context from AutoLayout.getContext, so a color id must exist in that context's
     * resources or the lookup fails.
     */
    private int getColor(@ColorRes int colorId){
        return AutoLayout.getContext().getResources().getColor(colorId);
    }
}
