/*
 * Image view that scales its drawable to cover the whole view while keeping the aspect ratio,
 * centring it and cropping the side that overflows, recomputed by hand through an image matrix on
 * every layout and size change.
 */
package com.jalnoren.plugin.adbase.rest.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FullScreenImageView extends AppCompatImageView {
    public FullScreenImageView(Context context) {
        super(context);
        init();
    }

    public FullScreenImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FullScreenImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 设置 scaleType 为 MATRIX，这样我们可以自己控制缩放
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        adjustImageToFit(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        adjustImageToFit(w, h);
    }

    private void adjustImageToFit(int viewWidth, int viewHeight) {
        Drawable drawable = getDrawable();
        if (drawable == null) return;

        int imageWidth = drawable.getIntrinsicWidth();
        int imageHeight = drawable.getIntrinsicHeight();

        // Drawables with no intrinsic size, such as plain colour drawables that report -1, give no
        // ratio, so they are left as they are.
        if (imageWidth <= 0 || imageHeight <= 0) return;

        float viewAspectRatio = (float) viewWidth / (float) viewHeight;
        float imageAspectRatio = (float) imageWidth / (float) imageHeight;

        Matrix matrix = new Matrix();

        // Example: a 1080x1920 view (ratio 0.5625) with a 1000x1000 image (ratio 1.0) takes the
        // else branch, where scale 1.92 makes the image 1920 wide and dx = (1080 - 1920) / 2 =
        // -420 shifts it left so equal strips are cut from both sides.
        if (viewAspectRatio >= imageAspectRatio) {
            // 图片宽高比小于或等于屏幕的宽高比，将图片宽度缩放至屏幕宽度
            float scaleFactor = (float) viewWidth / (float) imageWidth;
            matrix.setScale(scaleFactor, scaleFactor);
            // The scaled height is at least the view height here, so dy is zero or negative and
            // centres the vertical crop.
            float dy = (viewHeight - (imageHeight * scaleFactor)) / 2;
            matrix.postTranslate(0, dy);
        } else {
            // 图片宽高比大于屏幕的宽高比，将图片高度缩放至屏幕高度
            float scaleFactor = (float) viewHeight / (float) imageHeight;
            matrix.setScale(scaleFactor, scaleFactor);
            float dx = (viewWidth - (imageWidth * scaleFactor)) / 2;
            matrix.postTranslate(dx, 0);
        }

        setImageMatrix(matrix);
    }
}
