/*
 * Models one sprite that slides in a straight line from a random start point toward a random
 * target inside a maxWidth by maxHeight area, fading in, holding, then fading out. reset picks the
 * size, start point, target and progress. update advances the progress and recomputes the
 * destination rect and alpha. draw paints the whole bitmap scaled into that rect.
 */
package com.jalnoren.plugin.rest.view.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

public class Particle {

    protected Bitmap mImage;
    private Paint mPaint;
    private int mAlpha = 0;
    Rect mSrcRect, mDestRect;
    int mMaxWidth, mMaxHeight;
    int mHeight, mWidth;
    float x, y, speed, toX, toY;
    float minScale;
    float maxScale;
    Random rand = new Random();

    /**
     * maxWidth and maxHeight must exceed the bitmap size scaled by maxScale, because reset passes
     * their difference to Random.nextInt, which throws on a zero or negative bound.
     */
    public Particle(Bitmap image, int maxWidth, int maxHeight, float maxScale, float minScale) {
        mImage = image;
        mPaint = new Paint();
        this.mMaxWidth = maxWidth;
        this.mMaxHeight = maxHeight;
        this.maxScale = maxScale;
        this.minScale = minScale;
        this.mSrcRect = new Rect(0, 0, mImage.getWidth(), mImage.getHeight());
        this.mDestRect = new Rect(0, 0, 0, 0);
        reset();
    }

    public void reset() {
        mPaint.setAlpha(0);
        speed = rand.nextFloat();
        // Scale is uniform in [minScale, maxScale): with min 0.5, max 1.0 and a draw of 0.4 it is
        // 0.7, so a 100x60 bitmap becomes 70x42.
        float variableScale = minScale + (maxScale - minScale) * rand.nextFloat();
        mWidth = (int) (mImage.getWidth() * variableScale);
        mHeight = (int) (mImage.getHeight() * variableScale);
        toX = rand.nextInt(mMaxWidth - mWidth);
        toY = rand.nextInt(mMaxHeight - mHeight);
        x = rand.nextInt(mMaxWidth - mWidth);
        y = rand.nextInt(mMaxHeight - mHeight);
        mDestRect.left = (int) x;
        mDestRect.top = (int) y;
        mDestRect.right = (int) (x + mWidth);
        mDestRect.bottom = (int) (y + mHeight);
    }

    public boolean update() {
        boolean reset = false;
        speed = (float) (speed + 0.002);
        // Position interpolates from x toward toX by progress, so at 0 the sprite sits at the
        // start and at 1 on the target.
        int dx = (int) (x + (toX - x) * speed);
        int dy = (int) (y + (toY - y) * speed);
        mDestRect.set(dx, dy, dx + mWidth, dy + mHeight);
        // Alpha ramps up over the first fifth and down over the last: at 0.1 it is 76, and at both
        // 0.2 and 0.8 it is 153, the same as the plateau of 0.6 times 255.
        if (speed <= 0.2) {
            mPaint.setAlpha((int) (speed * 3 * 255));
        } else if (speed >= 0.8) {
            mPaint.setAlpha((int) ((1 - speed) * 3 * 255));
        } else {
            mPaint.setAlpha((int) (255 * 0.6));
        }
        // Progress rises by 0.002 per call, so reaching 1 takes up to 500 calls; then the particle
        // is re-rolled and true is returned.
        if (speed >= 1) {
            speed = 0;
            reset();
            reset = true;
        }
        return reset;
    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(mImage, mSrcRect, mDestRect, mPaint);
    }

    @Override
    public String toString() {
        return "Particle{" +
                "mImage=" + mImage +
                ", mPaint=" + mPaint +
                ", mAlpha=" + mAlpha +
                ", mSrcRect=" + mSrcRect +
                ", mDestRect=" + mDestRect +
                ", mMaxWidth=" + mMaxWidth +
                ", mMaxHeight=" + mMaxHeight +
                ", mHeight=" + mHeight +
                ", mWidth=" + mWidth +
                ", x=" + x +
                ", y=" + y +
                ", speed=" + speed +
                ", toX=" + toX +
                ", toY=" + toY +
                ", rand=" + rand +
                '}';
    }
}
